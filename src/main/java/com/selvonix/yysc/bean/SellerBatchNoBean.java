/*
 * Response bean holding a list of seller batch records. Each record carries store, account book
 * and seller ids, a batch number and sale state, sold-out and on-sale counts, six money amounts, a
 * settlement flag and audit fields. It also lists its products and the detail records that
 * ProductBatchZcSumBean uses.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SellerBatchNoBean extends BaseBean {
    public List<SellerBatchNoData> data;

    public static class SellerBatchNoData {
        public Long id;

        public Long storeId;
        public Long accountBookId;
        public Long sellerUserId;
        public String sellerUsername;

        public String batchNo;
        public Integer saleState;

        /**
         * The counts and money amounts are boxed, so they may be null.
         */
        public Integer numSoldOut;
        public Integer numOnSale;

        public Double moneyFl;
        public Double moneyKd;
        public Double moneyZzc;
        public Double moneyYj;
        public Double moneyZhk;
        public Double moneyZhklc;

        public Boolean isSettlement;

        public String createDate;
        public Long createUserId;
        public String createUsername;
        public String updateDate;
        public Long updateUserId;


        public List<SPLBProductBean.SPLBProductData> productList;

        public List<TbProductBatchZcBean.TbProductBatchZcData> zcList;
    }
}
