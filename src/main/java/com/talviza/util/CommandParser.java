/*
 * Receives each trimmed line from CommandReader.loop; an exception it throws is printed there and
 * is not fatal.
 */
package com.talviza.util;

public interface CommandParser {
  void parse(String command)throws Exception;
}
