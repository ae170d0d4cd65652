/*
 * Shortens counts for display into units of ten thousand or a hundred million, with one decimal.
 */
package com.lanrafen.utils;

import java.util.Locale;

/**
 * 数字显示
 */
public class NumberUtil {

    /**
     * 播放量缩写：9999 -> "9999"，12345 -> "1.2万"，123456789 -> "1.2亿"
     */
    public static String abbreviation(int count) {
        // Negative counts are below 10000 and print as plain digits.
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return String.format(Locale.CHINA, "%.1f万", count / 10000f);
        }
        return String.format(Locale.CHINA, "%.1f亿", count / 100000000f);
    }
}
