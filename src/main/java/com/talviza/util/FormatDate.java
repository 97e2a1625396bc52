/*
 * Turns a year, a year-month or a full date string into date text: a year becomes its first and
 * last day, a year-month becomes the first and last day of that month, and a full date passes
 * through. FormatString first rewrites the separators to '-', then format picks the case by the
 * rewritten length and uses isLeapyear to end February.
 */
package com.talviza.util;

public class FormatDate {

  public FormatDate() {
  }

  public static StringBuffer format(String src) {

    StringBuffer sb = new StringBuffer();
    // FormatString returns an empty string for both null and empty input, so this one check covers
    // both.
    String year = FormatString(src);
    if (year == null || year.length() == 0) {
      sb.append("");
      return sb;
    }
    int len = year.length();
    if (len == 4) {
      sb.append(year);
      // The two dates are joined without a separator: "2024" gives "2024-01-012024-12-31".
      sb.append("-01-01");
      sb.append(year);
      sb.append("-12-31");
    }
    else if (len == 7) {
      String tempYear = year.substring(0, 4);
      sb.append(year);
      sb.append("-01");
      sb.append(year);
      String tempMonth = year.substring(5, 7);
      // For "2024-02" the month is 2, and 2024 is a leap year, so the result is
      // "2024-02-012024-02-29". A month outside 1 to 12 prints a message and returns null.
      int month = Integer.parseInt(tempMonth);
      switch (month) {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
          {
            sb.append("-31");
            break;
          }
        case 2:
          if (FormatDate.isLeapyear(tempYear)) {
            sb.append("-29");
          }
          else {
            sb.append("-28");
          }
          break;
        case 4:
        case 6:
        case 9:
        case 11:
          {
            sb.append("-30");
            break;
          }
        default:
          System.out.println("the format of year is error!");
          return null;
      }
    }
    else {
      sb.append(year);
    }
    return sb;
  }

  public static boolean isLeapyear(String year) {
    int yearNum = Integer.parseInt(year);

    // This is the Gregorian rule: 2024 and 2000 are leap years, and 1900 is not.
    if ( (yearNum % 4 == 0 && yearNum % 100 != 0) ||
        (yearNum % 100 == 0 && yearNum % 400 == 0)) {
      return true;
    }
    else
      return false;
  }

  private static String FormatString(String src) {
    String sDate = "";
    if (src == null || src.length() == 0) {
      return "";
    }
    if (src.length() == 4)
      return src;
    if (src.length() == 7)
      sDate = new StringBuffer(String.valueOf(src.substring(0, 4))).append("-").
          append(src.substring(5)).toString();
    else {
      // Input of any other length must have at least 8 characters. For example, "2024/03/15"
      // becomes "2024-03-15".
      sDate = new StringBuffer(String.valueOf(src.substring(0, 4))).append("-").
          append(src.substring(5, 7)).append("-").append(src.substring(8)).toString();
    }
    return sDate;
  }
}
