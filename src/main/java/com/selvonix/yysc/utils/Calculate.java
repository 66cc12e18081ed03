/*
 * Evaluates + - * / arithmetic text with exact decimals by recursive descent. sum handles + and -;
 * product handles * and / and so binds tighter; number reads one literal that may be negative. pos
 * is the shared cursor that all three advance.
 */
package com.selvonix.yysc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 四则运算：按先乘除后加减计算 "12*3+4/2" 这样的算式，结果去掉多余的0；算式不合法时抛出异常
 */
public class Calculate {
    private final String expr;
    private int pos;

    private Calculate(String expr) {
        this.expr = expr.replace(" ", "");
    }

    public static String calculate(String expr) {
        Calculate calculate = new Calculate(expr);
        BigDecimal result = calculate.sum();
        // If parsing stops before the end, an unparsed character is left over. For example, "12)"
        // stops at index 2 of 3 and throws.
        if (calculate.pos != calculate.expr.length()) {
            throw new IllegalArgumentException("算式错误：" + expr);
        }
        // Worked example: 12*3+4/2 gives 38.0000000000, which is rounded to 38.00, stripped of
        // trailing zeros and printed plainly as 38.
        return result.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        while (pos < expr.length() && (expr.charAt(pos) == '+' || expr.charAt(pos) == '-')) {
            char op = expr.charAt(pos++);
            BigDecimal right = product();
            value = op == '+' ? value.add(right) : value.subtract(right);
        }
        return value;
    }

    private BigDecimal product() {
        BigDecimal value = number();
        while (pos < expr.length() && (expr.charAt(pos) == '*' || expr.charAt(pos) == '/')) {
            char op = expr.charAt(pos++);
            BigDecimal right = number();
            // Division keeps 10 decimal places, and a zero divisor throws ArithmeticException.
            value = op == '*' ? value.multiply(right) : value.divide(right, 10, RoundingMode.HALF_UP);
        }
        return value;
    }

    private BigDecimal number() {
        int start = pos;
        // A leading minus is part of the literal, so 2--3 parses as 2 minus -3 and gives 5.
        if (pos < expr.length() && expr.charAt(pos) == '-') {
            pos++;
        }
        while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.')) {
            pos++;
        }
        // An empty literal, such as after a trailing operator, makes BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(expr.substring(start, pos));
    }
}
