/*
 * Stores one class name in a static field shared process-wide; it is null until setClassName runs.
 */
package com.talviza.util;

public class Config {
	private static String className;
	
	public static void setClassName(String className){
		Config.className=className;
	}
	
	public static String getClassName(){
		return Config.className;
	}
}
