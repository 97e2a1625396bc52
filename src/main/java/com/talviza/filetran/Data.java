/*
 * Loads a whole text file into a list of lines in the constructor, then serves them one at a time
 * through a cursor that rewind resets. Edits replace lines in the list, and writeToFile rewrites
 * the original path, so nothing reaches disk until writeToFile is called.
 */
package com.talviza.filetran;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 按行保存在内存中的文本文件, 可逐行读取、修改后写回文件
 */
public class Data {
    private String path = null;

    /**
     * Holds lines without their terminators, because readLine strips "\n", "\r" or "\r\n".
     * writeToFile puts back "\n" after each line.
     */
    private List lines = new ArrayList();

    /**
     * Index of the line getNext returns next. rewind resets it to 0.
     */
    private int current = 0;

    public Data(String path) throws Exception {
        this.path = path;
        BufferedReader br = new BufferedReader(new FileReader(path));
        try {
            String line = br.readLine();
            while (line != null) {
                lines.add(line);
                line = br.readLine();
            }
        } finally {
            br.close();
        }
    }

    /**
     * 回到第一行
     */
    public void rewind() {
        current = 0;
    }

    /**
     * 返回下一行, 没有时返回null
     */
    public String getNext() {
        if (current >= lines.size())
            return null;
        return (String) lines.get(current++);
    }

    public void setLine(String oldLine, String newLine) {
        // Only the first line equal to oldLine changes. If nothing matches, the list is left as
        // is.
        int i = lines.indexOf(oldLine);
        if (i >= 0)
            lines.set(i, newLine);
    }

    /**
     * 在第一行之前加上text
     */
    public void addLineBegin(String text) {
        // An empty file gets text as its only line. Otherwise text is prefixed to the first line
        // without a break, so "x" before "ab" gives "xab".
        if (lines.isEmpty())
            lines.add(text);
        else
            lines.set(0, text + lines.get(0));
    }

    public void writeToFile() throws Exception {
        // Opens without append, so the file is truncated and fully rewritten. Every line, the last
        // included, ends in "\n", even if the file used CRLF before.
        java.io.FileWriter fw = new java.io.FileWriter(path);
        try {
            for (int i = 0; i < lines.size(); i++) {
                fw.write(lines.get(i) + "\n");
            }
        } finally {
            fw.close();
        }
    }
}
