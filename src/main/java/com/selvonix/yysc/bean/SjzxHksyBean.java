/*
 * Response bean holding a list of repay records and a boxed money sum.
 */
package com.selvonix.yysc.bean;

import java.util.List;

//还款实有

public class SjzxHksyBean extends BaseBean{
    public SjzxHksyData data;

    public class SjzxHksyData{
        public List<RepayData> repayList;
        public Double moneySum;
    }
}
