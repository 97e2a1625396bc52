/*
 * Passes every key-press event to xpathField1_keyPressed on the frame given at construction; key
 * releases and typed keys do nothing.
 */
package com.talviza.xmleditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XmlEditorFrame_xpathField1_keyAdapter extends KeyAdapter {
  XmlEditorFrame adaptee;

  XmlEditorFrame_xpathField1_keyAdapter(XmlEditorFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.xpathField1_keyPressed(e);
  }
}
