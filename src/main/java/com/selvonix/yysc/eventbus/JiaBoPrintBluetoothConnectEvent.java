/*
 * Carries a Bluetooth name as a single string, with no connection state field.
 */
package com.selvonix.yysc.eventbus;

/**
 * <p>
 * 通知嘉博本地蓝牙已连接的消息事件
 **/

public class JiaBoPrintBluetoothConnectEvent {
    public String bluetoothName;
}
