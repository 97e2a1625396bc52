/*
 * Walks each file under a source directory, works out the matching path under a destination
 * directory and passes both to a TwoTreeInterface callback. The callback also receives the file's
 * name, its extension and the state of the destination. Both roots are standardized once, in the
 * constructor.
 */
package com.talviza.tools;

import com.talviza.util.DirectoryUtility;

import java.io.File;

public class TwoTreeProcessor {
	String  sourceDir = null;
	String   desDir = null;
	TwoTreeInterface twoTreeInterface = null;
	public TwoTreeProcessor(String sourceDir, String desDir
			              ,TwoTreeInterface twoTreeInterface){
		this.sourceDir = DirectoryUtility.standarizePath(sourceDir);
		this.desDir = DirectoryUtility.standarizePath(desDir);
		this.twoTreeInterface = twoTreeInterface;
	}
	public void process() throws Exception{
		FileTreeProcessor ftp = new FileTreeProcessor();
		ftp.setParentDir(sourceDir);
		ftp.listFile(new TwoTreeHandler());
	}
	// maps each file under sourceDir to its counterpart under desDir
	class TwoTreeHandler implements FileProcessor{
	  public void process(File file) throws Exception {
		  // The file's path goes through the same standardizing as the roots, so subtract sees
		  // both paths in one form.
		  String srcFullPath = DirectoryUtility.standarizePath(file.getPath());
		  String relativePath = DirectoryUtility.subtract(srcFullPath, sourceDir);
		  String desFullPath = DirectoryUtility.joinTwoPath(desDir, relativePath);
		  File desFile = new File(desFullPath);
		  
		  twoTreeInterface.process(sourceDir, desDir, srcFullPath, desFullPath,
					relativePath, file.getName(), DirectoryUtility
							.getExtName(srcFullPath), desFile.exists(),desFile.isFile());
	  }
	  public void procesDir(File file) {
	  	
	  }
	}
}
