/*
 * Static helpers for the local file system and for path strings. One group works on real files
 * through java.io.File: copying streams and files, creating, renaming and deleting files and
 * directories, listing directories flat or recursively, and polling a file until its size and
 * timestamp stop changing. A second group only rewrites path strings: stripping separators,
 * joining, computing relative paths and switching between backslash and slash. The two groups meet
 * in several places: listings turn bare names into full paths through mergePath, comparePath
 * relies on the separator-stripping helpers, and copyFiles and removeFiles recurse over
 * directories with copyFile and deleteFile.
 */
package com.talviza.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Vector;

public class FileUtil {

	/**
	 * Buffer length of 32768 bytes used by both copy methods; each read asks for at most this many
	 * bytes.
	 */
	public static final int READ_SIZE = 32 * 1024;
	
	public FileUtil() {
	}

	/**
	 * Copies the file at src to dest in READ_SIZE chunks until read returns no bytes;
	 * FileOutputStream creates or overwrites dest. Both streams are closed in the finally block
	 * even when the copy fails, and errors from closing are swallowed so they never replace the
	 * exception from the copy.
	 */
	public static void copyFile(String src, String dest) throws IOException {
		FileInputStream in = null;
		FileOutputStream out = null;

		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dest);
			byte[] buf = new byte[READ_SIZE];

			int length = 0;

			while ((length = in.read(buf)) > 0)
				out.write(buf, 0, length);

