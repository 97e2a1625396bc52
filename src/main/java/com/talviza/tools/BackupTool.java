/*
 * Backs up a source directory into a fresh folder whose name is built from the current time,
 * placed under destDir/<source folder name>. Both arguments must be existing directories. The
 * project folder is created first and the timestamp folder inside it, and DirTreeCopy then copies
 * the whole source tree there.
 */
package com.talviza.tools;

import com.talviza.alert.LongTime;
import com.talviza.util.DirectoryUtility;

import java.io.File;

public class BackupTool {
  public static void main(String[] args) throws Exception {
    if (args.length != 2) {
      System.out.println("usage : java com.talviza.tools.Backup sourceDir desDir");
      System.exit(0);
    }

    String src = args[0];
    String des = args[1];

    File sourceFile = new File(src);
    File desFile = new File(des);

    if (!sourceFile.isDirectory()) {
      System.out.println("error : " + src + " is not a directory");
      System.exit(0);
    }

    if (!desFile.isDirectory()) {
      System.out.println("error : " + des + " is not a directory");
      System.exit(0);
    }

    // 生成时间字符串用于创建备份目录
    LongTime longTime = new LongTime(System.currentTimeMillis());
    // The six time fields are hyphen-joined down to the second, so runs in the same second collide
    // on one folder name.
    String dirName = longTime.getYear() + "-" + longTime.getMonth() + "-" +
                     longTime.getDate() + "-" + longTime.getHour() + "-" +
                     longTime.getMinute() + "-" + longTime.getSecond();
    
    String projectName = DirectoryUtility.getFileNameOfFullPath(src);
    
    String newFullPath = DirectoryUtility.joinTwoPath(des,projectName);
    
    DirectoryUtility.mkDir(newFullPath);
    
    newFullPath = DirectoryUtility.joinTwoPath(newFullPath, dirName);
    
    // The copy target is this inner timestamp folder, not the project folder.
    DirectoryUtility.mkDir(newFullPath);
    
    DirTreeCopy dtc = new DirTreeCopy(src, newFullPath);

    dtc.copy();

    System.out.println("copy ok");
  }
}
