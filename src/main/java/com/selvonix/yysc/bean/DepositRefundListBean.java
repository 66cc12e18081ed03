/*
 * Wraps a response that lists deposit-refund records of type DepositRefundBean.DepositRefundData.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 退还押金列表
 */
public class DepositRefundListBean extends BaseBean {

    public List<DepositRefundBean.DepositRefundData> data;

}
