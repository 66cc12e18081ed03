/*
 * Holds query fields; the three int fields start at 0 and buyerUserName starts null.
 */
package com.selvonix.yysc.dto;

public class SumByBuyerQuery {
    public int page;
    public int sortType;
    public int buyerType;
    public String buyerUserName;
}
