/*
 * Message carrying a single Bluetooth device name string and nothing else.
 */
package com.selvonix.yysc.eventbus;

public class BlueToothConnectEvent {
    public String blueToothName;
}
