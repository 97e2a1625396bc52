/*
 * Listener that forwards each action on the save button to the frame's saveButton_actionPerformed,
 * for the frame passed at construction.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_saveButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_saveButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.saveButton_actionPerformed(e);
    }
}
