/*
 * Wraps one instant given in milliseconds and reads its calendar fields through a DateTime built
 * once in the constructor. Each getter is a single DateTime.get call with the matching field
 * constant.
 */
package com.talviza.alert;

import com.talviza.util.DateTime;

/**
 * 以毫秒数表示的时刻, 按本地时间取年月日时分秒
 */
public class LongTime {
    private DateTime dateTime = null;

    public LongTime(long millis) {
        dateTime = new DateTime(millis);
    }

    public int getYear() {
        return dateTime.get(DateTime.YEAR);
    }

    /**
     * 1-12
     */
    public int getMonth() {
        return dateTime.get(DateTime.MONTH);
    }

    /**
     * 当月的第几天
     */
    public int getDate() {
        return dateTime.get(DateTime.DAY);
    }

    /**
     * 0-23
     */
    public int getHour() {
        return dateTime.get(DateTime.HOUR);
    }

    public int getMinute() {
        return dateTime.get(DateTime.MINUTE);
    }

    public int getSecond() {
        return dateTime.get(DateTime.SECOND);
    }
}
