/*
 * Represents a calendar date and time as seven separate fields, from year down to millisecond, and
 * converts between those fields, formatted strings, epoch milliseconds, Calendar, java.util.Date
 * and java.sql.Date. Every way of setting a value ends in the seven-argument set, which drops any
 * out-of-range argument and leaves that field unchanged, with -1 used to mean "leave this field
 * alone". Parsing runs formatDateTime, which splits into formatDate and formatTime; these return
 * zero-padded string parts, or null, and the parts are then turned back into ints for set.
 * Conversions to milliseconds go through getCalendar, so they use the default time zone.
 */
package com.talviza.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 通用日期时间（DateTime）处理类
 */
public class DateTime {
	/**
	 * Only years in this range are accepted by set; a year outside it leaves the current year
	 * unchanged.
	 */
	public static final int MIN_YEAR = 1753;
	public static final int MAX_YEAR = 9999;

	/**
	 * Field codes for set(int, int) and get(int); any other code is ignored by set and makes get
	 * return -1.
	 */
	public static final int YEAR = 1;
	public static final int MONTH = 2;
	public static final int DAY = 3;
	public static final int HOUR = 4;
	public static final int MINUTE = 5;
	public static final int SECOND = 6;
	public static final int MILLISECOND = 7;

	public static final char OUTPUT_DATE_SEPARATOR = '-';

