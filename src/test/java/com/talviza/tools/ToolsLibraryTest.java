/*
 * Exercises the reusable classes directly: config files, the two-tree and single-tree walkers,
 * line parsing and file reading. Each test builds its own files under a JUnit temporary folder.
 */
package com.talviza.tools;

import static com.talviza.TestSupport.read;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talviza.filetran.Common;
import com.talviza.jdbcexplorer.LineParser;
import com.talviza.jdbcexplorer.TextFileParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library calls of com.talviza.tools and the file walking and line parsing under them. */
class ToolsLibraryTest {
    /**
     * JUnit injects a fresh temporary folder for each test, so files written by one test never
     * reach another.
     */
    @TempDir
    File dir;

    @Test
    void configProcessorReadsSetsAndWritesKeyValueLines() throws Exception {
        // The file mixes a comment line, spaces around "=", an empty value, a key with no "=", and
        // a value that itself holds "=".
        File file = write(new File(dir, "app.config"), "# url=commented\nurl = jdbc:x\nempty=\nflag\nuser=a=b\n");
        ConfigProcessor config = new ConfigProcessor(file.getPath());
        // Expected reads: spaces are trimmed, a bare key gives "", only the first "=" separates,
        // and an unknown key gives null.
        assertEquals("jdbc:x", config.getProperty("url"));
        assertEquals("", config.getProperty("empty"));
        assertEquals("", config.getProperty("flag"));
        assertEquals("a=b", config.getProperty("user"));
        assertNull(config.getProperty("missing"));
        config.setProperty("user", "sa");
        // Setting a key that is absent from the file is expected to leave the file without that
        // key.
        config.setProperty("missing", "x");
        config.writeToFile();
        // Only the changed line is rewritten, as key=value without spaces. Comments and the other
        // lines keep their exact text.
        assertEquals("# url=commented\nurl = jdbc:x\nempty=\nflag\nuser=sa\n", read(file));
        // Reading the file again shows that the rewritten value round-trips.
        assertEquals("sa", new ConfigProcessor(file.getPath()).getProperty("user"));
    }

    @Test
    void commonSplitGivesTwoPartsAtTheFirstSeparator() {
        // The tail keeps any later separators, and text with no separator gives null as its second
        // part.
        assertArrayEquals(new String[] { "a", "b=c" }, Common.split("a=b=c", "="));
        assertArrayEquals(new String[] { "abc", null }, Common.split("abc", "="));
    }

    @Test
    void twoTreeProcessorVisitsEachFileWithItsCounterpart() throws Exception {
        write(new File(dir, "src/a/f.txt"), "");
        write(new File(dir, "src/g.java"), "");
        write(new File(dir, "des/a/f.txt"), "");
        final List visits = new ArrayList();
        // The destination is given with a trailing slash and the source without one. The expected
        // paths show that neither produces a doubled separator.
        new TwoTreeProcessor(dir.getPath() + "/src", dir.getPath() + "/des/", new TwoTreeInterface() {
            public void process(String sourceDir, String desDir, String srcFullPath, String desFullPath,
                    String relativePath, String fileName, String extName, boolean desExists, boolean desIsFile) {
                // desFullPath is cut to the part after the temp folder, so the expectation does
                // not depend on where that folder lives.
                visits.add(relativePath + "|" + desFullPath.substring(dir.getPath().length()) + "|" + fileName
                        + "|" + extName + "|" + desExists + "|" + desIsFile);
            }
        }).process();
        // Sorted because the visit order follows the file system and is not fixed.
        visits.sort(null);
        // relativePath starts with "/" and extName has no dot. A file missing from the destination
        // reports false for both flags.
        assertEquals(Arrays.asList("/a/f.txt|/des/a/f.txt|f.txt|txt|true|true",
                "/g.java|/des/g.java|g.java|java|false|false"), visits);
    }

