/*
 * A callback pair that filters and transforms lines for TextFileParser.
 */
package com.talviza.jdbcexplorer;

/**
 * TextFileParser对每一行的处理: valid为true的行交给parse, parse返回null的结果不保留
 */
public interface LineParser {
    boolean valid(String line);

    String parse(String line) throws Exception;
}
