/*
 * Callback that TwoTreeProcessor calls once per source file, passing its mirrored destination
 * path.
 */
package com.talviza.tools;

public interface TwoTreeInterface {
	public void process(String sourceDir, String desDir,
			String srcFullPath, String desFullPath, String relativePath,
			String fileName, String extName, boolean desExists, boolean desIsFile) throws Exception;
}
