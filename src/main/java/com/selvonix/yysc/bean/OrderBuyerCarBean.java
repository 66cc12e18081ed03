/*
 * Wraps a response that carries one buyer car record of type
 * OrderBuyerCarListBean.OrderBuyerCarData.
 */
package com.selvonix.yysc.bean;

/**
 * OrderBuyerCarBean
 *
 */
public class OrderBuyerCarBean extends BaseBean {
    public OrderBuyerCarListBean.OrderBuyerCarData data;
}
