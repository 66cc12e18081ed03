/*
 * Response bean whose data is a list of sale records, the same shape OrderSaleBean carries singly.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class OrderSaleListBean extends BaseBean{
    public List<OrderSaleBean.OrderSaleData> data;
}
