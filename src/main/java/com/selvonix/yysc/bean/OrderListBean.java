/*
 * Wraps a response that lists orders as OrderBean.OrderData records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 订单列表 Bean
 *
 */
public class OrderListBean extends BaseBean {
    public List<OrderBean.OrderData> data;
}
