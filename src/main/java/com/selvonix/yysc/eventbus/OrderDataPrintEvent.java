/*
 * Serializable print request holding one order plus an int position value, alongside the inherited
 * printer number.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.OrderBean;

import java.io.Serializable;

public class OrderDataPrintEvent extends BasePrint implements Serializable
{
    public OrderBean.OrderData data;
    public int orderCarDataPosition;
}
