// Stand-in for the maker's helper library com.smart.library (not served): date strings for the search screens ("China" forms use 年/月 labels, others yyyy-MM-dd).
package com.smart.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";
    private static final String NO_SECOND = "yyyy-MM-dd HH:mm";
    private static final String CHINA_MONTH = "yyyy年MM月";
    private static final String CHINA_YEAR = "yyyy年";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static Calendar parse(String text, String pattern) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()));
            return c;
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + pattern + " date: " + text, e);
        }
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    private static String shift(String text, String pattern, int field, int amount) {
        Calendar c = parse(text, pattern);
        c.add(field, amount);
        return format(c, pattern);
    }

    /** Today as yyyy-MM-dd. */
    public static String getSystemTimeChina() {
        return now(DAY);
    }

    /** This month as yyyy年MM月. */
    public static String getSystemTimeChinaNoDay() {
        return now(CHINA_MONTH);
    }

    /** This year as yyyy年. */
    public static String getSystemTimeChinaYear() {
        return now(CHINA_YEAR);
    }

    /** This month as yyyy-MM. */
    public static String getSystemTimeMonth() {
        return now(MONTH);
    }

    /** Today as MM月dd日. */
    public static String getSystemTimeMonthAndDay() {
        return now("MM月dd日");
    }

    /** Now as yyyy-MM-dd HH:mm. */
    public static String getSystemTimeNoSecond() {
        return now(NO_SECOND);
    }

    /** The yyyy-MM-dd date n days after the given yyyy-MM-dd date. */
    public static String nDaysAftertoday(int n, String date) {
        return shift(date, DAY, Calendar.DAY_OF_MONTH, n);
    }

    /** The yyyy年MM月 month n months after the given yyyy年MM月 month. */
    public static String nMonthsAfter(int n, String month) {
        return shift(month, CHINA_MONTH, Calendar.MONTH, n);
    }

    /** The yyyy-MM month n months after the given yyyy-MM month. */
    public static String nMonthsAfterNoChina(int n, String month) {
        return shift(month, MONTH, Calendar.MONTH, n);
    }

    /** The yyyy年 year n years after the given yyyy年 year. */
    public static String nYearAfter(int n, String year) {
        return shift(year, CHINA_YEAR, Calendar.YEAR, n);
    }

    /** Number of days in the month (1-12) of the year. */
    public static int getMonthMaxDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Last day of the month (1-12) as yyyy-MM-dd. */
    public static String getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, getMonthMaxDay(year, month));
        return format(c, DAY);
    }

    /** Weekday name of a yyyy-MM-dd HH:mm time. */
    public static String dayForWeek(String time) {
        return WEEK[parse(time, NO_SECOND).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Weekday name of a yyyy-MM-dd date. */
    public static String dayForNowWeek(String date) {
        return WEEK[parse(date, DAY).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Compares a yyyy-MM-dd date with today: "0" later than today, "1" earlier, "2" today. */
    public static String compareNowTime(String date) {
        Calendar given = parse(date, DAY);
        Calendar today = parse(getSystemTimeChina(), DAY);
        int cmp = given.compareTo(today);
        return cmp > 0 ? "0" : (cmp < 0 ? "1" : "2");
    }

    /** True when now lies between the two yyyy/MM/dd HH:mm:ss times (inclusive). */
    public static boolean isDuringTime(String begin, String end) {
        String pattern = "yyyy/MM/dd HH:mm:ss";
        long now = System.currentTimeMillis();
        return parse(begin, pattern).getTimeInMillis() <= now && now <= parse(end, pattern).getTimeInMillis();
    }
}
