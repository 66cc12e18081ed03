package com.selvonix.yysc.websocket.parsingdata;

/**
 * Title: SalerPlaceOrderSuccessResponsData webSocket数据解析
 * Description: 服务员下单成功与客户端通讯，响应的behaviorStr
 */
public class SalerPlaceOrderSuccessResponsData extends BaseWebsocketData {

    /**
     * 订单id
     */
    public Long orderSaleId;


}
