/*
 * Maps the behaviorStr tag carried in WebSocket messages to a constant, so message handling can
 * switch on a type instead of raw strings. Each constant's tag is spelled the same as its own
 * name, and getByStr falls back to unknown for any tag it does not recognise.
 */
package com.selvonix.yysc.websocket;

/**
 * Title: BehaviorStr webSocket消息标识
 */
public enum BehaviorStrEnum {

    /**
     * 未定义
     */
    unknown("unknown"),
    /**
     * 服务员下单成功与客户端通讯，请求的behaviorStr
     */
    salerPlaceOrderSuccessRequest("salerPlaceOrderSuccessRequest"),
    /**
     * 服务员下单成功与客户端通讯，响应的behaviorStr
     */
    salerPlaceOrderSuccessRespons("salerPlaceOrderSuccessRespons"),
    /**
     * 收银员主动推送买单信息消息，请求behaviorStr
     */
    cashierSalerOrderSaleSuccessRequest("cashierSalerOrderSaleSuccessRequest"),
    /**
     * 收银员主动推送买单信息消息，响应behaviorStr
     */
    cashierSalerOrderSaleSuccessRespons("cashierSalerOrderSaleSuccessRespons"),

    /**
     * 服务员编辑订单成功与客户端通讯，响应的behaviorStr
     */
    salerOrderEditSuccessRespons("salerOrderEditSuccessRespons"),

    /**
     * 服务员删除订单成功与客户端通讯，响应的behaviorStr
     */
    salerOrderDeleteSuccessRespons("salerOrderDeleteSuccessRespons"),
    ;

    private String behaviorStr;

    BehaviorStrEnum(String behaviorStr) {
        this.behaviorStr = behaviorStr;
    }

    public String getBehaviorStr() {
        return behaviorStr;
    }

    /**
     * 根据标示：返回 BehaviorStrEnum，未匹配时返回 unknown
     * @param behaviorStr
     * @return BehaviorStrEnum
     */
    public static BehaviorStrEnum getByStr(String behaviorStr){
        // Linear scan over values() using case-sensitive equals; a null or unmatched tag never
        // equals any constant's tag, so it drops through to unknown, e.g.
        // "salerOrderEditSuccessRespons" matches while "SalerOrderEditSuccessRespons" gives
        // unknown.
        for (BehaviorStrEnum behaviorStrEnum : BehaviorStrEnum.values()){
            if( behaviorStrEnum.getBehaviorStr().equals(behaviorStr)){
                return behaviorStrEnum;
            }
        }
        return BehaviorStrEnum.unknown;
    }
}
