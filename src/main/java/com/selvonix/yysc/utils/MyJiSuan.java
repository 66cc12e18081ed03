/*
 * Decimal arithmetic helpers for Double values, built on BigDecimal so that results round
 * predictably. In the two-operand methods, null operands count as zero, and a zero divisor gives
 * 0.00 rather than an exception. The jq methods compute without rounding. The jia and cheng
 * overloads that take member data pass a jq result through zhuanhuan, with the decimal places and
 * rounding mode picked from a member field chosen by the calculation type. Other helpers parse
 * strings, print numbers without a trailing .0 and zero-pad numbers to five digits.
 */
package com.selvonix.yysc.utils;

import android.text.TextUtils;

import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.CountMode;
import com.selvonix.yysc.enums.CountType;

import java.math.BigDecimal;
import java.math.MathContext;

public class MyJiSuan {

    /**
     * 字符串转double
     *
     * @param str
     * @return
     */
    public static Double stringToDouble(String str) {
        // Null or empty input gives 0.00; text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(str)) {
            return 0.00;
        }
        return Double.valueOf(str);
    }

    /**
     * 字符串转Double
     *
     * @param str
     * @return
     */
    public static Double stringToDoubleNull(String str) {
        // Returns null for blank input, so callers can tell a missing value from zero.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return Double.valueOf(str);
    }

    /**
     * 加法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jia(Double a1, Double a2) {
        // Nulls count as zero, so jia(null, 2.5) gives 2.5.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        // BigDecimal.valueOf uses the shortest decimal form of each double, so 0.1 stays
        // 0.1, and the sum is then rounded to one place.
        BigDecimal b1 = BigDecimal.valueOf(a1);
        BigDecimal b2 = BigDecimal.valueOf(a2);
        return b1.add(b2).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 加法
     *
     * @param a1
     * @param a2
     * @param userData 会员数据
     * @param type     计算类型，见 CountType
     * @return
     */
    public static Double jia(Double a1, Double a2, UserBean.UserData userData, int type) {
        // The sum is kept exact and rounded once, by the member's mode.
        // For example 2.46 with TYPE4 rounds to 2.
        Double res = jqJia(a1, a2);
        // Without member data the sum always rounds up to a whole number, so 2.1 becomes 3.
        if (userData == null) {
            //进位取整
            return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
        }
        // type selects which member setting drives rounding: TYPE1 reads countHk, TYPE2 reads
        // countFjf and TYPE3 reads countZj. Any other CountType, and any CountMode outside TYPE1
        // to TYPE4, keeps one decimal place with ROUND_HALF_DOWN.
        CountType countType = CountType.fromTypeName(type);
        switch (countType) {
            case TYPE1:
                // For a sum of 2.46, mode TYPE1 gives 3, TYPE2 gives 2 and TYPE3 gives 2.5.
                CountMode countMode = CountMode.fromTypeName(userData.countHk);
                switch (countMode) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            case TYPE2:
                // Same four-way choice of mode, read from countFjf.
                CountMode countMode2 = CountMode.fromTypeName(userData.countFjf);
                switch (countMode2) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            case TYPE3:
                // Same four-way choice of mode, read from countZj.
                CountMode countMode3 = CountMode.fromTypeName(userData.countZj);
                switch (countMode3) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            default:
                return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
        }
    }

    /**
     * 减法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jian(Double a1, Double a2) {
        // Keeps one decimal place, rounding half up.
        return jian(a1, a2, 1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Unlike jia, new BigDecimal(double) takes the exact binary value, and setScale then absorbs
     * the tiny error. For example, jian(0.3, 0.1) subtracts to 0.19999… and rounds to 0.2 at one
     * place.
     */
    public static Double jian(Double a1, Double a2, int weiShu, int model) {
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        BigDecimal b1 = new BigDecimal(a1);
        BigDecimal b2 = new BigDecimal(a2);
        return b1.subtract(b2).setScale(weiShu, model).doubleValue();
    }

    /**
     * 乘法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double cheng(Double a1, Double a2) {
        // Nulls count as zero, so a null operand makes the product 0.0.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        // Multiplies the exact binary values and rounds once to one place, half up: 1.25 times 3
        // is 3.75 and becomes 3.8.
        BigDecimal b1 = new BigDecimal(a1);
        BigDecimal b2 = new BigDecimal(a2);
        return b1.multiply(b2).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法
     *
     * @param a1
     * @param a2
     * @param userData 会员数据
     * @param type     计算类型，见 CountType
     * @return
     */
    public static Double cheng(Double a1, Double a2, UserBean.UserData userData, int type) {
        // Same single rounding and member-mode dispatch as the jia overload above.
        Double res = jqCheng(a1, a2);
        // Without member data the product rounds up to a whole number, so 1.25 times 3, which is
        // 3.75, gives 4.
        if (userData == null) {
            //进位取整
            return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
        }
        // TYPE1 reads countHk, TYPE2 reads countFjf and TYPE3 reads countZj, with the same mode
        // choices as in jia.
        CountType countType = CountType.fromTypeName(type);
        switch (countType) {
            case TYPE1:
                CountMode countMode = CountMode.fromTypeName(userData.countHk);
                switch (countMode) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            case TYPE2:
                CountMode countMode2 = CountMode.fromTypeName(userData.countFjf);
                switch (countMode2) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            case TYPE3:
                CountMode countMode3 = CountMode.fromTypeName(userData.countZj);
                switch (countMode3) {
                    case TYPE1:
                        //进位取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_UP);
                    case TYPE2:
                        //舍去取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_DOWN);
                    case TYPE3:
                        //五舍六入保留一位
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                    case TYPE4:
                        //四舍五入取整
                        return zhuanhuan(res, 0, BigDecimal.ROUND_HALF_UP);
                    default:
                        return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
                }
            default:
                return zhuanhuan(res, 1, BigDecimal.ROUND_HALF_DOWN);
        }
    }

    /**
     * 乘法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double cheng(Double a1, Double a2, int weiShu, int model) {
        // Like the one-place cheng but with caller-chosen places and mode; for example, weiShu 2
        // with ROUND_DOWN turns a product of 3.756 into 3.75.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        BigDecimal b1 = new BigDecimal(a1);
        BigDecimal b2 = new BigDecimal(a2);
        return b1.multiply(b2).setScale(weiShu, model).doubleValue();
    }

    /**
     * 除法 保留1位
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double chu(Double a1, Double a2) {
        // For example, chu(10.0, 3.0) gives 3.3.
        return chu(a1, a2, 1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法
     *
     * @param a1
     * @param a2
     * @param weiShu
     * @param model
     * @return
     */
    public static Double chu(Double a1, Double a2, int weiShu, int model) {
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        // A zero divisor, including a null one, returns 0.00 instead of throwing
        // ArithmeticException.
        if(a2 == 0.00) {
            return 0.00;
        }
        // The division is done in BigDecimal on the decimal forms of the operands, so the
        // quotient is rounded without binary error.
        BigDecimal b1 = BigDecimal.valueOf(a1);
        BigDecimal b2 = BigDecimal.valueOf(a2);
        // Dividing to a fixed scale never throws for a quotient that does not terminate; model
        // decides the last digit, so 2 divided by 3 at weiShu 1 with ROUND_DOWN gives 0.6.
        return b1.divide(b2, weiShu, model).doubleValue();
    }

    /**
     * 按指定位数和取舍模式转换
     *
     * @param num
     * @param weiShu
     * @param model
     */
    public static Double zhuanhuan(Double num, int weiShu, int model) {
        // num must not be null, since the Double is unboxed. The exact binary value is rounded, so
        // zhuanhuan(2.46, 0, ROUND_UP) gives 3, and with ROUND_DOWN it gives 2.
        BigDecimal b2 = new BigDecimal(num);
        return b2.setScale(weiShu, model).doubleValue();
    }

    /**
     * 四舍五入 保留两位
     *
     * @param obj
     */
    public static double sswr(Double obj) {
        // Rounds the exact binary value to two places, half up, and obj must not be null; for
        // example, 3.14159 gives 3.14.
        BigDecimal b2 = new BigDecimal(obj);
        return b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 生成单号
     *
     * @param no
     * @return
     */
    public static String generateNo(Integer no) {
        // Null gives an empty string; otherwise the plain decimal digits are returned with no
        // padding, so 42 gives 42.
        if (no == null) {
            return "";
        }
        return no + "";
    }

    /**
     * 从1开始补位，补成5位
     *
     * @param no
     * @return
     */
    public static String fillZero5(Integer no) {
        // Pads with leading zeros to five characters: 7 gives 00007 and 42 gives 00042. Values of
        // 10000 or more come back unpadded, so 123456 stays 123456, and null is treated as the
        // first number and gives 00001.
        if (no == null) {
            return "00001";
        }
        if (no < 10) {
            return "0000" + no;
        }
        if (no < 100) {
            return "000" + no;
        }
        if (no < 1000) {
            return "00" + no;
        }
        if (no < 10000) {
            return "0" + no;
        }
        return no + "";
    }

    /**
     * 文本金额转为字符串，空文本为0
     */
    public static String doubleTrans(String it) {
        // Blank text gives 0; otherwise the trimmed text is parsed, and text that is not a number
        // throws NumberFormatException.
        if (it == null || it.trim().isEmpty()) {
            return "0";
        }
        return doubleTrans(Double.valueOf(it.trim()));
    }

    /**
     * 转为字符串，整数时去掉小数部分
     *
     * @param it
     * @return
     */
    public static String doubleTrans(Double it) {
        // Null and zero both give 0.
        if (it == null) {
            return "0";
        }
        if (it == 0) {
            return "0";
        }
        // Whole values go through a long so no .0 is printed: 2.0 gives 2, and 1234567890123.0
        // gives 1234567890123.
        if (Math.round(it) - it == 0) {
            // （若为整数，如2.0，2.00）
            java.math.BigDecimal bd = new java.math.BigDecimal((long) it.doubleValue());
            return bd.toString();
        } else {
            // （若为小数，如2.2，1.2）
            java.math.BigDecimal bd = new java.math.BigDecimal(new StringBuilder().append(it).append("").toString());
            // Passing the Double.toString text through BigDecimal turns scientific notation into
            // plain digits: Double prints 12345678.5 as 1.23456785E7, but the result here is
            // 12345678.5.
            return bd.toString();
        }
    }

    /**
     * Prints both formatting paths of doubleTrans for 1234567890123.0; the long cast and the
     * BigDecimal of Double.toString each print 1234567890123.
     */
    public static void main(String[] args) {
        double a1 = 1234567890123.0;
        System.out.println("结果：" + String.valueOf((long) a1));
        java.math.BigDecimal bd = new java.math.BigDecimal(new StringBuilder().append(a1).append("").toString());
        System.out.println("结果：" + bd.toString());
        System.out.println("结果：" + 5);
    }

    /**
     * 加法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jqJia(Double a1, Double a2) {
        // Exact sum of the decimal forms with no rounding: 0.1 plus 0.2 gives 0.3, where plain
        // double addition gives 0.30000000000000004.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        BigDecimal b1 = new BigDecimal(Double.toString(a1));
        BigDecimal b2 = new BigDecimal(Double.toString(a2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jqJian(Double a1, Double a2) {
        // 0.3 minus 0.1 gives 0.2 here, not the 0.19999999999999998 of double subtraction.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        BigDecimal b1 = new BigDecimal(Double.toString(a1));
        BigDecimal b2 = new BigDecimal(Double.toString(a2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jqCheng(Double a1, Double a2) {
        // 1.1 times 3 gives 3.3 here, where double multiplication gives 3.3000000000000003.
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        BigDecimal b1 = new BigDecimal(Double.toString(a1));
        BigDecimal b2 = new BigDecimal(Double.toString(a2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法
     *
     * @param a1
     * @param a2
     * @return
     */
    public static Double jqChu(Double a1, Double a2) {
        a1 = a1 == null ? 0.00 : a1;
        a2 = a2 == null ? 0.00 : a2;
        // A zero or null divisor returns 0.00 instead of throwing.
        if(a2 == 0.00) {
            return 0.00;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(a1));
        BigDecimal b2 = new BigDecimal(Double.toString(a2));
        // Divide with DECIMAL128 precision so non-terminating results, for example
        // 1 / 3, are rounded instead of throwing.
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }
}
