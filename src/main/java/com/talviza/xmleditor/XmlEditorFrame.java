/*
 * Builds the editor window and routes each user action to a fresh EditorHandler. jbInit stacks
 * five rows top to bottom in a GridBagLayout: the XML text area, the XPath field, the result table
 * backed by defaultTableModel, a bar of command buttons and a status label. Buttons, key presses
 * in the XPath field and window closing are wired through small adapter objects that call back
 * into the package-private methods here. Those methods share one pattern: build a handler, run one
 * command, and report any exception in a message dialog. The current file path is kept in xmlFile
 * and mirrored in the status label.
 */
package com.talviza.xmleditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * 窗体，UI.
 *
 */
public class XmlEditorFrame extends JFrame {

    /**
     * Path that save overwrites. It is null when nothing is open and after a sample load or a
     * clear. Change it only through setXmlFile so the status label stays in step.
     */
    private String xmlFile; //当前打开的xml文件

    JPanel upPanel = new JPanel();
    /**
     * Holds the XML text that every command reads or writes; EditorHandler accesses it directly.
     */
    JTextArea jTextArea1 = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel allPanel = new JPanel();
    JButton loadFileButton = new JButton();
    JButton formatButton = new JButton();
    JButton xpathButton = new JButton();
    JButton clearXmlDataButton = new JButton();
    JButton clearQueryResultButton = new JButton();
    JLabel status = new JLabel();
    Border border1;
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    JScrollPane scrollQueryResult = new JScrollPane();
    JTable resultTable = new JTable();
    /**
     * Model behind resultTable; EditorHandler resets its headers and rows on each query.
     */
    DefaultTableModel defaultTableModel = new DefaultTableModel();
    /**
     * Holds the XPath expression; pressing Enter in it runs a query.
     */
    JTextField xpathField1 = new JTextField();
    JPanel xpathPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    TitledBorder titledBorder4;
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton saveButton = new JButton();
    JButton saveAsButton = new JButton();
    JButton jButton1 = new JButton();
    /**
     * Raised etched border with fixed grey highlight and shadow colours, used on the status label.
     */
    EtchedBorder border2 = new EtchedBorder(EtchedBorder.RAISED,new Color(182, 182, 182),new Color(89, 89, 89));
    FlowLayout flowLayout1 = new FlowLayout();

