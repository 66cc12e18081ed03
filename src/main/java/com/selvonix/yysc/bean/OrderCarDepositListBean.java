/*
 * Wraps a response that lists order-car deposit rows of type OrderCarBean.OrderCarDepositData.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 退押金Bean
 */
public class OrderCarDepositListBean extends BaseBean {

    public List<OrderCarBean.OrderCarDepositData> data;

}
