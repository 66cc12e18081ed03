/*
 * Wraps order-car statistics. Every total, including quantity, money, commission, weight and
 * average, arrives as a String and must be parsed before any arithmetic. Fee and deposit sums
 * instead come as lists of the order-car fee and deposit item types.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 统计信息Bean
 */
public class CountOrderCarBean extends BaseBean {
    public CountOrderCarData data;

    public class CountOrderCarData {
        public String numSum;//数量
        public String priceTotalSum;//总额
        public String goodsSellerSum;//卖家商品
        public String goodsLcSum;
        public String yjSum;//佣金
        public String fjfSum;
        public String weightSum;//斤数
        public String priceAvg;//平均
        public String listNums;
        public List<OrderCarBean.OrderCarAdditiveData> additiveListSum;
        public List<OrderCarBean.OrderCarDepositData> depositListSum;
    }
}
