/*
 * Listener that forwards each action on the format button to the frame's
 * formatButton_actionPerformed, for the frame passed at construction.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_formatButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_formatButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.formatButton_actionPerformed(e);
    }
}
