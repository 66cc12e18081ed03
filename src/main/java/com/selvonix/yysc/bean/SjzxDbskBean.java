/*
 * Response bean with two groups, each made of a money total, a list and an int count. One group
 * lists orders and the other lists per-order repay rows.
 */
package com.selvonix.yysc.bean;

import java.util.List;

//单笔收款详情
public class SjzxDbskBean extends BaseBean{
    public SjzxDbskData data;

    public class SjzxDbskData{
        public double dbfkMoney;
        public List<OrderBean.OrderData> dbfkList;
        public int dbfkNum;

        public double dbsqhkMoney;
        public List<RepayData.RepayOrderData> dbsqhkList;
        public int dbsqhkNum;
    }
}
