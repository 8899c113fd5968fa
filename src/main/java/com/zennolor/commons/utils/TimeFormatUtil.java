/*
 * Rewrites a time string into month-and-day form through DateUtils.format.
 */
package com.zennolor.commons.utils;

public class TimeFormatUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 "MM月dd日"
     */
    public static String mouthFormat(String time) {
        return DateUtils.format(time, "MM月dd日");
    }
}
