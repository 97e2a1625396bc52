/*
 * Runs the package's command-line programs through their main methods, using inputs written to the
 * fixed paths they read, and compares their console output or the files they write. Console text
 * is captured with the stdout helper, and standard input is swapped for an empty stream, then
 * restored. The jar searches share static settings through Config, so each search sets its key
 * words before building its searcher.
 */
package com.talviza.util;

import static com.talviza.TestSupport.read;
import static com.talviza.TestSupport.stdout;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.TestSupport;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The command-line programs of com.talviza.util. Their fixed d:/ and D:\ paths are relative to
 * the tests' working folder, target/test-run.
 */
class UtilProgramsTest {
    @TempDir
    File dir;

    @Test
    void ascII2StringDecodesTheHexFile() throws Exception {
        // AscII2String reads its input from this fixed path.
        write(new File("d:/hex.txt"), "48656c6c6f\n2c20e4\n");
        assertEquals("i=14\nHello, \u00e4", stdout(() -> AscII2String.main(new String[0])));
    }

    @Test
    void classPathProcessorWritesABatchFileFromTheLibEntries() throws Exception {
        File classpath = write(new File(dir, ".classpath"), "<classpath>\n"
                + "<classpathentry kind=\"src\" path=\"src\"/>\n"
                + "<classpathentry kind=\"lib\" path=\"lib/a.jar\"/>\n"
                + "<classpathentry kind=\"lib\" path=\"lib/b.jar\"/>\n</classpath>\n");
        // The arguments are the output folder, the .classpath file and the main class, then extra
        // arguments passed on to that class.
        ClassPathProcessor.main(new String[] { "bin", classpath.getPath(), "com.x.Main", "-v", "2" });
        // The class path starts with "." and the output folder, then lists only the lib entries,
        // so the src entry is left out; %* passes on any further arguments of the batch file.
        assertEquals("\"java.exe\" -classpath \".;bin;lib/a.jar;lib/b.jar;\"  com.x.Main -v 2 %*",
                read(new File("d:\\bat\\com.x.Main.bat")));
    }

    @Test
    void cocupyMemoryFillsTheMemoryAsked() throws Exception {
        // Checks only that the program finishes without throwing.
        assertDoesNotThrow(() -> CocupyMemory.main(new String[] { "2" }));
    }

    @Test
    void searchClassFindsResourcesClassesAndMethodsInTheJars() throws Exception {
        // The default search folder is the working folder.
        assertEquals(".", new SearchProperty().get("directory"));
        File jar = new File(dir, "lib/sub/app.jar");
        jar.getParentFile().mkdirs();
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new ZipEntry("conf/app.properties"));
        // The class entry holds real class bytes, so that method searches can read it.
        out.putNextEntry(new ZipEntry("com/talviza/util/QueueUtil.class"));
        out.write(TestSupport.classBytes(QueueUtil.class));
        out.close();
        // A file that is not a jar is skipped.
        write(new File(dir, "lib/readme.txt"), "not a jar");
        String prefix = "[" + jar.getPath() + "] ";
        // The file is deleted first, so the last assertion sees only what this test's searches
        // wrote.
        new File("c:\\temp.txt").delete();

