/*
 * Prints "d", then reads a compiled class file through FileContentProcessor, parses it with BCEL's
 * ClassParser and prints the name of each method the class declares.
 */
package com.talviza.tools;

import java.io.InputStream;

import org.apache.bcel.classfile.ClassParser;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Method;

public class Test {
    public static void main(String[] args) throws Exception {
	System.out.println("demo".substring(0,1));
	InputStream is = FileContentProcessor
		.getInputStream("D:/wsad_project/javaProject/bin/com/talviza/backup/server/ServerFrame.class");
	ClassParser cp = new ClassParser(is, null);
	JavaClass jc = cp.parse();
	Method[] methods = jc.getMethods();
	for (int i = 0; i < methods.length; i++)
	    System.out.println(methods[i].getName());
    }
}
