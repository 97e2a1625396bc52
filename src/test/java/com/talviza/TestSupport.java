/*
 * Helpers the tests use to observe programs from outside. Console output is captured by swapping
 * System.out, and files are written and read as UTF-8 bytes. Blocking Swing dialogs are answered
 * by a daemon thread that polls the open windows.
 */
package com.talviza;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers for the tests: console capture, small files, and answering option panes.
 */
public class TestSupport {

    /**
     * Like Runnable, but may throw checked exceptions, so lambdas that call main methods fit it.
     */
    public interface Call {
        void run() throws Exception;
    }

    /** What the call prints on System.out. */
    public static String stdout(Call call) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush and UTF-8 encoding let bytes.toString("UTF-8") see everything printed,
        // non-ASCII text included.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            call.run();
        } finally {
            // Restored in finally, so a throwing call does not leave later tests printing into the
            // buffer.
            System.setOut(old);
        }
        // CRLF from println on Windows becomes "\n", so expectations can use "\n" alone.
        return bytes.toString("UTF-8").replace("\r\n", "\n");
    }

    public static File write(File file, String text) throws Exception {
        // getAbsoluteFile makes getParentFile non-null even for a bare relative name, and mkdirs
        // creates any missing folders.
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    public static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /** Bytes of one of the project's compiled classes. */
    public static byte[] classBytes(Class c) throws Exception {
        // The leading "/" resolves from the classpath root, and '.' becomes '/' to match the
        // resource layout, so a.B becomes "/a/B.class".
        return TestSupport.class.getResourceAsStream(
                "/" + c.getName().replace('.', '/') + ".class").readAllBytes();
    }

    /** Answers every option pane that shows up with the given value, until interrupted. */
    public static Thread answerDialogs(final Object answer) {
        Thread thread = new Thread() {
            public void run() {
                // Loops until interrupted. An interrupt that arrives during sleep ends the thread
                // through the catch instead.
                while (!isInterrupted()) {
                    Window[] windows = Window.getWindows();
                    for (int i = 0; i < windows.length; i++) {
                        if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                            // Only showing dialogs whose first content-pane child is a JOptionPane
                            // are answered.
                            final Component c = ((JDialog) windows[i]).getContentPane().getComponent(0);
                            if (c instanceof JOptionPane) {
                                // setValue runs on the event dispatch thread, as Swing requires
                                // for component changes. Setting the value lets the dialog close
                                // and the waiting show call return.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        ((JOptionPane) c).setValue(answer);
                                    }
                                });
                            }
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        // A daemon thread, so one left running does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
