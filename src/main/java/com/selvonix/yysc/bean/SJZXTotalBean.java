/*
 * Response bean with one summary object. It holds money by payment channel and a total, amount and
 * count pairs for several categories, new and old customer figures, a list of named additive
 * entries, two actual amounts, lists of unassociated ids, and modify and nullify counts.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SJZXTotalBean extends BaseBean{
    public SJZXTotalData data;

    public static class SJZXTotalData{
        public Long classUserId;//班帐UserId

        /**
         * Every amount and count here is a boxed type, so any of them may be null and needs
         * checking before arithmetic.
         */
        public Double moneyCash;//现金款
        public Double moneyWechat;//微信
        public Double moneyAlipay;//支付宝
        public Double moneyUnion;//银联
        public Double moneyTotal;//合计

        public Double settlementMoney;//结款
        public Integer settlementNum;//结款笔数

        public Double repayMoney;//还款
        public Integer repayNum;//还款笔数

        public Double collectionMoney;//收款
        public Integer collectionNum;//收款笔数

        public Double billMoney;//挂账
        public Integer billNum;//挂账笔数

        public Double creditMoney;//欠款
        public Integer creditNum;//欠款笔数

        public Double expendMoney;//支出
        public Integer expendNum;//支出笔数

        public Integer newCustomerPersonNum;//新客户人数
        public Double newCustomerMoney;//新客户消费
        public Integer oldCustomerPersonNum;//老客户人数
        public Double oldCustomerMoney;//老客户消费

        public List<SJZXTotalFJFData> additiveList;//附加费

        public Double actualCollectionMoney;
        public Double actualPaymentMoney;

        /**
         * The ids in these four lists are strings, unlike the Long ids in the other beans.
         */
        public List<String> notAssociatedOrderIds;
        public List<String> notAssociatedRepayOrderIds;//未关联还款
        public List<String> notAssociatedBatchSettlementIds;//未关联批次结款
        public List<String> notAssociatedBatchZcIds;//未关联批次支出

        public Integer modifyNum;//改单数量
        public Integer nullifyNum;//作废数量
    }

    /**
     * Additive entry with a name and a boxed amount. Its isChoice is a primitive flag that
     * defaults to false.
     */
    public static class SJZXTotalFJFData{
        public String additiveName;//名称
        public Double additiveMoney;//金额
        public boolean isChoice;
    }
}
