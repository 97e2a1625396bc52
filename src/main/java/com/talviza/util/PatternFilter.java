/*
 * Matches file names against a wildcard pattern in which '*' stands for any run of characters and
 * '_' for any one character. isLikeStr splits the pattern at each '*' and finds each literal piece
 * in order with getFixSubStrPos. The first piece is anchored at the start unless the pattern
 * begins with '*', and the last piece at the end unless the pattern ends with '*'.
 */
package com.talviza.util;

import java.io.File;
import java.io.FilenameFilter;

public class PatternFilter implements FilenameFilter {
     String dir;

    String name_pattern;

    public PatternFilter() {
    }

    public PatternFilter(String dir, String name_pattern) {
        this.dir = dir;
        this.name_pattern = name_pattern;
    }

    public boolean accept(File dir, String name) {
        // The pattern must be non-null and non-empty, because its characters are read before any
        // length check.
        if(name != null && isLikeStr(name, name_pattern))
            return true;
        return false;
    }

    public static boolean isLikeStr(String s1, String s2) {
        char c1[] = s1.toCharArray();
        char c2[] = s2.toCharArray();
        int startpos = 0;
        int lastlpos = -1;
        int lpos = -1;
        boolean f = false;
        while((lpos = getCharPos(c2, lastlpos, '*')) >= 0) {
            if(lastlpos < 0)
                lastlpos = 0;
            if(lpos == lastlpos) {
                lastlpos = lpos + 1;
                // An empty piece between stars is skipped. f records that a star came just before,
                // which keeps the next piece from being anchored at the start.
                f = true;
            } else {
                startpos = getFixSubStrPos(c1, startpos, c2, lastlpos, lpos, startpos == 0 && !f);
                f = false;
                if(startpos < 0)
                    return false;
                // Moves startpos past the matched piece, so the next piece is searched after it.
                startpos = (startpos + lpos) - lastlpos;
                lastlpos = lpos + 1;
            }
        }
        if(lastlpos < c2.length) {
            if(lastlpos < 0) {
                startpos = getFixSubStrPos(c1, 0, c2, 0, c2.length, true);
                if(startpos >= 0)
                    startpos += c2.length;
            } else {
                // Example: "report_1.txt" against "report*.txt". "report" matches at 0, so
                // startpos becomes 6. Then ".txt" is tried only at 12 - 4 = 8, and it ends at 12,
                // the name length, so the name matches.
                if(c1.length - startpos < c2.length - lastlpos)
                    return false;
                startpos = getFixSubStrPos(c1, c1.length - (c2.length - lastlpos), c2, lastlpos, c2.length, true);
                if(startpos >= 0)
                    startpos = (startpos + c2.length) - lastlpos;
            }
            if(startpos == c1.length)
                return true;
            else
                return false;
        } else {
            // A pattern that ends with '*' leaves lastlpos at its length, so any remaining text
            // matches.
            return true;
        }
    }

    protected static int getCharPos(char c1[], int startindex, char c) {
        int i = startindex;
        if(i < 0)
            i = 0;
        while(i < c1.length)  {
            if(c1[i] == c)
                return i;
            i++;
        }
        return -1;
    }

    private static int getFixSubStrPos(char c1[], int startindex, char c2[], int substart, int subend,
            boolean fixstart) {
        // Returns the first position from startindex where c2[substart..subend) fits, with '_'
        // fitting any character. max is the last start that leaves room for the piece, and with
        // fixstart only startindex itself is tried.
        int max = c1.length - (subend - substart);
        char first = c2[substart];
        int i = startindex;
        while(true) {
            if(i <= max && c1[i] != first && first != '_') {
                if(fixstart)
                    return -1;
                i++;
                continue;
            }
            if(i > max)
                return -1;
            int j = i + 1;
            int k = substart + 1;
            while(true) {
                if(k >= subend)
                    return i;
                if(c2[k] != '_' && c1[j] != c2[k]) {
                    i++;
                    if(fixstart)
                        return -1;
                    break;
                }
                j++;
                k++;
            }
        }
    }

}
