/*
 * Date helpers built on Calendar and SimpleDateFormat. They list or format days relative to today,
 * convert between timestamps, Dates and pattern strings, and find the first or last day of the
 * week, month, quarter or year at an offset. Each method creates its own formatter and Calendar,
 * so no state is shared between calls. Most boundary methods end in date2DateStr with the
 * "yyyy/MM/dd" pattern. Parse failures are handled inside each method, either by returning the
 * input unchanged, an empty string, zero or the current time.
 */
package com.belralia.oms.ui.szx.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtils {
    /**
     * 获取从今天开始之前days天的日期列表
     *
     * @param days
     * @return
     */
    public static List<String> getPastDateList(int days) {
        // Counts down from days - 1 to 0, so the list runs from oldest to newest and ends with
        // today; days of zero or less give an empty list.
        List<String> list = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            list.add(getPastDate(i));
        }
        return list;
    }

    /**
     * 获得从今天开始之后的几天的日期列表
     *
     * @param days
     * @return
     */
    public static List<String> getFutureDateList(int days) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            list.add(getFutureTime(i));
        }
        return list;
    }

    /**
     * 获得从今天开始之后的几天的日期和星期
     *
     * @param days
     * @return
     */
    public static List<String> getFuturetDateAndWeekList(int days) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            // Each entry looks like "yyyy-MM-dd[星期X]", with the weekday taken from getWeekOfDate
            // for the same offset.
            list.add(String.format("%s[%s]", getFutureDate(i), getFutureWeek(i)));
        }
        return list;
    }

    /**
     * 获取past天前的日期
     *
     * @param past
     * @return
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient, so a day-of-year below 1 rolls into the previous year; past = 3 on
        // day 2 of the year asks for day -1, which is normalized into the prior December.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.FROMAT_YMD);
        return format.format(date);
    }

    public static String getFutureDate(int future) {
        Calendar calendar = Calendar.getInstance();
        // A day-of-year past the year's end is normalized into the next year in the same way.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + future);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.FROMAT_YMD);
        return format.format(date);
    }

    public static String getFutureTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + days);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.FROMAT_YMD);
        return format.format(date);
    }

    public static String getFutureWeek(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + days);
        return TimeUtils.getWeekOfDate(calendar.getTime());
    }

    public static final String FROMAT_YMDHMSF = "yyyy-MM-dd HH:mm:ss.fff";

    public static final String FROMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static final String FROMAT_YMDHMS_1 = "yyyy/MM/dd HH:mm:ss";

    public static final String FROMAT_YMDHMS_STAMP = "yyyyMMddHHmmss";

    public static final String FROMAT_YMD = "yyyy-MM-dd";

    /**
     * M and d without padding write single-digit months and days as one digit.
     */
    public static final String FROMAT_YMD_INT = "yyyyMd";

    public static final String FROMAT_YMD_STRING = "yyyy年MM月dd日";

    public static final String FROMAT_YMD_1 = "yyyy/MM/dd";

    public static final String FROMAT_YMD_STAMP = "yyyyMMdd";

    public static final String FROMAT_MD = "MM-dd";

    public static final String FROMAT_YM = "yyyy-MM";

    public static final String FROMAT_MY_ = "MM/yy";

    public static final String FROMAT_MY = "MMyy";

    public static final String FROMAT_D = "dd";

    public static final String FROMAT_HM = "HH:mm";


    /**
     * 获取当前时间戳（秒）
     *
     * @return
     */
    public static Long getCurrentTime() {
        // Whole seconds since the epoch, truncated, whereas timeStr2TimeStamp returns
        // milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取当月天数
     *
     * @return
     */
    public static int getCurrentMonthDayCount() {
        Calendar calendar = Calendar.getInstance();
        //设为当月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //回滚到当月最后一天
        calendar.roll(Calendar.DATE, -1);
        //返回月份中的某一天
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取时间格式
     *
     * @return
     */
    public static String getTimeFormat(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Only a 14-character value is treated as a compact yyyyMMddHHmmss stamp; any other
            // non-empty value is returned unchanged.
            if (data.length() == 14) {
                Date date = null;
                try {
                    // A stamp of the form yyyyMMddHHmmss becomes "yyyy-MM-dd HH:mm:ss"; if parsing
                    // fails, the raw input is returned instead.
                    date = new SimpleDateFormat("yyyyMMddHHmmss").parse(data);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return data;
                }
                return new SimpleDateFormat(FROMAT_YMDHMS).format(date);
            }
            return data;
        } else {
            return "";
        }
    }

    /**
     * 转换时间戳
     *
     * @param str
     * @return
     */
    public static Long timeStr2TimeStamp(String str) {
        // Stays 0 when the text does not match "yyyy-MM-dd HH:mm:ss", so callers cannot tell a
        // failed parse from the epoch.
        Long ts = 0l;
        try {
            Date date = new SimpleDateFormat(FROMAT_YMDHMS).parse(str);
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 转换时间戳
     *
     * @param time
     * @return
     */
    public static String timeStamp2TimeStr(Long time) {
        // getInstance gives the default locale's short date-and-time style, so the output differs
        // by device locale.
        DateFormat format = SimpleDateFormat.getInstance();
        return format.format(time);
    }

    /**
     * 转换时间戳
     *
     * @param time
     * @return
     */
    public static String timeStamp2TimeStrDate(Long time) {
        // Date only, in the default locale's default date style.
        DateFormat format = SimpleDateFormat.getDateInstance();
        return format.format(time);
    }

    /**
     * 转换时间戳
     *
     * @param time
     * @return
     */
    public static String date2DateStr(Date time, String format) {
        SimpleDateFormat formatDate = new SimpleDateFormat(format);
        return formatDate.format(time);
    }

    public static String date2DateStr(Date time) {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        return formatDate.format(time);
    }

    /**
     * 转换时间戳
     *
     * @param time
     * @return
     */
    public static String timeStamp2TimeStrTime(Long time) {
        // Same short date-and-time formatter as timeStamp2TimeStr, so both methods give the same
        // output.
        DateFormat format = SimpleDateFormat.getInstance();
        return format.format(time);
    }

    /**
     * 转换时间戳
     *
     * @param time
     * @return
     */
    public static String timeStamp2TimeStrDateTime(Long time) {
        DateFormat format = SimpleDateFormat.getDateTimeInstance();
        return format.format(time);
    }

    /**
     * 时间字符串之间转换
     *
     * @param time
     * @return
     */
    public static String timeStr2TimeStr(String time, String formatTarget, String formatDest) {
        // Null or empty input is returned as is, without being parsed.
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        try {
            Date date = new SimpleDateFormat(formatTarget).parse(time);
            return new SimpleDateFormat(formatDest).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 时间字符串转换为时间对象
     *
     * @param time
     * @return
     */
    public static Date timeStr2Date(String time, String formatSource) {
        try {
            // Empty input, or text that does not match formatSource, gives the current time rather
            // than null.
            if (TextUtils.isEmpty(time)) {
                return new Date();
            }
            SimpleDateFormat sdf = new SimpleDateFormat(formatSource);
            return sdf.parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 时间字符串之间转换
     *
     * @param time
     * @return
     */
    public static String timeStr2TimeStrAuto(String time, String formatDest) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        try {
            // The compact stamp is tried first, then "yyyy-MM-dd HH:mm:ss", then "yyyy-MM-dd"; the
            // first pattern that parses decides the result, and if all three fail the input is
            // returned unchanged.
            Date date = new SimpleDateFormat(FROMAT_YMDHMS_STAMP).parse(time);
            return new SimpleDateFormat(formatDest).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                Date date = new SimpleDateFormat(FROMAT_YMDHMS).parse(time);
                return new SimpleDateFormat(formatDest).format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
                try {
                    Date date = new SimpleDateFormat(FROMAT_YMD).parse(time);
                    return new SimpleDateFormat(formatDest).format(date);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                    return time;
                }
            }
        }
    }

    /**
     * 转换时间戳
     *
     * @param time,pattern
     * @return
     */
    public static String timeStamp2TimeStr(Long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Formats the millisecond value with the given pattern in the default time zone.
        return format.format(time);
    }

    /**
     * 传入字符串类型，返回此对应时间 是星期几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(String date) {
        String str = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(FROMAT_YMD);
            Date d = null;//String转化为date类型
            d = format.parse(date);
            // The text must match "yyyy-MM-dd"; on a parse failure the empty string set above is
            // returned.
            str = TimeUtils.getWeekOfDate(d);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * 传入字符串类型，返回此对应时间 是星期几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(String date, String pattern) {
        String str = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date d = null;//String转化为date类型
            d = format.parse(date);
            str = TimeUtils.getWeekOfDate(d);
        } catch (ParseException e) {
        }
        return str;
    }

    /**
     * 传入Date类型，返回此对应时间 是星期几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(Date date) {
        final String dayNames[] = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes dayNames
        // from 0 to 6; a Wednesday gives 4 - 1 = 3, which is "星期三".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        return dayNames[dayOfWeek];
    }

    /**
     * 获取聊天时间字符串
     *
     * @param requestTime
     * @return
     */
    public static String getChatTimeStr(long requestTime) {
        // Zero is treated as no time and gives an empty string.
        if (requestTime == 0) {
            return "";
        }
        //通信时间
        Calendar then = Calendar.getInstance();
        // The argument is in seconds and is converted to milliseconds here.
        then.setTimeInMillis(requestTime * 1000L);
        Date thenDate = then.getTime();
        //当前时间
        Calendar now = Calendar.getInstance();

        //通信时间早于当前时间
        if (now.after(then)) {
            //当天0时
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            if (now.before(then)) {//当天
                return new SimpleDateFormat(TimeUtils.FROMAT_HM).format(thenDate);
            }
            // One day before today's midnight, so a time later than this but before today's
            // midnight counts as yesterday.
            now.add(Calendar.DAY_OF_MONTH, -1);
            if (now.before(then)) {//昨天
                return "昨天 " + new SimpleDateFormat(TimeUtils.FROMAT_HM).format(thenDate);
            }
            // The month is set to January after the day is set to 1, so the result is midnight on
            // January 1 of this year.
            now.set(Calendar.DAY_OF_MONTH, 1);
            now.set(Calendar.MONTH, 0);
            if (now.before(then)) {//大于1月1日，小于昨天，大于当年的1月1日0时
                return new SimpleDateFormat("M月d日 " + TimeUtils.FROMAT_HM).format(thenDate);
            }
            // Times before this year show the full Chinese-style date with hours and minutes.
            return new SimpleDateFormat(TimeUtils.FROMAT_YMD_STRING + " " + TimeUtils.FROMAT_HM).format(thenDate);
        }
        return new SimpleDateFormat(TimeUtils.FROMAT_YMD_STRING).format(thenDate);
    }

    /**
     * 获取当月第一天日期
     */
    public static String getCurrentMonthFirstDate() {
        Calendar calendar = Calendar.getInstance();
        //设为当月第一天
        calendar.set(Calendar.DATE, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }


    /**
     * 获取相对当月偏移 x 个月的第一天日期
     */
    public static String getPreviousMonthFirstDate(int x) {
        Calendar calendar = Calendar.getInstance();
        // The month is added before the day is set to 1, so a current day of 31 cannot spill the
        // result into the month after the target.
        calendar.add(Calendar.MONTH, x);
        calendar.set(Calendar.DATE, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取相对当月偏移 x 个月的最后一天日期
     */
    public static String getPreviousMonthLastDate(int x) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, x);
        //设为第一天后回滚到该月最后一天
        calendar.set(Calendar.DATE, 1);
        // Rolling back from day 1 wraps to the last day of the target month; with x = -1 in a
        // 31-day month's successor, this gives that previous month's 31st.
        calendar.roll(Calendar.DATE, -1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取当前日期
     */
    public static String getTodayDate() {
        // Today's date in "yyyy/MM/dd" form.
        return getCurrentDate(FROMAT_YMD_1);
    }

    /**
     * 按指定格式获取当前日期
     */
    public static String getCurrentDate(String format) {
        Calendar calendar = Calendar.getInstance();
        return date2DateStr(calendar.getTime(), format);
    }

    /**
     * 获取当前月份
     */
    public static String getCurrentMonth() {
        return getCurrentDate(FROMAT_YM);
    }

    /**
     * 获取x天前或是后   前天，昨天，明天，后天
     */
    public static String getYesterdayDate(int x) {
        Calendar calendar = Calendar.getInstance();
        // Negative x gives past days and positive x gives future days; -1 is yesterday and 2 is
        // the day after tomorrow.
        calendar.add(Calendar.DATE, x);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取本周周一时间
     *
     * @return
     */
    public static String getCurrentWeekFirstDate() {
        Calendar calendar = Calendar.getInstance();
        //1 周日  2-7 周一到周六
        //Java日历对象DayOfWeek返回的是星期天为1，星期六为7
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);  //设置为这个星期的星期一
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取上周周一时间
     *
     * @return
     */
    public static String getPreviousWeekFirstDate() {
        Calendar calendar = Calendar.getInstance();
        //1 周日  2-7 周一到周六
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);   //设置为这个星期的星期一
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取上周周末时间
     *
     * @return
     */
    public static String getPreviousWeekLastDate() {
        Calendar calendar = Calendar.getInstance();
        //1 周日  2-7 周一到周六
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);   //设置为这个星期的星期日
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取当年第一天日期
     *
     * @return
     */
    public static String getCurrentYearFirstDate() {
        Calendar calendar = Calendar.getInstance();
        //设为当年第一天
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取相对当年偏移 x 年的第一天日期
     *
     * @return
     */
    public static String getPreviousYearFirstDate(int x) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, x);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取相对当年偏移 x 年的最后一天日期
     */
    public static String getPreviousYearLastDate(int x) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, x);
        //设为第一天后回滚到该年最后一天
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        // Rolling back from day 1 of the year wraps to its last day, which is 365 or 366.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取本季度第一天日期
     *
     * @return
     */
    public static String getCurrentQuarterFirstDate() {
        Calendar calendar = Calendar.getInstance();
        //获取当前第几个季度
        int month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, so months 0-2, 3-5, 6-8 and 9-11 map to the quarters starting at
        // months 0, 3, 6 and 9.
        if (month >= 0 && month <= 2)  //第一季度
        {
            calendar.set(Calendar.MONTH, 0);
        } else if (month >= 3 && month <= 5) //第二季度
        {
            calendar.set(Calendar.MONTH, 3);
        } else if (month >= 6 && month <= 8) //第三季度
        {
            calendar.set(Calendar.MONTH, 6);
        } else if (month >= 9 && month <= 11) //第四季度
        {
            calendar.set(Calendar.MONTH, 9);
        }
        //设为当月第一天
        calendar.set(Calendar.DATE, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }


    /**
     * int QuarterCount 相对本季度偏移的季度数，负数往前推
     * 获取第几个季度第一天日期
     *
     * @return
     */
    public static String getPreviousQuarterFirstDate(int QuarterCount) {
        Calendar calendar = Calendar.getInstance();
        //获取当前第几个季度
        int month = calendar.get(Calendar.MONTH);
        // Each quarter step moves three months; for example, month 1 with QuarterCount = -1 gives
        // -2.
        int monthPreviousYear = month + 3 * QuarterCount;
        if (monthPreviousYear < 0) {
            // Negative values are moved up by 12 with the year lowered by one; -2 becomes 10,
            // which selects the quarter starting at month 9 of the previous year.
            monthPreviousYear = 12 + monthPreviousYear;
            calendar.add(Calendar.YEAR, -1);
        }
        if (monthPreviousYear >= 0 && monthPreviousYear <= 2) {
            calendar.set(Calendar.MONTH, 0);
        } else if (monthPreviousYear >= 3 && monthPreviousYear <= 5) {
            calendar.set(Calendar.MONTH, 3);
        } else if (monthPreviousYear >= 6 && monthPreviousYear <= 8) {
            calendar.set(Calendar.MONTH, 6);
        } else if (monthPreviousYear >= 9 && monthPreviousYear <= 11) {
            calendar.set(Calendar.MONTH, 9);
        }
        //设为当月第一天
        calendar.set(Calendar.DATE, 1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }

    /**
     * 获取第几个季度最后一天日期
     *
     * @return
     */
    public static String getPreviousQuarterLastDate(int QuarterCount) {
        Calendar calendar = Calendar.getInstance();
        //获取当前第几个季度
        int month = calendar.get(Calendar.MONTH);
        // Same month shift and single year wrap as getPreviousQuarterFirstDate.
        int monthPreviousYear = month + 3 * QuarterCount;
        if (monthPreviousYear < 0) {
            monthPreviousYear = 12 + monthPreviousYear;
            calendar.add(Calendar.YEAR, -1);
        }

        // Each quarter range maps to its final month: 2, 5, 8 or 11.
        if (monthPreviousYear >= 0 && monthPreviousYear <= 2) {
            calendar.set(Calendar.MONTH, 2);
        } else if (monthPreviousYear >= 3 && monthPreviousYear <= 5) {
            calendar.set(Calendar.MONTH, 5);
        } else if (monthPreviousYear >= 6 && monthPreviousYear <= 8) {
            calendar.set(Calendar.MONTH, 8);
        } else if (monthPreviousYear >= 9 && monthPreviousYear <= 11) {
            calendar.set(Calendar.MONTH, 11);
        }

        //获取该季度最后一天
        calendar.set(Calendar.DATE, 1);
        // Day 1 rolled back by one wraps to the last day of that final month, so month 5 gives its
        // 30th.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return date2DateStr(calendar.getTime(), FROMAT_YMD_1);
    }


    /**
     * 按指定格式返回every个月后的时间
     *
     * @param every
     * @param curTime
     * @param format
     * @return
     */
    public static String nMonthAfterToDay(int every, String curTime, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date curDate = null;
        try {
            // The date is parsed and written back with the same pattern; if the text does not
            // match, it is returned unchanged.
            curDate = df.parse(curTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return curTime;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        // Calendar clamps the day when the target month is shorter, so day 31 plus one month gives
        // the last day of a 30-day month.
        cal.add(Calendar.MONTH, every);
        Date afterDay = cal.getTime();
        return df.format(afterDay);
    }

    /**
     * 按指定格式返回x天时间
     *
     * @param day
     * @param curTime
     * @param format
     * @return
     */
    public static String nDaysAfterToday(int day, String curTime, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date curDate = null;
        try {
            curDate = df.parse(curTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return curTime;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        // Adding to DAY_OF_MONTH carries across month and year ends, and a negative day moves the
        // date back.
        cal.add(Calendar.DAY_OF_MONTH, day);
        Date afterDay = cal.getTime();
        return df.format(afterDay);
    }
}
