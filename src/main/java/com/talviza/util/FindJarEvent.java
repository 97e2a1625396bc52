/*
 * Event that carries the path of one jar file; the path is set after construction and read back by
 * FindJarListener.
 */
package com.talviza.util;

import java.util.EventObject;

public class FindJarEvent  extends EventObject {
    String jarFile;
    public FindJarEvent(Object source) {
        super(source);
    }
    
    public void setJarFile(String jarFile) {
        this.jarFile = jarFile;
    }
    
    public String getJarFile() {
        return this.jarFile;
    }
}
