/*
 * A Swing window with a text area and one button that rewraps the area's text so that no line
 * exceeds 80 characters. Button and window-close events reach this class through two small adapter
 * classes. The button path runs formatEvent, formatText and formatOneLineText in turn, then writes
 * the result back into the same text area.
 */
package com.talviza.tools;

import com.talviza.util.StringUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class TextFormater extends JFrame {
  JPanel jPanel1 = new JPanel();
  JPanel upPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextArea jTextArea1 = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton jButton1 = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  public static void main(String[] args) {
	TextFormater textFormater = new TextFormater();
	textFormater.show();
  }

  public TextFormater() {
	try {
	  // A failure while building the components is printed, and the frame is still constructed,
	  // possibly only partly built.
	  jbInit();
	}
	catch (Exception e) {
	  e.printStackTrace();
	}
  }
  /**
   * The button sits in a FlowLayout panel at the north of jPanel1, the scrolling text area fills
   * the center, and the frame opens at (150, 120) with a size of 705 by 520.
   */
  private void jbInit() throws java.lang.Exception {
	this.getContentPane().setLayout(borderLayout1);
	jPanel1.setLayout(borderLayout2);
	jButton1.setEnabled(true);
	jButton1.setFont(new java.awt.Font("新宋体", Font.PLAIN, 14));
	jButton1.setHorizontalAlignment(SwingConstants.CENTER);
	jButton1.setText("长文本格式化");
	jButton1.addActionListener(new com.talviza.tools.TextFormater_jButton1_actionAdapter(this));
	this.addWindowListener(new com.talviza.tools.TextFormater_this_windowAdapter(this));
	this.setResizable(true);
	this.setState(Frame.NORMAL);
	this.setTitle("长文本格式化");
	jTextArea1.setBackground(new Color(255,255,250));
	jTextArea1.setFont(new java.awt.Font("新宋体", Font.PLAIN, 20));
	jTextArea1.setForeground(new Color(0,161,255));
	jTextArea1.setCaretPosition(0);
	jTextArea1.setMargin(new Insets(0, 0, 0, 0));
	jTextArea1.setSelectedTextColor(Color.white);
	jTextArea1.setSelectionColor(new java.awt.Color(0, 0, 239));
	jTextArea1.setSelectionStart(6);
	jTextArea1.setText("");
	jTextArea1.setTabSize(8);
	this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	jPanel1.add(jScrollPane1, java.awt.BorderLayout.CENTER);
	upPanel.setLayout(new FlowLayout());
	upPanel.add(jButton1);
	jPanel1.add(upPanel, java.awt.BorderLayout.NORTH);
	jScrollPane1.getViewport().add(jTextArea1, null);
	this.setBounds(150, 120, 705, 520);
  }

  void jButton1_actionPerformed(ActionEvent e) {
	formatEvent();
  }

  void this_windowClosing(WindowEvent e) {
	// Closing the window ends the whole JVM, not just this frame.
	System.exit(0);
  }
  private void formatEvent(){
	try{
	  String text = jTextArea1.getText();
	  // Empty or whitespace-only text leaves the area unchanged.
	  if(text==null || text.trim().equals(""))
		return;
	  String formatedStr = formatText(text);
	  jTextArea1.setText(formatedStr);
	}
	catch(Exception e){
       // Errors are shown in a dialog that holds only the exception message.
       JOptionPane.showMessageDialog(this,e.getMessage());
	}
  }
  private String formatText(String text){
	if(text==null)
	  return "";
	// Each piece gets a "\n" after it, so the result always ends with a newline, even when the
	// input did not.
	String [] lines = StringUtility.split(text,"\n");
	if(lines==null)
	  return "";
	StringBuffer foramtedText = new StringBuffer();

	for(int i=0;i<lines.length;i++){
	  String line = lines[i];
	  String formatedOneLineText = formatOneLineText(line);
	  foramtedText.append(formatedOneLineText);
	  foramtedText.append("\n");
	}
	return foramtedText.toString();
  }
  // wraps a line at 80 characters, preferring to break after the last space
  private String formatOneLineText(String text){
	StringBuffer foramtedText = new StringBuffer();
	while(true){
	  if(text.length()<=80){
		foramtedText.append(text);
		break;
	  }
	  boolean hasSpace = false;
	  int i=0;
	  // Scans back from index 79, the last position allowed on a line, for the nearest space
	  // character. If none is found, i ends at -1 and hasSpace stays false.
	  for(i=79;i>=0;i--){
		char c = text.charAt(i);
		if(Character.isSpaceChar(c)){
		  hasSpace = true;
		  break;
		}
	  }
	  if(hasSpace){
		// The space stays at the end of the emitted line. Example: a 100-character line whose last
		// space in its first 80 characters is at index 50 emits characters 0 to 50, which is 51 of
		// them. The loop then runs on the remaining 49, which fit and are appended as they are.
		foramtedText.append(text.substring(0,i+1));
		foramtedText.append("\n");
		text = text.substring(i+1);
	  }
	  else{
		// With no space, the first 80 characters are cut off even in the middle of a word. Each
		// pass removes at least one character, so the loop ends.
		foramtedText.append(text.substring(0,80));
		foramtedText.append("\n");
		text = text.substring(80);
	  }
	}
	return foramtedText.toString();
  }
}
