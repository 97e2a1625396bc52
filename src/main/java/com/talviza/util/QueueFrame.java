/*
 * Swing window for the queue demo: a start and a stop button above a label that shows the queue's
 * slots. Start creates a QueueSimulator thread that updates jLabel1. Stop only sets a flag that
 * the simulator polls through isStop on each loop, so the thread ends after its current step.
 */
package com.talviza.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class QueueFrame extends JFrame {
    private boolean stop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public QueueFrame() {
        try {
            // jbInit builds the whole layout. A failure there is printed, and the frame keeps
            // whatever was built before it.
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setLayout(flowLayout1);
        jPanel2.setLayout(gridBagLayout2);
        jButton1.setText("start");
        jButton1.addActionListener(new
                                   QueueFrame_jButton1_actionAdapter(this));
        jButton2.setText("stop");
        jButton2.addActionListener(new
                                   QueueFrame_jButton2_actionAdapter(this));
        flowLayout1.setAlignment(FlowLayout.CENTER);
        flowLayout1.setHgap(40);
        flowLayout1.setVgap(5);
        jLabel1.setFont(new java.awt.Font("新宋体", Font.PLAIN, 12));
        jLabel1.setBorder(BorderFactory.createEtchedBorder());
        jLabel1.setMaximumSize(new Dimension(16, 19));
        jLabel1.setRequestFocusEnabled(true);
        jLabel1.setToolTipText("");
        jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel1.setText("");
        // Closing the window ends the JVM, which also ends any simulator thread that is still
        // running.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The label panel goes in row 1, below the button panel in row 0. The last two numbers are
        // internal padding that widen each panel beyond its preferred size.
        jPanel1.add(jPanel2,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(10, 15, 18, 17),
                                           528, 78));
        jPanel1.add(jPanel3,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.NONE,
                                           new Insets(7, 15, 7, 10),
                                           484, 33));
        this.getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(jButton1, null);
        jPanel3.add(jButton2, null);
        jPanel2.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(16, 26, 15, 24),
                                           373, 42));
    }

    public static void main(String[] args) {
        QueueFrame queueFrame = new QueueFrame();
        queueFrame.setBounds(300, 300, 500, 300);
        queueFrame.show();
    }



    void jButton1_actionPerformed(ActionEvent e) {
        QueueSimulator qs = new QueueSimulator(this);
        // The flag is cleared before start so that a thread started after a stop does not exit at
        // once. Each click starts another simulator with its own queue, and all of them run until
        // stop is pressed.
        stop = false;
        qs.start();
    }

    void jButton2_actionPerformed(ActionEvent e) {
        stop = true;
    }

    /**
     * The simulator thread reads this flag, while the buttons write it on the event thread.
     */
    public boolean isStop() {
        return stop;
    }

}
