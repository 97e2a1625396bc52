/*
 * Listener that forwards each action on jButton1 to the frame's jButton1_actionPerformed, which
 * loads the sample file.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_jButton1_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_jButton1_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
