/*
 * Defines classes from raw class-file bytes, reading the bytes from a stream or a file path first
 * when needed. main loads one class file, prints its method names and then prints the signatures
 * of setLocation.
 */
package com.talviza.util;

import com.talviza.tools.FileContentProcessor;

import java.io.InputStream;
import java.util.List;

/**
*自定义的ClassLoader,可以从字节数组、输入流和文件加载类
*/

public class LocalClassLoader extends ClassLoader{
    ClassLoader cl=null;

    public LocalClassLoader(){
        this.cl=this.getClass().getClassLoader();
    }

    public Class loadClassFromBytes(byte[] bs){
        // A null name lets defineClass take the name from the bytes. Defining the same class twice
        // in one loader throws LinkageError, and creating a new loader per LocalClass avoids that.
        return defineClass(null,bs,0,bs.length);
    }

    public Class loadClassFromInputStream(InputStream is) throws Exception {
        byte[] bytes = FileContentProcessor.getByteArray(is);
        return loadClassFromBytes(bytes);
    }

    public Class loadClassFromFile(String file) throws Exception {
        InputStream is = FileContentProcessor.getInputStream(file);
        byte[] bytes = FileContentProcessor.getByteArray(is);
        return loadClassFromBytes(bytes);
    }

  public static void main(String[] args) throws Exception {
        LocalClass lc = new LocalClass("D:/wsad_project/javaProject/bin/com/talviza/backup/server/ServerFrame.class");

        List list = lc.getMethodList();
        Tool.showCollection(list);

        if(lc.containMethod("setLocation")){
            Tool.showCollection(lc.getFullMethodName("setLocation"));
        }
    }
}
