/*
 * Date and time helpers built on SimpleDateFormat and Calendar, working with Date objects, date
 * strings and int timestamps in seconds. Most string inputs go through coverString2Date, which
 * tries a fixed list of patterns and keeps the first whose strict round trip reproduces the input,
 * so callers accept several date spellings. Relative labels (getTimeRange, timeAgo,
 * convertTimeToFormat) compare against the current clock. divideMonth splits a month into spans
 * ending on Sundays, and getWeekendInMonth searches those spans. Each method builds its own
 * formatter or calendar, so nothing is shared between calls.
 */
package com.lanlelin.wtch.util;

import android.content.Context;

import com.lanlelin.wtch.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日期工具类 DateUtils.java <br/>
 */
public class DateUtils {
    private static final int seconds_of_30minutes = 30 * 60;
    /**
     * Twelve hours, used as the half-day boundary in getTimeRange.
     */
    private static final int seconds_of_05day = 12 * 60 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = 15 * seconds_of_1day;
    private static final int seconds_of_30days = 30 * seconds_of_1day;
    /**
     * Months here are a flat 30 days and a year is 12 such months, 360 days, so the year boundary
     * is reached five or six days before a calendar year has passed.
     */
    private static final int seconds_of_6months = 6 * 30 * seconds_of_1day;
    private static final int seconds_of_1year = 12 * 30 * seconds_of_1day;
    private static final int seconds_of_1minute = 60;

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_PATTERN_ZH = "yyyy年MM月dd日";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String TIME_PATTERN_M = "HH:mm";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATETIME_PATTERN_PURGRE_S = "yyyyMMddHHmmssS";
    public static final String DATETIME_PATTERN_T = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATETIME_PATTERN_Y = "yyyy-MM-dd HH:mm";
    public static final String DATETIME_PATTERN_M = "MM-dd HH:mm";
    public static final String DATETIME_PATTERN_ZH = "yyyy年MM月dd日 HH:mm:ss";

    public static int getCurrentTime() {
        return ConvertUtils.toInt(System.currentTimeMillis() / 1000);
    }

    public static int string2timestamp(String time) {
        // Accepts any spelling coverString2Date knows; the millisecond time is divided down to
        // whole seconds.
        return ConvertUtils.toInt(coverString2Date(time).getTime() / 1000);
    }

    public static int string2timestamp(String time, String pattern) {
        return ConvertUtils.toInt(coverString2Date(time, pattern).getTime() / 1000);
    }

    public static String timestamp2string(int time) {
        // The int seconds value is widened with 1000L before multiplying, because milliseconds in
        // an int overflow after about 24 days.
        return date2String(new Date(time * 1000L), DATETIME_PATTERN);
    }

    public static String timestamp2string(int time, String pattern) {
        return date2String(new Date(time * 1000L), pattern);
    }

