/*
 * Adds an emptiness check, and removal of empty parts, on top of StringUtility's literal split.
 */
package com.talviza.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtil extends StringUtility {

    public static boolean isEmpty(String s) {
        return s == null || s.equals("");
    }

    /**
     * 按分隔符sep拆分字符串, 去掉其中的空串
     */
    public static String[] splitWithoutEmpty(String s, String sep) {
        String[] parts = split(s, sep);
        if (parts == null)
            return null;
        List list = new ArrayList();
        for (int i = 0; i < parts.length; i++) {
            // Removes every empty part, including those left by adjacent or leading separators:
            // splitting "a,,b" on "," gives "a" and "b".
            if (!parts[i].equals(""))
                list.add(parts[i]);
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
