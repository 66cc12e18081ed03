/*
 * Wraps a response that lists purchase-line users as UserBean.UserData records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 采购专线人列表
 */
public class BuyZXBean extends BaseBean {
    public List<UserBean.UserData> data;
}
