/*
 * Drives the TextFormater frame's button and checks how it rewraps the text area.
 */
package com.talviza.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Needs an X display (Xvfb). */
class TextFormaterTest {
    @Test
    void buttonWrapsLongLinesAtTheLastSpaceOrAt80() {
        TextFormater frame = new TextFormater();
        try {
            String words = "abcdefghi ".repeat(12);
            // The input is 120 characters of words plus 200 x's with no space. Expected: the words
            // break after the eighth word's trailing space, giving 80 and 40 characters, the x's
            // split into 80, 80 and 40, and the short line stays as it is.
            frame.jTextArea1.setText("short\n" + words + "\n" + "x".repeat(200));
            frame.jButton1.doClick();
            assertEquals("short\n" + "abcdefghi ".repeat(8) + "\n" + "abcdefghi ".repeat(4) + "\n"
                    + "x".repeat(80) + "\n" + "x".repeat(80) + "\n" + "x".repeat(40) + "\n",
                    frame.jTextArea1.getText());
        } finally {
            frame.dispose();
        }
    }
}
