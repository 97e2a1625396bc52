/*
 * Reads lines from standard input and hands each one to a CommandParser until quit or exit ends
 * the process. loop trims each line, checks requestExit, then calls parse. A parser exception is
 * printed with its class name and message and the loop continues, while end of input throws out of
 * loop.
 */
package com.talviza.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Description: 从命令行读取用户输入的命令或是要进行的语句,使用loop方法进行监听
 * 命令输入
 * 
 */
public class CommandReader {
  BufferedReader bufferedReader = null;

  public String readLine() throws Exception {
    return bufferedReader.readLine();
  }

  public CommandReader() throws Exception {
    bufferedReader = new BufferedReader(new InputStreamReader(System.in));
  }
  public void loop() throws Exception {
      // The no-argument form uses CopyLineParser, which just echoes each line.
      loop(new CopyLineParser());
  }

  public void loop(CommandParser cp) throws Exception {
    while (true) {
      String line = readLine();
      // End of input is the only way out of loop other than System.exit; this exception reaches
      // loop's caller.
      if (line == null)
        throw new Exception("读取命令行结束");
      try {
        line = line.trim();
		if(requestExit(line))
		  System.exit(0);
        cp.parse(line);
      } catch (Exception e) {
        System.out.println(new StringBuffer("异常 : ").append(e.getClass().getName()).append(" ").append(e
            .getMessage()).toString());
      }

    }
  }
  public  boolean requestExit(String line){
		if(line.equalsIgnoreCase("quit")
			|| line.equalsIgnoreCase("exit")
			)
			return true;
		else
			return false;
  }
}
