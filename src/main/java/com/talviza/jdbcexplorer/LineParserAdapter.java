/*
 * Accepts every line, so subclasses only need to supply parse.
 */
package com.talviza.jdbcexplorer;

public abstract class LineParserAdapter implements LineParser {
    public boolean valid(String line) {
        return true;
    }
}
