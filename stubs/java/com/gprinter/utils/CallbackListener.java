// Stand-in for the Gprinter label-printer SDK (a device): connection callbacks of a port.
package com.gprinter.utils;

import com.gprinter.bean.PrinterDevices;

public interface CallbackListener {
    void onConnecting();

    void onCheckCommand();

    void onSuccess(PrinterDevices printerDevices);

    void onFailure();

    void onDisconnect();

    void onReceive(byte[] data);
}
