/*
 * Wraps one buyer's spending summary in a store: first and last order dates, a second pair of
 * first and last dates, and counts with amounts for zxf entries and for paid and unpaid orders.
 * All counts and amounts are boxed, so omitted values stay null.
 */
package com.selvonix.yysc.bean;

/**
 * 买家支出统计Bean
 *
 */
public class BuyerExpendCountBean extends BaseBean {
    public BuyerExpendCountData data;

    public class BuyerExpendCountData {
        public Long storeId;
        public String storeName;

        public Long buyerId;
        public String buyerName;

        public String firstOrderDate;
        public String lastOrderDate;

        public String firstSQOrderDate;
        public String lastSQOrderDate;

        public Integer zxfNum;
        public Double zxfMoney;

        public Integer yfkNum;//已付款单数
        public Double yfkMoney;//已付款金额

        public Integer wfkNum;//未付款单数
        public Double wfkMoney;//未付款金额
    }
}
