/*
 * Response bean holding a list of orders and a boxed money sum, which may be null.
 */
package com.selvonix.yysc.bean;

import java.util.List;

//快递实有
public class SjzxKdsyBean extends BaseBean{
    public SjzxKdsyData data;

    public class SjzxKdsyData{
        public List<OrderBean.OrderData> orderList;
        public Double moneySum;
    }
}
