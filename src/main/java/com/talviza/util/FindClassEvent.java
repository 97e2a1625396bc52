/*
 * Event object carrying one search hit: the jar path, the name that was searched for and, when
 * hasMethod is set, a list of method entries. Fields are filled through setters after
 * construction, and FindClassListener reads the list only when getHasMethod is true.
 */
package com.talviza.util;

import java.util.EventObject;
import java.util.List;

public class FindClassEvent extends EventObject {
    private String     jarFile;
    private String     searchedName;
    /**
     * Stays null unless setFullMethodList is called.
     */
    private List       list = null;
    private boolean    hasMethod = false;
    
    public FindClassEvent(Object source) {
        super(source);
    }
    
    public void setJarFile(String jarFile) {
        this.jarFile = jarFile;
    }

    public String getJarFile() {
        return this.jarFile;
    }
    
    public void setSearchedName(String searchedName) {
        this.searchedName = searchedName;
    }

    public String getSearchedName() {
        return this.searchedName;
    }
    
    public void setFullMethodList(List list) {
        this.list = list;
    }
    
    public void setHasMethod(boolean hasMethod) {
        this.hasMethod = hasMethod;
    }
    
    public boolean getHasMethod() {
        return this.hasMethod;
    }
    
    public List getFullMethodList() {
        return this.list;
    }
}
