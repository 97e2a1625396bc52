/*
 * Forwards clicks on a TextFormater's button to its jButton1_actionPerformed method.
 */
package com.talviza.tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextFormater_jButton1_actionAdapter implements ActionListener {
  TextFormater adaptee;

  TextFormater_jButton1_actionAdapter(TextFormater adaptee) {
	this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	adaptee.jButton1_actionPerformed(e);
  }
}
