/*
 * Checks the date and time helpers by building values from strings, fields or millisecond counts,
 * then comparing the formatted text and the differences against fixed results. Each test builds
 * its own objects, so no state passes between tests. The timing checks in the last test use only
 * lower bounds.
 */
package com.talviza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talviza.tools.DateUtil;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/** util.DateTime, tools.DateUtil, util.FormatDate, util.TimeSpan and TimePoint. */
class DateTimeTest {

    @Test
    void parsesFormatsAndComparesDateTimes() {
        // The parsed value keeps all three fraction digits: toString shows two of them and
        // getString(false) shows all three.
        DateTime t = new DateTime("2002-02-02 13:00:00.123");
        assertEquals("2002-02-02 13:00:00.12", t.toString());
        assertEquals("2002-02-02 13:00:00.123", t.getString(false));
        assertEquals(t.getTimeInMillis(), new DateTime(t.getTimeInMillis()).getTimeInMillis());
        // Date and time may be given as separate strings, and slashes are accepted as date
        // separators.
        DateTime later = new DateTime("2002/02/02", "14:30:00");
        assertTrue(t.before(later) && later.after(t) && !t.before(new DateTime(t)));
        // From 13:00:00.123 to 14:30 is about 1.5 hours, and hours returns only the whole part, 1.
        assertEquals(1, later.hours(t));
        // 13:00 to 14:30 is 90 minutes, and 90 × 60 = 5400 seconds.
        assertEquals(5400, later.seconds(new DateTime("2002-02-02 13:00:00")));
        // A time with no date falls on 1970-01-01.
        assertEquals(new DateTime("13:00:00").getDateTimeString(), "1970-01-01 13:00:00");
    }

    @Test
    void setDropsOutOfRangeFields() {
        DateTime t = new DateTime(2023, 1, 31, 10, 0, 0, 0);
        // Hour 24, minute -1, second 60 and 1000 ms are all out of range, so the earlier
        // 10:00:00.000 stays; day 29 does not exist in February 2023, and the result ends on the
        // 28th.
        t.set(2023, 2, 29, 24, -1, 60, 1000);
        assertEquals("2023-02-28 10:00:00.000", t.getString(false));
        t.set(DateTime.DAY, 27);
        assertEquals(27, t.get(DateTime.DAY));
        DateTime m = new DateTime(2023, 3, 31, 0, 0, 0, 0);
        // Moving March 31 to April gives April 30, the last day of that month.
        m.set(DateTime.MONTH, 4);
        assertEquals("2023-04-30", m.getDateString());
        // An unknown field number yields -1 rather than an exception.
        assertEquals(-1, t.get(99));
    }

    @Test
    void daysCountsCalendarDaysWithTheSignOfThisMinusDate() {
        assertEquals(1, new DateTime("2023-01-01").days(new DateTime("2022-12-31")));
        assertEquals(-1, new DateTime("2022-12-31").days(new DateTime("2023-01-01")));
        // 2024 is a leap year, so the year from 2023-03-01 to 2024-03-01 includes February 29 and
        // counts 366 days.
        assertEquals(366, new DateTime("2024-03-01").days(new DateTime("2023-03-01")));
        // 2023-01-30 to 2023-03-02 is 1 day to January 31, 28 days of February and 2 days of
        // March, 31 in all; it is negative because this date is the earlier one.
        assertEquals(-31, new DateTime("2023-01-30").days(new DateTime("2023-03-02")));
        assertEquals(31, new DateTime("2023-03-02").days(new DateTime("2023-01-30")));
        assertEquals(-4, new DateTime("2023-03-01").days(new DateTime("2023-03-05")));
    }

    @Test
    void incompleteDatesAndTimesAreInvalidNotErrors() {
        assertFalse(DateTime.isValidDate("2002-02"));
        assertFalse(DateTime.isValidTime("13:00"));
        // The combined check accepts a time without seconds, although isValidTime rejects the same
        // time on its own.
        assertTrue(DateTime.isValidDateTime("2002-02-02 13:00"));
        // An incomplete date falls back to the epoch, and an incomplete time falls back to
        // midnight of the given date.
        assertEquals("1970-01-01 00:00:00.000", new DateTime("2002-02").getString(false));
        assertEquals("2002-02-02 00:00:00.000", new DateTime("2002-02-02", "13:00").getString(false));
        assertEquals("2002-02-02 00:00:00.000", new DateTime("2002-02-02 13:00").getString(false));
        assertFalse(DateTime.isValidDate("2002--02-02") || DateTime.isValidDate("2002-02-02-01")
                || DateTime.isValidDate("2002-0a-02"));
    }

    @Test
    void digitsAfterTheDotAreAFractionOfASecond() {
        // Digits after the dot are read as a fraction: "5" is 0.5 s = 500 ms, "050" is 50 ms, and
        // digits past the third, as in "1234", are dropped.
        String[] fractions = { "5", "12", "005", "050", "1234" };
        int[] millis = { 500, 120, 5, 50, 123 };
        for (int i = 0; i < fractions.length; i++) {
            assertEquals(millis[i], new DateTime("2002-02-02 13:00:00." + fractions[i]).get(DateTime.MILLISECOND),
                    fractions[i]);
        }
        DateTime t = new DateTime("2002-02-02 13:00:00.50");
        // The two-digit toString output parses back to the same milliseconds.
        assertEquals(500, new DateTime(t.toString()).get(DateTime.MILLISECOND));
    }

    @Test
    void dateUtilFormatsTimestampsAndDates() {
        Timestamp ts = Timestamp.valueOf("2003-01-29 01:04:10");
        assertEquals("2003-01-29 01:04:10", DateUtil.convertTimestampToSQLString(ts));
        assertEquals("2003年01月29日 01时04分10秒", DateUtil.getReadableDate(ts));
    }

    @Test
    void formatDateGivesTheRangeOfAYearOrMonth() {
        // A year gives its first and last day, joined with no separator.
        assertEquals("2023-01-012023-12-31", FormatDate.format("2023").toString());
        assertEquals("2024-02-012024-02-29", FormatDate.format("2024-02").toString());
        // 2100 is divisible by 100 but not by 400, so its February has 28 days, while February
        // 2024 has 29.
        assertEquals("2100-02-012100-02-28", FormatDate.format("2100/02").toString());
        assertEquals("2023-04-012023-04-30", FormatDate.format("2023-04").toString());
        // Month 13 gives null, a full date comes back unchanged, and an empty string stays empty.
        assertNull(FormatDate.format("2023-13"));
        assertEquals("2023-04-05", FormatDate.format("2023/04/05").toString());
        assertEquals("", FormatDate.format("").toString());
    }

    @Test
    void timeSpanAndTimePointSplitElapsedTime() throws Exception {
        // 125500 splits as 2 × 60000 + 5 × 1000 + 500.
        TimePoint p = new TimePoint(125500);
        assertEquals(2, p.getMinitus());
        assertEquals(5, p.getSeconds());
        assertEquals(500, p.getMicorSeconds());
        TimeSpan span = new TimeSpan(60);
        assertFalse(span.isTimeout());
        // A negative limit counts as already exceeded when the span is created, while a limit of
        // 60 is not reached right away.
        assertTrue(new TimeSpan(-1).isTimeout());
        Thread.sleep(20);
        span.end();
        // Only a lower bound is checked, because sleep can last longer than asked.
        assertTrue(span.getAllMicroSeconds() >= 20 && span.getCurrentPoint().getAllMicroSeconds() >= 20);
    }
}
