/*
 * Checks the remaining helpers of the package through their library calls: console input and
 * argument checks, class inspection from several sources, a fixed-size queue, regular-expression
 * matching and console printing. Tests that read standard input replace System.in and restore it
 * in a finally block. Console output is captured with the stdout helper so the exact text can be
 * compared.
 */
package com.talviza.util;

import static com.talviza.TestSupport.stdout;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.TestSupport;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library calls of com.talviza.util other than dates and files. */
class UtilLibraryTest {
    @TempDir
    File dir;

    @Test
    void commandReaderHandsEachTrimmedLineToTheParser() throws Exception {
        InputStream old = System.in;
        // Three lines of input; the first has spaces around it, which are trimmed before it
        // reaches the parser.
        System.setIn(new ByteArrayInputStream("  a b \nbad\nstop\n".getBytes()));
        final List lines = new ArrayList();
        String out;
        try {
            final CommandReader reader = new CommandReader();
            // When input runs out, loop throws with this message; an exception from the parser, as
            // for "bad", is printed and the loop goes on to the next line.
            out = stdout(() -> assertEquals("读取命令行结束", assertThrows(Exception.class, () -> reader.loop(new CommandParser() {
                public void parse(String command) throws Exception {
                    lines.add(command);
                    if (command.equals("bad"))
                        throw new Exception("bad command");
                }
            })).getMessage()));
            // Exit words match regardless of case; "stop" is not one of them, so it reached the
            // parser like any other line.
            assertTrue(reader.requestExit("QUIT") && reader.requestExit("exit") && !reader.requestExit("x"));
        } finally {
            System.setIn(old);
        }
        assertEquals(Arrays.asList("a b", "bad", "stop"), lines);
        // The parser's exception is printed as the exception's class name followed by its message.
        assertEquals("异常 : java.lang.Exception bad command\n", out);
    }

    @Test
    void parameterCheckerChecksCountsFilesFoldersAndOptions() throws Exception {
        File file = write(new File(dir, "f"), "");
        // The first argument is wrapped in single quotes, which getParameter strips.
        final ParameterChecker pc = new ParameterChecker(new String[] { "'" + file + "'", dir.getPath(), "-v" });
        pc.checkParameterCounts(3);
        // The count must match exactly, so three arguments fail a check for two.
        assertEquals("参数个数不正确", assertThrows(Exception.class, () -> pc.checkParameterCounts(2)).getMessage());
        assertEquals(file.getPath(), pc.getParameter(0));
        pc.checkParameter(0, ParameterChecker.FILE_TYPE);
        pc.checkParameter(1, ParameterChecker.DIR_TYPE);
        assertEquals(dir + " is not a file",
                assertThrows(Exception.class, () -> pc.checkParameter(1, ParameterChecker.FILE_TYPE)).getMessage());
        assertEquals(file + " is not a dir",
                assertThrows(Exception.class, () -> pc.checkParameter(0, ParameterChecker.DIR_TYPE)).getMessage());
        pc.addOption("v", false, "verbose");
        pc.parseOptions();
        pc.setUsageString("usage : app file dir");
        pc.setTip("app");
        String usage = stdout(() -> pc.usage());
        // usage prints the usage string, then a line built from the tip, then one line per option.
        assertTrue(usage.startsWith("usage : app file dir\nusage: app\n") && usage.contains("-v   verbose"), usage);
        final ParameterChecker noTip = new ParameterChecker(new String[0]);
        noTip.addOption("v", false, "verbose");
        // Without a tip, usage still lists the options.
        assertTrue(stdout(() -> noTip.usage()).contains("-v   verbose"));
        final List apps = new ArrayList();
        pc.runApp(new ConsoleAppInterface() {
            public void runApp(ParameterChecker checker) {
                apps.add(checker);
            }
        });
        // runApp hands the checker itself to the application.
        assertSame(pc, apps.get(0));
    }

    @Test
    void localClassAndBcelClassListMethods() throws Exception {
        byte[] bytes = TestSupport.classBytes(QueueUtil.class);
        File classFile = new File(dir, "QueueUtil.class");
        Files.write(classFile.toPath(), bytes);
        // The class is read in four ways (loaded class, raw bytes, stream and file), and all four
        // must give the same answers.
        LocalClass[] classes = { new LocalClass(QueueUtil.class), new LocalClass(bytes),
                new LocalClass(new ByteArrayInputStream(bytes)), new LocalClass(classFile.getPath()) };
        for (int i = 0; i < classes.length; i++) {
            // LocalClass matches method names with case.
            assertTrue(classes[i].containMethod("isFull") && !classes[i].containMethod("isfull"));
            // The full name is the reflective signature, including the declaring class.
            assertEquals(Arrays.asList("public java.lang.Object com.talviza.util.QueueUtil.get()"),
                    classes[i].getFullMethodName("get"));
        }
        BcelClass bcel = new BcelClass(new ByteArrayInputStream(bytes));
        // BcelClass ignores case in method names, unlike LocalClass.
        assertTrue(bcel.containMethod("ISFULL") && bcel.getMethodList().contains("next"));
        // Its signatures leave out the class name.
        assertEquals(Arrays.asList("public boolean isFull()"), bcel.getFullMethodName("isfull"));
        assertEquals(0, bcel.getFullMethodName("next").size());
    }

