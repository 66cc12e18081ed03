/*
 * Wraps deposit statistics: total deposit count, total refundable money, and per-project deposit
 * rows that reuse OrderCarDepositData.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 统计信息Bean
 */
public class OrderCarDepositCountBean extends BaseBean {
    public OrderCarDepositCountData data;

    public class OrderCarDepositCountData {
        public Integer shouldRefundNumSum;//押金数量
        public Double shouldRefundMoneySum;//应退押金金额合计
        public List<OrderCarBean.OrderCarDepositData> list;//按项目统计的押金数量
    }
}
