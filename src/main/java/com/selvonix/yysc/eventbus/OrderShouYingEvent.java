/*
 * Carries one order together with a flag for whether that order may be deleted.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.OrderBean;

public class OrderShouYingEvent {
    public OrderBean.OrderData orderData;
    public boolean isCanDelete;
}