    @Test
    void queueUtilIsAFixedSizeRing() {
        QueueUtil q = new QueueUtil(3);
        assertTrue(q.isEmpty());
        // An empty queue returns null rather than throwing.
        assertNull(q.get());
        q.put("a");
        q.put("b");
        q.put("c");
        assertTrue(q.isFull());
        assertEquals("队列已满", assertThrows(RuntimeException.class, () -> q.put("d")).getMessage());
        assertEquals("a", q.get());
        // Taking "a" frees a slot, and "d" goes in behind "c", so the order stays first in, first
        // out across the wrap.
        q.put("d");
        assertEquals("b", q.get());
        assertEquals("c", q.get());
        assertEquals("d", q.get());
        assertTrue(q.isEmpty());
        q.put("e");
        assertEquals("e", q.get());
        // Null items and a capacity of zero are both rejected.
        assertThrows(RuntimeException.class, () -> q.put(null));
        assertThrows(RuntimeException.class, () -> new QueueUtil(0));
    }

    @Test
    void regUtilMatchesPerlAwkAndGlobExpressions() throws Exception {
        RegUtil ru = new RegUtil();
        // With "^", each line is tried on its own, so "afa sex" does not match; with the case flag
        // false, both "SEX" and "sex" match, each giving the whole match followed by group 1.
        List list = ru.contains("^s(E)x", "afa sex\nSEX here\nsex", false, false, "perl");
        assertEquals(Arrays.asList(Arrays.asList("SEX", "E"), Arrays.asList("sex", "e")), list);
        // clear empties the same list that contains returned, so the caller's reference sees the
        // change.
        ru.clear();
        assertTrue(list.isEmpty());
        // With the flag true, only the uppercase line matches.
        assertEquals(1, ru.contains("^S(E)X", "sex\nSEX", true, false, "perl").size());
        assertTrue(ru.exactMatch("*.java", "A.JAVA", false, "glob"));
        // The type name is accepted in any case, and with the case flag true, "A.JAVA" no longer
        // matches "*.java".
        assertFalse(ru.exactMatch("*.java", "A.JAVA", true, "Glob"));
        // normalMatch succeeds on a match anywhere in the text, here "bbbc".
        assertTrue(ru.normalMatch("b+c", "aabbbcc", true, "awk"));
        assertEquals("Exception 不存在的表达式类型 sed",
                "Exception " + assertThrows(Exception.class, () -> ru.normalMatch("a", "a", true, "sed")).getMessage());
        // These helpers ignore case, so "id=" finds "ID=".
        assertEquals("12", ru.getMatchedGroup("id=(\\d+)", "ID=12", 1));
        // Only the matched part is returned, without the leading "x ", and null is returned when
        // nothing matches.
        assertEquals("ID=12", ru.getMatchedContent("id=(\\d+)", "x ID=12"));
        assertNull(ru.getMatchedContent("id=(\\d+)", "none"));
    }

    @Test
    void regUtilGetMatchContentReadsTheFileLines() throws Exception {
        String file = write(new File(dir, "f"), "id=1 a\nnone\nid=22 b\n").getPath();
        RegUtil ru = new RegUtil();
        // Lines without a match are skipped; the group number selects group 1, and without it the
        // whole match is returned.
        assertEquals(Arrays.asList("1", "22"), ru.getMatchContent(file, "id=(\\d+)", 1));
        assertEquals(Arrays.asList("id=1", "id=22"), ru.getMatchContent(file, "id=(\\d+)"));
    }

    @Test
    void toolShowsValuesOnTheConsole() throws Exception {
        String out = stdout(() -> {
            Tool.showCollection(Arrays.asList("a", "b"));
            Tool.showArray(new Object[] { "x", null, "y" });
            Tool.show("name", "v");
            Tool.showLine();
        });
        // showArray skips null entries and prints each other item in brackets on its own line, and
        // show prints the name followed by the value in brackets.
        assertEquals("a\nb\n[x]\n[y]\nname[v]\n" + Tool.getLine() + "\n", out);
    }
}
