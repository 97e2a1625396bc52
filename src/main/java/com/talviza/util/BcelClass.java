/*
 * Parses a class file from a stream with BCEL and answers questions about its methods. The
 * constructor parses the stream and then calls init, which caches the method array and a list of
 * the method names. containMethod compares against those names ignoring case, and
 * getFullMethodName returns the BCEL string form of matching public methods.
 */
package com.talviza.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.bcel.classfile.ClassParser;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Method;

public class BcelClass {
  JavaClass c=null;
  
  List list=null;
  
  Method[] ms=null;
  
  public BcelClass(InputStream is) throws Exception{
    new LocalClassLoader();
    ClassParser cp=new ClassParser(is,null);
    c=cp.parse();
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
    List list=new ArrayList();
    for(int i=0;i<ms.length;i++){
      list.add(ms[i].getName());
    }
    return list;
  }
  
  public boolean containMethod(String methodName){
    for(int i=0;i<list.size();i++){
      if(list.get(i).toString().equalsIgnoreCase(methodName))
        return true;
    }
    return false;
  }
  
  public List getFullMethodName(String methodName){
    List fullList=new ArrayList();
    // Each overload adds its own entry, so two public methods named run give two strings;
    // non-public matches are skipped.
    for(int i=0;i<ms.length;i++){
      if(ms[i].isPublic()){
        String name=ms[i].getName();
        if(name.equalsIgnoreCase(methodName)){
          fullList.add(ms[i].toString());
        }
      }
    }
    return fullList;
  }
}
