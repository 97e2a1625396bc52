/*
 * Listener that forwards each action on the clear-data button to the frame's
 * clearXmlDataButton_actionPerformed, for the frame passed at construction.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_clearXmlDataButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_clearXmlDataButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.clearXmlDataButton_actionPerformed(e);
    }
}
