/*
 * Takes source and target paths as arguments. The target is opened in append mode, so its existing
 * content is kept.
 */
package com.talviza.tools;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 以512字节为块把源文件追加写入目标文件
 */

public class CopyBigFile {
    public CopyBigFile() {
    }


    public static void main(String[] args) throws Exception {
      byte[] ba = new byte[512];
      FileInputStream fis = new FileInputStream(args[0]);
      FileOutputStream fos = new FileOutputStream(args[1],true);
      int count = 0;
      while(true){
        count = fis.read(ba);
        if(count==-1) break;
        // The last block may be shorter than 512 bytes, so only count bytes are written.
        fos.write(ba,0,count);
        
      }
      fis.close();
      fos.close();
    }
}
