/*
 * Defines the order record. It holds ids linking the order to a store, buyer, sale and account
 * books; repayment details; money fields for receivable, collected, arrears and overcharge
 * amounts; payment and deposit state; and the order-car items the order contains. Both the order
 * data and its deposit payment entries are Serializable, so each can be passed whole.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单Bean
 * OrderBean
 *
 */
public class OrderBean extends BaseBean {
    public OrderData data;

    public static class OrderData implements Serializable {
        public Long id;
        public Long pid;

        public Long accountBookId;
        public Long repayAccountBookId;
        /**
         * Primitive, so an absent value reads as 0.0, unlike the boxed money fields below, which
         * stay null.
         */
        public double repayAlreadyMoney;
        public String repayDate;
        public Long repayUserId;

        public Long createUserId;
        public Long storeId;
        public Long orderSaleId;//销售单ID
        public String orderDid;//订单ID
        public Long orderIdUpdate;//传入的订单id
        public Long orderCarNum;//订单中的商品件数
        public Long orderCarNumUpdate;//上个订单中的商品件数
        public String createDate;
        public String updateDate;
        public Long updateUserId;
        public Long buyerUserId;

        public String buyerUsername;
        public String createUserName;

        /**
         * Boxed Doubles that stay null when the response omits them, so each needs a null check
         * before unboxing.
         */
        public Double moneyActual;//实际支付
        public Double moneyOvercharge;//超额金额
        public Double moneyArrears;//欠款额
        public Double moneyReceivable;//应收金额
        public Double moneyCollection;//实收

        public Double moneyReceivableUpdate;//上个订单的“应收金额”

        public Integer paymentMode;//支付方式
        public Integer paymentState;//付款状态
        public Integer dhMy;
        public Integer dhBuyer;
        public boolean arrearsPay;//欠款支付
        public String payNotes;
        public String paymentModeStr;
        public int shareWechatNum;//分享微信数
        public boolean isChoice;

        public boolean isNullify;//是否作废
        public boolean isNullifyUpdate;

        public Boolean isBtsqlr;
        public String storeName;
        public Boolean isDelete;
        /**
         * The field initializer runs in the implicit no-arg constructor, so a new instance starts
         * with deposit state 1 instead of 0.
         */
        public int depositState = 1;//押金状态
        public double depositMoney;//押金

        public String createUserPhone;
        public String salerUsername;//销售人姓名
        public String btsqlrImgUrl;

        public List<OrderPaymentModeListBean.OrderPaymentModeData> paymentModeList;//付款方式明细
        public List<OrderDepositPaymentModeData> depositPaymentModeList;//押金付款方式明细

        /**
         * The order carries the full item records and, separately, their ids as Strings.
         */
        public List<OrderCarBean.OrderCarData> orderCarList;//关联的订单车中的商品Bean
        public List<String> orderCarIds;//关联的订单车中的商品id

        public boolean printTimeIsCreateTime = false;


    }

    //押金付款方式
    public static class OrderDepositPaymentModeData implements Serializable {

        public Long id;
        public Long orderId;
        public Integer paymentMode;
        public String payMoney;

        public OrderDepositPaymentModeData() {
        }

        /**
         * Sets only the method and the amount, which is kept as text; id and orderId stay null.
         */
        public OrderDepositPaymentModeData(Integer paymentMode, String payMoney) {
            this.paymentMode = paymentMode;
            this.payMoney = payMoney;
        }
    }
}
