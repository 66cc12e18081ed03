/*
 * Maps the integer codes 1 to 4 to constants, each carrying a label, and turns a stored code back
 * into a constant.
 */
package com.selvonix.yysc.enums;

public enum CountMode {
    TYPE1(1,"向上取整"),
    TYPE2(2,"向下取整"),
    TYPE3(3,"保留角位"),
    TYPE4(4,"四舍五入");

    private int type;
    private String msg;

    CountMode(int type, String msg) {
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
     * Linear scan over values(); a code such as 0 or 5 matches nothing and falls back to TYPE1.
     */
    public static CountMode fromTypeName(int type){
        for (CountMode countMode :values()){
            if (countMode.getType() == type){
                return countMode;
            }
        }

        return TYPE1;
    }

    /**
     * Returns the label instead of the constant name, so string concatenation or any
     * toString-based display shows the text, not the word TYPE1.
     */
    @Override
    public String toString() {
        return msg;
    }
}
