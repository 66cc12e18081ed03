/*
 * Wraps purchase price history: the newest price record and a list of earlier ones. Each record
 * holds a product id and a buy price.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 历史及默认价格Bean
 */
public class HistoricalPriceBean extends BaseBean {

    public HistoricalPriceBeanData data;

    public static class HistoricalPriceBeanData {
        public HistoricalPriceData newHistoricalPrice;
        public List<HistoricalPriceData> historicalPriceList;
    }

    public static class HistoricalPriceData {
        public Long productId;
        public Double buyPrice;
        private Long buyerUserId;
    }
}
