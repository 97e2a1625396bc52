/*
 * Forwards clicks on the stop button to the package-private QueueFrame.jButton2_actionPerformed.
 */
package com.talviza.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueueFrame_jButton2_actionAdapter implements ActionListener
{
    QueueFrame adaptee;

    QueueFrame_jButton2_actionAdapter(QueueFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}
