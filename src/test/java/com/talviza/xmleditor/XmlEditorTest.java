/*
 * Drives the XML editor frame through its buttons and its XPath field, and checks the parser,
 * output and selection helpers on small documents written to a temporary folder. The frame tests
 * read and set the frame's fields directly and answer its confirm dialogs with a helper thread.
 * XPath results land in a three-column table holding each node's class, its path and its value.
 */
package com.talviza.xmleditor;

import static com.talviza.TestSupport.read;
import static com.talviza.TestSupport.stdout;
import static com.talviza.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.TestSupport;

import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlEditorTest {
    @TempDir
    File dir;

    /**
     * Joins the class, path and value columns of a table row with "|", so a row can be compared as
     * one string.
     */
    private static String row(XmlEditorFrame frame, int row) {
        return frame.defaultTableModel.getValueAt(row, 0) + "|" + frame.defaultTableModel.getValueAt(row, 1) + "|"
                + frame.defaultTableModel.getValueAt(row, 2);
    }

    /** Needs an X display (Xvfb). */
    @Test
    void editorOpensTheSampleFormatsQueriesAndClears() throws Exception {
        // The open button reads sample.xml from the working folder, so the sample is copied there
        // from the project folder; basedir defaults to two levels up.
        Files.copy(Paths.get(System.getProperty("basedir", "../.."), "sample.xml"), Paths.get("sample.xml"),
                StandardCopyOption.REPLACE_EXISTING);
        XmlEditorFrame frame = new XmlEditorFrame();
        try {
            frame.jButton1.doClick();
            assertTrue(frame.jTextArea1.getText().contains("<library name=\"talviza\">"));
            // Formatting indents each level by four spaces; line ends are normalized so the check
            // passes with either kind.
            frame.formatButton.doClick();
            assertTrue(frame.jTextArea1.getText().replace("\r\n", "\n")
                    .contains("\n    <book id=\"1\" lang=\"zh\">\n        <title>Java编程</title>"));
            frame.xpathField1.setText("//book/@id");
            frame.xpathButton.doClick();
            assertEquals(2, frame.defaultTableModel.getRowCount());
            // An attribute row shows its element path with the attribute name as the last step,
            // followed by its value.
            assertEquals("org.jdom.Attribute|/library/book/id|1", row(frame, 0));
            frame.clearQueryResultButton.doClick();
            assertEquals(0, frame.defaultTableModel.getRowCount());
            frame.xpathField1.setText("//magazine/title | //comment()");
            // Pressing Enter in the field runs the query, just as the button does.
            frame.xpathField1_keyPressed(new KeyEvent(frame.xpathField1, KeyEvent.KEY_PRESSED, 0, 0,
                    KeyEvent.VK_ENTER, '\n'));
            // The union comes back in document order, with the comment before the magazine title,
            // and a comment row shows its text in both the path and value columns.
            assertEquals("org.jdom.Comment| 样例: 一个小书库 | 样例: 一个小书库 ", row(frame, 0));
            assertEquals("org.jdom.Element|/library/magazine/title|Software Monthly", row(frame, 1));
            frame.clearXmlDataButton.doClick();
            assertEquals("", frame.jTextArea1.getText());
            // Clearing also forgets the open file.
            assertNull(frame.getXmlFile());
        } finally {
            frame.dispose();
        }
    }

    /** Needs an X display (Xvfb). */
    @Test
    void saveOverwritesTheOpenFileOnlyAfterYes() throws Exception {
        File file = write(new File(dir, "a.xml"), "<a/>");
        XmlEditorFrame frame = new XmlEditorFrame();
        try {
            frame.setXmlFile(file.getPath());
            frame.jTextArea1.setText("<a>1</a>");
            // The overwrite question is answered No, so the file must keep its old content.
            Thread answer = TestSupport.answerDialogs(Integer.valueOf(JOptionPane.NO_OPTION));
            frame.saveButton.doClick();
            // The answering thread is stopped after each click, so the next answer comes from a
            // new thread.
            answer.interrupt();
            assertEquals("<a/>", read(file));
            answer = TestSupport.answerDialogs(Integer.valueOf(JOptionPane.YES_OPTION));
            frame.saveButton.doClick();
            answer.interrupt();
            assertEquals("<a>1</a>", read(file));
        } finally {
            frame.dispose();
        }
    }

    @Test
    void xmlUtilPrintsTheTextOfTheSelectedElements() throws Exception {
        // Only two of the three t elements have text; " x " is trimmed, and the empty element
        // prints no line.
        String file = write(new File(dir, "s.xml"), "<r><b><t> x </t></b><b><t/></b><t>y</t></r>").getPath();
        assertEquals("x\ny\n", stdout(() -> XmlUtil.main(new String[] { file, "//t" })));
    }

    @Test
    void xmlParserReadsEverySourceAndXmlOutputIndents() throws Exception {
        String xml = "<r a=\"1\"><c>t</c></r>";
        File file = write(new File(dir, "r.xml"), xml);
        // Parsing from a file, a string, a reader and a stream must all give the same document.
        Document[] docs = { XmlParser.parseFile(file.getPath()), XmlParser.parseString(xml),
                XmlParser.parseReader(new StringReader(xml)), XmlParser.parseStream(new ByteArrayInputStream(xml.getBytes())) };
        // The output has the UTF-8 declaration, four-space indentation and a blank line at the
        // end.
        String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<r a=\"1\">\n    <c>t</c>\n</r>\n\n";
        for (int i = 0; i < docs.length; i++) {
            assertEquals(expected, new XmlOutput(docs[i]).getOutput().replace("\r\n", "\n"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new XmlOutput(docs[0]).outputToStream(bytes);
        assertEquals(expected, bytes.toString("UTF-8").replace("\r\n", "\n"));
        new XmlOutput(docs[0]).outputToFile(file.getPath());
        assertEquals(expected, read(file).replace("\r\n", "\n"));
        // An unclosed element makes the parse throw.
        assertThrows(Exception.class, () -> XmlParser.parseString("<r>"));
        // The bytes are written in ISO-8859-1, which the declaration names, so reading back the é
        // checks that the parser uses the declared encoding.
        Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><r>caf\u00e9</r>".getBytes("ISO-8859-1"));
        assertEquals("caf\u00e9", XmlParser.parseFile(file.getPath()).getRootElement().getText());
    }
}
