package com.selvonix.yysc.websocket.parsingdata;

/**
 * Title: CashierSalerOrderSaleSuccessRequestData webSocket数据解析
 * Description: 收银员主动推送买单信息消息，请求behaviorStr
 */
public class CashierSalerOrderSaleSuccessRequestData extends BaseWebsocketData {

    /**
     * 订单id
     */
    public Long orderId;
}
