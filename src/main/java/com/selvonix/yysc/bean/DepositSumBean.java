/*
 * Wraps deposit totals: count, deposit money, purchase weight and piece count. All are primitives
 * that default to zero when absent.
 */
package com.selvonix.yysc.bean;

/**
 * 押金合计Bean
 */
public class DepositSumBean extends BaseBean {

    public DepositSumData data;

    public class DepositSumData {
        public int numSum;

        public double depositTotalMoneySum;

        public double buyWeightSum;
        public double buyNumSum;
    }
}
