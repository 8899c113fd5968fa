/*
 * Formats and parses date strings. Each method builds its own SimpleDateFormat with Locale.CHINA,
 * so no formatter is shared between threads. Parsing goes through parse, which falls back to the
 * current time on a bad string, or through format, which tries several server patterns and
 * otherwise returns the input.
 */
package com.zennolor.commons.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：服务器时间为 "yyyy-MM-dd HH:mm:ss"，时间选择器为 "yyyy-MM-dd HH:mm"
 */
public class DateUtils {

    /**
     * Default pattern for getCurDateStr, for the output of nextMonthByDate and for the input of
     * str2Calendar.
     */
    public static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static String getCurDateStr() {
        return getCurDateStr(PATTERN);
    }

    public static String getCurDateStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * @param date "yyyyMMdd"
     * @return months 个月之后的日期，"yyyy-MM-dd HH:mm"
     */
    public static String nextMonthByDate(String date, int months) {
        Calendar calendar = Calendar.getInstance();
        // Because parse falls back to the current time, a bad string counts the months from now.
        calendar.setTime(parse(date, "yyyyMMdd"));
        // Calendar clamps to the last day of a shorter target month, and the time of the result is
        // midnight because the input has none.
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    public static String getFormatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getFormatDateNoYear(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String getDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getTime(String time) {
        return format(time, "HH:mm");
    }

    /**
     * 两个 "yyyy-MM-dd" 日期相差的天数
     */
    public static int caculateTotalTime(String startTime, String endTime) {
        long start = parse(startTime, "yyyy-MM-dd").getTime();
        long end = parse(endTime, "yyyy-MM-dd").getTime();
        // Integer division truncates, so ends 36 hours apart give 1, and an end before the start
        // gives a negative count.
        return (int) ((end - start) / (24 * 60 * 60 * 1000L));
    }

    public static Calendar str2Calendar(String time) {
        Calendar calendar = Calendar.getInstance();
        // A string not in PATTERN yields a calendar set to now.
        calendar.setTime(parse(time, PATTERN));
        return calendar;
    }

    static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // The longest pattern comes first because SimpleDateFormat.parse accepts a matching
        // prefix; trying yyyy-MM-dd first would accept a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", PATTERN, "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).format(new SimpleDateFormat(p, Locale.CHINA).parse(time));
            } catch (ParseException ignored) {
            }
        }
        // Nothing matched, so the text is shown as it came.
        return time;
    }

    private static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
