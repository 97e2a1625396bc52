/*
 * Walks a directory tree and prefixes each file's name with its last-modified time in
 * milliseconds. main checks that its single argument is a directory, then rename hands a
 * DigitalRenameProcessor to a FileTreeProcessor rooted there. That processor's process method
 * renames each file it is given, and its procesDir leaves directories alone. A second processor,
 * RenameProcessor, turns ".jad" names into ".java" names when it is the one passed to a walk.
 */
package com.talviza.tools;

import com.talviza.util.StringUtility;

import java.io.File;

public class RenameTreeFile {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out
                    .println("usage : java com.talviza.tools.RenameTreeFile directory");
            System.exit(0);
        }
        String parentDir = args[0];
        File parentFile = new File(parentDir);
        if (!parentFile.isDirectory()) {
            System.out.println(new StringBuffer("error : ").append(parentDir)
                    .append(" is not a directory").toString());
            System.exit(0);
        }

        RenameTreeFile rtf = new RenameTreeFile();
        rtf.rename(parentDir);
        System.out.println("rename ok");
    }

    public void rename(String parentDir) throws Exception {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(parentDir);
        ftp.listFile(new DigitalRenameProcessor());
    }

    class DigitalRenameProcessor implements FileProcessor {
        public void process(File file) throws Exception {
            String name = file.getName();
            // Example: "song.mp3" last modified at 1000 ms becomes "1000_song.mp3". Nothing checks
            // for an existing prefix, so each run adds another one.
            String newName = new StringBuffer().append(file.lastModified()).append("_")
                    .append(name).toString();

            // The file stays in the same parent directory; only its name changes.
            String newPath = new StringBuffer().append(file.getParent())
                    .append(File.separator).append(newName).toString();

            File newFile = new File(newPath);
            // File.renameTo reports failure by returning false rather than throwing, so this check
            // turns that into an exception naming the old and new names.
            if (!file.renameTo(newFile)) {
                throw new Exception(new StringBuffer().append("rename ")
                        .append(name).append(" to ").append(newName).append(
                                " failed").toString());
            }
        }

        /**
         * Directories keep their names.
         */
        public void procesDir(File file) {
        }
    }

    class RenameProcessor implements FileProcessor {
        public void process(File file) throws Exception {
            String name = file.getName();
            String newName = null;
            // Only names ending in ".jad" are renamed; every other file is left as it is.
            if (name.endsWith(".jad")) {
                newName = StringUtility.replace(name, ".jad", ".java", false);
                String newPath = new StringBuffer().append(file.getParent())
                        .append(File.separator).append(newName).toString();

                File newFile = new File(newPath);
                if (!file.renameTo(newFile)) {
                    throw new Exception(new StringBuffer().append("rename ")
                            .append(name).append(" to ").append(newName)
                            .append(" failed").toString());
                }
            }
        }

        public void procesDir(File file) {
        }
    }
}
