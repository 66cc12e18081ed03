/*
 * Query parameters for an order-car list search: product, account book, date range, batch range,
 * seller, buyer, creator, the mjdh and wddh strings, state and page.
 */
package com.selvonix.yysc.bean;

public class QueryOrderCarAllListData {

    public Long productId;
    public String productName;
    public String specs;

    public Long accountBookId;

    public String startDate;
    public String endDate;

    public String batchNo;
    public String batchNoStart;
    public String batchNoEnd;

    public String sellerUsername;
    public String buyerUsername;

    public String createUserId;
    public String createUsername;

    public String mjdh;
    public String wddh;

    public Integer state;

    /**
     * page is a primitive int, so it is 0 when not set.
     */
    public int page;
}
