/*
 * Wraps a payment-collection summary whose data holds separate sums for Alipay, cash, UnionPay,
 * WeChat and other payments, plus an overall total.
 */
package com.selvonix.yysc.bean;

/**
 * 账本--收款统计
 */
public class AccountBookMoneyTJBean extends BaseBean {
    public AccountBookMoneyTJDTOData data;

    public class AccountBookMoneyTJDTOData {
        public Double alipayMoneySum;//支付宝合计
        public Double xianjinMoneySum;//现金合计
        public Double unionMoneySum;//银联合计
        public Double wechatMoneySum;//微信合计
        public Double qitaMoneySum;//其他合计
        public Double moneySum;//总合计
    }
}
