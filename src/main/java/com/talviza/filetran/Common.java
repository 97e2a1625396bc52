/*
 * One static helper that splits text into a head and a tail.
 */
package com.talviza.filetran;

public class Common {

    /**
     * 在第一个sep处把line分成两段, 没有sep时第二段为null
     */
    public static String[] split(String line, String sep) {
        String[] pair = new String[2];
        // Only the first match counts: for "a=b=c" with "=", i is 1, giving "a" and "b=c".
        int i = line.indexOf(sep);
        if (i < 0) {
            pair[0] = line;
        } else {
            pair[0] = line.substring(0, i);
            pair[1] = line.substring(i + sep.length());
        }
        return pair;
    }
}