			buf = null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable t) {
			}
			try {
				if (out != null) {
					out.close();
				}
			} catch (Throwable t) {
			}
		}
	}
	/**
	 * Copies from in to out until end of stream, or at most len bytes when len is zero or more; a
	 * negative len means no limit. Neither stream is closed here, so the caller keeps ownership of
	 * both.
	 */
	public static void copyFile(InputStream in, OutputStream out, long len)
			throws IOException {
		byte[] buf = new byte[READ_SIZE];

		int length = 0;
		long count = 0;
		
		while(true){
			int lenRequest = READ_SIZE;
			// Shrinks the last request to what is left of len. Example: len 40000 reads 32768,
			// then 7232, and then the remaining 0 ends the loop without another read.
			if(len >= 0 && lenRequest > len - count){
				lenRequest = (int)(len - count);
			}
			if(lenRequest <= 0){
				break;
			}
			length = in.read(buf, 0, lenRequest);
			// A read of zero or -1 ends the copy early, so fewer than len bytes are written when
			// the input runs short.
			if(length <= 0){
				break;
			}
			out.write(buf, 0, length);
			count += length;
		}
		
		buf = null;
	}
	
	
	/**
	 * createNewFile returns false when the file already exists, so an existing file is reported as
	 * an IOException too.
	 */
	public static void createFile(String filename) throws IOException{
		File f = new File(filename);
		
		if(f.createNewFile() == false){
			throw new IOException("Create file "+filename+" failed");
		}
	}
	
	public static void renameFile(String src, String dest) throws IOException {
		File oldf = new File(src);
		File newf = new File(dest);
	
		// renameTo reports failure only through its return value, so that value is turned into an
		// IOException here.
		if(oldf.renameTo(newf) == false){
			throw new IOException("Rename file "+src+" to "+dest+" failed");
		}
	}
	/**
	 * Delegates entirely to renameFile, so a move succeeds or fails exactly as File.renameTo does.
	 */
	public static void moveFile(String src, String dest) throws IOException {
	
		renameFile(src, dest);
	}
	
	/**
	 * A missing file is not an error and returns quietly. A file that exists but is not writable
	 * is rejected before delete is tried, which gives it a separate permission message.
	 */
	public static void deleteFile(String filename) throws IOException {
		
		File f = new File(filename);
		if(f.exists() == false){
			return;
		}
		if(f.canWrite() == false){
			throw new IOException("Delete file "+filename+" failed,permission denied");
		}
		if(f.delete() == false){
			throw new IOException("Delete file "+filename+" failed");
		}
	}
	
	/**
	 * Joins dir and filename with DirectoryUtility.joinPathAndFile and deletes the result under
	 * the same rules as the one-argument form.
	 */
	public static void deleteFile(String dir,String filename) throws IOException {
		
		String fullPath = DirectoryUtility.joinPathAndFile(dir, filename);
		
		deleteFile(fullPath);
	}
	
	/**
	 * Null returns false before it can reach the File constructor.
	 */
	public static boolean isDir(String dir) {
		if(dir == null)
			return false;
		
		File f = new File(dir);
		return f.isDirectory();
	}

	public static boolean isFile(String filename) {
		
		File f = new File(filename);
		return f.isFile();
	}
	
	/**
	 * Polls the file every 5 seconds, up to 12 times, and returns true as soon as two readings in
	 * a row have the same modification time and size. The first pass only records a baseline, so a
	 * true result needs at least one 5-second wait, and 12 passes without a match return false
	 * after roughly a minute. An empty file returns false at once. A missing file makes
	 * getFileDate throw FileNotFoundException rather than return null.
	 */
	public static boolean isStable(String file_name) throws IOException {
		Date d0 = null;
		long file_size0 = -1;
		Date d = null;
		long file_size = -1;
		
		for(int wait=0; wait < 12;wait++) {
			d = FileUtil.getFileDate(file_name);
			// getFileDate gives null only for an empty name.
			if(d == null) return false;
			file_size = FileUtil.getFileSize(file_name);
			if(file_size <= 0) return false;
			// On the first pass the baseline is unset. Later passes replace it with the newest
			// reading, so each comparison is against the previous poll.
			if(d0 == null || file_size0 <0) {
				d0 = d;
				file_size0 = file_size;
			} else {
				if(d0.getTime() == d.getTime() && file_size0 == file_size) {
					return true;
				}
				d0 = d;
				file_size0 = file_size;
			}
			try {
				// Interruptions are swallowed, so polling continues.
				Thread.currentThread().sleep(5000);
			} catch(Exception e) {}
		}
		
		return false;
	}
	
	/**
	 * Creates one directory level with mkdir, so the parent must already exist. An existing
	 * directory is a no-op, and an existing plain file with the same name is an IOException.
	 */
	public static void createDir(String dir) throws IOException {
		if(isDir(dir))
			return ;
		
		if(isFile(dir)){
			throw new IOException("Create dirs "+dir+" failed,"
					+"a file with same name already exists");
		}
			
		
		File f = new File(dir);
		if(f.mkdir() == false){
			throw new IOException("Create dir "+dir+" failed");
		}	
	}
	/**
	 * Same checks as createDir, but mkdirs also creates any missing parent directories.
	 */
	public static void createDirs(String dir) throws IOException {
		if(isDir(dir))
			return ;
		
		if(isFile(dir)){
			throw new IOException("Create dirs "+dir+" failed,"
					+"a file with same name already exists");
		}
			
		
		File f = new File(dir);
		if(f.mkdirs() == false){
			throw new IOException("Create dirs "+dir+" failed");
		}	
	}

	/**
	 * File.listFiles returns null when dir does not denote a directory or the listing fails, and
	 * that null is passed through.
	 */
	public static File[] listFiles(String dir) throws IOException {
		
		File f = new File(dir);
		
		return f.listFiles();
		
	}
	/**
	 * Only entries accepted by a PatternFilter built from dir and pattern are returned.
	 */
	public static File[] listFiles(String dir,String pattern) throws IOException {
		
		File f = new File(dir);
		
		return f.listFiles(new PatternFilter(dir,pattern));
		
	}

	
	/**
	 * Each bare name from File.list is replaced by dir joined with it through mergePath, so
	 * callers get paths they can open directly. Null passes through when dir cannot be listed.
	 */
	public static String[] list(String dir) throws IOException {
		
		File f = new File(dir);
		String[] filenames = f.list();
		
		if(filenames != null){
			for(int i=0;i<filenames.length;i++){
				filenames[i] = mergePath(dir,filenames[i]);
			}
		
			return filenames;
		}
		else
			return filenames;
	}
	
	/**
	 * Same as list(dir) but filtered by PatternFilter; removeFiles(dir, pattern) relies on the
	 * full paths this returns.
	 */
	public static String[] list(String dir,String pattern) throws IOException {
		
		File f = new File(dir);
		String[] filenames = f.list(new PatternFilter(dir,pattern));
		
		if(filenames != null){
			for(int i=0;i<filenames.length;i++){
				filenames[i] = mergePath(dir,filenames[i]);
			}
		
			return filenames;
		}
		else
			return filenames;
	}



	/**
	 * Recursively collects the paths of plain files only; directories are descended but never
	 * added. A path that cannot be listed yields an empty Vector rather than null, which also ends
	 * the recursion for that branch.
	 */
	public static Vector listAll(String dir) throws IOException {
		Vector v = new Vector();

		File f = new File(dir);
		
		File[] files= f.listFiles();
		if(files == null){
			return v;
		}

		for(int i=0;i<files.length;i++){
			if(files[i].isFile())
				v.addElement(files[i].getPath());
			else if(files[i].isDirectory()){
				Vector tmpVector = listAll(files[i].getPath());
				for(int j=0;j<tmpVector.size();j++)
					v.addElement(tmpVector.elementAt(j));
			}
		}

		return v;
	}	
	
	/**
	 * Works like listAll but also records directories, each path normalized to File.separatorChar.
	 * The starting dir is added first, and each subdirectory is added just before its own
	 * contents. Example: for dir a holding file x and folder b with file y, a comes first and
	 * a/b/y follows right after a/b.
	 */
	public static Vector listAllWithDir(String dir) throws IOException {
		Vector v = new Vector();

		File f = new File(dir);
		
        v.add(normalize(f.getPath()));

		File[] files= f.listFiles();
		if(files == null){
			return v;
		}

		for(int i=0;i<files.length;i++){
			if(files[i].isFile())
				v.addElement(normalize(files[i].getPath()));
			else if(files[i].isDirectory()){
				Vector tmpVector = listAllWithDir(files[i].getPath());
				for(int j=0;j<tmpVector.size();j++)
					v.addElement(tmpVector.elementAt(j));
			}
		}

		return v;
	}	

	/**
	 * The filter is applied at every level, so a subdirectory it rejects is never searched, and
	 * only plain files go into the result. A failed listing gives an empty array rather than null.
	 */
	public static File[] listAllFiles(String dir,FileFilter filter) throws IOException {
		Vector v = new Vector();
	
		File f = new File(dir);
		File[] files = f.listFiles(filter);
		if(files == null) return new File[0];
		
		for(int i=0;i<files.length;i++){
			if(files[i].isFile())
				v.addElement(files[i]);
			else if(files[i].isDirectory()){
				File[] tmpFiles = listAllFiles(files[i].getPath(),filter);
				for(int j=0;j<tmpFiles.length;j++)
					v.addElement(tmpFiles[j]);
			}
		}
		
		File[] objs = new File[v.size()];
		return (File[]) v.toArray(objs);
	}

	/**
	 * FilenameFilter form of the method above, with the same rule that rejected directories are
	 * not descended.
	 */
	public static File[] listAllFiles(String dir,FilenameFilter filter) throws IOException {
		Vector v = new Vector();
	
		File f = new File(dir);
		File[] files = f.listFiles(filter);
		if(files == null) return new File[0];
		
		for(int i=0;i<files.length;i++){
			if(files[i].isFile())
				v.addElement(files[i]);
			else if(files[i].isDirectory()){
				File[] tmpFiles = listAllFiles(files[i].getPath(),filter);
				for(int j=0;j<tmpFiles.length;j++)
					v.addElement(tmpFiles[j]);
			}
		}
		
		File[] objs = new File[v.size()];
		return (File[]) v.toArray(objs);
	}
	
	public static void removeDir(String dir) throws IOException {
		File f = new File(dir);
		removeDir(f);
	}
	
	/**
	 * Deletes the contents depth-first and then the directory itself, since File.delete only
	 * removes empty directories. The return values of delete are not checked, so the method ends
	 * normally even if some entries remain.
	 */
	public static void removeDir(File dirf) throws IOException {
		File[] files= dirf.listFiles();
		if(files != null){
			for(int i=0;i<files.length;i++){
				if(files[i].isFile()){
					files[i].delete();
				}else if(files[i].isDirectory()){
					
					removeDir(files[i]);
				}
				else
					files[i].delete();
			}
		}
		
		dirf.delete();
	}
	
	public static void removeFiles(String dir) throws IOException  {
		removeFiles(new File(dir));
	}
	
	/**
	 * Empties the directory the same way removeDir does, but leaves dirf itself in place.
	 */
	public static void removeFiles(File dirf) throws IOException {
		File[] files= dirf.listFiles();
		if(files != null){
			for(int i=0;i<files.length;i++){
				if(files[i].isFile()){
					files[i].delete();
				}else if(files[i].isDirectory()){
					
					removeDir(files[i]);
				}
				else
					files[i].delete();
			}
		}
	}
	/**
	 * An empty dir or pattern is rejected with NullPointerException. Only matching entries
	 * directly inside dir are deleted, each through deleteFile, whose checks can stop the loop
	 * with an IOException.
	 */
	public static void removeFiles(String dir,String pattern) throws IOException {
		if(StringUtil.isEmpty(dir) || StringUtil.isEmpty(pattern))
			throw new NullPointerException();
		String[] files = FileUtil.list(dir,pattern);
		if(files != null){
			for(int i=0;i<files.length;i++){
				deleteFile(files[i]);
			}
		}
	}

	/**
	 * Copies files whose names match pattern from srcdir into dstdir, recursing into every
	 * subdirectory whatever its name. createDir builds the destination one level per call, which
	 * works because each recursive call's parent was created by the call above it. Subdirectories
	 * with no matching files are still created.
	 */
	public static void copyFiles(String srcdir,String dstdir,String pattern) throws IOException {
		if(StringUtil.isEmpty(srcdir) || StringUtil.isEmpty(dstdir)||StringUtil.isEmpty(pattern))
			throw new NullPointerException();
		
		if(isDir(dstdir) == false){
			createDir(dstdir);
		}
		File[] files = listFiles(srcdir);

		if(files != null){
			for(int i=0;i<files.length;i++){
				if(files[i].isFile()){
				    // Names are tested with PatternFilter.isLikeStr, and the copy keeps the source
				    // file name under dstdir.
				    if(files[i].getName() != null 
				    			&& PatternFilter.isLikeStr(files[i].getName(),pattern))
					    copyFile(files[i].getPath(),mergePath(dstdir,files[i].getName()));
				}
				else if(files[i].isDirectory())
					copyFiles(files[i].getPath(),mergePath(dstdir,files[i].getName()),pattern);
			}
		}
	}
	/**
	 * File.length gives 0 for a missing file, so missing and empty files look the same here.
	 */
	public static long getFileSize(String filename) {
		File f = new File(filename);
		return f.length();
	}	
	/**
	 * Uses backslash as the separator if the name contains any, otherwise slash. Examples: a/b.txt
	 * and a\b.txt both give b.txt, a name ending in its separator gives an empty string, and a
	 * name with no separator is returned whole.
	 */
	public static String getName(String filename) {
		String separator="/";
		
		if(filename == null)
			return null;
		if(filename.indexOf("\\") >= 0){
			separator = "\\";
		}
		
		int index = filename.lastIndexOf(separator);
		
		if(index < 0)
			return filename;
		else if(index+1 == filename.length())
			return "";
		else
			return filename.substring(index+1);
	}		
	/**
	 * Returns the part before the name with its trailing separator included, so dir/x.txt gives
	 * dir/. Null comes back for an empty input, for a path ending in a separator (empty name) and
	 * for a bare name with no directory part.
	 */
	public static String getPath(String filename) {
		String name;
		
		if(StringUtil.isEmpty(filename))
			return null;
		
		name = getName(filename);
		if(StringUtil.isEmpty(name))
			return null;
		if(filename.length() > name.length()){
			return filename.substring(0,filename.length() - name.length());
		}
		else
			return null;
	}
	/**
	 * An empty name gives null. Otherwise a lastModified of 0, which File reports for a missing
	 * file, becomes FileNotFoundException.
	 */
	public static Date getFileDate(String filename) throws IOException {
		if(StringUtil.isEmpty(filename))
			return null;
		
			File f = new File(filename);
			long l;
			if((l = f.lastModified()) > 0){
				return new Date(l);
			}
			else
			{
				throw new FileNotFoundException(filename);
			}
		
	}	

	
	/**
	 * Compares the two paths as strings only. extractPath first strips leading ./ and separators,
	 * trailing separators and doubled separators, then normalize maps both slashes to the platform
	 * one. Example: ./a//b/ and a\b both become a and b joined by File.separatorChar, so they are
	 * equal. Nothing is resolved on disk, and case matters.
	 */
	public static boolean comparePath(String path0, String path1) {
		if(path0 == null || path1 == null)
			throw new NullPointerException();
		
		return normalize(extractPath(path0)).equals(normalize(extractPath(path1)));
	}
	
	/**
	 * Picks backslash as the separator when path contains one, otherwise slash, and delegates to
	 * the two-argument form.
	 */
	public static String makePath(String path) {
		String separator="/";
		
		if(path == null)
			return null;
		
		if(path.indexOf("\\") >= 0){
			separator = "\\";
		}
		
		return makePath(path,separator);
	}

	/**
	 * Guarantees exactly one trailing separator. unmakePath strips trailing slashes of either kind
	 * before sep is added, so a/b// becomes a/b/. An empty sep falls back to slash.
	 */
	public static String makePath(String path,String sep) {
		String separator="/";
		
		if(path == null)
			return null;
		if(StringUtil.isEmpty(sep)==false)
			separator = sep;
			
		String result = unmakePath(path);
		
		if(result.endsWith(separator))
			return result;
		else
			return result+separator;
	}

	public static String unmakePath(String path) {
		return deleteRightSeparator(path);
	}

	 
	/**
	 * Strips leading slashes, backslashes and ./ pairs, repeating until the front is none of
	 * these; a ./ pair takes two passes, dot first and then the separator. Example: .//a becomes
	 * a, while ./../x stops at ../x because .. is not matched.
	 */
	public static String deleteLeftSeparator(String str) {
		if (StringUtil.isEmpty(str))
			return str;

		StringBuffer buffer = new StringBuffer(str);
		int index = str.length();

		while ((buffer.length() > 1 && buffer.charAt(0) == '.' && (buffer.charAt(1) == '\\'
				|| buffer.charAt(1) == '/'))
				|| buffer.charAt(0) == '/' || buffer.charAt(0) == '\\') {
			if (buffer.length() > 1) {
				if (buffer.charAt(0) == '.'
					&& (buffer.charAt(1)  == '\\'	|| buffer.charAt(1) == '/'))
				{
					buffer.delete(0, 1);
				}
				else if(buffer.charAt(0) == '/' || buffer.charAt(0) == '\\'){
					buffer.deleteCharAt(0);
				}
			}
			else{
				buffer.deleteCharAt(0);
			}

			index = buffer.length();
			if (index <= 0)
				break;
		}

		return buffer.toString();
	}

	/**
	 * Strips trailing slashes and backslashes but never shortens below one character, so a//b/
	 * becomes a//b and /// becomes /.
	 */
	public static String deleteRightSeparator(String str) {
		if (StringUtil.isEmpty(str))
			return str;

		if(str.length() == 1)
			return str;
			
		StringBuffer buffer = new StringBuffer(str);
		int index = str.length();

		while (buffer.charAt(buffer.length() - 1) == '\\'
			|| buffer.charAt(buffer.length() - 1) == '/')
		{
			buffer.deleteCharAt(buffer.length() - 1);
			index = buffer.length();
			if (index <= 1)
				break;
		}

		return buffer.toString();
	}
	
	/**
	 * Scans from the end and drops any separator that directly follows another, so runs of mixed
	 * slashes collapse to their first character. Example: a//\b becomes a/b. Walking backward
	 * keeps the index valid after each deletion.
	 */
	public static String deleteRedundantSeperator(String str) {
		if (StringUtil.isEmpty(str))
			return str;

		StringBuffer buffer = new StringBuffer(str);
		int index = str.length();

		for(int i = index-1;i > 0;i--){
			if((buffer.charAt(i) == '/' || buffer.charAt(i) == '\\')
				&& (buffer.charAt(i-1) == '/'||buffer.charAt(i-1) == '\\'))
			{
				buffer.deleteCharAt(i);
			}
		}

		return buffer.toString();
	}	
	    
	/**
	 * Canonical form used by comparePath: left strip, then right strip, then collapse of doubled
	 * separators.
	 */
	private static String extractPath(String str){
	    String result = deleteLeftSeparator(str);
	    
	    result = deleteRightSeparator(result);
	    
	    result = deleteRedundantSeperator(result);
	 
	    return result;
	}
	
	/**
	 * Reads the whole file into one byte array sized from File.length and decodes it with the
	 * platform default charset. StringUtil.replace swaps oldStr for newStr, and the result is
	 * written back over the same file. An empty fileName or oldStr, or a null newStr, makes this a
	 * no-op. Any exception is swallowed, so callers get no signal of failure.
	 */
	public static void replaceInFile(String fileName, String oldStr,
		String newStr, boolean isCaseSensitive){
		
		if(StringUtil.isEmpty(fileName)
			|| StringUtil.isEmpty(oldStr)
			|| newStr == null)
		{
			return;
		}
		
		try {
			File f = new File(fileName);
			if (f == null) {
				return;
			}
			int len = (int)f.length();
			FileInputStream input = new FileInputStream(f);
			byte[] b = new byte[len];
			input.read(b);
			input.close();

			String str = new String(b);
			str = StringUtil.replace(str, oldStr, newStr, isCaseSensitive);
			b = str.getBytes();

			FileOutputStream output = new FileOutputStream(f);
			output.write(b);
			output.flush();
			output.close();
		}
		catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Joins path and anotherPath. The separator is backslash if path has one, else slash if path
	 * has one, else backslash if anotherPath has one, else slash, and both parts are rewritten to
	 * it. Each leading .. in anotherPath drops one trailing segment of path. Example: a/b/c with
	 * ../d has segments a, b, c and .., d; the one .. keeps only a and b, giving a/b/d. A leading
	 * separator on path is kept.
	 */
	public static String mergePath(String path,String anotherPath)
	{
		String separator="/";
		
		if(StringUtil.isEmpty(anotherPath))
			return path;
		
		if(StringUtil.isEmpty(path))
			return anotherPath;
		
		
		if(path.indexOf("\\") >= 0)
			separator = "\\";
		else if(path.indexOf("/") >= 0)
			separator = "/";
		else if(anotherPath.indexOf("\\") >= 0)
			separator = "\\";
		
		String s1 = normalize(deleteRightSeparator(path),separator.charAt(0));
		String s2 = normalize(deleteLeftSeparator(anotherPath),separator.charAt(0));
		
		String s3[] = StringUtil.splitWithoutEmpty(s1,separator);
		String s4[] = StringUtil.splitWithoutEmpty(s2, separator);

		int i = 0;
		
		// Only the leading .. segments are counted; a .. later in anotherPath is copied unchanged.
		if(s4.length > 0){
			do{
				if(s4[i].equals("..") == false){
					break;
				}
				
				i++;
				
			}while(i < s4.length);
		}
	
		String result = "";
		if(s1.startsWith(separator))
			result = result+separator;
			
		int j = 0;
		// Copies the first s3.length minus i segments of path, each followed by the separator.
		while((s3.length - i - j) > 0){			
			result = result+s3[j++]+separator;
		}
		
		while(i < s4.length){
			result = result+s4[i++];
			
			if(i < s4.length)
				result = result+separator;
		}
		
		return result;
	}

	
	/**
	 * Returns anotherPath relative to path, choosing the separator as mergePath does. If every
	 * segment of path starts anotherPath, the remaining segments are returned, so a/b with a/b/c/d
	 * gives c/d. Otherwise one .. per unmatched segment of path comes first, then the rest of
	 * anotherPath, so a/b/c with a/x/y gives ../../x/y. An empty path returns anotherPath, and an
	 * empty anotherPath returns an empty string.
	 */
	public static String extractPath(String path,String anotherPath){
		String separator="/";
		
		if(StringUtil.isEmpty(path)){
			return anotherPath;
		}
		
		if(StringUtil.isEmpty(anotherPath)){
			return "";
		}
		
		if(path.indexOf("\\") >= 0)
			separator = "\\";
		else if(path.indexOf("/") >= 0)
			separator = "/";
		else if(anotherPath.indexOf("\\") >= 0)
			separator = "\\";
		
		
		String s1 = normalize(deleteRightSeparator(path),separator.charAt(0));
		String s2 = normalize(anotherPath,separator.charAt(0));
		
		// A leading separator is stripped from anotherPath only when anotherPath does not end with
		// one.
		if(s2.endsWith(separator) == false)
			s2 = deleteLeftSeparator(s2);
		// When anotherPath starts with a drive letter such as C: and path does not, the drive is
		// dropped so the segments can still match.
		if(s1.length() > 2 && s2.length() > 2 && Character.isLetter(s2.charAt(0)) && s2.charAt(1) == ':'
			&&((Character.isLetter(s1.charAt(0)) && s1.charAt(1) == ':') == false)){
			
			s2 = s2.substring(2);
		}
		
		String s3[] = StringUtil.splitWithoutEmpty(s1,separator);
		String s4[] = StringUtil.splitWithoutEmpty(s2, separator);

		int i = 0;
	
		String result = "";
	
		for(i=0;i<s3.length && i<s4.length;i++){
			if(s3[i].equals(s4[i]) == false)
				break;
		}
		
		// Here path is a full prefix of anotherPath; equal paths give an empty string.
		if(i == s3.length){
			for(int j=s3.length;j<s4.length;j++){
			
				result = result+s4[j];
				if(j < s4.length -1)
					result += separator;
			}
			
			return result;
				
		}
		
		int level = s3.length-i;
		for(int j=0;j<level;j++){
			result += "..";
			if(j<level-1)
				result+=separator;
		}
			
		for(int j=i;j<s4.length;){
			result = result + separator+s4[j++];
		}

		return result;
	}
	
	/**
	 * Maps both backslash and slash to File.separatorChar; empty input is returned unchanged.
	 */
	public static String normalize(String path){

	  if (StringUtil.isEmpty(path))
	  	return path;

	  String temp = path;

	  if (!StringUtil.isEmpty(temp))
	    return  temp.replace('\\',File.separatorChar).replace('/',File.separatorChar);
	  else
	    return temp;
	}

	/**
	 * Maps both slashes to the given separator; a zero char means the platform separator.
	 */
	public static String normalize(String path,char separator){

	  if (StringUtil.isEmpty(path))
	  	return path;

	  if(separator == 0)
	    separator = File.separatorChar;

	  return  path.replace('\\',separator).replace('/',separator);
	}
	

	/**
	 * Trailing separators are dropped, and the parent is the part of path before its last
	 * separator. Examples: a/b/c/ gives a/b, while abc, /x and an empty path all give /.
	 */
	public static String getParentPath(String path){
		String temp;
		
		if(StringUtil.isEmpty(path))
			return "/";
			
		temp = unmakePath(normalize(path,'/'));
		int i = temp.lastIndexOf('/');
		
		// The index found in temp is valid in path because normalize keeps the length and
		// unmakePath only trims the end, so the original slashes are kept.
		if(i >= 0)
			temp = path.substring(0,i);
		else 
			temp = "";
			
		if(StringUtil.isEmpty(temp))
			temp = "/";
			
		return temp;
	}
	
	public static String mergURLPath(String head,String tail)
	{
		String s1 = normalize(deleteRightSeparator(head),'/');
		String s2 = normalize(deleteLeftSeparator(tail),'/');
		String s = "";

		if(!StringUtil.isEmpty(s1)){
			s = s+s1;
		}
		if(!StringUtil.isEmpty(s2)){
			if(s.length() > 0 && !s.endsWith("/"))
				s=s+"/";
			s=s+s2;
		}

		return s;
	}	
	
	/**
	 * Null is ignored, and an IOException from close is only printed, not thrown.
	 */
	public static void closeStream(InputStream in){
		if(in !=null){
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Output-stream twin of the method above, with the same null and error handling.
	 */
	public static void closeStream(OutputStream out){
		if(out !=null){
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static boolean exists(String fullFile){
		File file = new File(fullFile);
		return file.exists();
	}
	
	/**
	 * Builds the path with DirectoryUtility.joinPathAndFile, as deleteFile(dir, filename) does.
	 */
	public static boolean exists(String dir,String name){
		
		File file = new File(DirectoryUtility.joinPathAndFile(dir, name));
		
		return file.exists();
	}
	
	/**
	 * Converts a byte count to kilobytes and rounds any remainder up: 1024 gives 1, 1025 gives 2
	 * and 0 gives 0.
	 */
	public static long getLengthByKb(long length){
	
		long size = 0;
		
		if(length == 0){
			size = 0;
		}
		else{
			long main = length/1024;
			long minal = length%1024;
			if(minal == 0){
				size = main;
			}
			else{
				size = main+1;
			}
		}
		
		return size;
	}
}
