/*
 * Background thread that, until the frame's stop flag is set, randomly adds to or takes from a
 * 30-slot QueueUtil about every 50 ms. It redraws the frame's label with one mark per slot.
 */
package com.talviza.util;

import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class QueueSimulator extends Thread {
    private QueueUtil queue = new QueueUtil(30);
    private Random random = new Random();
    private QueueFrame frame;

    public QueueSimulator(QueueFrame frame) {
        this.frame = frame;
    }

    public void run() {
        while (!frame.isStop()) {
            try {
                if (random.nextBoolean()) {
                    queue.put(new Integer(1));

                }
                else {
                    if (queue.get() == null) {
                        // An empty queue and a full queue both end in a dialog: here get returns
                        // null, and put throws, which the catch below shows. The dialog blocks
                        // this loop until it is closed.
                        JOptionPane.showMessageDialog(frame, "队列已空");
                    }

                }

                // invokeAndWait runs the redraw on the event thread and waits for it, so the array
                // that updateLabel reads does not change in the meantime.
                SwingUtilities.invokeAndWait(new UpdateLabelRunner());
                Thread.sleep(50);
            }
            catch (Exception e) {
                JOptionPane.showMessageDialog(frame, e.getMessage());
            }
        }

    }

    public void updateLabel() {
        Object[] objectArray = queue.getQueue();

        StringBuffer sb = new StringBuffer();
        for (int i=0; i<objectArray.length; i++){
            if(objectArray[i] == null){
                sb.append("╳");
            }else{
                sb.append("▉");
            }
        }

        frame.jLabel1.setText(sb.toString());
    }

    class UpdateLabelRunner implements Runnable {

        public void run() {
            updateLabel();
        }
    }

}
