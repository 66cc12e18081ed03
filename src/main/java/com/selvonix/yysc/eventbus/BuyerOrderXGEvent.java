/*
 * Message carrying one buyer's UserData record and no other fields.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.UserBean;

public class BuyerOrderXGEvent {
    public UserBean.UserData buyerData;
}
