/*
 * Returns a buyer list of UserBean.UserData records together with a separate list of usernameHead
 * strings.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class UserListByBuyerResultBean extends BaseBean {

    public UserListByBuyerResultData data;

    public class UserListByBuyerResultData {
        public List<UserBean.UserData> buyerList;
        public List<String> buyerUsernameHeadList;
    }
}
