/*
 * Response bean holding a list of per-batch summaries. Each summary has a batch number, a count,
 * money, a seller name, a settlement flag, two batch ids and a list of detail records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class ProductBatchZcSumBean extends BaseBean {
    public List<ProductBatchZcSum> data;

    public class ProductBatchZcSum{
        public String expendBatchNo;

        public Integer expendNum;
        public Double expendMoney;
        public String expendSellerUsername;

        public Boolean isSettlement;

        public Long productBatchId;
        public Long expendProductBatchId;

        public List<TbProductBatchZcBean.TbProductBatchZcData> expendDetailList;
    }
}
