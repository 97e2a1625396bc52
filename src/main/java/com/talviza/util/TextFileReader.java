/*
 * Returns the List that TextFileParser parses from the file; each getLines or iterator call parses
 * the file again.
 */
package com.talviza.util;

import com.talviza.jdbcexplorer.TextFileParser;

import java.util.Iterator;
import java.util.List;

public class TextFileReader {
	private String file;
	
	public TextFileReader(String file){
		this.file = file;
	}
	
	public List getLines() throws Exception{
		TextFileParser textFileParser = new TextFileParser(file);
		return textFileParser.parse();
	}
	
	public Iterator iterator() throws Exception{
		return getLines().iterator();
	}
}
