// Stand-in for the Gprinter label-printer SDK (a device). There is no transport: the port opens only
// when Android shows the device reachable (a USB device attached with permission, or a bonded
// Bluetooth address while Bluetooth is on), reporting through the devices' CallbackListener. What is
// written is kept in `written` instead of being sent.
package com.gprinter.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbManager;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.ConnMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class PortManager {
    /** Every byte array written to an open port, in order. */
    public static final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    private final PrinterDevices devices;
    private volatile boolean open;

    public PortManager(PrinterDevices devices) {
        this.devices = devices;
    }

    public boolean openPort() {
        CallbackListener listener = devices.getCallbackListener();
        if (listener != null) {
            listener.onConnecting();
        }
        open = reachable();
        if (listener != null) {
            if (open) {
                listener.onCheckCommand();
                listener.onSuccess(devices);
            } else {
                listener.onFailure();
            }
        }
        return open;
    }

    public void closePort() {
        if (!open) {
            return;
        }
        open = false;
        if (devices.getCallbackListener() != null) {
            devices.getCallbackListener().onDisconnect();
        }
    }

    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (!open) {
            throw new IOException("port not open");
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        written.add(bytes);
    }

    private boolean reachable() {
        try {
            if (devices.getConnMethod() == ConnMethod.USB && devices.getUsbDevice() != null) {
                Context context = devices.getContext();
                UsbManager manager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
                return manager != null && manager.getDeviceList().containsValue(devices.getUsbDevice())
                        && manager.hasPermission(devices.getUsbDevice());
            }
            if (devices.getConnMethod() == ConnMethod.BLUETOOTH && devices.getMacAddress() != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return adapter != null && adapter.isEnabled()
                        && adapter.getRemoteDevice(devices.getMacAddress()).getBondState() == BluetoothDevice.BOND_BONDED;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // no Bluetooth permission, or not a Bluetooth address: not reachable
        }
        return false;
    }
}
