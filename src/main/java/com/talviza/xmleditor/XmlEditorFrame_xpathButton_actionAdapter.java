/*
 * Forwards every action event it receives to xpathButton_actionPerformed on the frame given at
 * construction, keeping no other state.
 */
package com.talviza.xmleditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XmlEditorFrame_xpathButton_actionAdapter implements ActionListener {
  XmlEditorFrame adaptee;

  XmlEditorFrame_xpathButton_actionAdapter(XmlEditorFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.xpathButton_actionPerformed(e);
  }
}
