/*
 * Default CommandParser used by CommandReader.loop(); it prints each line back unchanged.
 */
package com.talviza.util;

class CopyLineParser implements CommandParser{

	public void parse(String line) {
		System.out.println(line);
	}

}
