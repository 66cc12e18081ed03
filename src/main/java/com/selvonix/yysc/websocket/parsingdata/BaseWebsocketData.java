package com.selvonix.yysc.websocket.parsingdata;

/**
 * Title: BaseWebsocketData webSocket数据解析基类
 */
public class BaseWebsocketData {
    /**
     * 业务标识
     */
    public String behaviorStr;


}
