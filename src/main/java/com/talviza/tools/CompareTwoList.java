/*
 * Prints the lines of the first file that do not occur in the second. Each file is read into a
 * list of lines by TextFileReader. Every element of the first list that equals any line of the
 * second is then removed, and the survivors keep their order and duplicates.
 */
package com.talviza.tools;

import com.talviza.util.TextFileReader;
import com.talviza.util.Tool;

import java.util.List;

public class CompareTwoList {
  public CompareTwoList() {
  }

  public List subtract(String file1, String file2) throws Exception {
    List list1 = getFileContent(file1);
    List list2 = getFileContent(file2);
    List retain = subtract(list1, list2);
    return retain;
  }

  /**
   * 按行读取文件内容到一个List
   * @param fullFilePath String
   * @return List
   * @throws Exception
   */
  private List getFileContent(String fullFilePath) throws Exception {
    TextFileReader textFileReader = new TextFileReader(fullFilePath);
    return textFileReader.getLines();
  }

  /**
   * 返回在list1中但是不在list2中的内容
   * @param list1 List
   * @param list2 List
   * @return List
   */
  private List subtract(List list1, List list2) {
      // removeAll changes list1 itself, and the returned list is that same object.
      list1.removeAll(list2);
      return list1;
  }

  public static void main(String[] args) throws Exception {
    CompareTwoList compareTwoList = new CompareTwoList();
    // There is no argument check, so fewer than two arguments throws
    // ArrayIndexOutOfBoundsException.
    String file1 = args[0];
    String file2 = args[1];
    Tool.showCollection(compareTwoList.subtract(file1, file2));
  }

  
}
