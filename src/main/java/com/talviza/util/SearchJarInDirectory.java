/*
 * Runs a FileTreeProcessor over the configured folder with the "*.jar" pattern. Each matching file
 * is reported to a single listener as a FindJarEvent that carries its path, and folders are
 * ignored.
 */
package com.talviza.util;

import com.talviza.tools.FileProcessor;
import com.talviza.tools.FileTreeProcessor;

import java.io.File;

/**
 * 在目录树中查找jar包, 每找到一个就触发FindJarEvent
 */
public class SearchJarInDirectory {
    private String directory;

    private FindJarListener findJarListener;

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void addFindJarListener(FindJarListener findJarListener) {
        // Only one listener is kept, so a second call replaces the first.
        this.findJarListener = findJarListener;
    }

    public void search() throws Exception {
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(directory);
        ftp.listFile(new FileProcessor() {
            public void process(File file) {
                FindJarEvent findJarEvent = new FindJarEvent(SearchJarInDirectory.this);
                findJarEvent.setJarFile(file.getPath());
                // The listener must be set before search, because it is called without a null
                // check.
                findJarListener.processJar(findJarEvent);
            }

            public void procesDir(File file) {
            }
        }, "*.jar");
    }
}
