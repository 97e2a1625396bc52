/*
 * Walks the folder given to setParentDir depth first. Each subfolder is recursed into before it is
 * reported, so a folder's contents always reach the FileProcessor before the folder itself.
 */
package com.talviza.tools;

import com.talviza.util.PatternFilter;

import java.io.File;

/**
 * 遍历parentDir下的目录树: 每个文件交给process, 每个子目录在其内容处理完之后交给procesDir
 */
public class FileTreeProcessor {
    private String parentDir = null;

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void listFile(FileProcessor fileProcessor) throws Exception {
        listFile(fileProcessor, null);
    }

    /**
     * 只有文件名与pattern(通配符 * _)匹配的文件才交给process
     */
    public void listFile(FileProcessor fileProcessor, String pattern)
            throws Exception {
        // setParentDir must be called first. The root folder itself is never passed to procesDir.
        listDir(new File(parentDir), fileProcessor, pattern);
    }

    private void listDir(File dir, FileProcessor fileProcessor, String pattern)
            throws Exception {
        // listFiles returns null when dir is not a readable folder, which quietly ends that
        // branch. Entries come in whatever order the file system gives.
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                listDir(files[i], fileProcessor, pattern);
                // The pattern filters files only, so folders are reported even when nothing inside
                // them matches.
                fileProcessor.procesDir(files[i]);
            } else if (pattern == null
                    || PatternFilter.isLikeStr(files[i].getName(), pattern)) {
                fileProcessor.process(files[i]);
            }
        }
    }
}
