/*
 * Carries out each editor command on the frame given to the constructor: its text area, XPath
 * field, result table and current-file path. Commands read their input from the frame, pass XML
 * text to XmlParser or file work to FileContentProcessor, and write results back into the frame,
 * so the handler keeps no state beyond that reference. Exceptions are not caught here but
 * propagate to the frame's action methods. save needs a path set earlier by loadFile or saveAs,
 * while clearXmlData and loadSample reset that path to null.
 */
package com.talviza.xmleditor;

import com.talviza.gui.GuiCommon;
import com.talviza.tools.FileContentProcessor;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.StringReader;
import java.util.List;

import javax.swing.JFileChooser;

import org.jdom.Attribute;
import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Parent;
import org.jdom.Text;
import org.jdom.xpath.XPath;

/**
 * 事件处理类.
 *
 */
public class EditorHandler {
    XmlEditorFrame frame = null;
    public EditorHandler(XmlEditorFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Blank text leaves the area untouched. The area is replaced only after parsing and output
     * both succeed, so a parse error keeps the original text.
     */
    public void format() throws Exception
    {
        Document dom = null;
        String xmlStr = frame.jTextArea1.getText();
        if(xmlStr == null || xmlStr.trim().equals(""))
        {
            return;
        }
        dom = XmlParser.parseString(xmlStr);
        XmlOutput xmlOutput = new XmlOutput(dom);
        String formatedStr = xmlOutput.getOutput();
        frame.jTextArea1.setText(formatedStr);
    }

    /**
     * 打开xml文件.
     *
     * @throws Exception
     */
    public void loadFile() throws Exception
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("c:\\"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = chooser.showOpenDialog(frame);
        String file = null;
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile().getAbsolutePath();
        }
        // Null means the dialog was cancelled, which leaves the text and the current path
        // unchanged.
        if(file == null)
        {
            return;
        }
        // Content is loaded unparsed, so a malformed file can still be opened. setXmlFile also
        // updates the status label.
        String fileContent = FileContentProcessor.getFileContentWithLine(file).toString();
        frame.jTextArea1.setText(fileContent);
        frame.setXmlFile(file);
    }

    /**
     * Returns early when the text or the expression is blank, which keeps earlier results in the
     * table.
     */
    public void xpathQuery() throws Exception
    {
        String xmlStr = frame.jTextArea1.getText();
        if(xmlStr == null || xmlStr.trim().equals(""))
        {
            return;
        }
        if(frame.xpathField1.getText().trim().equals(""))
        {
            return;
        }
        Document dom = XmlParser.parseString(frame.jTextArea1.getText());
        String xpath = frame.xpathField1.getText();
        List list = XPath.selectNodes(dom,xpath);

        // Old rows are removed only after parsing and selection succeed, so a failing expression
        // keeps the previous results visible.
        clearQueryResult();
        frame.defaultTableModel.setColumnIdentifiers(new String[]{
            "类型", "节点名", "节点指"
        });
        // Adds one row per result: the runtime class name, then a name and a value chosen by node
        // kind. For <a><b>x</b></a> and //b the row is org.jdom.Element, /a/b, x.
        for(int i=0;i<list.size();i++)
        {
            Object obj = list.get(i);
            String type = obj.getClass().getName();
            if(obj instanceof Document)
            {
                frame.defaultTableModel.addRow(new String[]{
                    type,"",""
                });
            }
            else if(obj instanceof Text)
            {
                Text text = (Text)obj;
                frame.defaultTableModel.addRow(new String[]{
                    type, text.getText(), text.getValue()
                });
            }
            else if(obj instanceof Element)
            {
                Element element = (Element)obj;
                String name = resolveFullPath(element);
                String value = element.getTextTrim();
                frame.defaultTableModel.addRow(new String[]{
                    type, name, value
                });
            }else if(obj instanceof Comment)
            {
                Comment comment = (Comment)obj;
                frame.defaultTableModel.addRow(new String[]{
                    type, comment.getText(), comment.getValue()
                });
            }else if(obj instanceof Attribute)
            {
                Attribute attribute = (Attribute)obj;
                String name = resolveFullPath(attribute);
                frame.defaultTableModel.addRow(new String[]{
                    type, name, attribute.getValue()
                });
            }else
            {
                frame.defaultTableModel.addRow(new String[]{
                    type, "", ""
                });
            }
        }
    }

