/*
 * Carries one buyer's UserData, the same shape as BuyerOrderXGEvent.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.UserBean;

public class UpdateOrderEvent {
    public UserBean.UserData buyerData;
}
