/*
 * Maps the integer codes -1 to 5 to constants with labels; fromType turns a code into a constant,
 * and fromTypeName and toString expose the label.
 */
package com.selvonix.yysc.enums;

public enum PaymentMode {
    /**
     * WEIZHI is both a real constant with code -1 and the value fromType returns for any unmatched
     * code.
     */
    WEIZHI(-1,"未知"),
    ZONGJI(0,"总计"),
    XIANJIN(1,"现金"),
    WECHAT(2,"微信"),
    ALIPAY(3,"支付宝"),
    UNIONPAY(4,"银联"),
    QITA(5,"其他");
    private int type;
    private String msg;

    PaymentMode(int type, String msg) {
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
     * Returns the first constant whose code matches, found by scanning values(); for example, 9
     * matches nothing and yields WEIZHI.
     */
    public static PaymentMode fromType(int data){

        for (PaymentMode type :values()){
            if (type.getType() == data){
                return type;
            }
        }

        return WEIZHI;
    }

    /**
     * Never null, because fromType always returns a constant, so a code of 9 reads as WEIZHI's
     * label.
     */
    public static String fromTypeName(int data){
        return fromType(data).msg;
    }

    /**
     * Returns the label, so string display shows the text rather than the constant name.
     */
    @Override
    public String toString() {
        return msg;
    }
}
