/*
 * Reduces a name to one uppercase index letter taken from its first non-blank character, using
 * pinyin4j for Chinese characters.
 */
package com.selvonix.yysc.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 取汉字拼音首字母，用于字母索引和排序
 */
public class ChineseCharToEn {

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
        // pinyin4j returns null for characters that are not Chinese, such as digits. For a Chinese
        // character it returns one reading with a tone number per pronunciation; the first reading
        // is used, so zhang1 gives Z.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            return String.valueOf(Character.toUpperCase(pinyin[0].charAt(0)));
        }
        return "#";
    }
}