    public static void main(String[] args) {
        XmlEditorFrame xmlEditorFrame = new XmlEditorFrame();
        xmlEditorFrame.show();
    }
    /**
     * Exceptions from layout setup are only printed, so a failure still yields a partly built
     * window.
     */
    public XmlEditorFrame() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets widget looks and listeners, then places the five rows in allPanel and allPanel in the
     * content pane.
     */
    private void jbInit() throws Exception {
        status.setBackground(Color.gray);
        status.setForeground(Color.blue);
        status.setOpaque(false);
        status.setToolTipText("");
        status.setBorder(border2);
        status.setVerticalAlignment(SwingConstants.CENTER);
        status.setVerticalTextPosition(SwingConstants.CENTER);
        status.setFont(new java.awt.Font("新宋体", Font.PLAIN, 18));
        clearXmlDataButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        clearXmlDataButton.setText("清除xml数据");
        // Each button's listener is an adapter that forwards to the matching _actionPerformed
        // method below.
        clearXmlDataButton.addActionListener(new XmlEditorFrame_clearXmlDataButton_actionAdapter(this));
        clearQueryResultButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        clearQueryResultButton.setText("清除查询结果");
        clearQueryResultButton.addActionListener(new XmlEditorFrame_clearQueryResultButton_actionAdapter(this));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"xml数据");
        titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178)),"XPath查询结果");
        titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178)),"XPath");
        upPanel.setBorder(BorderFactory.createEtchedBorder());
        upPanel.setDebugGraphicsOptions(0);
        loadFileButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        loadFileButton.setText("打开文件");
        loadFileButton.addActionListener(new XmlEditorFrame_loadFileButton_actionAdapter(this));
        formatButton.setEnabled(true);
        formatButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        formatButton.setHorizontalAlignment(SwingConstants.CENTER);
        formatButton.setText("XML字符串格式化");
        formatButton.addActionListener(new XmlEditorFrame_formatButton_actionAdapter(this));
        xpathButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        xpathButton.setText("按xpath查询");
        xpathButton.addActionListener(new XmlEditorFrame_xpathButton_actionAdapter(this));
        allPanel.setLayout(gridBagLayout1);
        xpathField1.setFont(new java.awt.Font("新宋体", Font.PLAIN, 22));
        xpathField1.setForeground(new Color(157, 58, 116));
        xpathField1.setBorder(BorderFactory.createLoweredBevelBorder());
        xpathField1.setSelectionStart(7);
        // Key presses in the XPath field go through the adapter to xpathField1_keyPressed.
        xpathField1.addKeyListener(new XmlEditorFrame_xpathField1_keyAdapter(this));

        scrollQueryResult.setAutoscrolls(true);
        jScrollPane1.setHorizontalScrollBarPolicy(
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Binding the table to the shared model lets EditorHandler fill it without touching the
        // JTable itself.
        resultTable.setModel(defaultTableModel);
        jLabel1.setToolTipText("");
        jLabel1.setText("  XPath ");
        xpathPanel.setLayout(borderLayout2);
        borderLayout2.setHgap(10);
        borderLayout2.setVgap(0);
        saveButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        saveButton.setToolTipText("");
        saveButton.setText("保存到原文件");
        saveButton.addActionListener(new XmlEditorFrame_saveButton_actionAdapter(this));
        saveAsButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        saveAsButton.setText("另存为");
        saveAsButton.addActionListener(new XmlEditorFrame_saveAsButton_actionAdapter(this));
        jButton1.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
        jButton1.setToolTipText("");
        jButton1.setText("打开样例文件");
        jButton1.addActionListener(new XmlEditorFrame_jButton1_actionAdapter(this));
        flowLayout1.setHgap(10);
        getContentPane().setBackground(SystemColor.menu);
        setForeground(Color.blue);
        // These calls set the initial flow order; some buttons are added again further down and
        // move.
        upPanel.add(jButton1, null);
        upPanel.add(loadFileButton, null);
        upPanel.add(formatButton, null);
        upPanel.add(xpathButton, null);
        upPanel.add(clearXmlDataButton, null);
        upPanel.add(clearQueryResultButton, null);
        upPanel.add(saveButton, null);
        // Rows 0 and 2 each get weighty 0.4, so spare height is split evenly between the text area
        // and the result table. The weight-0 rows keep their preferred height plus any ipady
        // padding, and weightx 1.0 with BOTH fill stretches every row across the full width.
        allPanel.add(jScrollPane1,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.4,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), 0, 0));
        // The XPath line keeps its preferred height plus 10 pixels of padding.
        allPanel.add(xpathPanel,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.CENTER,
                                            GridBagConstraints.BOTH,
                                            new Insets(0, 0, 0, 0), 0, 10));
        xpathPanel.add(jLabel1, BorderLayout.WEST);
        xpathPanel.add(xpathField1, BorderLayout.CENTER);
        // The text area sits in the scroll pane's viewport, so long XML scrolls instead of
        // enlarging the window.
        jScrollPane1.getViewport().add(jTextArea1, null);
        allPanel.add(scrollQueryResult,  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.4
                             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        scrollQueryResult.getViewport().add(resultTable, null);
        // The button bar sits below the results, padded 35 pixels taller, with a 2-pixel bottom
        // inset above the status label, which adds 20.
        allPanel.add(upPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 35));
        allPanel.add(status, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 20));
        getContentPane().setLayout(borderLayout1);
        // Window closing goes through the adapter to this_windowClosing, which ends the process.
        addWindowListener(new XmlEditorFrame_this_windowAdapter(this));
        setResizable(true);
        setState(Frame.NORMAL);
        setTitle("XML字符串格式化");
        jTextArea1.setBackground(new Color(255, 255, 250));
        jTextArea1.setFont(new java.awt.Font("新宋体", Font.PLAIN, 20));
        jTextArea1.setForeground(new Color(0, 161, 255));
        jTextArea1.setCaretPosition(0);
        jTextArea1.setMargin(new Insets(0, 0, 0, 0));
        jTextArea1.setSelectedTextColor(Color.white);
        jTextArea1.setSelectionColor(new Color(0, 0, 239));
        jTextArea1.setSelectionStart(6);
        jTextArea1.setText("");
        jTextArea1.setTabSize(8);
        upPanel.setLayout(flowLayout1);
        // Adding a component already in this panel removes it first, so format and xpath move to
        // the end of the flow, followed by saveAs. The final order is sample, open, clear data,
        // clear results, save, format, xpath, save as.
        upPanel.add(formatButton);
        upPanel.add(xpathButton);
        getContentPane().add(allPanel, BorderLayout.CENTER);
        upPanel.add(saveAsButton, null);
        // Sets the screen position and size in pixels: left 150, top 120, width 705, height 520.
        setBounds(150,120,705,520);
    }
    /**
     * Exits the whole process with status 0.
     */
    void this_windowClosing(WindowEvent e) {
        System.exit(0);
    }
    /**
     * Each action method below builds a new EditorHandler bound to this frame and runs one
     * command. On any exception it prints the stack trace and shows the exception message in a
     * dialog, so no failure escapes to the event thread.
     */
    void loadFileButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.loadFile();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    void formatButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.format();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    void xpathButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.xpathQuery();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    void clearXmlDataButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.clearXmlData();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    void clearQueryResultButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.clearQueryResult();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Passes every key press to the handler, which acts on Enter only.
     */
    void xpathField1_keyPressed(KeyEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.keyPressed(e);
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    void saveButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.save();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    void saveAsButton_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.saveAs();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * The jButton1 button loads the sample file.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        try
        {
            EditorHandler editorHandler = new EditorHandler(this);
            editorHandler.loadSample();
        }catch(Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Stores the path and updates the status label: blank for null, otherwise a fixed prefix
     * followed by the path.
     */
    public void setXmlFile(String xmlFile)
    {
        this.xmlFile = xmlFile;
        if(xmlFile == null)
        {
            status.setText("");
        }else
        {
            status.setText(new StringBuffer("当前文件  ").append(xmlFile).toString());
        }
    }

    /**
     * save reads this to decide whether there is a file to overwrite.
     */
    public String getXmlFile()
    {
        return xmlFile;
    }
}
