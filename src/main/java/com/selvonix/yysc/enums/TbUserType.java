/*
 * Maps the integer codes 1 to 8 to constants with labels; one lookup returns a constant and
 * another returns only the label.
 */
package com.selvonix.yysc.enums;

public enum TbUserType {
    TYPE1(1, "档口负责人"),
    TYPE2(2, "收银员"),
    TYPE3(3, "分拣员"),
    TYPE4(4, "采购员"),
    TYPE5(5, "货主"),
    TYPE6(6, "买家"),
    TYPE7(7, "销售员"),
    TYPE8(8, "财务");
    private int type;
    private String msg;

    TbUserType(int type, String msg) {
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
     * Unmatched codes, such as 0 or 9, return TYPE1, so an unknown code reads the same as a real
     * 1.
     */
    public static TbUserType getUserTypeByType(int type) {
        for (TbUserType userType:TbUserType.values()) {
            if (userType.getType() == type) {
                return userType;
            }
        }
        return TYPE1;
    }

    /**
     * Repeats the scan but returns the label, and an unmatched code gives the fixed fallback text
     * instead of TYPE1's label, so the two lookups disagree on unknown input.
     */
    public static String getStrByType(int type) {
        for (TbUserType userType:TbUserType.values()) {
            if (userType.getType() == type) {
                return userType.getMsg();
            }
        }
        return "未知";
    }

    /**
     * Returns the label, so string display shows the text rather than the constant name.
     */
    @Override
    public String toString() {
        return msg;
    }
}
