/*
 * Response body that adds the list of bound printer entries to BaseBean's fields.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 用户绑定的飞鹅打印机列表
 */
public class UserAppConfigFeieListBean extends BaseBean {

    public List<UserAppConfigBean.UserAppConfigFeieData> data;
}
