/*
 * Static helpers for file system path strings: they normalize separators, split and join paths,
 * pull out the directory, file name or extension, create directories and files, delete, rename,
 * and turn a path into a dotted name. Most string helpers first pass input through standarizePath,
 * so backslashes become forward slashes and a trailing slash is dropped before slash positions are
 * used. mkPathAndFile runs in order: normalize, take the directory part, build that directory
 * chain with mkDir, then create the empty file. The class keeps no state; every call works only on
 * its arguments and the disk.
 */
package com.talviza.util;

import com.talviza.backup.exception.MkDirException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.oro.text.perl.Perl5Util;

public class DirectoryUtility {
    /**
     * Builds the directory chain one segment at a time. An existing directory returns at once, and
     * an existing file fails. For "/a/b" the segments are a and b, so "/a/" is created first, then
     * "/a/b/".
     */
    public static void mkDir(String full) throws MkDirException {
        //如果存在则判断.
        File e = new File(full);

        if(e.isDirectory()) {
            return ;
        }
        else if(e.isFile()){
            throw new MkDirException("MkDirException : " + full + "is a file,so can not create the dir");
        }

        //拆开
        List l = splitPath(full);

        if(l == null) {
            throw new MkDirException("MkDirException : you want to create a directory with a empty string");
        }

        Iterator it = l.iterator();
        // splitPath drops empty segments, so the root slash of an absolute path is put back here,
        // or "/a" would be built relative to the working directory.
        String parent = full.replace('\\', '/').startsWith("/") ? "/" : "";
        while(it.hasNext()) {
            String cur = it.next().toString();
            // The segment is appended before the drive check, so "C:/x" keeps "C:/" in the prefix
            // without trying to create it, then goes on with "C:/x/".
            parent += (cur + "/");
            //如果有驱动盘
            if(cur.indexOf(":") >= 0)
                continue;

            File parentAsFile = new File(parent);
            if(parentAsFile.isDirectory() == true) {
                //父目录存在
            }
            else if(parentAsFile.isFile()) {
                //父目录是一个文件
                throw new MkDirException("MkDirException : " + full + "is a file,so can not create the dir");
            }
            else {
                //父目录既不是一个文件,又不是一个目录
                if(parentAsFile.isDirectory() == true) {
                    continue;
                }
                // mkdir makes only one level. It works because earlier prefixes were handled
                // first, so each parent already exists. Directories made before a failure stay on
                // disk.
                if(parentAsFile.mkdir() == false) {
                    //尝试去创建
                    throw new MkDirException("MkDirException : error occurs when create " + parent + " directory");
                }
            }
        }

    }

    /**
     * The directory must exist before createFile, because createFile does not make parents.
     */
    public static void mkPathAndFile(String full)
    	throws MkDirException, Exception {
        full = standarizePath(full);
        String path = getPathOfFullPath(full);
        mkDir(path);
        createFile(full);
    }

    /**
     * Both separators are accepted, and blank or whitespace-only segments are skipped. A null
     * result comes only from StringUtility.split returning null.
     */
    public static List splitPath(String path){
        path = path.replace('\\' , '/');

        String[] dirs = StringUtility.split(path , "/");
        List l = new ArrayList();
        if(dirs == null) {
            return null;
        }

        for(int i=0;i<dirs.length;i++) {
            if(dirs[i].trim().equals("")) {
                //如果有空字符串就直接跳过
                continue;
            }
            else {
               l.add(dirs[i]);
            }
        }
        return l;
    }

    /**
     * With a colon, everything after the first colon is kept: "C:\\x" gives "/x". Without one, a
     * path not starting with "/" gets a trailing slash: "a/b" gives "a/b/".
     */
    public static String delDriverName(String path){
        String pathString = path.replace('\\', '/');
        int i = pathString.indexOf(":");
        if(i < 0) {
            //没有驱动名
            if(pathString.startsWith("/") == true){
                return pathString;
            }
            else {
                return pathString + "/";
            }
        }
        else {
            String newPath = pathString.substring(i + 1);
            return newPath;
        }
    }

    public static String standarizePath(String path) {
        path = path.replace('\\' , '/');
        path = StringUtility.replace(path,"///","/");
        path = StringUtility.replace(path,"//","/");
        path = StringUtility.replace(path,"//","/");
        // Only one trailing slash is removed, so "/" becomes "".
        if( path.endsWith("/")){
           path = path.substring(0,path.length()-1);
        }
        return path;
    }

    /**
     * 获得一个文件的目录路径
     * @param full
     * @return
     */
    public static String getPathOfFullPath(String full) {
        full = standarizePath(full);
        // For "a/b/c.txt" this gives "a/b". With no slash it gives "", and for "/x" substring(0,0)
        // also gives "".
        int i = full.lastIndexOf("/");
        if(i == -1) {
            return "";
        }
        else {
            return full.substring(0,i);
        }
    }

    public static String getFileNameOfFullPath(String full) {
        full = standarizePath(full);
        int i = full.lastIndexOf("/");
        // With no slash, i is -1 and the whole string is returned.
        return full.substring(i+1);
    }

