/*
 * Reads and updates key=value settings in a text file loaded through Data. Both lookups rewind to
 * the first line and scan forward with getNext, splitting each line on "=" and trimming the key
 * and the value.
 */
package com.talviza.tools;

import com.talviza.filetran.Common;
import com.talviza.filetran.Data;

public class ConfigProcessor  extends Data {


  private String path = null;
  
  public ConfigProcessor(String path)throws Exception {
    super(path);
    this.path = path;
  }
  public String getPath(){
      return path;
  }
  public String getProperty(String name){
    rewind();
    String line = getNext();
    while(line != null){
      String[] pair = Common.split(line,"=");
      if(pair[0]!= null) pair[0] = pair[0].trim();
      if(pair[1] != null) pair[1] = pair[1].trim();
      // Lines whose key starts with # count as comments and are skipped.
      if(!pair[0].trim().startsWith("#")){
        if(pair[0].equals(name)){
          // A key with no value part yields "", whereas a key that is absent yields null at the
          // end.
          if(pair[1] == null){
            return "";
          }else{
            return pair[1];
          }
        }
      }
      line = getNext();
    }
    return null;
  }

  public void setProperty(String name, String value){
    rewind();
    String line = getNext();
    while(line != null){
      String[] pair = Common.split(line,"=");
      if(pair[0]!= null) pair[0] = pair[0].trim();
      if(pair[1] != null) pair[1] = pair[1].trim();
      // Only the first matching line is replaced, rebuilt as trimmed key=value. If nothing
      // matches, the method returns with no change.
      if(pair[0].equals(name)){
        String newLine = pair[0] + "=" + value;
        setLine(line, newLine);
        return ;
      }
      line = getNext();
    }
  }
}
