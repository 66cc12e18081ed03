/*
 * Print request carrying one account book entry plus the inherited printer number.
 */
package com.selvonix.yysc.eventbus;

import com.selvonix.yysc.bean.AccountBookListBean;

public class AccountBookDataPrintEvent extends BasePrint{
    public AccountBookListBean.AccountBookData accountBookData;
}
