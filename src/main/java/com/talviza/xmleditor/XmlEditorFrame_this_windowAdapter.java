/*
 * Window listener that passes only the closing event to the frame's this_windowClosing, which
 * exits the process; other window events do nothing.
 */
package com.talviza.xmleditor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class XmlEditorFrame_this_windowAdapter extends WindowAdapter {
    XmlEditorFrame adaptee;

    XmlEditorFrame_this_windowAdapter(XmlEditorFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
