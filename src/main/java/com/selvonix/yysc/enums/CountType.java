/*
 * Maps the integer codes 1 to 3 to constants, each carrying a label, and turns a stored code back
 * into a constant.
 */
package com.selvonix.yysc.enums;

public enum CountType {
    TYPE1(1,"货款计算方式"),
    TYPE2(2,"附加费计算方式"),
    TYPE3(3,"总计计算方式");
    private int type;
    private String msg;
    CountType(int type, String msg) {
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
     * Scans values() for a matching code; an unknown code such as 4 returns TYPE1, never null.
     */
    public static CountType fromTypeName(int type){
        for (CountType countType:values()){
            if (countType.getType() == type){
                return countType;
            }
        }
        return TYPE1;
    }
}
