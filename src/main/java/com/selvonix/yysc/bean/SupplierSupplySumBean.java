/*
 * Response bean of primitive sums over supply records. It covers supplied, returned, remaining and
 * sold totals in number, weight and amount, plus unpaid and profit-loss totals, all 0 when not
 * set.
 */
package com.selvonix.yysc.bean;

public class SupplierSupplySumBean extends BaseBean{
    public SupplierSupplySumData data;

    public class SupplierSupplySumData{
        public double supplyWeightSum;
        public double supplyNumSum;
        public double supplyCostAmountSum;

        public double returnCostAmountSum;
        public double returnNumSum;
        public double returnWeightSum;

        public double residueAmountSum;

        public double residueNumSum;
        public double residueWeightSum;

        public double sellAmountSellerSum;
        public double sellNumSum;
        public double sellWeightSum;

        public double unpaidAmountSum;

        public double profitLossAmountSum;//损益金额
    }
}
