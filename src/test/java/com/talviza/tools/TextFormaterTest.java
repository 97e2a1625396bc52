package com.talviza.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Needs an X display (Xvfb). */
class TextFormaterTest {
    private static String repeat(String s, int n) {
        return s.repeat(n);
    }

    @Test
    void buttonWrapsLongLinesAtTheLastSpaceOrAt80() {
        TextFormater frame = new TextFormater();
        try {
            String words = repeat("abcdefghi ", 12);
            frame.jTextArea1.setText("short\n" + words + "\n" + repeat("x", 200));
            frame.jButton1.doClick();
            assertEquals("short\n" + repeat("abcdefghi ", 8) + "\n" + repeat("abcdefghi ", 4) + "\n"
                    + repeat("x", 80) + "\n" + repeat("x", 80) + "\n" + repeat("x", 40) + "\n",
                    frame.jTextArea1.getText());
        } finally {
            frame.dispose();
        }
    }
}
