/*
 * Response bean with three primitive totals (order count, actual order money and buyer count),
 * each 0 when not set.
 */
package com.selvonix.yysc.bean;

public class SumByBuyerResultBean extends BaseBean{
    public SumByBuyerResultData data;

    public class SumByBuyerResultData{
        public long orderNumSum;
        public double orderMoneyActualSum;
        public long buyerNumSum;
    }
}
