/*
 * Repay record for one buyer. It holds overall money totals, the payment-mode lines of the whole
 * repay, and the per-order rows attached to it, each with its own payment-mode lines. The totals
 * are doubles, but every payment-mode amount is a String, so any arithmetic on those lines must
 * parse them first.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class RepayData {
    public Long id;

    public Long buyerId;
    /**
     * The four totals are primitive doubles, so missing values read as 0 rather than null.
     */
    public double repayAmountMoney;
    public double repayReceivableMoney;
    public double repayOverMoney;
    public double repayRealityMoney;

    public Long storeId;

    public String createDate;
    public String createUserName;
    public String deleteDate;
    public String deleteUserName;

    public String buyerName;
    public UserBean.UserData buyerInfo;
    public String repayNotes;

    public List<RepayPaymentModeData> repayPaymentModeList;

    public List<RepayOrderData> repayOrderList;

//扩展==========================================================================================================================
    public boolean isShowOrder;

    /**
     * The extension fields isShowOrder and isDelete are primitive flags and default to false.
     */
    public boolean isDelete;


    /**
     * Payment-mode line of the whole repay, linked by repayId.
     */
    public static class RepayPaymentModeData{
        public Long id;
        public Long repayId;
        public Integer paymentMode;//付款方式 0：现金；1：二维码；2：支付宝；3：银联；
        public String repayMoney;

//扩展==========================================================================================================================
        public double repayMoneySY;

        /**
         * Declared explicitly because the two-argument constructor below would otherwise remove
         * the implicit no-argument one.
         */
        public RepayPaymentModeData(){

        }

        public RepayPaymentModeData(Integer paymentMode,String repayMoney){
            this.paymentMode=paymentMode;
            this.repayMoney=repayMoney;
        }
    }

    /**
     * One order's row within a repay: its money split, its payment-mode lines, the repay's audit
     * fields, and order details including the buyer, the creator and the order's cars.
     */
    public static class RepayOrderData {
        public Long id;
        public Long repayId;
        public Long orderId;
        public double repayReceivableMoney;//实付金额
        public double repayReceivableRealityMoney;//实收金额
        public double repayOverMoney;//超付金额
        public double repayAmountMoney;//欠款
        public double repayRealityMoney;

        public List<RepayOrderPaymentModeData> repayOrderPaymentModeList;

        public String repayCreateDate;
        public String repayCreateUserName;
        public boolean repayIsDelete;
        public String repayDeleteDate;
        public String repayDeleteUserName;

        public Long orderBuyerUserId;
        public String orderBuyerUserName;
        public String orderCreateDate;
        public String orderCreateUserName;

        public List<OrderCarBean.OrderCarData> orderCarList;

        /**
         * These two are boxed Integers and may be null.
         */
        public Integer orderDhBuyer;
        public Integer orderDhMy;

        public RepayOrderData(){

        }

        /**
         * The Double argument is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public RepayOrderData(Long orderId, Double repayReceivableMoney, List<RepayOrderPaymentModeData> repayOrderPaymentModeList) {
            this.orderId=orderId;
            this.repayReceivableMoney=repayReceivableMoney;
            this.repayOrderPaymentModeList=repayOrderPaymentModeList;
        }
    }

    /**
     * Payment-mode line of one order row, linked by repayOrderId. Like the repay-level lines, its
     * amount is text.
     */
    public static class RepayOrderPaymentModeData{
        public Long id;
        public Long repayOrderId;
        public Integer paymentMode;//付款方式 0：现金；1：二维码；
        public String repayMoney;

        public RepayOrderPaymentModeData(){

        }

        public RepayOrderPaymentModeData(Integer paymentMode, String repayMoney){
            this.paymentMode=paymentMode;
            this.repayMoney=repayMoney;
        }
    }
}
