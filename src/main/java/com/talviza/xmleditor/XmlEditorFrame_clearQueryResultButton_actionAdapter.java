/*
 * Listener that forwards each action on the clear-results button to the frame's
 * clearQueryResultButton_actionPerformed, for the frame passed to the constructor.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_clearQueryResultButton_actionAdapter implements ActionListener {
    XmlEditorFrame adaptee;

    XmlEditorFrame_clearQueryResultButton_actionAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.clearQueryResultButton_actionPerformed(e);
    }
}
