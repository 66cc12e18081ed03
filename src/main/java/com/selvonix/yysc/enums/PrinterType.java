/*
 * Maps the integer codes 1 and 2 to constants with labels and turns a stored code back into a
 * constant.
 */
package com.selvonix.yysc.enums;

public enum PrinterType {
    TYPE1(1,"表格样式"),
    TYPE2(2,"文本样式");

    private int type;
    private String msg;

    PrinterType(int type, String msg) {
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
     * Linear scan over values(); any code other than 1 or 2 falls back to TYPE1, so the result is
     * never null.
     */
    public static PrinterType fromTypeName(int type){
        for (PrinterType printerType :values()){
            if (printerType.getType() == type){
                return printerType;
            }
        }

        return TYPE1;
    }
}
