/*
 * Deletes a directory tree from the command line. main requires one existing directory. delete
 * passes a processor to FileTreeProcessor.listFile that removes each file, and removes any
 * directory that is empty when it is visited. main deletes the root itself last.
 */
package com.talviza.tools;

import java.io.File;

public class DeleteDirTree
{

    public DeleteDirTree(String sourceDir)
    {
        this.sourceDir = sourceDir;
    }

    public static void main(String args[])
    throws Exception
    {
        if(args.length != 1)
        {
            System.out.println("usage : java com.talviza.tools.DeleteDirTree sourceDir ");
            System.exit(0);
        }
        String src = args[0];
        File sourceFile = new File(src);
        if(!sourceFile.isDirectory())
        {
            System.out.println((new StringBuffer()).append("error : ").append(src).append(" is not a directory").toString());
            System.exit(0);
        }
        DeleteDirTree ddt = new DeleteDirTree(src);
        ddt.delete();
        // The processor handles only what lies beneath the root, so the root is removed here.
        File pf = new File(src);
        pf.delete();
        System.out.println("delete ok");
    }

    public void delete()
    throws Exception
    {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(sourceDir);
        ftp.listFile(new DeleteProcessor());
    }

    String sourceDir;

    class DeleteProcessor
        implements FileProcessor
    {

        public void process(File file)
        throws Exception
        {
            // File.delete reports failure by returning false, so the failure is turned into an
            // exception.
            if(!file.delete())
                throw new Exception((new StringBuffer()).append("delete ").append(file).append(" failed").toString());
        }

        public void procesDir(File file)
        throws Exception
        {
            // A directory is deleted only if it is already empty when procesDir runs, and one that
            // still holds entries is left in place.
            if(file.listFiles().length == 0 && !file.delete())
                throw new Exception((new StringBuffer()).append("delete dir ").append(file).append(" failed").toString());
        }

    }


}
