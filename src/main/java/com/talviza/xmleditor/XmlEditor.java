/*
 * Launches the editor by creating the frame and making it visible.
 */
package com.talviza.xmleditor;

public class XmlEditor {
    public XmlEditor() {
    }

    public static void main(String[] args) {
        XmlEditorFrame xmlEditorFrame = new XmlEditorFrame();
        xmlEditorFrame.show();
    }
}
