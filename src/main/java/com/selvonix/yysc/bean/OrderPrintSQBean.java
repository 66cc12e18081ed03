/*
 * Response bean for printing. Its data object groups store and header info, a list of orders,
 * three double totals, a start and end time kept as strings, and the buyer's info.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class OrderPrintSQBean extends BaseBean{
    public OrderPrintSQData data;

    public class OrderPrintSQData{
        public StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData;
        public List<OrderBean.OrderData> orderList;
        public double moneyOrderSum;
        public double moneySheQianSum;
        public double moneyYiFuSum;

        public String sqStartTime;
        public String sqEndTime;

        public UserBean.UserData buyerInfo;
    }
}
