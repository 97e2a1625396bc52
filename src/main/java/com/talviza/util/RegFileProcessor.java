/*
 * Reads a text file line by line through TextFileParser and runs each line through a LineParser
 * built around one regular expression. One parser returns whole matching lines, and the other
 * returns one group entry from the first match in a line. Both inner parsers are non-static so
 * they can read the outer pattern, and each returns null for a line that does not match.
 */
package com.talviza.util;

import com.talviza.jdbcexplorer.LineParser;
import com.talviza.jdbcexplorer.LineParserAdapter;
import com.talviza.jdbcexplorer.TextFileParser;

import java.util.List;

public class RegFileProcessor{
    String fullFileName = null;

    String pattern = null;

    public RegFileProcessor(String fullFileName, String pattern){
        this.fullFileName = fullFileName;
        this.pattern = pattern;
    }

    public List getMatched(LineParser lp) throws Exception {
        TextFileParser tfp = new TextFileParser(fullFileName);
        return tfp.parse(lp);
    }

    public List getMatchedLines() throws Exception {
        return getMatched(new MatchLineParser());
    }

    private class MatchLineParser extends LineParserAdapter {
        public String parse(String line) throws Exception {
            RegUtil ru = new RegUtil();
            // A new RegUtil is made for each line, and the same options are passed every time.
            if(ru.normalMatch(pattern, line, true, "perl")){
                return line;
            }else{
                return null;
            }
        }
    }

    public List getMatchedContent() throws Exception {
        return getMatchedGroup(0);
    }

    public List getMatchedGroup(int group) throws Exception {
        return getMatched(new MatchGroupParser(group));
    }

    private class MatchGroupParser extends LineParserAdapter {
        private int group = -1;

        MatchGroupParser(int group){
            this.group = group;
        }

        public String parse(String line) throws Exception {
            RegUtil ru = null;
            try{
                ru = new RegUtil();
                List list = ru.contains(pattern, line, true, true, "perl");
                if(list.size() > 0){
                    // The first entry of the result is itself a list, indexed by group.
                    // getMatchedContent asks for index 0, and an index past its end throws after
                    // clear has run in finally.
                    List firstList = (List)list.get(0);
                    return firstList.get(this.group).toString();
                }else{
                    return null;
                }
            }finally{
                if(ru != null){
                    ru.clear();
                }                    
            }
        }
    }

    public void test() throws Exception {
        Tool.showCollection(getMatchedGroup(1));
    }

    public static void main(String[] args) throws Exception {
        // Prints group 1 of each line of a local file that matches the pattern.
        RegFileProcessor rfp = new RegFileProcessor("D:\\temp\\REUtil.java", " +.*?\\((.*? +.*?)\\)");
        rfp.test();
    }
}
