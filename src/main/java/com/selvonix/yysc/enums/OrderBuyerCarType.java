/*
 * Maps the integer codes 1 and 2 to constants with labels and turns a stored code back into a
 * constant.
 */
package com.selvonix.yysc.enums;

public enum OrderBuyerCarType {
    TYPE1(1, "普通购物车"),
    TYPE2(2, "存单购物车");
    private int type;
    private String msg;

    OrderBuyerCarType(int type, String msg) {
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
     * Linear scan over values(); any code other than 1 or 2, such as 0 or 3, falls back to TYPE1,
     * so the result is never null.
     */
    public static OrderBuyerCarType getByType(int type) {
        for (OrderBuyerCarType orderBuyerCarTypeEnum:OrderBuyerCarType.values()) {
            if (orderBuyerCarTypeEnum.getType() == type) {
                return orderBuyerCarTypeEnum;
            }
        }
        return TYPE1;
    }
}
