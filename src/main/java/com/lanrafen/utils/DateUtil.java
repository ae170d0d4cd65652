/*
 * Converts between Date and fixed day or second strings, creating a new SimpleDateFormat for each
 * call, and shifts dates by whole days through Calendar.
 */
package com.lanrafen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String PATTERN_DAYS = "yyyy-MM-dd";
    private static final String PATTERN_SECONDS = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd" 转日期，格式不对时返回 null
     */
    public static Date StringDate(String date) {
        try {
            // parse reads a valid leading part and ignores any trailing text, so "2020-01-05
            // 10:00" gives midnight of that day.
            return new SimpleDateFormat(PATTERN_DAYS, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * date 之后 days 天的日期
     */
    public static Date getDelayDays(Date date, Integer days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over months and years, so Jan 30 plus 3 is Feb 2. Negative
        // days go back, and a null days throws on unboxing.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String simpleFormatDays(Date date) {
        // A null date yields an empty string instead of throwing.
        return date == null ? "" : new SimpleDateFormat(PATTERN_DAYS, Locale.CHINA).format(date);
    }

    public static String simpleFormatDaysHourMinuteSeconds(Date date) {
        return date == null ? "" : new SimpleDateFormat(PATTERN_SECONDS, Locale.CHINA).format(date);
    }
}
