/*
 * Holds supply query fields with no logic; page starts at 0 and every other field starts null.
 */
package com.selvonix.yysc.dto;

public class QuerySupplierSupplyDTO {
    public int page;
    public String productName; //商品名
    public Long productId;//商品关联id

    public Long storeId;
    public Long createUserId;

    public Long supplierId;
    public String supplierName;
    public String supplyStartTime;
    public String supplyEndTime;
    /**
     * These three flags are boxed Booleans, so null is a third state beside true and false.
     */
    public Boolean isCancel;    //是否取消订单
    public Boolean isPayment;   //是否库存付款
    public Boolean isSellOut;      //进货池 是否卖完
}
