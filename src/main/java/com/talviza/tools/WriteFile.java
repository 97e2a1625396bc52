/*
 * Appends a message and a newline to a fixed log file; any exception is printed, not thrown.
 */
package com.talviza.tools;

import java.io.FileOutputStream;
import java.io.PrintWriter;

public class WriteFile{	
	
	public static void write(String mes) {
		try {
			String path = "d:/log/epstar.log";
			PrintWriter pw = new PrintWriter(new FileOutputStream(path,true));			
			pw.write(String.valueOf(mes) + "\n");
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

}
