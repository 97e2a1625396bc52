/*
 * Shows a modal yes/no Swing dialog titled "确认". Closing the dialog and choosing no both give
 * false, because only YES_OPTION compares equal.
 */
package com.talviza.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

public class GuiCommon {

    /**
     * 显示确认对话框, 用户选择"是"时返回true
     */
    public static boolean showConfirmWindow(Component parent, String message) {
        return JOptionPane.showConfirmDialog(parent, message, "确认",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
}
