/*
 * Lists buyer cars. Each groups a buyer's order-car items in one store with a car type, sort
 * order, summed money, item count and oldOrderId. Boxed fields stay null when omitted.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 进货车Bean  订单车商品
 *
 */
public class OrderBuyerCarListBean extends BaseBean {
    public List<OrderBuyerCarData> data;

    public static class OrderBuyerCarData {
        public Long id;
        public Long storeId;
        public Long buyerUserId;

        public Integer orderBuyerCarType;//车类型
        public Integer sortCreaterBuyer;//排序

        public Double orderCarMoneySum;//订单合计
        public Long orderCarNumSum;//订单数量合计
        public List<OrderCarBean.OrderCarData> orderCarList;//关联的进货车

        public Long oldOrderId;
        public String updateDate;
        public Long updateUserId;
        public String createDate;
        public Long createUserId;
        public String buyerUsername;
    }
}
