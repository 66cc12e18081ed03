package com.selvonix.yysc.websocket.parsingdata;

/**
 * Title: CashierSalerOrderSaleSuccessResponsData
 */
public class CashierSalerOrderSaleSuccessResponsData extends BaseWebsocketData {
    /**
     * 订单id
     */
    public Long orderId;
}
