/*
 * Reuses Data's in-memory lines and cursor to run a LineParser over the whole file. The kept
 * results come back in file order.
 */
package com.talviza.jdbcexplorer;

import com.talviza.filetran.Data;

import java.util.ArrayList;
import java.util.List;

public class TextFileParser extends Data {

    public TextFileParser(String file) throws Exception {
        super(file);
    }

    /**
     * 文件的所有行
     */
    public List parse() throws Exception {
        // An identity parser combined with the adapter's accept-all valid, so every line is
        // returned as read.
        return parse(new LineParserAdapter() {
            public String parse(String line) {
                return line;
            }
        });
    }

    /**
     * 从第一行开始, 收集lineParser接受的各行的非null解析结果
     */
    public List parse(LineParser lineParser) throws Exception {
        // Rewinding first makes repeated calls return the same list, even though getNext moves the
        // shared cursor.
        rewind();
        List list = new ArrayList();
        String line = getNext();
        while (line != null) {
            if (lineParser.valid(line)) {
                String result = lineParser.parse(line);
                if (result != null)
                    list.add(result);
            }
            line = getNext();
        }
        return list;
    }
}
