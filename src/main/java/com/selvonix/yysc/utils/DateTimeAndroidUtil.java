/*
 * Formats and parses dates with fixed patterns in the China locale. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.selvonix.yysc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeAndroidUtil {

    /**
     * The pattern strings used by dateToString and stringToDate. ONLY_DAY2 leaves out the year.
     */
    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_DAY2("MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String getNowTime() {
        return dateToString(new Date(), DatePattern.ALL_TIME);
    }

    /**
     * 标题栏时钟文字
     */
    public static String getNowTimeString() {
        // EEEE in the China locale prints the full Chinese weekday name after the time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEEE", Locale.CHINA).format(new Date());
    }

    public static String getTodayStr() {
        return dateToString(new Date(), DatePattern.ONLY_DAY);
    }

    public static String getYesterdayStr() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year back as needed when stepping back one day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return dateToString(calendar.getTime(), DatePattern.ONLY_DAY);
    }

    public static String dateToString(Date date, DatePattern pattern) {
        // A null date yields an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern.getValue(), Locale.CHINA).format(date);
    }

    /**
     * 无法解析时返回null
     */
    public static Date stringToDate(String str, DatePattern pattern) {
        if (str == null) {
            return null;
        }
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            // Text after a matching prefix is ignored.
            return new SimpleDateFormat(pattern.getValue(), Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 无法解析时返回当前时间
     */
    public static Calendar getCalendarByStr(String str, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(str));
        } catch (ParseException e) {
            // The catch only logs, so the calendar keeps the time that getInstance set.
            e.printStackTrace();
        }
        return calendar;
    }
}
