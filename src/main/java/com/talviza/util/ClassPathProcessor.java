/*
 * Writes a batch file that runs a Java main class with a classpath built from a .classpath XML
 * file. main takes mainPath, the .classpath file, the class name and optional extra arguments. It
 * collects the path attribute of every lib entry, puts ".;" and mainPath before them, and writes
 * one java.exe command to d:\bat\<mainClass>.bat, deleting any existing file first.
 */
package com.talviza.util;

import com.talviza.exporttable.FileWriter;
import com.talviza.tools.XMLUtil;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Description:
 * 分析.classpath文件，生成一个批处理文件
 * 参数
 * mainPath : 启动mainClass类时的classpath，从该路径开始加载
 * pathFile : 以.classpath结束的文件
 * mainClass : 要运行的类，该类的分隔符为点分隔
 * external_parameter : 程序参数
 */
public class ClassPathProcessor {

  public ClassPathProcessor() {
    super();
  }

  public static void main(String[] args) throws Exception {
    // With fewer than three arguments it prints usage and exits with status 0; arguments from the
    // fourth on are each joined with a leading space.
    if (args.length < 3) {
      System.out.println("usage : java com.talviza.util.ClassPathProcessor mainPath pathFile mailClass external_parameter");
      System.exit(0);
    }
    String mainPath = args[0];
    String pathFile = args[1];
    String mainClass = args[2];
    String externalPara = "";
    if (args.length > 3) {
      for (int i = 3; i < args.length; i++) {
        externalPara = new StringBuffer(externalPara).append(" ").append(
            args[i]).toString();
      }
    }

    String command = "";
    String allPath = "";
    Document doc = XMLUtil.getDOM(pathFile);
    NodeList nodeList = XMLUtil.getNodes(doc.getDocumentElement(),
        "//classpathentry[@kind='lib']");
    for (int i = 0; i < nodeList.getLength(); i++) {
      Node node = nodeList.item(i);
      String path = node.getAttributes().getNamedItem("path").getNodeValue();
      allPath = new StringBuffer(allPath).append(path).append(";").toString();
    }
    // A trailing semicolon on mainPath is kept rather than doubled, so mainPath lib with entries
    // a.jar and b.jar yields .;lib;a.jar;b.jar;
    if (mainPath.trim().endsWith(";"))
      allPath = new StringBuffer(mainPath).append(allPath).toString();
    else
      allPath = new StringBuffer(mainPath).append(";").append(allPath)
          .toString();
    allPath = new StringBuffer(".;").append(allPath).toString();
    command = new StringBuffer(command).append(
        "\"java.exe\" -classpath \"").append(allPath).append("\"").append("  ")
        .append(mainClass).append(externalPara).append(" %*").toString();
    String resultPath = new StringBuffer("d:\\bat\\").append(mainClass)
        .append(".bat").toString();
    //		创建文件
    File f = new File(resultPath);
    String fullPath = f.getAbsolutePath();
    f.delete();
    FileWriter fw = new FileWriter(fullPath, false);
    fw.write(command);
    fw.close();

  }

}
