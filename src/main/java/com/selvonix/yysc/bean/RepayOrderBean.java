/*
 * Response bean whose data is a list of per-order repay rows of the RepayData type.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class RepayOrderBean extends BaseBean{
    public List<RepayData.RepayOrderData> data;
}
