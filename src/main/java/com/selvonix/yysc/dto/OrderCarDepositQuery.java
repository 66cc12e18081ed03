/*
 * Holds public, mutable query fields with no logic; boxed fields start null, while page and
 * pageSize start at 0.
 */
package com.selvonix.yysc.dto;

public class OrderCarDepositQuery {
    public Long buyerId;
    public Long sellerId;
    public Integer refundState;
    public int page;

    public int pageSize;

    public Long storeId;

    public Long createUserId;//创建者

}
