/*
 * Pairs a BluetoothDevice with its last action string, user remarks and the saved entry matched to
 * it, if any.
 */
package com.selvonix.yysc.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.selvonix.yysc.bean.UserBluetoothListBean;

public class BlueToothInfo {

    public BluetoothDevice bluetoothDevice;
    public String action;
    public String remarks;
    public UserBluetoothListBean.UserBluetoothData userBluetoothData;
}
