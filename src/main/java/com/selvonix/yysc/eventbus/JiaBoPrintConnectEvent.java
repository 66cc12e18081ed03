package com.selvonix.yysc.eventbus;

/**
 * <p>
 * 通知嘉博连接状态的消息事件
 **/

public class JiaBoPrintConnectEvent {
    /**
     * 连接状态
     * */
    public int state;

    /**
     * 消息
     * */
    public String message;
}
