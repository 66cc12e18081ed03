/*
 * Maps the counts 0 to 3 to constants with labels and turns a stored number back into a constant.
 */
package com.selvonix.yysc.enums;

public enum PrinterNum {
    NUM0(0,"打印0张"),
    NUM1(1,"打印1张"),
    NUM2(2,"打印2张"),
    NUM3(3,"打印3张");


    private int num;
    private String msg;

    PrinterNum(int type, String msg) {
        this.num = type;
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Scans values() for a matching count; an unmatched number such as 5 or -1 falls back to NUM0,
     * whose count is 0, not to the nearest count.
     */
    public static PrinterNum fromTypeName(int type){
        for (PrinterNum printerNum :values()){
            if (printerNum.getNum() == type){
                return printerNum;
            }
        }

        return NUM0;
    }
}
