/*
 * Pairs each SMS verification purpose with the integer code 1 or 2 and a display label. There is
 * no lookup from a code back to its constant.
 */
package com.selvonix.yysc.enums;

public enum SMSCode {
    REGISTER(1, "注册"),
    FORGET(2, "找回密码");

    private int code;
    private String explain;

    SMSCode(int code, String explain) {
        this.code = code;
        this.explain = explain;
    }

    public int getCode() {
        return code;
    }

    public String getExplain() {
        return explain;
    }
}
