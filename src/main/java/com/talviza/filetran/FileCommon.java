/*
 * Appends one line ending in "\n". Failures are printed as stack traces and are not rethrown.
 */
package com.talviza.filetran;

import com.talviza.exporttable.FileWriter;

public class FileCommon {

    /**
     * 在file末尾追加一行
     */
    public static void write(String file, String line) {
        try {
            FileWriter.append(file, line + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
