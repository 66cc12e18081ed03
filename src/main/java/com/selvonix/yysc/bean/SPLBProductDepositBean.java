/*
 * Response bean whose data is a list of product deposit entries defined in SPLBProductBean.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SPLBProductDepositBean extends BaseBean{
    public List<SPLBProductBean.SPLBProductDepositData> data;
}
