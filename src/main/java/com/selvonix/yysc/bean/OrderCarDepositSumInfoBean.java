/*
 * Wraps a buyer's deposit summary: buyer info, the ids of the underlying order-car deposits, and
 * summed deposit rows per product.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 全局退押金--在组合列表中点击押金
 */
public class OrderCarDepositSumInfoBean extends BaseBean {
    public OrderCarDepositSumInfoData data;

    public class OrderCarDepositSumInfoData {
        public UserBean.UserData buyerInfo;//买家信息
        public List<Long> orderCarDepositIdList;
        public List<OrderCarBean.OrderCarDepositData> orderCarDepositSumList;//商品信息
    }
}
