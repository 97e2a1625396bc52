/*
 * Builds a list of copy commands without copying anything. For each file under srcDir whose path
 * ends with an entry of the list file, it looks in desDir for a file with the same trailing path
 * and writes a backslash-separated copy line. Targets found exactly once go to the front of the
 * list. Targets not found go to the back, aimed at desDir/no_parent. More than one match throws.
 * The finished list is printed by Tool.showCollection.
 */
package com.talviza.tools;

import com.talviza.jdbcexplorer.TextFileParser;
import com.talviza.util.DirectoryUtility;
import com.talviza.util.StringUtility;
import com.talviza.util.Tool;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CopyList {
  String srcDir;
  String desDir;
  String listFileName;
  /**
   * Holds the list-file entries. copy fills it before the walk because CopyListProcessor iterates
   * it for every source file.
   */
  List list = null;
  /**
   * A LinkedList is used so that commands can be added cheaply at either end.
   */
  LinkedList resultList = null;

  public static void main(String[] args) throws Exception {
    if (args.length != 3) {
      System.out.println(
          "usage : java com.talviza.tools.CopyList srcDir desDir listFileName");
      System.exit(0);
    }

    String srcDir = args[0];
    String desDir = args[1];
    String listFileName = args[2];

    File srcFile = new File(srcDir);
    if (!srcFile.isDirectory()) {
      System.out.println("error : " + srcDir + " is not a directory");
      System.exit(0);
    }

    File desFile = new File(desDir);
    if (!desFile.isDirectory()) {
      System.out.println("error : " + desDir + " is not a directory");
      System.exit(0);
    }

    File listFile = new File(listFileName);
    if (!listFile.isFile()) {
      System.out.println("error : " + listFileName + " is not a file");
      System.exit(0);
    }

    CopyList cl = new CopyList();
    cl.setSrcDir(srcDir);
    cl.setDesDir(desDir);
    cl.setListFileName(listFileName);
    cl.copy();

    System.out.println("copy ok");
  }

  public void copy() throws Exception {
    TextFileParser tfp = new TextFileParser(listFileName);
    list = tfp.parse();

    resultList = new LinkedList();
    FileTreeProcessor ftp = new FileTreeProcessor();
    ftp.setParentDir(srcDir);
    ftp.listFile(new CopyListProcessor());

    Tool.showCollection(resultList);

  }

  class CopyListProcessor implements FileProcessor {
    public void process(File file) throws Exception {
      // Paths are lowercased on both sides so that the match ignores case.
      String fullPath = file.getAbsolutePath().toLowerCase();
      fullPath = DirectoryUtility.standarizePath(fullPath);
      Iterator it = list.iterator();
      while (it.hasNext()) {
        String path = it.next().toString();
        // The file name is taken before lowercasing so its original casing can be restored in the
        // command.
        String name = DirectoryUtility.getFileNameOfFullPath(path);
        path = path.toLowerCase();
        // 只在路径分隔符处匹配, 以免xcom/a/Foo.java被当作com/a/Foo.java
        if (("/" + fullPath).endsWith(path.startsWith("/") ? path : "/" + path)) {
          // Each matching entry triggers a full fresh walk of desDir to count files with the same
          // trailing path.
          FileTreeProcessor ftp = new FileTreeProcessor();
          ftp.setParentDir(desDir);
          FindDesProcessor fdp = new FindDesProcessor(path);
          ftp.listFile(fdp);
          String desPath = fdp.getPath();
          // When the file is not found in desDir, the target is desDir/no_parent/<entry>. addLast
          // keeps these commands after the found ones.
          if (fdp.getCount() == 0) {
            String copyStr = "copy \"" + fullPath + "\" \"" + desDir +
                             "/no_parent/" + path + "\"";
            copyStr = DirectoryUtility.standarizePath(copyStr);
            // The paths were lowercased above, so this puts the entry's file name back in its
            // original case.
            copyStr = StringUtility.replace( copyStr, name.toLowerCase(), name);
            copyStr = StringUtility.replace(copyStr, "/", "\\");
            resultList.addLast(copyStr);
          }
          else if (fdp.getCount() == 1) {
            String copyStr = "copy \"" + fullPath + "\" \"" +
                             desPath + "\"";
            copyStr = DirectoryUtility.standarizePath(copyStr);
            copyStr = StringUtility.replace( copyStr, name.toLowerCase(), name);
            copyStr = StringUtility.replace(copyStr, "/", "\\");
            // addFirst places found targets before the no_parent ones and reverses their discovery
            // order.
            resultList.addFirst(copyStr);
          }
          else {
            // Two or more copies in desDir make the target ambiguous, so an exception is thrown
            // and the list is never printed.
            throw new Exception("在" + desDir + "中有多个" + path);
          }
        }
      }
    }

    public void procesDir(File file) {
    }
  }

  /**
   * Counts files under desDir whose path ends with the given entry at a separator boundary, and
   * remembers the matched path.
   */
  class FindDesProcessor implements FileProcessor {
    private String path = null;
    private String sortPath = null;

    private int count = 0;

    public FindDesProcessor(String sortPath) {
      this.sortPath = sortPath.toLowerCase();
    }

    public void process(File file) throws Exception {
      String fullPath = file.getAbsolutePath().toLowerCase();
      fullPath = DirectoryUtility.standarizePath(fullPath);
      if (("/" + fullPath).endsWith(sortPath.startsWith("/") ? sortPath : "/" + sortPath)) {
        // Each match overwrites path. That is only used when count ends at 1.
        path = fullPath;
        count++;
      }
    }

    public void procesDir(File file) {
    }

    public String getPath() {
      return path;
    }

    public int getCount() {
      return count;
    }
  }

  public String getDesDir() {
    return desDir;
  }

  public String getListFileName() {
    return listFileName;
  }

  public String getSrcDir() {
    return srcDir;
  }

  public void setDesDir(String desDir) {
    this.desDir = desDir;
  }

  public void setListFileName(String listFileName) {
    this.listFileName = listFileName;
  }

  public void setSrcDir(String srcDir) {
    this.srcDir = srcDir;
  }

}
