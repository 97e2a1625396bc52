/*
 * Copies every file under a source directory into the same relative location under a destination.
 * main requires the source to be a directory and creates the destination with mkDir. copy then
 * walks the source with CopyProcessor. For each file, it strips the source root from the file's
 * path, joins the remainder onto desDir, prints that target, and copies the file into the target's
 * parent folder.
 */
package com.talviza.tools;

import com.talviza.util.DirectoryUtility;

import java.io.File;

public class DirTreeCopy
{

    public DirTreeCopy(String sourceDir, String desDir)
    {
        this.sourceDir = sourceDir;
        this.desDir = desDir;
    }

    public static void main(String args[])
    throws Exception
    {
        if(args.length != 2)
        {
            System.out.println("usage : java com.talviza.tools.DirTreeCopy sourceDir desDir");
            System.exit(0);
        }
        String src = args[0];
        String des = args[1];
        File sourceFile = new File(src);
        File desFile = new File(des);
        if(!sourceFile.isDirectory())
        {
            System.out.println((new StringBuffer()).append("error : ").append(src).append(" is not a directory").toString());
            System.exit(0);
        }

        // Only the source is validated. The destination is created here instead of being required
        // to exist.
        DirectoryUtility.mkDir(des);
        
        DirTreeCopy dtc = new DirTreeCopy(src, des);
        dtc.copy();
        System.out.println("copy ok");
    }

    public void copy()
    throws Exception
    {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(sourceDir);
        ftp.listFile(new CopyProcessor());
    }

    String sourceDir;
    String desDir;

    class CopyProcessor
        implements FileProcessor
    {

        public void process(File file)
        throws Exception
        {
            String srcFullPath = file.getPath();
            // Example: for source /a and file /a/b/c.txt, the remainder joined onto desDir gives
            // desDir/b/c.txt.
            String relativePath = DirectoryUtility.subtract(srcFullPath, sourceDir);
            String desFullPath = DirectoryUtility.joinTwoPath(desDir, relativePath);
            System.out.println(desFullPath);
            // The copy receives the target's folder, not its full path, matching the
            // destination-directory argument used in CopyFileList.
            FileContentProcessor.copy(srcFullPath, DirectoryUtility.getPathOfFullPath(desFullPath));
        }

        /**
         * Empty source directories trigger nothing here, so this class creates nothing for them.
         */
        public void procesDir(File file)
        {
        }

    }

}
