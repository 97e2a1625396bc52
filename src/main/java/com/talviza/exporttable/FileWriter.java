/*
 * A thin wrapper over java.io.FileWriter, so text is written in the platform default charset and
 * append mode is chosen at construction.
 */
package com.talviza.exporttable;

public class FileWriter {
    private java.io.FileWriter writer = null;

    public FileWriter(String path, boolean append) throws Exception {
        writer = new java.io.FileWriter(path, append);
    }

    public void write(String str) throws Exception {
        writer.write(str);
    }

    public void close() throws Exception {
        writer.close();
    }

    /**
     * 把text追加到file末尾
     */
    public static void append(String file, String text) throws Exception {
        FileWriter fw = new FileWriter(file, true);
        try {
            fw.write(text);
        } finally {
            fw.close();
        }
    }
}
