/*
 * Print request carrying a full order object rather than an id.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.OrderBean;

public class PrintOrderDataEvent extends BasePrint{
    public OrderBean.OrderData orderData;
}
