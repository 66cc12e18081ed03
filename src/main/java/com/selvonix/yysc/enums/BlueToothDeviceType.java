/*
 * Maps the integer codes 1 to 3 to constants, each carrying a label, and turns a stored code back
 * into a constant.
 */
package com.selvonix.yysc.enums;

public enum BlueToothDeviceType {
    TYPE1(1,"电子秤"),
    TYPE2(2,"佳博标签打印机"),
    TYPE3(3,"思普瑞特打印机");

    private int type;
    private String explain;

    BlueToothDeviceType(int type, String explain) {
        this.type = type;
        this.explain = explain;
    }

    public int getType() {
        return type;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * Looks the code up with a linear scan over values(); the codes are unique, so at most one
     * constant matches.
     */
    public static BlueToothDeviceType getByType(int type){
        for (BlueToothDeviceType blueToothDeviceType:BlueToothDeviceType.values()){
            if (blueToothDeviceType.getType() == type){
                return blueToothDeviceType;
            }
        }
        // An unmatched code, for example 0 or 4, yields TYPE1 rather than null, so callers never
        // need a null check.
        return TYPE1;
    }

}
