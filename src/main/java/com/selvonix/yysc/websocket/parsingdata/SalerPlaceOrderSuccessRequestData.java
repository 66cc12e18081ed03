package com.selvonix.yysc.websocket.parsingdata;

/**
 * Title: SalerPlaceOrderSuccessRequestData webSocket数据解析
 * Description: 服务员下单成功与客户端通讯，请求的behaviorStr
 */
public class SalerPlaceOrderSuccessRequestData extends BaseWebsocketData {

    /**
     * 订单id
     */
    public Long orderSaleId;

}
