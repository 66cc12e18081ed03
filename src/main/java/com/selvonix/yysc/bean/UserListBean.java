/*
 * Carries a plain list of UserBean.UserData records as its data field.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class UserListBean extends BaseBean {

    public List<UserBean.UserData> data;

}
