/*
 * Wraps a Class, either given directly or loaded from bytes, a stream or a file through a new
 * LocalClassLoader. It caches the class's public methods and their names, so callers can list the
 * names, test for a name and get the full signatures of each overload. The names list is built
 * once, at construction.
 */
package com.talviza.util;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 *该类动态装载另外一个类信息
 */

public class LocalClass{

    Class c=null;
    List list=null;
    Method[] ms=null;
    public LocalClass(Class c){
        this.c=c;
        ms=c.getMethods();
        list=listMethd();
    }

    public LocalClass(byte[] bs){
        LocalClassLoader lcl = new LocalClassLoader();
        this.c = lcl.loadClassFromBytes(bs);
        init();
    }


    public LocalClass(InputStream is) throws Exception {
        LocalClassLoader lcl = new LocalClassLoader();
        this.c = lcl.loadClassFromInputStream(is);
        init();
    }

    public LocalClass(String file) throws Exception {
        LocalClassLoader lcl = new LocalClassLoader();
        this.c = lcl.loadClassFromFile(file);
        init();
    }

    private void init(){
        ms=c.getMethods();
        list=listMethd();
    }

    public List getMethodList(){
        return list;
    }

    private List listMethd(){
        List list = new ArrayList();
        for(int i=0;i<ms.length;i++){
            // getMethods includes inherited public methods, and a name is added once per overload,
            // so the list can hold repeats.
            list.add(ms[i].getName());
        }
        return list;
    }

    public boolean containMethod(String methodName){
        return list.contains(methodName);
    }

    public List getFullMethodName(String methodName){
        List fullList = new ArrayList();
        for(int i=0; i<ms.length; i++){
            String name = ms[i].getName();
            if(name.equals(methodName)){
                // Method.toString gives the full signature, with return and parameter types, so
                // there is one entry per overload.
                fullList.add(ms[i].toString());
            }
        }

        return fullList;
    }
}
