/*
 * Forwards a TextFormater's window-closing event to its this_windowClosing method.
 */
package com.talviza.tools;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TextFormater_this_windowAdapter extends WindowAdapter {
  TextFormater adaptee;

  TextFormater_this_windowAdapter(TextFormater adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
