/*
 * A narrower set of query parameters: account book, product, a date range kept as strings, and the
 * creating user's id.
 */
package com.selvonix.yysc.bean;

public class QueryOrderCarListData {

    public Long accountBookId;
    public Long productId;

    public String startDate;
    public String endDate;

    public Long createUserId;
}