    /**
     * 日期转换为字符串
     *
     * @param date    需要转换的日期
     * @param pattern 转换的格式
     * @return 返回转换后的字符串
     */
    public static String date2String(Date date, String pattern) {
        // A null date gives an empty string, so string helpers whose parse returned null end up as
        // blank text rather than an exception here.
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 转换日期(yyyy-MM-dd)字符串成为(yyyy-MM-dd)字符串
     *
     * @param date 需要转换的日期
     * @return 返回转换后的字符串
     */
    public static String formatDate(String date) {
        // The input may use any spelling coverString2Date accepts; the output is yyyy-MM-dd, or
        // empty when nothing matched.
        return date2String(coverString2Date(date));
    }

    /**
     * 转换日期字符串格式为指定格式字符串
     *
     * @param date    传进来的待转换的日期字符串
     * @param pattern 需要转换的格式
     * @return 返回转换后的字符串
     */
    public static String formatDate(String date, String pattern) {
        return date2String(coverString2Date(date), pattern);
    }

    public static String formatTime(String format, long milliSeconds) {
        // Minutes are not wrapped at the hour, and every mm and ss in format is replaced: 3725000
        // ms with "mm:ss" gives 62:05.
        int minute = (int) (milliSeconds / 60000L);
        int second = (int) ((milliSeconds / 1000) % 60);

        String minute_S = String.format(Locale.getDefault(), "%02d", minute);
        String second_S = String.format(Locale.getDefault(), "%02d", second);

        String strTime = format.replace("mm", minute_S).replace("ss", second_S);
        return strTime;
    }

    public static String formatTime(int time) {
        Date t = new Date(time * 1000L);
        Calendar ct = Calendar.getInstance();
        ct.setTime(t);
        int year = ct.get(Calendar.YEAR);
        int month = ct.get(Calendar.MONTH);
        int day = ct.get(Calendar.DAY_OF_MONTH);
        ct = Calendar.getInstance();
        ct.setTime(new Date());
        int y = ct.get(Calendar.YEAR);
        int m = ct.get(Calendar.MONTH);
        int d = ct.get(Calendar.DAY_OF_MONTH);
        String dtstr = "MM月dd日 HH:mm";
        // The pattern is chosen by comparing the timestamp's year, month and day with today's. The
        // same day shows only HH:mm, the same year drops the year, and any other year shows it in
        // full.
        if (y == year && m == month && d == day) {
            //today
            dtstr = TIME_PATTERN_M;
        } else if (y == year) {
            //this year
            dtstr = "MM月dd日 HH:mm";
        } else {
            //other year
            dtstr = "yyyy年MM月dd日 HH:mm";
        }
        return date2String(t, dtstr);
    }

    /**
     * 获取系统时间字符串(yyyy-MM-dd)
     *
     * @return 返回相关时间的字符串
     */
    public static String date2String(Date date) {
        return date2String(date, DATE_PATTERN);
    }

    /**
     * 添加日期
     *
     * @param date  需要操作的日期
     * @param hours 需要添加的小时数
     * @return 返回添加时间后的日期
     */
    public static Date addDateByHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY addition carries into days, months and years, so a negative count moves the
        // date back.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * 添加日期
     *
     * @param date    需要操作的日期
     * @param seconds 需要添加的秒数
     * @return 返回添加时间后的日期
     */
    public static Date addDateBySecond(Date date, int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }

    /**
     * 想指定的日期添加指定天数
     *
     * @param date 需要操作的日期
     * @param days 需要添加的天数
     * @return 返回添加后的日期字符串
     */
    public static String addDateByDays(String pattern, String date, int days) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(coverString2Date(date));
        // Calendar.add carries overflow into the month and year, so adding 3 days to 2016-02-27
        // gives 2016-03-01.
        calendar.add(Calendar.DATE, days);
        Date d = calendar.getTime();
        return date2String(d, pattern);
    }

    /**
     * 向指定的日期添加指定的年
     *
     * @param date 需要操作的日期
     * @param year 需要添加的年数
     * @return 返回添加年后的日期
     */
    public static String addDateByYears(String pattern, String date, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(coverString2Date(date));
        calendar.add(Calendar.YEAR, year);
        return date2String(calendar.getTime(), pattern);
    }

