/*
 * Listener that forwards each action on the save-as button to the frame's
 * saveAsButton_actionPerformed, for the frame passed at construction.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_saveAsButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_saveAsButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.saveAsButton_actionPerformed(e);
    }
}
