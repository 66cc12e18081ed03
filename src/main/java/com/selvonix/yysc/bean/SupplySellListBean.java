/*
 * Holds a response that extends BaseBean and carries a list of SupplySellData records. Each record
 * is a flat set of public fields for one sale line: product, buyer and seller names, order and
 * store ids, and several price, weight and amount figures. Boxed field types let any value be null
 * when absent.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SupplySellListBean extends BaseBean {

    public List<SupplySellData> data;

    /**
     * Non-static inner class, so creating one outside this bean needs an enclosing
     * SupplySellListBean instance.
     */
    public class SupplySellData {
        public Long id;
        public String productName;
        public Long orderCarId;
        public String sellerUsername;
        public String buyerUsername;
        public String orderCreateDate;
        public Long storeId;
        public Boolean isContainFee;
        public Double priceAdditive;
        public Double priceGoods;
        public Double priceTotal;
        public Double sellNum;
        public Double sellWeight;
        public Double priceGoodsSeller;
        public Long supplierSupplyId;
        public Integer supplyIsWhole;
        public Integer buyIsWhole;
        public Double supplyAmount;
        public Double supplyPrice;
        public String supplyWeightUnit;
        public String supplyNumUnit;
        public Double buyPrice;
        public Double buyWeight;
        public String buyWeightUnit;
        public Double buyWarehousingNum;
        public String buyWarehousingUnit;
        public Double buyPriceSeller;
        public Double priceGoodsLc;
    }
}
