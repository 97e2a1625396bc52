/*
 * String helpers that treat their arguments literally, not as regex, by quoting them for
 * java.util.regex. join adds a space between the parts.
 */
package com.talviza.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtility {

    /**
     * 按分隔符sep(非正则表达式)拆分字符串, s为null时返回null
     */
    public static String[] split(String s, String sep) {
        if (s == null)
            return null;
        // Quoting makes characters such as "." or "|" literal. String.split drops trailing empty
        // strings, so "a,b," gives "a" and "b".
        return s.split(Pattern.quote(sep));
    }

    /**
     * 把s中所有的oldStr替换为newStr
     */
    public static String replace(String s, String oldStr, String newStr) {
        return replace(s, oldStr, newStr, true);
    }

    /**
     * 把s中所有的oldStr替换为newStr, caseSensitive为false时不区分大小写
     */
    public static String replace(String s, String oldStr, String newStr,
            boolean caseSensitive) {
        if (s == null)
            return null;
        // Because of operator precedence the false branch is the OR of both flags, so
        // case-insensitive matching also folds non-ASCII letters.
        int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE
                | Pattern.UNICODE_CASE;
        // quoteReplacement keeps "$" and "\" in newStr literal instead of treating them as group
        // references.
        return Pattern.compile(Pattern.quote(oldStr), flags).matcher(s)
                .replaceAll(Matcher.quoteReplacement(newStr));
    }

    /**
     * 以空格连接各个字符串
     */
    public static String join(String[] strs) {
        StringBuffer sb = new StringBuffer();
        // An empty array gives an empty string, and null elements appear as "null".
        for (int i = 0; i < strs.length; i++) {
            if (i > 0)
                sb.append(" ");
            sb.append(strs[i]);
        }
        return sb.toString();
    }
}
