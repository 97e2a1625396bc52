/*
 * Reads a list of file extensions and a text file, then prints, for each line of the text, any
 * http link that runs up to one of the listed extensions. main checks that both paths name
 * existing files, stores them through the setters and calls pick. pick needs extFile set first,
 * because it builds the FileKindManager from it before parsing starts.
 */
package com.talviza.tools;

import com.talviza.jdbcexplorer.LineParserAdapter;
import com.talviza.jdbcexplorer.TextFileParser;
import com.talviza.util.RegUtil;

import java.io.File;
import java.util.Iterator;

public class PickMusic {
    String extFile;
    String contentFile;
    FileKindManager fileKindManager = null;

    public static void main(String[] args) throws Exception {
        // A wrong argument count or a missing file prints a message and exits with status 0.
        if (args.length != 2) {
            System.out.println("usage : PickMusic extFile contentFile");
            System.exit(0);
        }
        String extFile = args[0];
        String contentFile = args[1];
        if (!new File(extFile).isFile()) {
            System.out.println(new StringBuffer("错误信息 : ").append(extFile)
                    .append(" is not a file ").toString());
            System.exit(0);
        }

        if (!new File(contentFile).isFile()) {
            System.out.println(new StringBuffer("错误信息 : ").append(contentFile)
                    .append(" is not a file ").toString());
            System.exit(0);
        }
        PickMusic pickMusic = new PickMusic();
        pickMusic.setExtFile(extFile);
        pickMusic.setContentFile(contentFile);
        pickMusic.pick();
    }

    public void pick() throws Exception {
        // Kept in a field so the anonymous line callback below can reach it.
        fileKindManager = new FileKindManager(getExtFile());
        TextFileParser textFileParser = new TextFileParser(contentFile);
        textFileParser.parse(new LineParserAdapter() {
            public String parse(String line) throws Exception {
                line = line.trim();
                // A fresh iterator is taken for each line, so every line is tested against the
                // whole extension list.
                Iterator iterator = fileKindManager.iterator();
                // print the http URL in the line that ends with each known extension
                while (iterator.hasNext()) {
                    String extName = iterator.next().toString();
                    String regStr = new StringBuffer(
                            "http://.*?(\\.").append(extName).append(")")
                            .toString();
                    RegUtil regUtil = new RegUtil();
                    String content = regUtil.getMatchedContent(regStr, line);
                    // A line that matches several extensions prints once per extension, in the
                    // order the manager's iterator yields them.
                    if (content != null) {
                        System.out.println(content);
                    }
                }
                // The work of this callback is done by printing; the returned string carries
                // nothing.
                return "";
            }
        });
    }

    public String getContentFile() {
        return contentFile;
    }

    public String getExtFile() {
        return extFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public void setExtFile(String extFile) {
        this.extFile = extFile;
    }

}
