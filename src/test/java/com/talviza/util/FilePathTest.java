/*
 * Checks the file and path helpers against a JUnit temporary folder: files are written there, then
 * copied, listed and removed. The pure string functions on paths are checked with fixed inputs.
 * Relative paths, such as the one given to mkDir, resolve against the working folder and not the
 * temporary one. One test starts a writer thread that changes a file while isStable is watching
 * it.
 */
package com.talviza.util;

import static com.talviza.TestSupport.read;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.backup.exception.MkDirException;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** util.FileUtil, util.DirectoryUtility, util.PatternFilter, util.TextFileReader and TextFileWriter. */
class FilePathTest {
    /**
     * JUnit creates this folder for each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    @Test
    void fileUtilCopiesListsAndRemovesFiles() throws Exception {
        write(new File(dir, "src/a.txt"), "a");
        write(new File(dir, "src/s/b.txt"), "b");
        write(new File(dir, "src/s/c.log"), "c");
        // Only files matching the pattern are copied, taken from every subfolder with the folder
        // layout kept, so c.log stays behind.
        FileUtil.copyFiles(dir + "/src", dir + "/des", "*.txt");
        Vector all = FileUtil.listAll(dir + "/des");
        // The list is sorted so that the comparison does not depend on the order in which paths
        // are listed.
        Collections.sort(all);
        assertEquals(Arrays.asList(dir + "/des/a.txt", dir + "/des/s/b.txt"), all);
        assertEquals("b", read(new File(dir, "des/s/b.txt")));
        // list looks only in the given folder, unlike listAll, so s/b.txt is not included.
        assertEquals(Arrays.asList(dir + "/src/a.txt"), Arrays.asList(FileUtil.list(dir + "/src", "*.txt")));
        FileUtil.removeDir(dir + "/des");
        assertFalse(FileUtil.exists(dir + "/des"));
        // Backslashes are split on, as well as slashes.
        assertEquals("a.txt", FileUtil.getName("c:\\x\\a.txt"));
        assertEquals("/x/", FileUtil.getPath("/x/a.txt"));
        // 1025 bytes is just over 1 KB and counts as 2, so the size is rounded up.
        assertEquals(2, FileUtil.getLengthByKb(1025));
    }

    @Test
    void fileIsStableOnceItStopsChanging() throws Exception {
        final File file = write(new File(dir, "growing"), "a");
        new Thread() {
            public void run() {
                try {
                    // The write comes after a delay, so the file changes while isStable is still
                    // watching it; the assertion needs isStable to return true despite that
                    // change.
                    Thread.sleep(2500);
                    write(file, "ab");
                } catch (Exception e) {
                }
            }
        }.start();
        assertTrue(FileUtil.isStable(file.getPath()));
    }

    @Test
    void mkDirMakesAbsoluteAndRelativePaths() throws Exception {
        DirectoryUtility.mkDir(dir.getAbsolutePath() + "/x/y");
        assertTrue(new File(dir, "x/y").isDirectory());
        // Both kinds of separator are accepted, and the relative path is created under the working
        // folder.
        DirectoryUtility.mkDir("rel\\x/y");
        assertTrue(new File("rel/x/y").isDirectory());
        write(new File(dir, "f"), "");
        // A regular file cannot hold a subfolder, and mkDir reports this with MkDirException.
        assertThrows(MkDirException.class, () -> DirectoryUtility.mkDir(dir + "/f/g"));
    }

    @Test
    void directoryUtilityJoinsSplitsAndSubtractsPaths() throws Exception {
        // Separators at the joint are trimmed on both sides, and exactly one slash is placed
        // between the parts.
        assertEquals("/a/b/c", DirectoryUtility.joinTwoPath("/a/b/", "\\c\\"));
        // Doubled slashes in the full path don't stop the base from matching, and the result keeps
        // its leading slash.
        assertEquals("/x/y.txt", DirectoryUtility.subtract("/a//b/x/y.txt", "/a/b"));
        // A base that is not a prefix of the path throws.
        assertThrows(Exception.class, () -> DirectoryUtility.subtract("/a/x", "/b"));
        assertEquals("com.x", DirectoryUtility.toPackage("/com/x/"));
        assertEquals("/a", DirectoryUtility.getPathOfFullPath("/a/b.txt"));
        // Empty segments from leading, doubled or trailing separators are dropped.
        assertEquals(Arrays.asList("a", "b"), DirectoryUtility.splitPath("/a\\\\b/"));
        // Only the separators at both ends are removed; the mixed slashes inside stay as they are.
        assertEquals("ad\\//af", DirectoryUtility.trimSlash("\\/ad\\//af//\\"));
    }

    @Test
    void extensionIsAfterTheLastDotAndNameBeforeIt() {
        assertEquals("gz", DirectoryUtility.getExtName("/a/c.tar.gz"));
        assertEquals("", DirectoryUtility.getExtName("/a/Makefile"));
        assertEquals("", DirectoryUtility.getExtName("README"));
        // A trailing dot gives an empty extension, as does a name with no dot at all.
        assertEquals("", DirectoryUtility.getExtName("a."));
        // Only the last extension is removed, together with any folder part.
        assertEquals("c.tar", DirectoryUtility.getNameNoExt("c.tar.gz"));
        assertEquals("c", DirectoryUtility.getNameNoExt("/x/c.gz"));
        assertEquals("README", DirectoryUtility.getNameNoExt("README"));
    }

    @Test
    void extractPathGivesTheRelativePath() {
        assertEquals("c/d", FileUtil.extractPath("/a/b", "/a/b/c/d"));
        // A trailing slash on the base gives the same result as no slash.
        assertEquals("c/d/e", FileUtil.extractPath("/a/b/", "/a/b/c/d/e"));
        assertEquals("c", FileUtil.extractPath("/a/b", "/a/b/c"));
        // A target outside the base climbs one level for each base segment, two here.
        assertEquals("../../x", FileUtil.extractPath("/a/b", "/x"));
    }

    @Test
    void mergePathsPutOneSeparatorBetween() {
        assertEquals("http://h/a/b/c", FileUtil.mergURLPath("http://h/a/", "/b/c"));
        assertEquals("/a/b", FileUtil.mergURLPath("/a", "b"));
        // A root base does not produce a doubled slash.
        assertEquals("/b", FileUtil.mergURLPath("/", "b"));
        // ".." in the second part removes the last segment of the first part, b.
        assertEquals("/a/c", FileUtil.mergePath("/a/b", "../c"));
        // Backslash paths are joined with a backslash.
        assertEquals("a\\b\\c", FileUtil.mergePath("a\\b", "c"));
    }

    @Test
    void patternFilterMatchesStarAndUnderscore() {
        // Matching ignores case; "*" stands for any run of characters and "_" for exactly one.
        assertTrue(PatternFilter.isLikeStr("Abc.java", "*.java"));
        assertTrue(PatternFilter.isLikeStr("abc.java", "a_c*"));
        assertTrue(PatternFilter.isLikeStr("abc", "abc"));
        // The pattern must cover the whole name, so extra text before or after it makes the match
        // fail.
        assertFalse(PatternFilter.isLikeStr("abc.javax", "*.java"));
        assertFalse(PatternFilter.isLikeStr("xabc", "a*"));
        assertFalse(PatternFilter.isLikeStr("ab", "abc"));
    }

    @Test
    void textFileWriterWritesAndClearsWhatTheReaderReads() throws Exception {
        String file = dir + "/t.txt";
        TextFileWriter writer = new TextFileWriter(file);
        // The two writes follow one another in the file, so each write adds to what is already
        // there.
        writer.write("one\n");
        writer.write("two\n");
        // The reader drops the line ends.
        List lines = new TextFileReader(file).getLines();
        assertArrayEquals(new Object[] { "one", "two" }, lines.toArray());
        assertEquals("one", new TextFileReader(file).iterator().next());
        writer.clear();
        assertEquals("", read(new File(file)));
        // A folder path cannot be opened for writing, so the constructor throws.
        assertThrows(Exception.class, () -> new TextFileWriter(dir.getPath()));
    }
}
