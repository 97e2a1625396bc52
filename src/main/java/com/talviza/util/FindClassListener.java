/*
 * Reports one hit from a FindClassEvent: the line [jar] name is passed to FileCommon.write with a
 * fixed file path and also printed to standard output.
 */
package com.talviza.util;

import com.talviza.filetran.FileCommon;

import java.util.List;

import org.apache.oro.text.perl.Perl5Util;

public class FindClassListener {
    public void processClass(FindClassEvent findClassEvent) {
        String jarFile = findClassEvent.getJarFile();
        String searchedName = findClassEvent.getSearchedName();
        FileCommon.write("c:\\temp.txt","[" + jarFile + "] "+ searchedName);
        System.out.println("[" + jarFile + "] "+ searchedName);
         
        // When the event carries methods, each entry's text is printed with everything from the
        // first throws to the end removed, so void f() throws IOException prints as void f().
        if(findClassEvent.getHasMethod()) {
            List list = findClassEvent.getFullMethodList();
            if(findClassEvent.getHasMethod())
            {
                for(int i = 0; i< list.size(); i++)
                {
                    Perl5Util pu = new Perl5Util();
                    String newStr = pu.substitute("s/throws.*$//", list.get(i).toString() );
                    System.out.println(newStr);
                }
            }
        }
    }
}
