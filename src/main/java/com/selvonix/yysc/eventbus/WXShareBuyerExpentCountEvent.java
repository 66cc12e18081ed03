/*
 * Message carrying buyer expend count data and an int expendType code.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.BuyerExpendCountBean;

public class WXShareBuyerExpentCountEvent {
    public BuyerExpendCountBean.BuyerExpendCountData countData;

    public int expendType;
}
