package com.selvonix.yysc.utils;

import java.nio.charset.Charset;

/**
 * 取汉字拼音首字母（按GB2312一级汉字的读音分区），用于字母索引和排序
 */
public class ChineseCharToEn {
    private static final int[] AREA_START = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] AREA_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 首字的大写首字母；字母原样转大写，其他字符为 "#"
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null || str.trim().isEmpty()) {
            return "#";
        }
        char c = str.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
            for (int i = 0; i < AREA_LETTER.length; i++) {
                if (code >= AREA_START[i] && code < AREA_START[i + 1]) {
                    return String.valueOf(AREA_LETTER[i]);
                }
            }
        }
        return "#";
    }
}
