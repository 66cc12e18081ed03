/*
 * Wraps a response that carries a single account-book record, reusing AccountBookListBean's record
 * type.
 */
package com.selvonix.yysc.bean;

/**
 * 账本
 */
public class AccountBookOneBean extends BaseBean {
    public AccountBookListBean.AccountBookData data;
}
