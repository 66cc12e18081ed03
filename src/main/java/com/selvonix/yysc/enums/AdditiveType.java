/*
 * Maps the integer codes 1 to 4 to fixed constants, each carrying a label, and turns a stored code
 * back into a constant.
 */
package com.selvonix.yysc.enums;

public enum AdditiveType {
    TYPE1(1,"乘重量"),
    TYPE2(2,"乘件数"),
    TYPE3(3,"直接加"),
    TYPE4(4,"按货款");

    private int type;
    private String msg;

    AdditiveType(int type, String msg) {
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
     * Scans values() in declaration order and returns the first constant whose code matches.
     */
    public static AdditiveType fromTypeName(int type){
        for (AdditiveType additiveType :values()){
            if (additiveType.getType() == type){
                return additiveType;
            }
        }

        // Any code outside 1 to 4, such as 0 or 5, falls back to TYPE1, so a caller cannot tell an
        // unknown code from a real 1.
        return TYPE1;
    }
}
