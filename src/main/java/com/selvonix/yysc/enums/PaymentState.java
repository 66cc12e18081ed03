/*
 * Maps the integer codes 1 to 3 to constants; fromType does the lookup, and getTextContent and
 * getTextColor build a label and an Android color resource id on top of it.
 */
package com.selvonix.yysc.enums;

import com.selvonix.yysc.R;

//付款状态
public enum PaymentState {
    SHEZHANG(1,"未付款"),
    FUKUAN(2,"已付款"),
    HUANKUAN(3,"已还款");

    private int type;
    private String msg;
    PaymentState(int num, String msg) {
        this.type = num;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null for an unmatched code, and both helpers below check for that.
     */
    public static PaymentState fromType(int type){
        for (PaymentState paymentState : PaymentState.values()){
            if (paymentState.getType() == type){
                return paymentState;
            }
        }

        return null;

    }

    /**
     * An unknown code such as 0 returns the fixed fallback text; otherwise it returns the matching
     * constant's label, calling fromType a second time to get it.
     */
    public static String getTextContent(int type){
        if (fromType(type) == null){
            return "未知";
        }
        return fromType(type).msg;
    }

    /**
     * Returns a color resource id: 2 gives green_1 and 3 gives yellow_2, while 1 has no case of
     * its own and, like an unknown code such as 7, reaches red_1.
     */
    public static int getTextColor(int type){
        PaymentState paymentState = fromType(type);
        if (paymentState == null){
            return R.color.red_1;
        }
        switch (paymentState){
            case FUKUAN:
                return R.color.green_1;
            case HUANKUAN:
                return R.color.yellow_2;
        }

        return R.color.red_1;
    }

}
