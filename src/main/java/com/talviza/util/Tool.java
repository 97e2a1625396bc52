/*
 * Static console helpers that read a line of input, print labelled values, arrays and collections,
 * draw separator lines and make a directory. showMap is a private recursive printer for nested
 * maps.
 */
package com.talviza.util;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Tool {

	public static String getCommandInput(String promptString)throws Exception{
		System.out.println(promptString);
		// Input beyond 200 bytes stays in stdin for the next read; trim removes the newline and
		// the zero bytes left in the buffer.
		byte[] buf = new byte[200];
		System.in.read(buf);
		return new String(buf).trim();
	}
	
	public static void showInfo(String name,Object value){
		System.out.println(name + "[" + value + "]");
	}

	public static void createDir(String parentDir, String dirName)
			throws Exception {
		File aFile = new File(parentDir, dirName);
		// The mkdir result is ignored, so an existing directory or a missing parent fails
		// silently; only one level is created.
		aFile.mkdir();
	}

	public static void show(Object name, Object value) {
		System.out.println(name + "[" + value + "]");
	}

	public static void showLine() {
		System.out.println("-----------------------------------");
	}

	public static String getLine() {
		return "-----------------------------------";
	}

	public static void showArray(Object[] objArray) {
		if (objArray == null)
			return;
		for (int i = 0; i < objArray.length; i++) {
			// Null elements are skipped.
			if(objArray[i] != null)
				System.out.println("[" + objArray[i] + "]");
		}
	}

	public static void showCollection(Collection c) {
		Iterator it = c.iterator();
		while (it.hasNext()) {
			// A null element throws NullPointerException from toString.
			System.out.println(it.next().toString());
		}
	}

	/**
	 * Prints entries as key paths joined by "->". For example {"a": {"b": "x"}} prints "a=" plus
	 * the inner map's class name, then "a->b=x". Non-String keys and null values print nothing.
	 */
	private void showMap(Map map, String keyPath) {
		if (map == null)
			return;
		Set set = map.entrySet();
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Object keyObj = entry.getKey();
			Object valueObj = entry.getValue();
			if (!(keyObj instanceof String))
				continue;
			String newKeyPath = null;
			if (keyPath != null && !keyPath.equals("")) {
				newKeyPath = keyPath + "->" + keyObj.toString();
			} else {
				newKeyPath = keyObj.toString();
			}
			if (valueObj != null) {
				if (valueObj instanceof Map) {
					System.out.println(newKeyPath + "="
							+ valueObj.getClass().getName());
					showMap((Map) valueObj, newKeyPath);
					continue;
				}
				if (valueObj instanceof String) {
					System.out.println(newKeyPath + "=" + valueObj);
					continue;
				}
				// Example: Integer 5 under key "n" prints "n=[java.lang.Integer](5)".
				System.out.println(newKeyPath + "=["
						+ valueObj.getClass().getName() + "]("
						+ valueObj.toString() + ")");
			}
		}
	}
}