    public static Date addDateByYears(Date date, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, year);
        return calendar.getTime();
    }


    /**
     * 转换字符串日期成为Date类型
     *
     * @param date    需要转换的字符串日期
     * @param pattern 需要转换的字符串格式
     * @return 返回转换后的日期
     */
    public static Date coverString2Date(String date, String pattern) {
        // 如果date或者pattern为null的情况下，直接返回null
        if (date == null || "".equals(date) || pattern == null || "".equals(pattern)) {
            return null;
        }
        try {
            // The round trip rejects inputs a lenient parse would still accept. With yyyy-MM-dd,
            // 2020-13-01 rolls over to 2021-01-01 and 2020-1-5 re-formats as 2020-01-05, so both
            // differ from the input and give null. Trailing text is dropped by parse, so it fails
            // the same check.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date d = sdf.parse(date);
            String formatDate = sdf.format(d);
            // 比较转换后的日期和传进来的date是否相等
            if (formatDate.equals(date)) {
                return d;
            } else {
                return null;
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 转换字符串日期成为Date类型
     *
     * @param date 需要转换的字符串日期
     * @return 返回转换后的日期
     */
    public static Date coverString2Date(String date) {
        if (date == null || "".equals(date)) {
            return null;
        }
        Date result = null;
        // Because each try demands an exact round trip, an input matches only the pattern with its
        // own padding and separators: 2020-1-05 fails yyyy-MM-dd, yyyy-M-d and yyyy-MM-d, then is
        // accepted by yyyy-M-dd. A date-only pattern cannot match a string with a time part, so
        // datetime strings fall through to the last three patterns, and null comes back when none
        // fits.
        result = coverString2Date(date, "yyyy-MM-dd");
        if (result != null) {
            return result;
        }

        result = coverString2Date(date, "yyyy-M-d");
        if (result != null) {
            return result;
        }

        result = coverString2Date(date, "yyyy-MM-d");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyy-M-dd");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyy/MM/dd");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyy/M/d");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyy/MM/d");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyy/M/dd");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, "yyyyMMdd");
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, DATE_PATTERN_ZH);
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, DATETIME_PATTERN_ZH);
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, DATETIME_PATTERN_T);
        if (result != null) {
            return result;
        }
        result = coverString2Date(date, DATETIME_PATTERN);
        if (result != null) {
            return result;
        }
        return result;
    }

    public static String getFirstDateYMD(String date) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        // Parsed leniently with no round trip, throwing ParseException on unparsable text. The day
        // is then set to the calendar's minimum of 1, so 2016-08-17 gives 2016-08-01.
        ca.setTime(sdf.parse(date));
        ca.set(Calendar.DATE, ca.getMinimum(Calendar.DATE));
        return sdf.format(ca.getTime());
    }

    /**
     * 获取两个日期之间的间隔天数
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return 返回两个日期之间的间隔天数
     */
    public static int getIntervalDays(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        // The dates are ordered first so the result is never negative. The millisecond gap is then
        // divided by 86400000 and truncated, so two instants 36 hours apart count as 1 day.
        if (calendar1.after(calendar2)) {
            Calendar temp = calendar1;
            calendar1 = calendar2;
            calendar2 = temp;
        }
        int days = (int) ((calendar2.getTimeInMillis() - calendar1.getTimeInMillis()) / (1000 * 3600 * 24));

        return days;
    }

    /**
     * 按指定格式解析时间字符串并转换为yyyy-MM-dd
     *
     * @param date    需要转换的字符串日期
     * @param pattern 字符串日期的格式
     * @return 返回转换后的日期
     * @throws Exception 无法按格式解析时抛出转换错误异常
     */
    public static String coverTime2YMD(String date, String pattern) throws Exception {
        if (date == null || "".equals(date)) {
            return null;
        }
        if (pattern == null || "".equals(pattern)) {
            return null;
        }
        // There is no round-trip check here, so a lenient parse is accepted as it stands. A
        // ParseException is rethrown as a plain Exception with a fixed message.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date convertDate = format.parse(date);
            return date2String(convertDate, DATE_PATTERN);
        } catch (ParseException e) {
            throw new Exception("datetime conversion error");
        }
    }

    /**
     * 拼接日期 date格式为：yyyy-MM-dd,拼接为yyyy-MM-dd 00:00:00.000,用于日期小于大于判断
     *
     * @param date 需要拼接的日期
     * @param type 值为0,为拼接开始日期 否则为拼接结束日期
     * @return 返回拼接后的日期字符串
     */
    public static String suffixDate(String date, int type) {
        // Only a date that checkDate accepts gets a suffix. Type 0 appends the start of the day
        // and any other value the end, while invalid, empty or null input is returned unchanged.
        if (date != null && !"".equals(date) && checkDate(date)) {
            if (type == 0) {
                date += " 00:00:00.000";
            } else {
                date += " 23:59:59.000";
            }
        }
        return date;
    }

    /**
     * 检查日期是否和格式一致
     *
     * @param date 需要检查的日期
     * @return 返回检查是否成功
     */
    public static boolean checkDate(String date) {
        // Uses the same date-only pattern list as coverString2Date, without the Chinese and
        // datetime forms. Each pattern is checked with the strict round trip and year limit of
        // checkDate(String, String).
        if (checkDate(date, "yyyy-MM-dd")) {
            return true;
        }
        if (checkDate(date, "yyyy-M-d")) {
            return true;
        }
        if (checkDate(date, "yyyy-MM-d")) {
            return true;
        }
        if (checkDate(date, "yyyy-M-dd")) {
            return true;
        }
        if (checkDate(date, "yyyy/MM/dd")) {
            return true;
        }
        if (checkDate(date, "yyyy/M/d")) {
            return true;
        }
        if (checkDate(date, "yyyy/MM/d")) {
            return true;
        }
        if (checkDate(date, "yyyy/M/dd")) {
            return true;
        }
        if (checkDate(date, "yyyyMMdd")) {
            return true;
        }
        return false;
    }

    /**
     * 判断日期是否和指定格式相同
     *
     * @param date    需要判断的日期
     * @param pattern 需要判断的日期格式
     * @return true表示和格式相同 否则表示和格式不相同
     */
    public static boolean checkDate(String date, String pattern) {
        if (date == null || "".equals(date)) {
            return false;
        }
        if (pattern == null || "".equals(pattern)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        boolean flag = false;
        try {
            // The input is parsed twice, once for the round trip and once for the year. Years of
            // 10000 or more are rejected even when the round trip matches.
            Date d = sdf.parse(date);
            String formatDate = sdf.format(d);
            // 比较转换后的日期和传进来的date是否相等，并且年份小于10000
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            int year = calendar.get(Calendar.YEAR);
            if (formatDate.equals(date) && year < 10000) {
                flag = true;
            }
        } catch (ParseException e) {
            flag = false;
        }
        return flag;
    }

    public static String createDate(int year, int month, int day, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // month goes straight into Calendar.MONTH, so it is zero-based here (0 is January), unlike
        // createDate(int, int, int). The time of day comes from the current clock, and
        // out-of-range days roll into the next month.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        return date2String(cal.getTime(), pattern);
    }

    /**
     * 向指定的日期按月添加
     *
     * @param date  需要操作的日期
     * @param month 需要添加的月数
     * @return 返回添加后的日期字符串
     */
    public static String addDateByMonth(String pattern, String date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(coverString2Date(date));
        // Calendar.add clamps to the last valid day, so adding 1 month to 2016-01-31 gives
        // 2016-02-29.
        calendar.add(Calendar.MONTH, month);
        return date2String(calendar.getTime(), pattern);
    }

    /**
     * 比较日期
     *
     * @param date1 比较日期1
     * @param date2 比较日期2
     * @return 返回比较结果： 0(日期相同), 小于0(日期1小), 大于0(日期2小)
     */
    public static int compareDate(String date1, String date2) {
        Date d1 = coverString2Date(date1);
        Date d2 = coverString2Date(date2);
        // Both strings go through coverString2Date, so any accepted spelling compares by instant;
        // a negative result means date1 is earlier.
        return d1.compareTo(d2);
    }

    public static int compareTime(String time1, String time2) {
        // Both times must match HH:mm:ss. They are then prefixed with one fixed day so that the
        // yyyy-MM-dd HH:mm:ss fallback of coverString2Date parses them. 0 is returned both for
        // equal times and when either check fails.
        if (checkDate(time1, TIME_PATTERN) && checkDate(time2, TIME_PATTERN)) {
            return compareDate("2000-01-01 " + time1, "2000-01-01 " + time2);
        }
        return 0;
    }

    /**
     * 向指定的日期按月减去，并取所得月份的1日
     *
     * @param date  需要操作的日期
     * @param month 需要减去的月数
     * @return 返回减去后的日期字符串
     */
    public static String subDateByMonth(String pattern, String date, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(coverString2Date(date));
        calendar.add(Calendar.MONTH, -month);
        // After the subtraction the day is forced to 1 while the time of day is kept, so
        // 2016-03-31 minus 1 month gives 2016-02-01.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        return date2String(calendar.getTime(), pattern);
    }

    // 获取指定年的第一天
    public static String getCurrYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so setting only the year leaves January 1 at midnight.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        Date currYearFirst = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
        return formatter.format(currYearFirst);
    }

    /**
     * 判断是否闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2016 and 2000 are leap years, 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static Date createDate(int year, int month, int day) {
        // Unlike the four-argument createDate, month here is 1-based, because getCalendar converts
        // it.
        Calendar c = getCalendar(year, month, day);
        return c.getTime();
    }

    public static Calendar getCalendar(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(coverString2Date(date));
        return c;
    }

    public static Calendar getCalendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // A February 29 in a non-leap year is moved back to the 28th instead of rolling into
        // March; month is then shifted to Calendar's zero-based numbering.
        if (!isLeapYear(year) && month == 2 && day == 29) {
            day = day - 1;
        }
        c.set(year, month - 1, day);
        return c;
    }


    public static String getFirstOrLastDateYMD(String date, int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.setTime(coverString2Date(date));
        // Type 0 selects the month's first day and any other value its last. getActualMaximum
        // follows the month length and leap years, so 2016-02-10 gives 2016-02-29.
        if (type == 0) {
            ca.set(Calendar.DATE, ca.getActualMinimum(Calendar.DATE));
        } else {
            ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));
        }
        return sdf.format(ca.getTime());
    }

    public static String getLastDateByMonth(String month) {
        String lastday = "";
        // The result depends on the month number alone, so February gives 29 whatever the year;
        // Integer.parseInt throws on non-numeric input.
        int m = Integer.parseInt(month);
        if (m == 2) {
            lastday = "29";
        } else if (m == 4 || m == 6 || m == 9 || m == 11) {
            lastday = "30";
        } else {
            lastday = "31";
        }
        return lastday;
    }

    /**
     * 返回两个日期间隔的天数
     */
    public static Long getDaysBetween(java.util.Date d1, java.util.Date d2) {
        // Both dates are moved to midnight so the time of day does not count. The result is d2
        // minus d1, signed, and rounding instead of truncating absorbs days that are 23 or 25
        // hours long.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        cal.set(Calendar.HOUR_OF_DAY, 0); // 控制时 
        cal.set(Calendar.MINUTE, 0);// 控制分 
        cal.set(Calendar.SECOND, 0);// 控制秒 
        cal.set(Calendar.MILLISECOND, 0);// 控制毫秒 

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        cal2.set(Calendar.HOUR_OF_DAY, 0); // 控制时 
        cal2.set(Calendar.MINUTE, 0);// 控制分 
        cal2.set(Calendar.SECOND, 0);// 控制秒 
        cal2.set(Calendar.MILLISECOND, 0);// 控制毫秒 

        long between_days = Math.round((cal2.getTime().getTime() - cal.getTime().getTime())
                / (1000.0 * 3600 * 24));
        return between_days;
    }

    /**
     * 返回两个日期间隔的秒数
     */
    public static Long getSecondBetween(String startTime, String endTime) {
        java.util.Date start = DateUtils.coverString2Date(startTime);
        java.util.Date end = DateUtils.coverString2Date(endTime);
        // Signed: the result is positive when endTime is later than startTime.
        long between_second = (end.getTime() - start.getTime()) / (1000);
        return between_second;
    }

    /**
     * 返回两个日期间隔的按30天算为月后的月
     */
    public static long getMonthBetween(String startTime, String endTime) {
        // Counts months as whole 30-day blocks of getDaysBetween. Example: 2014-09-01 to
        // 2016-08-31 is 730 days, which gives 24.
        return getDaysBetween(DateUtils.coverString2Date(startTime), DateUtils.coverString2Date(endTime)) / 30;
    }


    /**
     * 格式化日期字符串
     */
    public static String getSpecificDate(String date, String format) {
        Date d = DateUtils.coverString2Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    /**
     * 判断是星期几
     */
    public static int getWeekIndex(String date) {
        Date d = DateUtils.coverString2Date(date);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. After subtracting 1, the table maps Sunday
        // to 7 and Monday to Saturday to 1 through 6.
        int[] weekDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 获取日期是星期几
     */
    public static String getWeek(String date) {
        Date d = DateUtils.coverString2Date(date);
        // Same indexing as getWeekIndex, but this array starts with Sunday, so index 0 maps
        // directly to Sunday's label.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 获取下个月月底
     */
    public static String getNextmonthLastDay(String date) {
        // Adding the month first keeps the target month right even from a 31st: 2016-01-31 becomes
        // 2016-02-29, whose last day is 2016-02-29.
        String nextDate = DateUtils.addDateByMonth("yyyy-MM-dd", date, 1);
        return DateUtils.getFirstOrLastDateYMD(nextDate, 1);
    }

    /**
     * 获取前个月月底
     */
    public static String getPrevmonthLastDay(String date) {
        String nextDate = DateUtils.addDateByMonth("yyyy-MM-dd", date, -1);
        return DateUtils.getFirstOrLastDateYMD(nextDate, 1);
    }

    /**
     * 获取日期所在年
     */
    public static String getYear(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.coverString2Date(date));
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    /**
     * 获取日期所在月
     */
    public static String getMonth(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.coverString2Date(date));
        // Calendar months are zero-based, hence the +1. Results here and in getDate are unpadded,
        // for example 3 rather than 03.
        return String.valueOf(cal.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取日期所在日
     */
    public static String getDate(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.coverString2Date(date));
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取月份中的周区间，4月1日-...
     */
    public static List<Map<String, Object>> divideMonth(String date) {
        // 获取当月最后一天
        String currentMonthFirstDay = getFirstOrLastDateYMD(date, 1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.coverString2Date(currentMonthFirstDay));
        // 当前的月、年、日
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        // The date now holds the month's last day, so its day of month equals the number of days
        // in the month.
        int totalDate = cal.get(Calendar.DATE);

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // 周末 开始天
        int startDate = 1, endDate = 0;
        int weekX = 0;
        for (int i = 1; i <= totalDate; i++) {
            // A span closes on every Sunday (getWeekIndex 7) and on the last day, and the next
            // span starts the day after. If the 1st is a Saturday in a 30-day month, the spans are
            // 1-2, 3-9, 10-16, 17-23 and 24-30, numbered 1 to 5 under weekend.
            if (getWeekIndex(currentYear + "-" + currentMonth + "-" + i) == 7 || i == totalDate) {
                weekX++;
                endDate = i;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("startDay", startDate);
                map.put("endDay", endDate);
                map.put("weekend", weekX);
                // The unpadded strings built here parse through the yyyy-M-d fallback of
                // coverString2Date. Reformatting to yyyy-MM-dd gives padded dates that
                // getWeekendInMonth can compare as text.
                map.put("startDate", formatDate(currentYear + "-" + currentMonth + "-" + startDate, "yyyy-MM-dd"));
                map.put("endDate", formatDate(currentYear + "-" + currentMonth + "-" + endDate, "yyyy-MM-dd"));
                map.put("days", endDate - startDate + 1);
                list.add(map);
                startDate = i + 1;
            }
        }
        return list;
    }

    /**
     * 获取日期在当月中的第几周
     */
    public static int getWeekendInMonth(String date) {
        List<Map<String, Object>> list = DateUtils.divideMonth(date);
        for (Map<String, Object> map : list) {
            String startDate = String.valueOf(map.get("startDate"));
            String endDate = String.valueOf(map.get("endDate"));
            // String comparison follows date order only when date is also zero-padded yyyy-MM-dd.
            // 0 is returned when no span contains the date.
            if (date.compareTo(startDate) >= 0 && date.compareTo(endDate) <= 0) {
                return Integer.parseInt(map.get("weekend").toString());
            }
        }
        return 0;
    }


    public static int[] getYMD(String date) {
        // A null or blank input means today. Any other input is normalised to unpadded yyyy-M-d so
        // the three fields split cleanly on "-".
        if (date == null || "".equals(date.trim())) {
            date = date2String(new Date(), "yyyy-M-d");
        } else {
            date = formatDate(date, "yyyy-M-d");
        }
        // 拆分年、月、日
        String[] temp = date.split("-");
        int[] time = new int[3];
        time[0] = Integer.parseInt(temp[0]);
        time[1] = Integer.parseInt(temp[1]);
        time[2] = Integer.parseInt(temp[2]);
        return time;
    }

    public static String millisToTime(int mm) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        int minute = 0, second = mm / 1000;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        StringBuffer buffer = new StringBuffer();
        if (minute < 10) {
            buffer.append("0");
        }
        buffer.append(minute);
        buffer.append(":");
        if (second < 10) {
            buffer.append("0");
        }
        buffer.append(second);
        return buffer.toString();
    }

    /**
     * 判断时间类型
     */
    public static String getTimeRange(String time) {
        Date now = new Date(System.currentTimeMillis());
        Date date = null;
        try {
            // coverString2Date returns null instead of throwing on text it cannot read, and a null
            // date produces the empty string below.
            date = DateUtils.coverString2Date(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null)
            return "";
        int deltaSeconds = (int) ((now.getTime() - date.getTime()) / 1000);

        // A positive delta means the time is in the past. Under one minute and under 30 minutes
        // give relative text in either direction. From 30 minutes to 12 hours only HH:mm is shown,
        // up to 360 days MM-dd HH:mm, and beyond that the year is added.
        if (Math.abs(deltaSeconds) < seconds_of_1minute) {
            if (deltaSeconds < 0)
                return "马上";
            return "刚刚";
        } else if (Math.abs(deltaSeconds) < seconds_of_30minutes) {
            if (deltaSeconds < 0)
                return -deltaSeconds / seconds_of_1minute + "分钟后";
            return deltaSeconds / seconds_of_1minute + "分钟前";
        } else if (Math.abs(deltaSeconds) < seconds_of_1hour) {// 半小时 ~ 1小时内，显示:
            // 10:00
            return DateUtils.date2String(date, DateUtils.TIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) < seconds_of_05day) {// 半天
            // 同一天：显示10:00
            return DateUtils.date2String(date, DateUtils.TIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) < seconds_of_15days) {// 半月
            // 15天内: 显示06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) < seconds_of_30days) {// 1个月
            // 30天内，显示06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) < seconds_of_6months) {// 半年
            // 6个月内，显示06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) < seconds_of_1year) {// 一年
            // 一年内，显示06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) >= seconds_of_1year) {
            // 显示2014-06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_Y);
        }
        return "";
    }


    public static String timeAgo(int time) {
        Date now = new Date(System.currentTimeMillis());
        Date date = new Date(time * 1000L);
        // The branch is chosen by the absolute gap. Example: 7200 s ago falls under one day and
        // gives 2 plus the hours suffix. 40 days ago is 3456000 s, and dividing by 2592000 gives 1
        // plus the months suffix.
        int deltaSeconds = (int) ((now.getTime() - date.getTime()) / 1000);

        if (Math.abs(deltaSeconds) < seconds_of_1minute) {
            if (deltaSeconds < 0)
                return "马上";
            return "刚刚";
        } else if (Math.abs(deltaSeconds) < seconds_of_30minutes) {
            if (deltaSeconds < 0)
                return -deltaSeconds / seconds_of_1minute + "分钟后";
            return deltaSeconds / seconds_of_1minute + "分钟前";
        } else if (Math.abs(deltaSeconds) < seconds_of_1hour) {// 半小时 ~ 1小时内，显示:
            // 半小时前
            return "半小时前";
        } else if (Math.abs(deltaSeconds) < seconds_of_1day) {// 半天
            // 同一天：显示** 小时前
            return deltaSeconds / seconds_of_1hour + "小时前";
        } else if (Math.abs(deltaSeconds) < seconds_of_15days) {// 半月
            // 15天内: 显示6天前
            return deltaSeconds / seconds_of_1day + "天前";
        } else if (Math.abs(deltaSeconds) < seconds_of_30days) {// 1个月
            // 30天内，显示半个月前
            return "半个月前";
        } else if (Math.abs(deltaSeconds) < seconds_of_6months) {// 半年
            // 6个月内，显示* 个月前
            return deltaSeconds / seconds_of_30days + "月前";
        } else if (Math.abs(deltaSeconds) < seconds_of_1year) {// 一年
            // 一年内，显示06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_M);
        } else if (Math.abs(deltaSeconds) >= seconds_of_1year) {
            // 显示2014-06-04 10:00
            return DateUtils.date2String(date, DateUtils.DATETIME_PATTERN_Y);
        }
        return "";
    }

    /**
     * 显示时间格式为几天、几小时、 几分钟，几秒前
     */
    public static String convertTimeToFormat(Context context, long time) {
        long curTime = System.currentTimeMillis() / (long) 1000;
        // time is in milliseconds and is cut to seconds before subtracting. A negative gap,
        // meaning a future time, falls through to the final else and shows the just-now string.
        // Example: a gap of 90000 s is 1 day, giving 1 followed by the day string.
        long timeGap = curTime - time / 1000;// 与现在时间相差秒数
        String timeStr = null;
        if (timeGap < 60 && timeGap >= 0) {
            timeStr = context.getResources().getString(R.string.just_now);
        } else if (timeGap >= 60 && timeGap < 3600) {// 1分钟-1小时内
            timeStr = timeGap / 60 + context.getResources().getString(R.string.minute);
        } else if (timeGap >= 3600 && timeGap < 3600 * 24) {// 1小时-1天内
            timeStr = timeGap / 3600 + context.getResources().getString(R.string.hour);
        } else if (timeGap >= 3600 * 24 && timeGap < 3600 * 24 * 30) {
            timeStr = timeGap / 3600 / 24 + context.getResources().getString(R.string.day);
        } else if (timeGap >= 3600 * 24 * 30 && timeGap < 3600 * 24 * 30 * 12) {
            timeStr = timeGap / 3600 / 24 / 30 + context.getResources().getString(R.string.month);
        } else if (timeGap >= 3600 * 24 * 30 * 12) {
            timeStr = timeGap / 3600 / 24 / 30 / 12 + context.getResources().getString(R.string.year);
        } else {
            timeStr = context.getResources().getString(R.string.just_now);
        }
        return timeStr;
    }

    /**
     * 获取当前的秒数 （时间戳）
     */
    public static int currentSeconds() {
        long ctimeMSEL = System.currentTimeMillis();
        return ConvertUtils.toInt((ctimeMSEL / 1000));
    }

    public static void main(String[] args) {
        // Prints the month count for a fixed pair of dates; 730 days between them give 24.
        System.out.println(getMonthBetween("2014-09-01", "2016-08-31"));
    }
}