    public void clearQueryResult() throws Exception
    {
        // Removing from the last row down keeps each remaining index valid.
        for(int i=frame.defaultTableModel.getRowCount()-1; i >=0;i--)
        {
            frame.defaultTableModel.removeRow(i);
        }
    }

    public void clearXmlData() throws Exception
    {
        // A null path blanks the status label and makes save do nothing until a file is opened or
        // saved under a new name.
        frame.jTextArea1.setText("");
        frame.setXmlFile(null);
    }

    /**
     * Recurses through Element parents to build the path from the root. A root or detached element
     * yields /name, and any other parent kind throws. For b inside a inside the document,
     * resolveFullPath(a) is /a, which gives /a/b.
     */
    private String resolveFullPath(Element e) throws Exception
    {
        Parent parent = e.getParent();
        if(parent != null)
        {
            if(parent instanceof Element)
            {
                return new StringBuffer(resolveFullPath((Element)parent)).append("/").append(e.getName()).toString();
            }else if(parent instanceof Document)
            {
                return new StringBuffer("/").append(e.getName()).toString();
            }else
            {
                throw new Exception("无效父节点");
            }
        }else
        {
            return new StringBuffer("/").append(e.getName()).toString();
        }
    }

    /**
     * Joins the owning element's path and the attribute name with a slash, so id on /a/b gives
     * /a/b/id. An attribute with no owner gives /id.
     */
    private String resolveFullPath(Attribute e) throws Exception
    {
        Element parent = e.getParent();
        if(parent != null)
        {
            if(parent instanceof Element)
            {
                return new StringBuffer(resolveFullPath(parent)).append("/").append(e.getName()).toString();
            }else if((Object)parent instanceof Document)
            {
                return new StringBuffer("/").append(e.getName()).toString();
            }else
            {
                throw new Exception("无效父节点");
            }
        }else
        {
            return new StringBuffer("/").append(e.getName()).toString();
        }
    }

    /**
     * Only Enter runs a query.
     */
    public void keyPressed(KeyEvent e) throws Exception
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            xpathQuery();
        }
    }

    /**
     * Returns without writing when there is no current path or the text is blank.
     */
    public void save() throws Exception
    {
        if(frame.getXmlFile() == null)
        {
            return;
        }
        if(frame.jTextArea1.getText().trim().equals(""))
        {
            return;
        }
        // Parsing here serves only as a check: an exception stops the method before the overwrite
        // prompt and the write.
        XmlParser.parseString(frame.jTextArea1.getText());
        if(GuiCommon.showConfirmWindow(frame, "将要覆盖原文件,真的要保存吗?"))
        {
            FileContentProcessor.save(frame.getXmlFile(), new StringReader(frame.jTextArea1.getText()));
        }
    }

    public void saveAs() throws Exception
    {
        Document dom = null;
        String xmlStr = frame.jTextArea1.getText();
        if(xmlStr == null || xmlStr.trim().equals(""))
        {
            return;
        }
        // Parsing happens before the dialog, so text that fails to parse is never offered for
        // saving. The raw text, not a reformatted tree, is written, and its target becomes the
        // current file.
        dom = XmlParser.parseString(xmlStr);
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("c:\\"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = chooser.showSaveDialog(frame);
        String file = null;
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile().getAbsolutePath();
        }
        if(file == null)
        {
            return;
        }
        FileContentProcessor.save(file, new StringReader(frame.jTextArea1.getText()));
        frame.setXmlFile(file);
    }

    /**
     * Reads sample.xml by relative name and clears the path, so save cannot overwrite it and only
     * saveAs writes it out.
     */
    public void loadSample() throws Exception
    {
        String fileContent = FileContentProcessor.getFileContentWithLine("sample.xml").toString();
        frame.jTextArea1.setText(fileContent);
        frame.setXmlFile(null);
    }
}