    /**
     * 不负责创建目录
     * @param str
     * @throws Exception
     */
    public static void createFile(String str) throws Exception {
        File file = new File(str);
        // An existing file or directory counts as success. A false result from createNewFile
        // throws.
        if(file.exists()) {
            return;
        }

        boolean succeed = file.createNewFile();
        if(succeed == false) {
            throw new Exception("create " + str +" failed ");
        }
    }


    public static void main(String args[])
        throws Exception {
		System.out.println(trimSlash("\\/////\\\\\\////ad\\//af\\\\//\\//\\///\\\\"));
    }

    /**
     * Only the directory part is created; the last segment is treated as a file name and skipped.
     */
    public static void mkPathOfFullPath(String fullPath)
        throws Exception {
        String path = getPathOfFullPath(fullPath);
        mkDir(path);
    }

    public static void mkDir(String path, String name)
    	throws Exception {
        // Despite the name, this creates the directories and an empty file named name under path.
        mkPathAndFile(joinPathAndFile(path,name));
    }

    public static String joinPathAndFile(String path,String name) {
        String joined = standarizePath(path) + "/" + name;
        return joined;
    }

    public static String joinTwoPath(String p1, String p2)
    {
    	p1 = DirectoryUtility.standarizePath(p1);
       p2 = DirectoryUtility.standarizePath(p2);
       // The added slash ensures a separator. When p1 is empty, the result starts with "/".
       p2 = "/" + p2;
       String joined = p1 + p2;
       joined = DirectoryUtility.standarizePath(joined);
       return joined;
    }

    public static String getExtName(String fullPath) {
    	String file = getFileNameOfFullPath(fullPath);
    	if( file.equals(""))
    		return "";
    	if( file.equals("."))
    		return "";
    	String sp[] = StringUtility.split(file , ".");
    	if( sp.length== 0)
    		return "";
    	if( file.startsWith("."))
    		return sp[0];
    	if( file.endsWith("."))
    		return "";
    	// A name with a leading dot returns the first piece. Otherwise an extension exists only
    	// when the split yields at least two pieces.
    	return sp.length > 1 ? sp[sp.length -1] : "";
    }

	public static String getNameNoExt(String fullPath) {
		String file = getFileNameOfFullPath(fullPath);
		if (file.equals(""))
			return "";
		if (file.equals("."))
			return "";

		String sp[] = StringUtility.split(file, ".");
		if (sp.length == 0)
			return "";

		if (file.startsWith("."))
			return sp[0];
		if (file.endsWith("."))
			return "";

		if (sp.length == 1)
			return sp[0];

		if (sp.length > 1)
			return file.substring(0, file.lastIndexOf('.'));

		return "";
	}

    //中longPath中扣除shortPath
	public static String subtract(String longPath , String shortPath)
		throws Exception {
		String stdLongPath = standarizePath(longPath);
		String stdShortPath = standarizePath(shortPath);
		// This is a plain string prefix test, not a segment test: "/ab/c" minus "/a" gives "b/c",
		// and "/a/b" minus "/a" gives "/b".
		if( stdLongPath.startsWith(stdShortPath)){
			int len = stdShortPath.length();
			String sub = stdLongPath.substring(len);
			return sub;
		}
		else {
			throw new Exception("异常 : longPath 中没有 shortPath \n longPath ["
				+ longPath + "] \n shortPath [" + shortPath + "]");
		}
	}

	public static String toPackage(String path) {
		path = standarizePath(path);
		path = delDriverName(path);
		path = StringUtility.replace(path , "/" , ".");
		Perl5Util pu = new Perl5Util();
		// The two regexes strip leading and trailing dots left by separators: "C:/src/x" becomes
		// "/src/x", then ".src.x", then "src.x".
		path = pu.substitute("s/^\\.*//g", path);
		path = pu.substitute("s/\\.*$//g", path);
		return path;
	}

	public static void del(String fullPath)
		throws Exception {
		File f = new File(fullPath);
		// A missing path is not an error. File.delete fails on a non-empty directory, which throws
		// here.
		if( f.exists()){
			boolean ok = f.delete();
			if(ok == false){
				throw new Exception("delete "+fullPath +" error ");
			}
		}
	}

	public static void rename(String path, String oldName, String newName)
		throws Exception {
		File old = new File(path,oldName);
		if( old.exists() == false) {
			throw new Exception("rename failed , "
				+ DirectoryUtility.joinPathAndFile(path , oldName)
				+ " is not existed !");
		}
		// Both names are resolved in the same parent, so this only renames within one directory.
		boolean ok = old.renameTo(new File(path,newName));
		if( ok == false) {
			throw new Exception("rename failed , "
				+ DirectoryUtility.joinPathAndFile(path , oldName) + " => "
				+ DirectoryUtility.joinPathAndFile(path , newName));
		}
	}

	public static String trimSlash(String path) {
		if( path == null)
			return null;
		Perl5Util pu = new Perl5Util();
		try {
			// Runs of slashes and backslashes at either end are removed and inner ones are kept:
			// "\\/a\\b/" gives "a\\b". Regex errors are rethrown unchecked with only the message.
			path = pu.substitute("s|^[\\\\/]*||g", path);
			path = pu.substitute("s|[\\\\/]*$||g", path);
		}
		catch(Throwable e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
		return path;
	}
}
