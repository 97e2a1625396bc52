/*
 * Static date-formatting helpers built on SimpleDateFormat. The getReadableDate overloads chain
 * down to the pattern version: the defaults are the current time and a Chinese year/month/day
 * hour/minute/second pattern.
 */
package com.talviza.tools;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil
{

    public DateUtil()
    {
    }

    public static void main(String args[])
    {
        
    }
    
    public static String convertTimestampToSQLString(Timestamp tt)
    {
    	/**
    	 * 转化Timestamp 到 类似 '2003-01-29 01:04:10'
    	 */
        SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        // getTime gives epoch milliseconds, and the result is formatted in the default time zone.
        Date date = new Date(tt.getTime());
        String result = ft.format(date);
        return result;
    }
    
    public static  GregorianCalendar getCalendar()
    {
    	// The calendar is set to the current time in the default time zone and locale.
    	return new GregorianCalendar();
    }

    public static String getReadableDate(){
    	return getReadableDate(new java.util.Date());
    }
    
    public static String getReadableDate(java.util.Date date){
    	return getReadableDate(date,"yyyy年MM月dd日 HH时mm分ss秒");
    }
    
    public static String getReadableDate(java.util.Date date, String pattern){
    	SimpleDateFormat ft = new SimpleDateFormat(pattern);
        String result = ft.format(date);
        return result;
    }
}
