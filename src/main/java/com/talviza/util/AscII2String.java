/*
 * Decodes a file of hexadecimal text at two digits per char, then prints the offset of the last
 * pair read followed by the decoded text.
 */
package com.talviza.util;

import com.talviza.tools.FileContentProcessor;

public class AscII2String {
  private String fullPath;

  public AscII2String(String fullPath) {
    this.fullPath = fullPath;
  }

  public static void main(String[] args) throws Exception {
    AscII2String as = new AscII2String("d:/hex.txt");
    as.convert();
  }

  public void convert() throws Exception {
    StringBuffer sb = new StringBuffer();
    int index = 0;
    String xml = FileContentProcessor.getFileContent(fullPath).toString();
    for(int i=0;i<xml.length();i+=2){
      String ascStr=new StringBuffer("").append(xml.charAt(i)).append("").append(xml.charAt(i+1)).toString();
      // Each pair is parsed base 16, so "7a" gives 122; an odd total length makes charAt(i+1)
      // throw on the last digit.
      int ascValue=Integer.valueOf(ascStr,16).intValue();
      char c=(char)ascValue;
      sb.append(c);
      index=i;
    }
    System.out.println(new StringBuffer("i=").append(index).toString());
    System.out.print(sb.toString());
  }

}
