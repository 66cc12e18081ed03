/*
 * Print request pairing an account book entry with user and repayment order lists; nothing in this
 * type ties a user to their repayments.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class PrintDblssqhkEvent extends BasePrint{
    public AccountBookListBean.AccountBookData accountBookData;
    public List<UserBean.UserData> userList;
    public List<RepayData.RepayOrderData> repayOrderList;
}
