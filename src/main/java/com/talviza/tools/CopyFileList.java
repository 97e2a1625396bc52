/*
 * Copies each file named in a list file into one destination directory. main prints its arguments
 * and requires an existing directory and an existing list file, then stores both in fields. copy
 * then passes every line of the list file to an anonymous LineParser, which copies the named file
 * into desDir via FileContentProcessor.
 */
package com.talviza.tools;

import com.talviza.jdbcexplorer.LineParser;
import com.talviza.jdbcexplorer.TextFileParser;
import com.talviza.util.StringUtility;

import java.io.File;

public class CopyFileList {
  String desDir;
  String listFileName;

  public static void main(String[] args) throws Exception {
    System.out.println( StringUtility.join(args));
    if (args.length != 2) {
      System.out.println("usage : java com.talviza.tools.CopyFileList desDir listFileName");
      System.exit(0);
    }

    String desDir = args[0];
    String listFileName = args[1];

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

    CopyFileList cfl = new CopyFileList();

    cfl.setDesDir(desDir);
    cfl.setListFileName(listFileName);

    cfl.copy();

    System.out.println("copy ok");
  }

  public void copy() throws Exception {
    TextFileParser tfp = new TextFileParser(listFileName);
    tfp.parse();
    tfp.parse(new LineParser() {
      // Returning true lets every line through, including blank ones.
      public boolean valid(String line) {
        return true;
      }

      // The copy is done as a side effect, so the returned value is simply null.
      public String parse(String line) throws Exception {
        // The line is used unchanged as the source path. desDir is read from the outer field, so
        // setDesDir must be called before copy.
        FileContentProcessor.copy(line, desDir);
        return null;
      }
    });
  }

  public String getDesDir() {
    return desDir;
  }

  public String getListFileName() {
    return listFileName;
  }

  public void setDesDir(String desDir) {
    this.desDir = desDir;
  }

  public void setListFileName(String listFileName) {
    this.listFileName = listFileName;
  }

}
