/*
 * Drives the queue frame through its buttons: start fills the label with a thirty-symbol picture
 * of the queue, and stop sets the stop flag, while a helper thread answers the message boxes.
 */
package com.talviza.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.TestSupport;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** Needs an X display (Xvfb). */
class QueueFrameTest {

    @Test
    void startDrawsTheThirtySlotQueueAndStopEndsIt() throws Exception {
        QueueFrame frame = new QueueFrame();
        // the simulator tells of an empty queue in a message box
        Thread answer = TestSupport.answerDialogs(Integer.valueOf(JOptionPane.OK_OPTION));
        try {
            frame.jButton1.doClick();
            long end = System.currentTimeMillis() + 10000;
            // Waits up to ten seconds for the label to be filled, checking every 50 ms.
            while (frame.jLabel1.getText().length() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(frame.jLabel1.getText().matches("[╳▉]{30}"), frame.jLabel1.getText());
            frame.jButton2.doClick();
            assertTrue(frame.isStop());
            Thread.sleep(300);
        } finally {
            // Stops the answering thread and closes the frame even if an assertion fails.
            answer.interrupt();
            frame.dispose();
        }
    }
}