        // A plain key word matches entry names regardless of case, and the jar in a subfolder is
        // found, so the search goes into subfolders.
        assertEquals(prefix + "conf/app.properties\n", search("APP.prop"));
        assertEquals(prefix + "com/talviza/util/QueueUtil.class\n", search("-c queueutil"));
        // With -d, "Queue" alone finds nothing, while "QueueUtil isfull" finds the class.
        assertEquals("", search("-c -d Queue"));
        assertEquals(prefix + "com/talviza/util/QueueUtil.class\n", search("-c -d QueueUtil isfull"));
        // -i also prints the signature of each matching method after the entry.
        assertEquals(prefix + "com/talviza/util/QueueUtil.class\npublic boolean isFull()\n", search("-i isFull"));
        // The search results are also kept in this file, starting with those of the first search.
        assertTrue(read(new File("c:\\temp.txt")).startsWith(prefix + "conf/app.properties\n"));
    }

    @Test
    void searchClassAndStartEndAtTheEndOfTheirInput() throws Exception {
        InputStream old = System.in;
        try {
            System.setIn(new ByteArrayInputStream(new byte[0]));
            // With no input, the program prints its folder and prompt once, then returns; the
            // timeout fails the test instead of hanging if the program keeps waiting.
            assertEquals("jar directory : .\nPlease input key word : \n", stdout(() -> assertTimeoutPreemptively(
                    Duration.ofSeconds(10), () -> SearchClass.main(new String[0]))));
            System.setIn(new ByteArrayInputStream(new byte[0]));
            assertEquals("jar directory : .\nPlease input key word : \n", stdout(() -> assertTimeoutPreemptively(
                    Duration.ofSeconds(10), () -> Start.main(new String[0]))));
        } finally {
            System.setIn(old);
        }
    }

    private String search(String keyWords) throws Exception {
        // The key words are set globally before the search object is built.
        Config.setClassName(keyWords);
        final SearchJarInDirectory search = new SearchJarInDirectory();
        search.setDirectory(dir.getPath() + "/lib");
        // The listener prints each match, which stdout captures.
        search.addFindJarListener(new FindJarListener());
        return stdout(() -> search.search());
    }

    @Test
    void localClassLoaderPrintsTheMethodsOfItsClassFile() throws Exception {
        File classFile = new File("D:/wsad_project/javaProject/bin/com/talviza/backup/server/ServerFrame.class");
        classFile.getParentFile().mkdirs();
        // LocalClassLoader reads only this fixed path, so whatever class file is placed there gets
        // listed.
        Files.write(classFile.toPath(), TestSupport.classBytes(QueueFrame.class));
        String out = stdout(() -> LocalClassLoader.main(new String[0]));
        assertTrue(out.contains("\nisStop\n"), out);
        // The inherited setLocation overloads come last but in no fixed order, because reflection
        // does not promise an order of methods, so both orders are accepted.
        assertTrue(out.endsWith("public void java.awt.Window.setLocation(java.awt.Point)\n"
                + "public void java.awt.Window.setLocation(int,int)\n") || out.endsWith(
                "public void java.awt.Window.setLocation(int,int)\n"
                + "public void java.awt.Window.setLocation(java.awt.Point)\n"), out);
    }

    @Test
    void regFileProcessorPrintsGroupOneOfEachMatchingLine() throws Exception {
        write(new File("D:\\temp\\REUtil.java"), "public void foo(String a)\nnothing\n  int bar(int x, int y)\n");
        // For each matching line, group 1 (the text between the parentheses) is printed; "nothing"
        // has no parentheses and is skipped.
        assertEquals("String a\nint x, int y\n", stdout(() -> RegFileProcessor.main(new String[0])));
    }

    @Test
    void regUtilAndDirectoryUtilityMainsPrintTheirSamples() throws Exception {
        // RegUtil's main prints nothing, while DirectoryUtility's main prints its trimSlash
        // sample.
        assertEquals("", stdout(() -> RegUtil.main(new String[0])));
        assertEquals("ad\\//af\n", stdout(() -> DirectoryUtility.main(new String[0])));
    }

    @Test
    void sqlUtilityRunsSqlOverTheConfiguredConnection() throws Exception {
        // The config file names the H2 driver, URL, user and password, and the database is created
        // in the temporary folder.
        final String config = write(new File(dir, "h2.config"), "# H2\ndriver=org.h2.Driver\nurl=jdbc:h2:"
                + dir.getPath() + "/db\nuser=sa\npassword=\n").getPath();
        String out = stdout(() -> {
            SqlUtility.main(new String[] { config, "create table t(id int, name varchar(20))" });
            SqlUtility.main(new String[] { config, "insert into t values(1, '一'), (2, 'b')" });
            SqlUtility.main(new String[] { config, "select * from t order by id" });
            SqlUtility.main(new String[] { config, "select * from nosuch" });
            // Given only the SQL, the program falls back to a fixed config path and reports the
            // error instead of throwing.
            SqlUtility.main(new String[] { "select 1" });
        });
        String[] lines = out.split("\n");
        // Creating the table counts 0 rows, and the insert counts 2.
        assertEquals("更新记录数 : 0", lines[0]);
        assertEquals("更新记录数 : 2", lines[1]);
        // A query prints the column names, which H2 gives in upper case, then each row, with tabs
        // between the values.
        assertEquals("ID\tNAME", lines[2]);
        assertEquals("1\t一", lines[3]);
        assertEquals("2\tb", lines[4]);
        // SQL errors are printed rather than thrown, so the remaining calls still run.
        assertTrue(lines[5].startsWith("异常 : Table \"NOSUCH\" not found"), out);
        assertTrue(out.contains("异常 : c:/reuseBizData/reuseBizData.config"), out);
    }
}
