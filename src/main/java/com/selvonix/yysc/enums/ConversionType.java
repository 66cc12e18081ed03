/*
 * Maps the integer codes 1 to 4 to constants, each carrying a label, and turns a stored code back
 * into a constant.
 */
package com.selvonix.yysc.enums;

public enum ConversionType {

    TYPE1(1,"数字"),
    TYPE2(2,"用户名"),
    TYPE3(3,"商品名"),
    TYPE4(4,"关键词");
    private int type;
    private String msg;

    ConversionType(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the first constant whose code equals the argument, found by scanning values().
     */
    public static ConversionType fromData(int type){
        for (ConversionType type1:values()){
            if (type1.getType() == type){
                return type1;
            }
        }

        // Unknown codes, such as 7, fall back to TYPE1, so the result is never null.
        return TYPE1;
    }
}
