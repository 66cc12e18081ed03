/*
 * Checks the index letter ChineseCharToEn gives a name and the way DateTimeAndroidUtil formats and
 * parses dates by DatePattern. A name indexes under the initial of its first character's pinyin, a
 * Latin letter under its capital, and anything else, including empty and null, under #. The date
 * cases parse one fixed timestamp, format it with each pattern, and compare the helpers for the
 * current day with java.time.
 */
package com.selvonix.yysc.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.DateTimeAndroidUtil.DatePattern;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Date;

/** Index letters for the name lists and the date texts the filters and prints use. */
public class TextRulesTest {

    @Test
    public void namesIndexUnderTheInitialOfTheirFirstCharacter() {
        assertEquals("A", ChineseCharToEn.getPinYinHeadChar("阿强"));
        assertEquals("B", ChineseCharToEn.getPinYinHeadChar("白菜"));
        assertEquals("L", ChineseCharToEn.getPinYinHeadChar("吕老板"));
        assertEquals("O", ChineseCharToEn.getPinYinHeadChar("欧阳"));
        // Leading spaces are skipped, so " 土豆" indexes under T like a name without the space.
        assertEquals("T", ChineseCharToEn.getPinYinHeadChar(" 土豆"));
        assertEquals("X", ChineseCharToEn.getPinYinHeadChar("西瓜"));
        assertEquals("Z", ChineseCharToEn.getPinYinHeadChar("张三"));
        assertEquals("M", ChineseCharToEn.getPinYinHeadChar("猕猴桃"));
        // letters index as their capital, anything else under "#"
        assertEquals("A", ChineseCharToEn.getPinYinHeadChar("apple"));
        assertEquals("K", ChineseCharToEn.getPinYinHeadChar("KK水果"));
        assertEquals("#", ChineseCharToEn.getPinYinHeadChar("1号档"));
        assertEquals("#", ChineseCharToEn.getPinYinHeadChar(""));
        assertEquals("#", ChineseCharToEn.getPinYinHeadChar(null));
    }

    @Test
    public void datesFormatAndParseByTheirPatterns() {
        Date date = DateTimeAndroidUtil.stringToDate("2024-03-05 08:09:10", DatePattern.ALL_TIME);
        assertEquals("2024-03-05", DateTimeAndroidUtil.dateToString(date, DatePattern.ONLY_DAY));
        assertEquals("03-05", DateTimeAndroidUtil.dateToString(date, DatePattern.ONLY_DAY2));
        assertEquals("2024-03-05 08:09:10", DateTimeAndroidUtil.dateToString(date, DatePattern.ALL_TIME));
        // Text that doesn't match the pattern parses to null instead of throwing, and a null date
        // formats to an empty string.
        assertNull(DateTimeAndroidUtil.stringToDate("05/03/2024", DatePattern.ALL_TIME));
        assertEquals("", DateTimeAndroidUtil.dateToString(null, DatePattern.ONLY_DAY2));
        assertEquals(2024, DateTimeAndroidUtil.getCalendarByStr("2024-03-05 08:09:10", DatePattern.ALL_TIME.getValue()).get(java.util.Calendar.YEAR));

        // Compared with LocalDate.now, so the today and yesterday helpers must give the ISO
        // yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), DateTimeAndroidUtil.getTodayStr());
        assertEquals(LocalDate.now().minusDays(1).toString(), DateTimeAndroidUtil.getYesterdayStr());
        assertTrue(DateTimeAndroidUtil.getNowTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // getNowTimeString adds a space, 星期 and one more character for the weekday after the full
        // timestamp.
        assertTrue(DateTimeAndroidUtil.getNowTimeString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} 星期."));
    }
}
