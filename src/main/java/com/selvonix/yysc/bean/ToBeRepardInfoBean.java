/*
 * Carries a single ToBeRepardInfoData for one buyer: the buyer's id and name, order ids, a list of
 * OrderBean.OrderData and a paymentMode code.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class ToBeRepardInfoBean extends BaseBean {

    public ToBeRepardInfoData data;

    public static class ToBeRepardInfoData{
         public Long buyerUserId;
         public String buyerUsername;
         public List<String> orderIds;
         public List<OrderBean.OrderData> orderList;
         public Integer paymentMode;
    }
}
