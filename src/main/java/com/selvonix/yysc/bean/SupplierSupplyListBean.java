/*
 * Response bean listing supply records from suppliers. Each record names a supplier and a product
 * and holds supplied, discarded, returned, remaining and sold quantities in both number and
 * weight, with the matching amounts. It also carries payment, sell-out and cancel flags and a list
 * of sale records.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class SupplierSupplyListBean extends BaseBean{
    public List<SupplierSupplyData> data;

    public static class SupplierSupplyData {
        public Long id;
        public Long storeId;
        public Long createUserId;
        public String createDate;
        public Long updateUserId;
        public String updateDate;

        public Long supplierId;
        public String supplierName;
        public Long productId;
        public String productName;
        public String productBatchNo;
        public String productSpecs;
        public Double returnCostAmount;     //退货成本金额(进货价)
        public Double supplyCostAmount;     //供应成本金额(销售价)
        public String supplyNumUnit;        //供应数量单位
        public Double supplyNum;            //供应数量
        public Double supplyPrice;          //供应单价
        public String supplyWeightUnit;     //供应重量单位
        public Double supplyWeight;         //供应重量
        public String remarks;              //备注
        public Double frmlossNum;            //丢弃数量
        public Double frmlossWeight;         //丢弃重量
        public Double frmlossCostAmount;
        public Double returnNum;            //退货数量
        public Double returnWeight;         //退货重量
        public Double residueNum;           //结余数量
        public Double residueWeight;        //结余重量

        public Double residueAmount;//结余价值
        public Double sellNum;//售货数量
        public Double sellWeight;//售货重量
        public Double sellAmountSeller;//供应商成交总金额
        /**
         * profitLossAmount is a primitive double and reads 0 when missing, while the other amounts
         * are boxed and may be null.
         */
        public double profitLossAmount;//损益金额

        public String sellerUsername;

        public Boolean isPayment;//是否已付款
        public Boolean isSellOut;//是否已卖完
        /**
         * isWhole is an Integer here and may be null, whereas SPLBProductData keeps the same name
         * as a primitive int defaulting to 1.
         */
        public Integer isWhole;//是否整件

        public Boolean isCancel;

        public String createUsername;

        public List<SupplySellListBean.SupplySellData> supplySellList;

        public Double sellPriceAvgSeller;

        //临时变量
        public boolean isChoice;
    }
}
