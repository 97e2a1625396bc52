/*
 * Runs each command-line program through main with paths inside a temporary folder. It then checks
 * the files the program leaves or the console text captured by TestSupport.stdout. A few programs
 * use fixed absolute paths, which these tests create outside the temporary folder.
 */
package com.talviza.tools;

import static com.talviza.TestSupport.read;
import static com.talviza.TestSupport.stdout;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.TestSupport;
import com.talviza.util.QueueFrame;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command-line programs of com.talviza.tools, started through their main. */
class ToolsProgramsTest {
    @TempDir
    File dir;

    /**
     * Path string for a name inside the temp folder, passed to the programs as an argument.
     */
    private String path(String name) {
        return new File(dir, name).getPath();
    }

    @Test
    void addPackagePutsThePackageOfTheFolderAtTheTop() throws Exception {
        // The package is expected to come from the folders below the given root, so com/x gives
        // "package com.x;" placed before the first line.
        File java = write(new File(dir, "src/com/x/A.java"), "public class A {}\n// 中文\n");
        write(new File(dir, "src/com/x/notes.txt"), "text\n");
        AddPackage.main(new String[] { path("src") });
        // The non-ASCII comment line must come back unchanged after the rewrite.
        assertEquals("package com.x;\npublic class A {}\n// 中文\n", read(java));
        // Files other than .java are expected to be left alone.
        assertEquals("text\n", read(new File(dir, "src/com/x/notes.txt")));
    }

    @Test
    void backupCopiesTheTreeIntoAFolderNamedByTheTime() throws Exception {
        write(new File(dir, "proj/a/f.txt"), "f");
        // Both programs get the same check, each with its own empty destination.
        String[] programs = { "Backup", "BackupTool" };
        for (int i = 0; i < programs.length; i++) {
            File des = new File(dir, "des" + i);
            des.mkdir();
            String[] args = { path("proj"), des.getPath() };
            if (i == 0)
                Backup.main(args);
            else
                BackupTool.main(args);
            // The copy goes into a folder named after the source folder, which holds exactly one
            // folder named by the time.
            File[] stamps = new File(des, "proj").listFiles();
            assertEquals(1, stamps.length);
            // The name is expected to be four digits followed by five numbers of one or two
            // digits, each after a dash, so no zero padding is required.
            assertTrue(stamps[0].getName().matches("\\d{4}(-\\d{1,2}){5}"), stamps[0].getName());
            // The tree below the source root is copied as it is.
            assertEquals("f", read(new File(stamps[0], "a/f.txt")));
        }
    }

    @Test
    void compareTwoListPrintsTheLinesOnlyInTheFirst() throws Exception {
        // Prints the lines of the first list that are missing from the second, in file order: a
        // and c. b is in both lists, and d is only in the second.
        write(new File(dir, "l1"), "a\nb\nc\n");
        write(new File(dir, "l2"), "b\nd\n");
        assertEquals("a\nc\n", stdout(() -> CompareTwoList.main(new String[] { path("l1"), path("l2") })));
    }

    @Test
    void copyBigFileAppends() throws Exception {
        // 1300 identical bytes.
        byte[] big = new byte[1300];
        Arrays.fill(big, (byte) 'x');
        write(new File(dir, "src"), new String(big));
        write(new File(dir, "des"), "head\n");
        CopyBigFile.main(new String[] { path("src"), path("des") });
        // The destination keeps its old text and gets the whole source added after it.
        assertEquals("head\n" + new String(big), read(new File(dir, "des")));
    }

    @Test
    void copyFileListCopiesEachListedFile() throws Exception {
        write(new File(dir, "a.txt"), "a");
        write(new File(dir, "sub/b.txt"), "b");
        // The list holds absolute paths, one per line, one of them in a subfolder.
        write(new File(dir, "list"), path("a.txt") + "\n" + path("sub/b.txt") + "\n");
        new File(dir, "out").mkdir();
        // The output folder comes first, then the list file.
        CopyFileList.main(new String[] { path("out"), path("list") });
        assertEquals("a", read(new File(dir, "out/a.txt")));
        // Files are expected to land flat in the output folder, so sub/b.txt becomes out/b.txt.
        assertEquals("b", read(new File(dir, "out/b.txt")));
    }

    @Test
    void copyListPrintsCommandsTowardTheMatchOrNoParent() throws Exception {
        write(new File(dir, "src/com/a/Foo.java"), "1");
        write(new File(dir, "src/com/a/Bar.java"), "2");
        write(new File(dir, "des/x/com/a/Foo.java"), "3");
        write(new File(dir, "src/xcom/a/Bar.java"), "4");
        write(new File(dir, "des/y/xcom/a/Foo.java"), "5");
        // The list holds paths relative to the source root.
        write(new File(dir, "list"), "com/a/Foo.java\ncom/a/Bar.java\n");
        String out = stdout(() -> CopyList.main(new String[] { path("src"), path("des"), path("list") }));
        // The expected commands use backslashes, so the temp path is converted the same way.
        String d = dir.getPath().replace('/', '\\');
        // Foo has a copy under des/x/com/a, so its command targets that copy.
        assertTrue(out.contains("copy \"" + d + "\\src\\com\\a\\Foo.java\" \"" + d + "\\des\\x\\com\\a\\Foo.java\""), out);
        // Bar has no counterpart under the destination, so its target falls under a no_parent
        // folder.
        assertTrue(out.contains("copy \"" + d + "\\src\\com\\a\\Bar.java\" \"" + d + "\\des\\no_parent\\com\\a\\Bar.java\""), out);
        // des/y/xcom/a/Foo.java ends in the same text as com/a/Foo.java, yet it must not be
        // chosen, and src/xcom must not be used.
        assertFalse(out.contains("xcom"), out);
    }

