/*
 * Print request carrying a list of user records and the inherited printer number.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class PrintSQBuyerEvent extends BasePrint {
    public List<UserBean.UserData> userList;
}
