/*
 * Printer connection flag with the Android USB or Bluetooth device involved; either device field
 * may be left null.
 */
package com.selvonix.yysc.eventbus;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;

/**
 * <p>
 * 打印机连接状态的消息事件
 **/

public class SPRTPrinterEvent {
    public boolean isConnected;

    public UsbDevice mUSBDevice;

    public BluetoothDevice mBluetoothDevice;
}
