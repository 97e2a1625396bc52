/*
 * Loads a list of extensions from a text file once, in the constructor, and exposes it only as an
 * iterator.
 */
package com.talviza.tools;

import com.talviza.jdbcexplorer.LineParser;
import com.talviza.jdbcexplorer.TextFileParser;

import java.util.Iterator;
import java.util.List;

/**
 * 文件类型(扩展名)列表, extFile中每行一个扩展名, 空行忽略
 */
public class FileKindManager {
    private List extList = null;

    public FileKindManager(String extFile) throws Exception {
        TextFileParser textFileParser = new TextFileParser(extFile);
        extList = textFileParser.parse(new LineParser() {
            public boolean valid(String line) {
                // Blank and whitespace-only lines are skipped, and kept entries are trimmed, so "
                // mp3 " becomes "mp3".
                return !line.trim().equals("");
            }

            public String parse(String line) {
                return line.trim();
            }
        });
    }

    public Iterator iterator() {
        return extList.iterator();
    }
}
