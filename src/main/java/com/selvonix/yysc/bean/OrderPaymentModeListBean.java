/*
 * Response bean carrying a list of payment-mode entries for an order. Each entry pairs a mode code
 * with an amount kept as text, and the entry class implements Serializable.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPaymentModeListBean extends BaseBean{
    public List<OrderPaymentModeData> data;

    public static class OrderPaymentModeData implements Serializable {
        public Long id;
        public Long orderId;
        public Integer paymentMode;//付款方式 0：现金；1：二维码；
        public String payMoney;

        public OrderPaymentModeData(){
        }

        /**
         * Sets only the mode and the amount, so id and orderId stay null.
         */
        public OrderPaymentModeData(Integer paymentMode,String payMoney){
            this.paymentMode=paymentMode;
            this.payMoney=payMoney;
        }
    }
}
