/*
 * Wraps a response that lists order-car items as OrderCarBean.OrderCarData.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 订单车中的商品列表
 *
 * OrderCarBean
 */
public class OrderCarListBean extends BaseBean {
    public List<OrderCarBean.OrderCarData> data;

}
