/*
 * Wraps totals for a chosen purchase-line user: order count, total money, and the matching order
 * records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 采购专线-选择人之后的总计信息
 */
public class BuyZXOrderTJBean extends BaseBean {
    public BuyZXOrderTJData data;

    public class BuyZXOrderTJData {
        public int singularTotal;
        public double moneyTotal;
        public List<OrderBean.OrderData> orderList;
    }
}
