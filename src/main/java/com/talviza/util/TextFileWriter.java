/*
 * Appends strings to a file; the constructor creates the file if it is absent and throws if the
 * path is a directory. clear empties the file by deleting and recreating it.
 */
package com.talviza.util;

import com.talviza.exporttable.FileWriter;

public class TextFileWriter {
	private String file;

	public TextFileWriter(String file) throws Exception {
		this.file = file;
		
		if(! FileUtil.exists(file)){
			DirectoryUtility.createFile(file);
		}else if(FileUtil.isDir(file)){
			throw new Exception(file + " is a file");
		}
	}

	public void clear() throws Exception {
		FileUtil.deleteFile(file);
		FileUtil.createFile(file);
	}

	public void write(String str) throws Exception {
		FileWriter.append(file, str);
	}
}
