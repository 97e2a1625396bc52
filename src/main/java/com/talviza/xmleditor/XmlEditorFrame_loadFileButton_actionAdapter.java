/*
 * Listener that forwards each action on the open-file button to the frame's
 * loadFileButton_actionPerformed, for the frame passed at construction.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_loadFileButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;
    XmlEditorFrame_loadFileButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.loadFileButton_actionPerformed(e);
    }
}
