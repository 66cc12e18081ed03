/*
 * Response bean whose data is a list of repay records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class RepayListBean extends BaseBean{
    public List<RepayData> data;
}