	/**
	 * Date part that formatDateTime puts in front of a time-only string, so "13:00:00" parses as
	 * 1970-01-01 13:00:00.
	 */
	public static final String DATE_0 = "1970-01-01";
	/**
	 * Indexes 1 to 12 hold the lengths of January to December, and index 0 holds leap-year
	 * February, so callers index by month number with no offset.
	 */
	public static final int[] DAYS_IN_MONTH =
		{ 29, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * Fields start at 1970-01-01 00:00:00.000, and set only overwrites them with valid values, so
	 * a failed parse leaves these defaults or the previous value in place.
	 */
	protected int year = 1970;
	protected int month = 1;
	protected int day = 1;
	protected int hour = 0;
	protected int minute = 0;
	protected int second = 0;
	protected int millisecond = 0;
	/**
	 * 复制另一个<code>DateTime</code>实例的值
	 *
	 */
	public DateTime( DateTime date ) {
		set( date.year, date.month, date.day, date.hour, date.minute, date.second, date.millisecond );
	}

	public DateTime( int y,int m,int d,int h,int min,int sec,int ms ){
		set( y, m, d, h, min, sec, ms );
	}

	public DateTime( long mills ){
		setTimeInMillis( mills );
	}

	public DateTime( Calendar g ){
		setCalendar( g );
	}

	public DateTime( Date date ){
		setDateTime( date );
	}

	public DateTime( java.sql.Date date ){
		setSqlDateTime( date );
	}

	/**
	 * 用日期字符串和时间字符串创建一个<code>DateTime</code>实例
	 */
	public DateTime( String date,String time ){
		// Date and time are parsed apart, each through set with -1 for the other half, so a bad
		// date string still lets a good time string apply, and the reverse.
		setDateString( date );
		setTimeString( time );
	}

	/**
	 * 用字符串格式的日期-时间值创建一个<code>DateTime</code>实例,如"2002-02-02 13:00:00.123"
	 */

	public DateTime( String datetime ){
		setDateTimeString( datetime );
	}

	/**
	 * 以系统当前瞬间的日期作为初值创建一个<code>DateTime</code>实例
	 */
	public DateTime(){
		// Calendar.getInstance holds the current instant in the default time zone, so this is
		// local wall-clock time, including milliseconds.
		setCalendar( Calendar.getInstance() );
	}

	public String toString(){
		return new StringBuffer().append(getDateString()).append(' ').append(
						getTimeString()).append('.').append(getMSTimeString(true))
						.toString();
	}

	/**
	 * With percent true the fraction is hundredths of a second: millisecond 123 gives "…:00.12";
	 * with false it gives "…:00.123".
	 */
	public String getString(boolean percent){
		return new StringBuffer().append(getDateString()).append(' ').append(
						getTimeString()).append('.').append(getMSTimeString(percent))
						.toString();
	}

	public String getSqlDateTimeString(){
		return new StringBuffer().append(getSqlDateString()).append(' ').append(
						getTimeString()).toString();
	}


	/**
	 * 清除当前对象的值为1970/1/1 0:0:0
	 */

	public void clear(){
		/*Date0=1970/1/1*/
		set( 1970, 1, 1, 0, 0, 0, 0 );
	}

	/**
	 * 日期-时间赋值。超出范围的值（如-1）被忽略
	 */
	public void set(int y, int m, int d, int h, int min, int sec, int ms){
		// Year and month are stored before day is checked, so the day limit comes from the new
		// year and month; set(2023, 2, 29, …) stores 2023 and 2, but day 29 fails the 28-day limit
		// and the old day is kept, cut to the month's last day when it no longer fits.
		if( y >= MIN_YEAR && y <= MAX_YEAR )
			year = y;
		if( m >= 1 && m <= 12 )
			month = m;
		if( d >= 1 && d <= days_in_month( year, month ) )
			day = d;
		if( day > days_in_month( year, month ) )
			day = days_in_month( year, month );
		if( h >= 0 && h <= 23 )
			hour = h;
		if( min >= 0 && min <= 59 )
			minute = min;
		if( sec >= 0 && sec <= 59 )
			second = sec;
		if( ms >= 0 && ms <= 999 )
			millisecond = ms;
	}

	/**
	 * 返回当前日期描述字符串 返回"year-month-day"字符串
	 * @return String
	 */

	public String getDateString(){
		String date="";
		date = new StringBuffer().append(date).append(makeZeroString(year, 4)).append('-')
		.toString();
		date = new StringBuffer().append(date).append(makeZeroString(month, 2)).append('-')
		.toString();
		date = new StringBuffer().append(date).append(makeZeroString(day, 2)).toString();
		return date;
	}
	
	/**
	 * Same date text as getDateString, then a space and hour:minute:second, with no millisecond
	 * part.
	 */
	public String getDateTimeString(){
		String date ="";
		date = new StringBuffer().append(date).append(makeZeroString(year, 4)).append('-')
		.toString();
		date = new StringBuffer().append(date).append(makeZeroString(month, 2)).append('-')
		.toString();
		date = new StringBuffer().append(date).append(makeZeroString(day, 2)).toString();
		date = new StringBuffer().append(date).append(" ").toString();
		date = new StringBuffer().append(date).append(getTimeString()).toString();
		return date;
	}

	/**
	 * 返回当前日期字符串 返回"year-month-day"字符串
	 * @return String
	 */

	public String getSqlDateString(){
		String date = "";
		date = new StringBuffer().append(date).append(makeZeroString(year, 4)).append('-')
						.toString();
		date = new StringBuffer().append(date).append(makeZeroString(month, 2)).append('-')
						.toString();
		date = new StringBuffer().append(date).append(makeZeroString(day, 2)).toString();
		return date;
	}

	/**
	 * 返回当前时间字符串 返回"hour:minute:second"字符串
	 * @return String
	 */
	public String getTimeString(){
		String time = "";
		time = new StringBuffer().append(time).append(makeZeroString(hour, 2)).append(':')
						.toString();
		time = new StringBuffer().append(time).append(makeZeroString(minute, 2)).append(':')
						.toString();
		time = new StringBuffer().append(time).append(makeZeroString(second, 2)).toString();
		return time;
	}

	/**
	 * 返回当前日期时间字符串 返回"year-month-day hour:minute:second.mstime"字符串
	 * @return String
	 */

	public String getTimestampString(){
		return getString( true );
	}

	/**
	 * Hundredths are found by integer division, so 999 ms gives "99" and 5 ms gives "00".
	 */
	public String getMSTimeString(boolean percent){
		return percent ? makeZeroString( millisecond / 10, 2 ) :
						makeZeroString( millisecond, 3 );
	}

	//-----------------------------------------------------------------------
	// 日期-时间转换

	/**
	 * 读入字符串格式的日期值，如"2002-02-02"
	 */
	public void setDateString(String date){
		// formatDate returns the parts already zero-padded, and new Integer reads them back as
		// ints; the -1 arguments keep the time of day unchanged.
		String[] fd = formatDate( date );
		if( fd == null || fd.length != 3 )
			return;
		set( new Integer( fd[ 0 ] ).intValue(), new Integer( fd[ 1 ] ).intValue(),
						new Integer( fd[ 2 ] ).intValue(), -1, -1, -1, -1 );
	}

	public void setTimeString(String time){
		String[] ft = formatTime( time );
		if( ft == null || ft.length != 4 )
			return;
		set( -1, -1, -1, new Integer( ft[ 0 ] ).intValue(), new Integer( ft[ 1 ] )
						.intValue(), new Integer( ft[ 2 ] ).intValue(),
						new Integer( ft[ 3 ] ).intValue() );
	}

	/**
	 * Takes all seven parts; if formatDateTime gives null, the whole call does nothing and every
	 * field stays as it was.
	 */
	public void setDateTimeString(String datetime){
		String[] fdt = formatDateTime( datetime );
		if( fdt == null || fdt.length != 7 )
			return;
		set( new Integer( fdt[ 0 ] ).intValue(), new Integer( fdt[ 1 ] ).intValue(),
						new Integer( fdt[ 2 ] ).intValue(), new Integer( fdt[ 3 ] )
						.intValue(), new Integer( fdt[ 4 ] ).intValue(),
						new Integer( fdt[ 5 ] ).intValue(), new Integer( fdt[ 6 ] )
						.intValue() );
	}

	/**
	 * 设置指定字段的值
	 */

	public void set(int field, int value){
		// Each case passes -1 for the other six arguments, so it reaches the same range checks as
		// a full set; a DAY value is checked against the month already stored.
		switch( field ){
			case YEAR:
				set( value, -1, -1, -1, -1, -1, -1 );
				break;
			case MONTH:
				set( -1, value, -1, -1, -1, -1, -1 );
				break;
			case DAY:
				set( -1, -1, value, -1, -1, -1, -1 );
				break;
			case HOUR:
				set( -1, -1, -1, value, -1, -1, -1 );
				break;
			case MINUTE:
				set( -1, -1, -1, -1, value, -1, -1 );
				break;
			case SECOND:
				set( -1, -1, -1, -1, -1, value, -1 );
				break;
			case MILLISECOND:
				set( -1, -1, -1, -1, -1, -1, value );
				break;
		}
	}

	/**
	 * 返回日期时间值
	 * @return DateTimeValues - 0年1月2日3时4分5秒6毫秒
	 */
	public int[] get(){
		int[] date = new int[ 7 ];
		date[ 0 ] = year;
		date[ 1 ] = month;
		date[ 2 ] = day;
		date[ 3 ] = hour;
		date[ 4 ] = minute;
		date[ 5 ] = second;
		date[ 6 ] = millisecond;
		return date;
	}

	public int get(int field){
		switch( field ){
			case YEAR:
				return year;
			case MONTH:
				return month;
			case DAY:
				return day;
			case HOUR:
				return hour;
			case MINUTE:
				return minute;
			case SECOND:
				return second;
			case MILLISECOND:
				return millisecond;
		}
		// -1 never occurs as a stored field value, so callers can use it to spot an unknown field
		// code.
		return -1;
	}

	/**
	 * The Date is only a carrier for the milliseconds; setCalendar then splits the instant into
	 * local fields.
	 */
	public void setTimeInMillis(long millis){
		Date date = new Date();
		date.setTime( millis );
		Calendar g = Calendar.getInstance();
		g.setTime( date );
		setCalendar( g );
	}

	public void setDateTime(Date date){
		Calendar g = Calendar.getInstance();
		g.setTime( date );
		setCalendar( g );
	}

	public void setSqlDateTime(java.sql.Date date){
		Calendar g = Calendar.getInstance();
		g.setTime( date );
		setCalendar( g );
	}

	public long getTimeInMillis(){
		return getDate().getTime();
	}

	public Date getDate(){
		return getCalendar().getTime();
	}

	public java.sql.Date getSqlDate(){
		return new java.sql.Date( getTimeInMillis() );
	}

	//--------------------------------------------------------------------

	//返回日期之间的差值，返回正数为this>date，负数this<date
	//直接以年(两个日期的年份差)为单位
	public int years(DateTime date){
		// Only the year fields are subtracted, so 2023-01-01 against 2022-12-31 gives 1.
		return year - date.year;
	}

	public int months(DateTime date){
		// Months are counted as whole calendar months: 2023-01 against 2022-11 gives 1 * 12 + 1 -
		// 11 = 2, whatever the days are.
		return years( date ) * 12 + month - date.month;
	}

	//计算天数差
	public int days(DateTime date){
		// Counts calendar days from the date fields alone; hour, minute, second and millisecond
		// play no part.
		int dm = months( date );
		// Same year and same month (a month difference of 0 means both), so the answer is simply
		// the day difference.
		if( dm == 0 ){
			return day - date.day;
		}
		int dy = years( date );
		boolean leap = isLeapYear( year );
		int dd = 0;
		int i;
		if( dy == 0 ){
			// This date is earlier in the same year. Example: this 2023-01-30, date 2023-03-02.
			// February adds 28, the rest of January adds 31 - 30 = 1, and the 2 days of March add
			// 2, giving -31.
			if( dm < 0 ){ //dm<0
				//计算月份差
				for(i = month + 1; i < date.month; i++){ //加上月份差内的所有天数
					dd += days_in_month( leap, i );
				}
				//再加上this不完整的月份的天数差：当月日期-本月天数
				dd += days_in_month( leap, month ) - day;
				dd += date.day; //再加上date不完整的月份天数差
				return -dd;
			}
			else{
				// Mirror of the branch above, with the two dates swapped, so the result is
				// positive; leap, taken from this year, holds for both because the years are
				// equal.
				for(i = date.month + 1; i < month; i++){//加上月份差内的所有天数
					dd += days_in_month( leap, i );
				}
				dd += days_in_month( leap, date.month ) - date.day;

				dd += day;
				return dd;
			}
		}
		else { //计算年份差
			// This year is earlier. Whole years in between, the rest of this year, and the elapsed
			// part of the later year are added. Example: 2022-12-31 against 2023-01-01 gives 0 + 0
			// + (31 - 31) + 0 + 1 = 1, returned as -1.
			if( dy < 0 ){
				for(i = year + 1; i < date.year; i++){//计算间隔的年份的天数
					dd += days_in_year( i );
				}
				// Months after the current one up to December. The lengths come from leap, which
				// is this date's year, while leap1 below holds for the other year.
				for(i = month + 1; i <= 12; i++){//计算当年间隔的月份
					dd += days_in_month( leap, i );
				}
				dd += days_in_month( leap, month ) - day;
				boolean leap1 = isLeapYear( date.year );
				for(i = 1; i < date.month; i++){
					dd += days_in_month( leap1, i );
				}
				dd += date.day; //再加上date不完整的月份天数差
				return -dd;
			}
			else {
				// Hands the count to the other date and negates it, so the day-by-day counting only
				// needs the earlier-year branch.
				return -date.days( this ); //递归检测
			}
		}
	}

	//计算小时差
	public int hours(DateTime date){
		// Integer division rounds toward zero, so 5,400,000 ms (1.5 hours) gives 1 and -5,400,000
		// gives -1.
		return (int) ( milliseconds( date ) / 3600000 );
	}

	//计算秒差
	public long seconds(DateTime date){
		return milliseconds( date ) / 1000;
	}

	/**
	 * 计算毫秒差
	 */
	public long milliseconds(DateTime date){
		// Both sides pass through getCalendar in the default time zone, so a change to or from
		// daylight saving time between the two dates shows up in the result.
		return getTimeInMillis() - date.getTimeInMillis();
	}

	//日期比较
	/**在date日之前,假定不相等*/
	public boolean before(DateTime date){
		// The equality test comes first, so equal values give false here; otherwise the sign of
		// the millisecond difference decides.
		if( equals( date ) == false ){
			return milliseconds( date ) < 0;
		}
		return false;
	}

	/**在date之后*/
	public boolean after(DateTime date){
		// Swaps the operands, so this is after date exactly when date is before this.
		return date.before( this );
	}

	/**在date日期相等*/
	public boolean equals(DateTime date){
		// Compares all seven fields; it takes a DateTime, so it overloads Object.equals and does
		// not override it.
		if( year == date.year ){
			if( month == date.month ){
				if( day == date.day ){
					if( hour == date.hour ){
						if( minute == date.minute ){
							if( second == date.second ){
								if( millisecond == date.millisecond )
									return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	//是否闰年
	public static boolean isLeapYear(int y){
		// Gregorian rule: 2024 and 2000 are leap years, 1900 and 2023 are not.
		if( ( y % 4 == 0 && y % 100 != 0 ) || y % 400 == 0 ){
			return true;
		}
		return false;
	}

	//计算指定年月的天数
	public static int days_in_month(int y, int m){
		// A month outside 1 to 12 gives 0. In set this means no day can pass the check, and in the
		// days loops it adds nothing.
		if( m < 1 || m > 12 ){
			return 0;
		}
		if( isLeapYear( y ) && m == 2 )
			return DAYS_IN_MONTH[ 0 ];
		else
			return DAYS_IN_MONTH[ m ];
	}

	/**
	 * Same lookup as above, for callers that have already worked out whether the year is a leap
	 * year, such as the loops in days.
	 */
	public static int days_in_month(boolean leap, int m){
		if( m < 1 || m > 12 ){
			return 0;
		}
		if( leap && m == 2 )
			return DAYS_IN_MONTH[ 0 ];
		else
			return DAYS_IN_MONTH[ m ];
	}

	//计算指定年的天数
	public static int days_in_year(int y){
		return isLeapYear( y ) ? 366 : 365;
	}

	//字符判断
	protected static boolean isValidWhiteSpace(char ch){
		if( ch == ' ' ){
			return true;
		}
		return false;
	}

	protected static boolean isValidDateChar(char ch){
		if( ch >= '0' && ch <= '9' )
			return true;
		return false;
	}

	protected static boolean isValidTimeChar(char ch){
		if( ch >= '0' && ch <= '9' )
			return true;
		return false;
	}

	/**
	 * Slash, backslash and hyphen all split a date, so "2002/02/02" and "2002-02-02" give the same
	 * parts.
	 */
	protected static boolean isDateSeparator(char ch){
		if( ch == '/' || ch == '\\' || ch == '-' )
			return true;
		return false;
	}

	/**
	 * '.' counts as a time separator too, so the millisecond part becomes the fourth part of a
	 * time, as in "13:00:00.123".
	 */
	protected static boolean isTimeSeparator(char ch){
		if( ch == ':' || ch == '.' )
			return true;
		return false;
	}

	protected static boolean isMillisecondSeparator(char ch){
		if( ch == '.' )
			return true;
		return false;
	}

	/**
	 * 日期字符串格式化，为标准（"year-month-day"）的日期字符串。如果格式错误或无效，则返回null
	 */
	protected static String[] formatDate(String udate){
		// The first pass rejects the whole string if it holds any character that is not a digit, a
		// date separator or a space; spaces get through here, but after trim a space inside the
		// string is rejected by the digit check below.
		int length = udate.length();
		//扫描非法字符
		for(int i = 0; i < length; i++){
			char ch = udate.charAt( i );
			if( !( isValidDateChar( ch ) || isDateSeparator( ch ) || isValidWhiteSpace( ch ) ) )
				return null;
		}

		String date = udate.trim();
		length = date.length();
		if( length <= 0 )
			return null; //空字符串
		String[] parse = new String[ 3 ];
		int pl = parse.length;
		for(int i = 0; i < pl; i++){
			parse[ i ] = "";
		}

		// (char) 0 is neither a digit nor a separator, so the first character has no previous
		// separator to clash with.
		char lastchar = (char) 0;
		//其它逻辑检查
		int n = 0;
		int i = 0;
		int y, m;
		char ch;
		for(; i < length; i++){
			ch = date.charAt( i );
			if( isDateSeparator( ch ) ){ //分隔符
				// Two separators in a row, as in "2002--02", would leave an empty part, so the
				// string is rejected.
				if( isDateSeparator( lastchar ) ){
					return null;
				}
				if( i == 0 || i == length - 1 ){
					return null; //分隔符位于开头或结尾
				}
				n++;
				lastchar = ch;
			}
			else{ //非分隔符
				if( isValidDateChar( ch ) == false )
					return null;
				// A third separator would start a fourth part, so "2002-02-02-01" is rejected.
				if( n >= pl )
					return null;

				String s = parse[ n ];
				parse[ n ] = new StringBuffer().append(s).append(ch).toString();
				lastchar = ch;
			}
		}
		// Fewer than three parts leave the day part empty, so the date is rejected.
		if( parse[ 2 ].equals( "" ) )
			return null;
		//分解值检查
		y = new Integer( parse[ 0 ] ); //year
		// The min and max passed here only pad the value and do not limit it, so "2002-13-01"
		// comes back as "2002", "13", "01", and set later drops the month.
		parse[ 0 ] = makeZeroString( y, 4, MIN_YEAR, MAX_YEAR );
		m = new Integer( parse[ 1 ] ); //month
		parse[ 1 ] = makeZeroString( m, 2, 0, 12 );
		parse[ 2 ] = makeZeroString( parse[ 2 ], 2, 0, days_in_month( y, m ) ); //day
		return parse;
	}

	/**
	 * 时间字符串格式化，返回标准的时间字符串（"tHour:tMinute:tSecond.tMSTime"），无效则返回null
	 */
	protected static String[] formatTime(String utime){
		int length = utime.length();
		//扫描非法字符
		char ch;
		for(int i = 0; i < length; i++){
			ch = utime.charAt( i );
			if( !( isValidTimeChar( ch ) || isTimeSeparator( ch ) ||
							isValidWhiteSpace( ch ) ) )
				return null;
		}
		String time = utime.trim();
		length = time.length();
		if( length <= 0 )
			return null; //空字符串
		// Hour, minute, second and millisecond; the millisecond part may be left out.
		String[] parse = new String[ 4 ];
		int pl = parse.length;
		for(int i = 0; i < pl; i++){
			parse[ i ] = "";
		}
		char lastchar = (char) 0;
		//其它逻辑检查
		int n = 0;
		int i = 0;
		for(; i < length; i++){
			ch = time.charAt( i );
			if( isTimeSeparator( ch ) ){ //分隔符
				if( isTimeSeparator( lastchar ) ){
					return null;
				}
				if( i == 0 || i == length - 1 ){
					return null; //分隔符位于开头或结尾
				}
				n++;
				lastchar = ch;
			}
			else{ //非分隔符
				if( isValidTimeChar( ch ) == false )
					return null;
				if( n >= pl )
					return null;
				String s = parse[ n ];//取出已有的
				parse[ n ] = new StringBuffer().append(s).append(ch).toString(); //连接s+ch
				lastchar = ch;
			}
		}
		// Without hour, minute and second the time is rejected.
		if( parse[ 2 ].equals( "" ) )
			return null;
		int v;
		//分解值检查
		//hour
		v = new Integer( parse[ 0 ] );
		parse[ 0 ] = makeZeroString( v, 2, 0, 23 );
		//minute
		v = new Integer( parse[ 1 ] );
		parse[ 1 ] = makeZeroString( v, 2, 0, 59 );
		//second
		v = new Integer( parse[ 2 ] );
		parse[ 2 ] = makeZeroString( v, 2, 0, 59 );
		//millisecond
		if( parse[ 3 ].compareTo( "" ) == 0 ) {
			parse[ 3 ] = "000";
		}
		else {
			// The digits after '.' are a fraction of a second: ".5" is 500 ms, ".05" is 50 ms and
			// ".1234" is 123 ms, so the first three digits, padded on the right with zeros, are
			// the milliseconds.
			parse[ 3 ] = new StringBuffer( parse[ 3 ] ).append( "00" ).substring( 0, 3 );
		}
		return parse;
	}

	/**
	 * 日期时间格式化，返回标准的日期时间各段，无效则返回null
	 */
	protected static String[] formatDateTime(String udatetime){
		//make a copy of date time
		udatetime = udatetime.trim(); //trim
		// Checked after the trim: a string with no space but with a ':' after its first character
		// is taken as a time alone and gets DATE_0 put in front of it.
		if( udatetime.indexOf( ' ' ) < 0 && udatetime.indexOf( ':' ) > 0 ){
			//cannot find white space but find time separator ':'
			udatetime = new StringBuffer().append(DATE_0).append(' ').append(udatetime).toString();
		}
		//scan invalid character
		int nPos;
		int length = udatetime.length();
		char ch;
		for(int i = 0; i < length; i++){
			ch = udatetime.charAt( i );
			if( !( isValidDateChar( ch ) || isValidTimeChar( ch ) ||
							isTimeSeparator( ch ) || isDateSeparator( ch ) ||
							isValidWhiteSpace( ch ) ) )
				return null;
		}

		String datetime = udatetime.trim();
		length = datetime.length();
		if( length <= 0 )
			return null; //空字符串

		//check date and time part
		nPos = datetime.indexOf( ' ' );
		// After the trim a space can never be at position 0, so this branch means there is no time
		// part; the time fields are filled with zeros.
		if( nPos <= 0 ){
			//only exist date part[year-month-day],auto complete to one format date-time string;
			String[] date = formatDate( datetime );
			if( date == null || date.length != 3 )
				return null;
			String[] parse = new String[ 7 ];
			parse[ 0 ] = date[ 0 ]; //year
			parse[ 1 ] = date[ 1 ]; //month
			parse[ 2 ] = date[ 2 ]; //day
			parse[ 5 ] = "00";
			parse[ 4 ] = "00";
			parse[ 3 ] = "00";
			parse[ 6 ] = "000";
			return parse;
		}
		else { //both date part and time part[year-month-day hour:minute:second.mstime]
			// The time substring starts with the separating space, and formatTime trims it. If the
			// time part is bad, time is null and the date still stands with a time of
			// 00:00:00.000, while a bad date makes the whole result null.
			String[] date = formatDate( datetime.substring( 0, nPos ) );
			String[] time = formatTime( datetime.substring( nPos ) );
			if( date == null || date.length != 3 )
				return null;
			if( time != null && time.length != 4 )
				return null;
			String[] parse = new String[ 7 ];
			for(int i = 0; i < 3; i++){
				parse[ i ] = date[ i ];
			}
			if( time != null ){
				for(int i = 3; i < 7; i++){
					parse[ i ] = time[ i - 3 ];
				}
			}
			else{
				//invalid time part; auto time part '00:00:00.000'
				parse[ 5 ] = "00";
				parse[ 4 ] = "00";
				parse[ 3 ] = "00";
				parse[ 6 ] = "000";
			}
			return parse;
		}
	}

	//------------------------------------------------------------------------
	//转换Calendar类
	public Calendar getCalendar(){
		// Calendar months run from 0, hence month - 1. The six-argument set leaves MILLISECOND at
		// the value taken from the current instant, so it is overwritten on the next line; without
		// that line the result would depend on the moment of the call.
		Calendar g = Calendar.getInstance();
		g.set( year, month - 1, day, hour, minute, second );
		g.set( Calendar.MILLISECOND, millisecond );
		return g;
	}

	/**
	 * HOUR_OF_DAY gives the 0 to 23 hour that set expects, and MONTH is moved back to 1 to 12. A
	 * year outside MIN_YEAR to MAX_YEAR is dropped by set, which keeps the previous year.
	 */
	public void setCalendar(Calendar g){
		set( g.get( Calendar.YEAR ), g.get( Calendar.MONTH ) + 1,
						g.get( Calendar.DAY_OF_MONTH ), g.get( Calendar.HOUR_OF_DAY ),
						g.get( Calendar.MINUTE ), g.get( Calendar.SECOND ),
						g.get( Calendar.MILLISECOND ) );
	}

	/**
	 * Reads the clock through a Calendar and back again, so the value carries the current time to
	 * the millisecond.
	 */
	public static long getCurrentMS(){
		return new DateTime().getTimeInMillis();
	}

	/**
	 * null or "" gives null. Any other string is parsed with the constructor, and a string that
	 * fails to parse still gives a Date, built from the default 1970-01-01 fields.
	 */
	public static Date getDate(String date){
		if (date==null||date.length()==0) return null;
		return new DateTime(date).getDate();
	}

	public static java.sql.Date getSqlDate(String date){
		if (date==null||date.length()==0) return null;
		return new DateTime(date).getSqlDate();
	}

	public static java.util.Date getCurrentDate(){
		return new Date(getCurrentMS());
	}

	public static java.sql.Date getCurrentSqlDate(){
		return new java.sql.Date(getCurrentMS());
	}



	public static String getDateString(java.util.Date date){
		if (date==null) return "";
		return new DateTime(date).getDateString();
	}
	public static String getDateTimeString(java.util.Date date){
		if (date==null) return "";
		return new DateTime(date).getDateTimeString();
	}
	/**
	 * Unlike getDateString and getDateTimeString, which give "" for a null Date, this gives null.
	 */
	public static String getTimeString(java.util.Date date){
		if (date==null) return null;
		return new DateTime(date).getTimeString();
	}



	public static String getCurrentTimestampString(){
		return new DateTime().getTimestampString();
	}

	/**
	 * Gives date and time without milliseconds, the same text as getSqlDateTimeString.
	 */
	public static String getCurrentDateTimeString(){
		return new DateTime().getSqlDateTimeString();
	}

	public static String getCurrentDateString(){
		return new DateTime().getDateString();
	}

	public static String getCurrentTimeString(){
		return new DateTime().getTimeString();
	}

	//------------------------------------------------------------------------
	//判断字符串格式是否有效

	public static boolean isValidDate(String udate){
		// Holds true exactly when formatDate returns parts.
		if( formatDate( udate ) != null )
			return true;
		return false;
	}

	public static boolean isValidTime(String utime){
		if( formatTime( utime ) != null )
			return true;
		return false;
	}

	public static boolean isValidDateTime(String udatetime){
		if( formatDateTime( udatetime ) != null )
			return true;
		return false;
	}

	//-----------------------------------------------------------------------
	//补零到指定的位数（不足位数时加0）

	protected static String makeZeroString(int value, int bits,int min,int max){
		//min、max未使用
		return makeZeroString( value, bits );
	}

	/**
	 * Pads with zeros on the left up to bits characters: (7, 2) gives "07" and (5, 3) gives "005".
	 * A value that is already at least bits long comes back unchanged, so (2023, 2) gives "2023".
	 * For a negative value the minus sign counts as a character, so (-5, 2) gives "-5".
	 */
	protected static String makeZeroString(int value, int bits){
		String s = new StringBuffer().append("").append(value).toString();
		int sl = s.length();
		// The loop finds the length only when it is shorter than bits; the number of zeros needed
		// is then bits - i.
		for(int i = 0; i < bits; i++){
			if( sl == i ){
				return new StringBuffer().append(getZeroString(bits - i)).append(s)
								.toString();
			}
		}
		return s;
	}

	protected static String makeZeroString(String value, int bits,int min,int max){
		return makeZeroString( new Integer( value ).intValue(), bits, min, max );
	}

	protected static String makeZeroString(String value, int bits){
		return makeZeroString( new Integer( value ).intValue(), bits );
	}

	/**
	 * 返回指定长度的全'0'字符串
	 */
	protected static String getZeroString(int bits){
		String s = "";
		for(int i = 0; i < bits; i++){
			s = new StringBuffer().append(s).append("0").toString();
		}
		return s;
	}
	
	public static java.util.Date getDateFromStr(String s)
	{
		DateTime t = new DateTime(s);
		return t.getDate();
	}
 
/**
 * Calendar.add carries over into days, months and years, and a negative hour count moves back in
 * time; the Date returned is a new object built by the Calendar.
 */
public static java.util.Date addHours(java.util.Date curdate,int hour){
  Calendar cal = Calendar.getInstance();
  cal.setTime(curdate);
  cal.add(Calendar.HOUR,hour);
  return cal.getTime();
}
}