    @Test
    void writeFileAppendsALineToTheLog() throws Exception {
        // Uses the fixed absolute log path that WriteFile writes to, outside the temp folder.
        // Deleting it first makes the expected content exactly these two lines.
        File log = new File("d:/log/epstar.log");
        log.getParentFile().mkdirs();
        log.delete();
        WriteFile.write("one");
        // A null argument is expected to be written as the text "null".
        WriteFile.write(null);
        assertEquals("one\nnull\n", read(log));
    }

    @Test
    void fileTreeProcessorGivesFoldersAfterTheirContentsAndFiltersFiles() throws Exception {
        // One jar two levels down, one text file, and one jar at the top.
        write(new File(dir, "t/a/b/x.jar"), "");
        write(new File(dir, "t/a/y.txt"), "");
        write(new File(dir, "t/z.jar"), "");
        final List all = new ArrayList();
        final List jars = new ArrayList();
        FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(dir.getPath() + "/t");
        // The same processor runs twice, once unfiltered and once with "*.jar".
        ftp.listFile(new Recorder(all));
        ftp.listFile(new Recorder(jars), "*.jar");
        String t = dir.getPath() + "/t";
        // Recorder marks folders with a trailing "/". Paths are compared sorted because the
        // listing order varies.
        assertEquals(Arrays.asList(t + "/a/", t + "/a/b/", t + "/a/b/x.jar", t + "/a/y.txt", t + "/z.jar"), sorted(all));
        // The pattern drops y.txt, but both folders still appear because only files are filtered.
        assertEquals(Arrays.asList(t + "/a/", t + "/a/b/", t + "/a/b/x.jar", t + "/z.jar"), sorted(jars));
        // For every pair, a later entry may not start with an earlier one. The check fails if a
        // folder came before something inside it, for example t/a/ before t/a/b/x.jar.
        for (int i = 0; i < all.size(); i++) {
            for (int j = i + 1; j < all.size(); j++) {
                assertFalse(all.get(j).toString().startsWith(all.get(i).toString()), "folder before its contents: " + all);
            }
        }
    }

    /**
     * Sorts a copy so the recorded order stays intact for the prefix check.
     */
    private static List sorted(List list) {
        List copy = new ArrayList(list);
        copy.sort(null);
        return copy;
    }

    /**
     * Records every visited path into a shared list and marks folders with a trailing "/", so the
     * two kinds stay distinct.
     */
    private static class Recorder implements FileProcessor {
        List list;

        Recorder(List list) {
            this.list = list;
        }

        public void process(File file) {
            list.add(file.getPath());
        }

        public void procesDir(File file) {
            list.add(file.getPath() + "/");
        }
    }

    @Test
    void textFileParserKeepsTheNonNullResultsOfValidLinesFromTheFirstLine() throws Exception {
        // valid excludes the line "#b", and "d" passes valid but parses to null.
        TextFileParser tfp = new TextFileParser(write(new File(dir, "f"), "a1\n#b\nc3\nd\n").getPath());
        // With no parser every line comes back, the comment line included.
        assertEquals(Arrays.asList("a1", "#b", "c3", "d"), tfp.parse());
        LineParser digits = new LineParser() {
            public boolean valid(String line) {
                return !line.startsWith("#");
            }

            public String parse(String line) {
                // A line ending in a digit loses its first character, so "a1" gives "1". Any other
                // line gives null and is dropped.
                return line.matches(".*\\d") ? line.substring(1) : null;
            }
        };
        assertEquals(Arrays.asList("1", "3"), tfp.parse(digits));
        // The same result on a second call shows that parse rewinds to the first line instead of
        // continuing from the end.
        assertEquals(Arrays.asList("1", "3"), tfp.parse(digits));
    }

    @Test
    void fileContentProcessorReadsWithAndWithoutLineBreaks() throws Exception {
        // Uses both CRLF and LF line endings.
        String file = write(new File(dir, "f"), "ab\r\ncd\n").getPath();
        // Expected: the line terminators, "\r" included, are dropped. The variant with line ends
        // adds "\n" after each line, the last one included.
        assertEquals("abcd", FileContentProcessor.getFileContent(file).toString());
        assertEquals("ab\ncd\n", FileContentProcessor.getFileContentWithLine(file).toString());
    }
}
