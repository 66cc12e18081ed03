/*
 * Response bean holding one sale record. It carries the store, order and buyer ids, a boxed total,
 * creator and updater audit fields and a cancel flag, plus extra fields for selection and a nested
 * order-car list.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class OrderSaleBean extends BaseBean {

    public OrderSaleData data;

    public static class OrderSaleData {
        public Long id;

        public Long storeId;
        public Long orderId;
        public Long buyerUserId;
        public String buyerUsername;
        public Double moneyTotal;

        public Long createUserId;
        public String createUsername;
        public String createMobile;
        public String createDate;
        public Long updateUserId;
        public String updateDate;

        public Boolean isCancel;

        public String orderSaleDid;

//扩展===================================================================================
        public boolean isChoice;
        /**
         * The extension fields are not filled from the record itself: isChoice and orderCarNum
         * default to false and 0, and both lists stay null until set, so null-check them before
         * use.
         */
        public int orderCarNum;

        public boolean isShowOrderCarList;
        public List<OrderCarBean.OrderCarData> orderCarList;
        public List<Long> orderCarIdList;
    }
}