    @Test
    void deleteDirTreeDeletesEverything() throws Exception {
        write(new File(dir, "tree/a/b/f"), "f");
        write(new File(dir, "tree/g"), "g");
        // An empty folder is included, so deletion cannot rely on every folder holding files.
        new File(dir, "tree/empty").mkdir();
        DeleteDirTree.main(new String[] { path("tree") });
        // The root itself must be deleted as well.
        assertFalse(new File(dir, "tree").exists());
    }

    @Test
    void deleteFilesDeletesOnlyMatchingNames() throws Exception {
        write(new File(dir, "t/a.txt"), "");
        write(new File(dir, "t/s/c.txt"), "");
        write(new File(dir, "t/b.log"), "");
        write(new File(dir, "t/a.txt.bak"), "");
        // The pattern applies to file names in every subfolder.
        DeleteFiles.main(new String[] { path("t"), "*.txt" });
        assertFalse(new File(dir, "t/a.txt").exists());
        assertFalse(new File(dir, "t/s/c.txt").exists());
        assertTrue(new File(dir, "t/b.log").exists());
        // a.txt.bak survives, so the pattern must match the whole name.
        assertTrue(new File(dir, "t/a.txt.bak").exists());
    }

    @Test
    void dirTreeCopyMakesTheFoldersItNeeds() throws Exception {
        write(new File(dir, "src/a/b/f.txt"), "f");
        write(new File(dir, "src/g.txt"), "g");
        // The destination and its parent folders x/y do not exist beforehand.
        DirTreeCopy.main(new String[] { path("src"), path("x/y/des") });
        assertEquals("f", read(new File(dir, "x/y/des/a/b/f.txt")));
        assertEquals("g", read(new File(dir, "x/y/des/g.txt")));
    }

    @Test
    void evalExpPrintsTrue() throws Exception {
        // Expects exactly one line, "true".
        assertEquals("true\n", stdout(() -> EvalExp.main(new String[0])));
    }

    @Test
    void pickMusicPrintsTheUrlsWithTheListedExtensions() throws Exception {
        // One extension per line, with a blank line that must be ignored.
        write(new File(dir, "ext"), "mp3\n\nwma\n");
        // URLs appear inside other text and at the start of a line, and the .txt one must be left
        // out.
        write(new File(dir, "content"), "see http://a.com/x/song.mp3 now\nhttp://b.org/y.wma\nhttp://c.org/z.txt\n");
        String out = stdout(() -> PickMusic.main(new String[] { path("ext"), path("content") }));
        // Only the URLs themselves are printed, in file order.
        assertEquals("http://a.com/x/song.mp3\nhttp://b.org/y.wma\n", out);
    }

    @Test
    void renameTreeFilePutsTheLastModifiedTimeInFront() throws Exception {
        File f = write(new File(dir, "r/s/b.txt"), "b");
        // Sets a known modification time so the expected name is fixed.
        f.setLastModified(1000000000000L);
        RenameTreeFile.main(new String[] { path("r") });
        // The new name is the modification time in milliseconds, an underscore and the old name,
        // in the same folder.
        assertEquals("b", read(new File(dir, "r/s/1000000000000_b.txt")));
        // The file is renamed, not copied, so the old file is gone.
        assertFalse(f.exists());
    }

    @Test
    void showDirectoryPrintsEveryFolder() throws Exception {
        new File(dir, "d/a/b").mkdirs();
        // A plain file, which must not be printed.
        write(new File(dir, "d/f"), "");
        String out = stdout(() -> ShowDirectory.main(new String[] { path("d") }));
        // The deepest folder comes first, as absolute paths, followed by a closing line.
        assertEquals(new File(dir, "d/a/b").getAbsolutePath() + "\n" + new File(dir, "d/a").getAbsolutePath()
                + "\nshow directory ok\n", out);
    }

    @Test
    void testPrintsTheMethodNamesOfItsClassFile() throws Exception {
        // The program reads this fixed absolute path, so the test creates its folders and places
        // another class's bytes there.
        File classFile = new File("D:/wsad_project/javaProject/bin/com/talviza/backup/server/ServerFrame.class");
        classFile.getParentFile().mkdirs();
        // QueueFrame's bytes are the input, and its methods jbInit and isStop are expected among
        // the printed names.
        java.nio.file.Files.write(classFile.toPath(), TestSupport.classBytes(QueueFrame.class));
        String out = stdout(() -> com.talviza.tools.Test.main(new String[0]));
        // The output must begin with the line "d".
        assertTrue(out.startsWith("d\n"), out);
        assertTrue(out.contains("\njbInit\n") && out.contains("\nisStop\n"), out);
    }

    @Test
    void toolkitPrintsTimeOrUsage() throws Exception {
        long before = System.currentTimeMillis();
        // -time is expected to print the current time in milliseconds, no earlier than the time
        // taken just before.
        String time = stdout(() -> Toolkit.main(new String[] { "-time" })).trim();
        assertTrue(Long.parseLong(time) >= before);
        // The argument includes the single quotes and still prints system properties as name=value
        // text.
        assertTrue(stdout(() -> Toolkit.main(new String[] { "'-sys'" })).contains("java.version="));
        // With no arguments, the usage text names -help, and -help in turn names -time.
        assertTrue(stdout(() -> Toolkit.main(new String[0])).contains("-help"));
        assertTrue(stdout(() -> Toolkit.main(new String[] { "-help" })).contains("-time"));
    }
}
