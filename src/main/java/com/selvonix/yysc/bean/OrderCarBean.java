/*
 * Models one order-car item together with its fee, deposit and tare line items. OrderCarData
 * carries identity, buyer, product, weight and price fields plus lists of fees and deposits. The
 * three line-item classes extend OrderCarBaseMultiItemEntity, which implements the adapter
 * library's MultiItemEntity, so a multi-type list adapter can tell them apart by getItemType.
 * Every nested class is Serializable, either directly or through that base.
 */
package com.selvonix.yysc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单车中的某个商品
 *
 * OrderCarBean
 */
public class OrderCarBean extends BaseBean {
    public OrderCarData data;

    public static class OrderCarData implements Serializable {
        public Long id;
        /**
         * Plain boolean selection flags, so they are false unless set.
         */
        public boolean isChoice;
        public boolean isChoicePl;
        public boolean isShowChoicePl;

        public Long pid;
        public Long storeId;
        public Long orderId;
        public Long buyerUserId;
        public Long orderSaleId;//销售单中id
        public Long createUserId;

        public Long updateUserId;
        public String updateDate;
        public String payDate;

        public Long orderBuyerCarId;
        public Integer paymentMode;//支付方式
        public Integer paymentState;//付款状态
        public Integer dhProduct;
        public Integer dhBuyer;
        public Integer dhMy;

        public Long productId;
        public String productName;
        public String productBatchNo;
        /**
         * The field initializer runs in the implicit no-arg constructor, so new items start with
         * fjState 1.
         */
        public int fjState = 1;
        public Double buyWeightInput;//---斤页面输入数字

        public int buyIsWhole;

        public Double buyWarehousingNum;//---按件时----件数
        public String buyWarehousingUnit;//---按件时----件名称
        public String buyWeightUnit;//--斤名称

        public Double buyPrice;//购货单价
        public Double warehousingWeight;//-----斤数
        /**
         * Primitive double, unlike the boxed warehousingWeight, so it is never null and reads 0.0
         * when unset.
         */
        public double buyWeight = 0.0;//斤数

        /**
         * The money fields start at 0.0 instead of null, so a newly built item can be summed
         * without null checks unless a response sets them to null.
         */
        public Double priceAdditive = 0.0;//附加费
        public Double priceDeposit = 0.0;//押金
        public int priceDepositState = 1;//押金状态
        public Double priceGoods = 0.0;//货款
        public Double priceGoodsSeller = 0.0;
        public Double priceGoodsLc = 0.0;
        public Double priceTotal = 0.0;//应收合计

        public Double buyPriceSeller = 0.0;//采购价卖家

        public Double tarePrice;//皮的销售价格
        public Double tareWeight;//皮的斤数
        public Double tareAmount;//皮的总金额

        public String productSpecs;//规格型号
        public String notesContent;//备注信息
        public Long notesId;//备注id
        public Boolean isDelete;

        public Double xdWeight;
        public Double xdNum;

        public Double fjNum;
        public Double fjWeight;

        public String buyerUsername;
        public String sellerName;
        public String createUserName;
        public String createDate;
        public String orderPayNotes;
        public String orderCreateDate;
        public String orderCreateUsername;
        /**
         * A boxed Integer starting at 0, unlike OrderData's boolean isNullify. A response can
         * still set it to null, so compare with equals instead of unboxing blindly.
         */
        public Integer isNullify = 0;//已作废

        public Boolean isContainFee;
        /**
         * Primitives, so both bounds read 0.0 when the response omits them.
         */
        public double buyerFjfdLow;
        public double buyerFjfdHigh;

        public List<OrderCarBean.OrderCarAdditiveData> additiveList;//附加费
        public List<OrderCarBean.OrderCarDepositData> depositList;//押金
        public UserBean.UserData buyerUser;//买家
        public SPLBProductBean.SPLBProductData product;//商品


        /*+++++++++++++++++++++++++++++++仅供内部使用++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++*/
        public String batchNo = "";//合并单批次号
        public String specs = "";//合并单规格

        public int position = 0;

    }

    //订单车中的附加费某项
    public static class OrderCarAdditiveData extends OrderCarBaseMultiItemEntity {
        public Long id;

        public Long orderCarId;
        public Long productAdditiveId;

