/*
 * Holds order query fields with no logic; page starts at 1 and pageSize at 3, and every boxed or
 * String field starts null until a caller sets it.
 */
package com.selvonix.yysc.dto;

public class QueryOrderDTO {
    public int page=1;

    public Long salerUserId;    //卖家
    public Long buyerUserId;    //买家

    public Long sellerUserId;

    public Long createUserId;   //进行订单操作者

    public Integer paymentState;//付款状态


    public String startDate;


    public String endDate;


    public Long orderId;


    public Boolean isNullify;

    public int pageSize = 3;

    public String dhBuyer;

    public String dhMy;
}
