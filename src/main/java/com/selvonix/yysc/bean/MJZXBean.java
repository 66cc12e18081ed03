/*
 * Wraps a response that lists seller-line users as UserBean.UserData records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 卖家专线列表
 */
public class MJZXBean extends BaseBean {
    public List<UserBean.UserData> data;
}
