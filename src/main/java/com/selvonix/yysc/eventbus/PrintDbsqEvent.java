/*
 * Print request pairing an account book entry with user and order lists; the two lists are
 * independent, with no index link between them.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class PrintDbsqEvent extends BasePrint{
    public AccountBookListBean.AccountBookData accountBookData;
    public List<UserBean.UserData> userList;
    public List<OrderBean.OrderData> orderList;
}
