/*
 * Prints the absolute path of each directory that a FileTreeProcessor walk reports under the given
 * root, then prints "show directory ok". main checks that the argument is a directory before
 * starting the walk.
 */
package com.talviza.tools;

import java.io.File;

public class ShowDirectory {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out
                    .println("usage : java com.talviza.tools.ShowDirectory directory");
            System.exit(0);
        }
        String parentDir = args[0];
        File parentFile = new File(parentDir);
        if (!parentFile.isDirectory()) {
            System.out.println(new StringBuffer("error : ").append(parentDir)
                    .append(" is not a directory").toString());
            System.exit(0);
        }

        ShowDirectory sd = new ShowDirectory();
        sd.showDirectory(parentDir);
        System.out.println("show directory ok");
    }

    public void showDirectory(String parentDir) throws Exception {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(parentDir);
        ftp.listFile(new ShowDirectoryProcessor());
    }

    class ShowDirectoryProcessor implements FileProcessor {
        /**
         * Plain files come through here and are ignored, so only directories produce output.
         */
        public void process(File file) throws Exception {
        }

        public void procesDir(File file) {
            System.out.println(file.getAbsolutePath());
        }
    }
}
