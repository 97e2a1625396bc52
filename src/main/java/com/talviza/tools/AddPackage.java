/*
 * Command-line tool that adds a package statement to each .java file under a given directory. main
 * accepts exactly one argument, which must be an existing directory, and then begin walks that
 * tree with FileTreeProcessor. For each Java file, the inner processor builds the package name
 * from the file's folder relative to the root. It then has TextFileParser add the statement at the
 * start of the file and write it back.
 */
package com.talviza.tools;

import com.talviza.jdbcexplorer.TextFileParser;
import com.talviza.util.DirectoryUtility;

import java.io.File;

public class AddPackage {

     private String parentDir = null;
     
  public static void main(String[] args) throws Exception {
    if (args.length != 1) {
      System.out.println("usage : java com.talviza.tools.AddPackage directory");
      System.exit(0);
    }

    String parentDir = args[0];

    File parentFile = new File(parentDir);
    if (!parentFile.isDirectory()) {
      System.out.println("error : " + parentDir + " is not a directory");
      System.exit(0);
    }

    AddPackage addPackage = new AddPackage();
    addPackage.begin(parentDir);
    System.out.println("add package ok");
  }

  public void begin(String parentDir ) throws Exception {
    FileTreeProcessor ftp = new FileTreeProcessor();
        ftp.setParentDir(parentDir);
        
        // The inner processor reads this field as its root path, so it must be set before listFile
        // runs.
        this.parentDir = parentDir;
        
        ftp.listFile(new AddPackageProcessor());
  }
  
  
  class AddPackageProcessor implements FileProcessor {
          public void process(File file) throws Exception {
                  String   name = file.getName();
                  // Files without the .java suffix are passed over untouched.
                  if(name.endsWith(".java")) {
                          String fullPath = file.getPath();
                          String parentPath = file.getParent();
                          String rootPath = parentDir;
                          // childPath is the file's folder with the root removed, and toPackage
                          // turns it into the name written after "package".
                          String childPath = DirectoryUtility.subtract(parentPath,rootPath);
                          String packageName = DirectoryUtility.toPackage(childPath);
                          
                          String packageStatement = "package " + packageName + ";" + "\n";
                          
                          TextFileParser tfp = new TextFileParser(fullPath);
                          tfp.addLineBegin(packageStatement);
                          tfp.writeToFile();
                  }
          }
          /**
           * Directories need no handling, because only the files inside them are changed.
           */
          public void procesDir(File file) {
          }
  }
  
}
