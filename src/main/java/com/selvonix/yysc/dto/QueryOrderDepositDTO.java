/*
 * Holds query fields with no logic; every field is boxed, so each one, page and pageSize included,
 * starts null.
 */
package com.selvonix.yysc.dto;

public class QueryOrderDepositDTO {
    public Integer page;
    public Integer pageSize;
    public Long storeId;
    public Long sellerUserId;
    public Long buyerUserId;
    public Integer depositState;
}
