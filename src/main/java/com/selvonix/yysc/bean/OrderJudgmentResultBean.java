/*
 * Wraps an order check result: a Boolean outcome plus tip message text.
 */
package com.selvonix.yysc.bean;

/**
 * 判断订单中的商品是否有已下单的车
 */
public class OrderJudgmentResultBean extends BaseBean {
    public OrderJudgmentResultData data;

    public class OrderJudgmentResultData {
        public Boolean isOk;
        public String tipsMsg;
    }
}
