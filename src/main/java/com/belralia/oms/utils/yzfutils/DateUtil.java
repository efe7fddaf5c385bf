/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar, using the pattern constants
 * below. Each method builds its own formatter. The parse-based methods store the parsed value in
 * the shared static date field, then read it into a Calendar. In addOrSubDate, getYearOrMonthOrDay
 * and changeFormat, input that cannot be parsed falls back to the current time.
 */
package com.belralia.oms.utils.yzfutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 类名称：DateUtil
 * 类介绍：时间工具
 *
 */
public class DateUtil {
	
	/**
	 * Shared by all parse methods. When a parse fails, it is set to now, as in addOrSubDate.
	 */
	private static Date date;
	/**
	 * Selectors for the whatWeNeed argument of getYearOrMonthOrDay; any other value makes it
	 * return 0.
	 */
	public static final int YEAR = 0;
	public static final int MONTH = 1;
	public static final int DAY = 2;
	/**
	 * Index 0 is Sunday and Calendar.DAY_OF_WEEK counts Sunday as 1, so weeks[getDayOfWeek() - 1]
	 * gives the weekday character.
	 */
	public static String[] weeks = new String[] { "日", "一", "二", "三", "四", "五", "六" };
	public static final String TYPE_YMD = "yyyy-MM-dd";
	public static final String TYPE_YM = "yyyy-MM";
	public static final String TYPE_HM = "HH:mm";
	public static final String TYPE_HMS = "HH:mm:ss";
	public static final String TYPE_COMPLETE = "yyyy-MM-dd HH:mm:ss";
	public static final String TYPE_YMD2 = "yyyy年MM月dd日";
	public static final String TYPE_YM2 = "yyyy年MM月";
	public static final String TYPE_YMD3 = "yyyy/MM/dd";
	public static final String TYPE_YM3 = "yyyy/MM";

	/**
	 * 获取系统当前时间
	 * 
	 * @return
	 */
	public static String getCurrentDate(String type) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		return sdf.format(date);
	}

	/**
	 * 获取下一个月时间
	 * 
	 * @return
	 */
	public static String getNextDate(String type) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add clamps the day, so adding a month to the 31st, when the next month has 30
		// days, gives the 30th.
		calendar.add(Calendar.MONTH, 1);
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		return sdf.format(calendar.getTime());
	}

	/**
	 * 
	 * addOrSubDate(增减日期)
	 * @param type 日期格式
	 * @param dateStr 日期字符串
	 * @param year 要增加的年(负数表示减日期)
	 * @param month 要增加的月(负数表示减日期)
	 * @param day 要增加的天(负数表示减日期)
	 * @return
	 */
	public static String addOrSubDate(String type, String dateStr,int year,int month,int day) {
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		Calendar calendar = Calendar.getInstance();
		try {
			// If parsing fails, the calendar keeps the current time, so the offsets are applied to
			// now.
			calendar.setTime(sdf.parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Years, then months, then days are added, and each add clamps to a valid day. For
		// example, January 31 plus one month becomes the last day of February before the day
		// offset is applied.
		calendar.add(Calendar.YEAR, year);
		calendar.add(Calendar.MONTH, month);
		calendar.add(Calendar.DAY_OF_MONTH, day);
		return sdf.format(calendar.getTime());
	}

	/**
	 * 获取本月是第几周
	 * 
	 * @return
	 */
	public static int getWeekOfMonth() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Formatting today and parsing it back drops the time of day. WEEK_OF_MONTH then
			// depends on the default locale's first day of week.
			String dateTime = getCurrentDate("yyyy-MM-dd");
			date = sdf.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.WEEK_OF_MONTH);
	}

	/**
	 * 获得本周是星期几 日：1,一：2,二：3...
	 * 
	 * @return
	 */
	public static int getDayOfWeek() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			String dateTime = getCurrentDate("yyyy-MM-dd");
			date = sdf.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 获得某个月有多少天
	 * 
	 * @return
	 */
	public static int getDaysOfYearMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// 由于设置month的int类型，0代表1月，所以不要减去1
		calendar.set(year, month, 0);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 将时间拆开为年、月、日
	 * 
	 * @param dateStr  时间字符
	 * @param strFormat  时间格式 如:yyyy-MM-dd
	 * @param whatWeNeed 需要的数据，如年,利用工具类中YEAR、MONTH、DAY获取
	 * @return
	 */
	public static int getYearOrMonthOrDay(String dateStr, String strFormat,
			int whatWeNeed) {
		SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		if (whatWeNeed == YEAR) {
			return year;
		} else if (whatWeNeed == MONTH) {
			// Calendar months are 0-based, so 1 is added to return 1 to 12.
			return month + 1;
		} else if (whatWeNeed == DAY) {
			return day;
		}
		return 0;
	}
	
	
	/**
	 * 主要用于修改日期的格式
	 * @param dateStr
	 * @param parseType  解释类型
	 * @param formatType 要返回的新类型
	 * @return
	 */
	public static String changeFormat(String dateStr, String parseType, String formatType) {
		SimpleDateFormat sdf = new SimpleDateFormat(parseType);
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) +1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		// The tokens are replaced in the order yyyy, MM, dd with unpadded numbers, so month 3, day
		// 5 in TYPE_YMD2 gives "…年3月5日". Any other pattern letters stay in the result as written.
		return formatType.replace("yyyy", year +"").replace("MM", month +"").replace("dd", day +"");
	}
}