        public Integer additiveType;//附加费类型
        public Integer payType;//收费类型
        /**
         * Starts at 0.0, while the Z variant below starts null.
         */
        public Double moneyTaxRateTotal = 0.00;//实际计算的值
        public Double moneyTaxRateTotalZ;//实际计算的值

        public String projectName;//费用方案名称
        public String priceTaxRate;//价格

        public OrderCarAdditiveData() {
        }

        /**
         * Builds a fee line from a name, price text and two type codes. The ids stay null and
         * moneyTaxRateTotal stays 0.0.
         */
        public OrderCarAdditiveData(String projectName, String priceTaxRate, Integer additiveType, Integer payType) {
            this.projectName = projectName;
            this.priceTaxRate = priceTaxRate;
            this.additiveType = additiveType;
            this.payType = payType;
        }

        /**
         * Sets only the two type codes, leaving the name and the price text null.
         */
        public OrderCarAdditiveData(Integer additiveType, Integer payType) {
            this.additiveType = additiveType;
            this.payType = payType;
        }

        /**
         * Returns the fixed view type 1, which marks a fee line. Deposit lines use 2 and tare
         * lines use 3, so the three values must stay distinct for the adapter to tell the rows
         * apart.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Serves both as a per-item deposit and as a summed row; the per-item fields and the *Sum
     * fields sit side by side in one class.
     */
    public static class OrderCarDepositData extends OrderCarBaseMultiItemEntity {
        public Long id;
        public Long orderCarId;
        public Long orderId;

        public Long productDepositId;

        public String projectName;
        public String projectPrice;
        public String projectUnit;

        public Double depositTotalMoney = 0.00;//押金金额合计
        public Double depositTotalMoneyZ;//押金金额合计
        /**
         * The quantity is text, while alrRefundNum is a Double, so the quantity must be parsed
         * before the two can be compared.
         */
        public String depositNum;//押金数量

        public Integer refundState;//退押金状态
        public Double alrRefundNum;//已退数量
        public Double alrRefundTotalMoney;//已退金额

        public Double depositNumSum;//押金数量 -- 汇总用
        public Double depositTotalMoneySum;//押金金额合计 -- 汇总用

        public Double alrRefundNumSum;//已退押金数量 -- 汇总用
        public Double alrRefundTotalMoneySum;//已退押金金额合计 -- 汇总用

        public OrderCarDepositData() {
        }

        /**
         * Builds a deposit line from the project name, price text and unit. The ids stay null and
         * depositTotalMoney stays 0.0.
         */
        public OrderCarDepositData(String projectName, String projectPrice, String projectUnit) {
            this.projectName = projectName;
            this.projectPrice = projectPrice;
            this.projectUnit = projectUnit;
        }

        /**
         * Sets only the unit; the name and the price stay null.
         */
        public OrderCarDepositData(String projectUnit) {
            this.projectUnit = projectUnit;
        }

        /**
         * Returns view type 2, which marks a deposit line.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }

    //订单车中的皮的某项
    public static class OrderCarTareData extends OrderCarBaseMultiItemEntity {

        public String projectName;
        public String tarePrice;//皮的销售价格
        public Double tareWeight;//皮的斤数

        public String editHint;//编辑提示语
        public String tarePriceUnit;//皮的销售价格单位
        public Double tareMoney;//总金额
        public String tareWeightUnit;//斤数的单位

        /**
         * Requires every display field at once. tarePrice is text, while tareMoney and tareWeight
         * are Doubles.
         */
        public OrderCarTareData(String projectName, String editHint, String tarePrice, String tarePriceUnit, Double tareMoney, Double tareWeight, String tareWeightUnit) {
            this.projectName = projectName;
            this.editHint = editHint;
            this.tarePrice = tarePrice;
            this.tarePriceUnit = tarePriceUnit;
            this.tareMoney = tareMoney;
            this.tareWeight = tareWeight;
            this.tareWeightUnit = tareWeightUnit;
        }

        /**
         * Returns view type 3, which marks a tare line.
         */
        @Override
        public int getItemType() {
            return 3;
        }
    }

    /**
     * Gives the three line types shared isChoice and editIsStartScratch flags and Serializable
     * support. Because this class is abstract, each subclass must supply getItemType.
     */
    public abstract static class OrderCarBaseMultiItemEntity implements MultiItemEntity, Serializable {
        public boolean isChoice;
        public boolean editIsStartScratch;
    }
}
