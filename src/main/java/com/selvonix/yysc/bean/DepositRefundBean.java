/*
 * Defines a deposit refund for one buyer. It holds per-project lines with price, unit, and the
 * owed and actual refund amounts; the ids of the order-car deposits it covers; and the payment
 * methods used to pay it out. The outer class adds no data field of its own.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 退还押金Bean
 */
public class DepositRefundBean extends BaseBean {

    public static class DepositRefundProject {
        public Long id;
        public Long depositRefundId;
        public String projectName;
        public Double projectPrice;
        public String projectUnit;

        public Double treatRefundNum;//应退数量
        public Double treatRefundTotalMoney;//应退金额

        /**
         * The actual refund quantity is a String, unlike the Double owed quantity, so it must be
         * parsed before any comparison or total.
         */
        public String realRefundNum;//实退数量
        public Double realRefundTotalMoney;//实退金额

        public boolean editIsStartScratch;

        public boolean isChoice;
    }

    public static class DepositRefundData {
        public Long id;
        public Long buyerId;
        public String buyerUsername;

        public Double realRefundTotalMoney;//实退合计
        /**
         * Primitive, so it reads 0.0 when absent, whereas the boxed realRefundTotalMoney stays
         * null.
         */
        public double treatRefundTotalMoney;

        public List<DepositRefundProject> projectList;

        public List<Long> orderCarDepositIdList;

        public Long createUserId;
        public String createDate;

        public Long updateUserId;
        public String updateDate;

        public Long storeId;
        public List<DepositRefundPaymentMode> paymentModeList;
    }

    public static class DepositRefundPaymentMode {
        public Long id;
        public Long depositRefundId;

        public Integer paymentMode;
        public String payMoney;

        /**
         * Sets only the method and the amount as text; id and depositRefundId stay null.
         */
        public DepositRefundPaymentMode(Integer paymentMode, String payMoney) {
            this.paymentMode = paymentMode;
            this.payMoney = payMoney;
        }
    }
}
