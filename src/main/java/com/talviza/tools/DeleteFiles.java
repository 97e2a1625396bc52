/*
 * Deletes files under a directory according to a pattern and leaves all directories in place. main
 * needs an existing directory plus a pattern. delete hands both, together with a processor, to
 * FileTreeProcessor.listFile, whose handling of the pattern decides which files reach process.
 */
package com.talviza.tools;

import java.io.File;

public class DeleteFiles
{

    public DeleteFiles(String sourceDir,String pattern)
    {
        this.sourceDir = sourceDir;
        this.pattern = pattern;
    }

    public static void main(String args[])
    throws Exception
    {
        if(args.length != 2)
        {
            System.out.println("usage : java com.talviza.tools.DeleteDirTree sourceDir pattern");
            System.exit(0);
        }
        String src = args[0];
        File sourceFile = new File(src);
        if(!sourceFile.isDirectory())
        {
            System.out.println((new StringBuffer()).append("error : ").append(src).append(" is not a directory").toString());
            System.exit(0);
        }
        String pattern=args[1];
        
        DeleteFiles deleteFiles = new DeleteFiles(src,pattern);
        deleteFiles.delete();
        System.out.println("delete ok");
    }

    public void delete()
    throws Exception
    {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(sourceDir);
        ftp.listFile(new DeleteProcessor(),pattern);
    }

    String sourceDir;
    String pattern;

    class DeleteProcessor
        implements FileProcessor
    {

        public void process(File file)
        throws Exception
        {
            // A file that cannot be deleted raises an exception instead of being silently skipped.
            if(!file.delete())
                throw new Exception((new StringBuffer()).append("delete ").append(file).append(" failed").toString());
        }

        /**
         * Directories are never removed, whether empty or not.
         */
        public void procesDir(File file)
        throws Exception
        {
        }

    }
}
