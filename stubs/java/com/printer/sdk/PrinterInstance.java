// Stand-in for the SPRT receipt-printer SDK (a device). There is no transport: a connection opens only
// when Android shows the device reachable (a USB device attached with permission, or a Bluetooth device
// bonded while Bluetooth is on), and reports through the caller's Handler (101 connected, 102 failed,
// 103 closed). The ESC/POS bytes of each call are kept in `written` instead of being sent.
package com.printer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterInstance {
    /** The connected printer, set when a connection opens; null when none is. */
    public static PrinterInstance mPrinter;
    /** Every byte array written to a connected printer, in order. */
    public static final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());

    private static final Charset GBK = Charset.forName("GBK");
    private final Context context;
    private final UsbDevice usbDevice;
    private final BluetoothDevice bluetoothDevice;
    private final Handler handler;
    private volatile boolean connected;

    private PrinterInstance(Context context, UsbDevice usbDevice, BluetoothDevice bluetoothDevice, Handler handler) {
        this.context = context;
        this.usbDevice = usbDevice;
        this.bluetoothDevice = bluetoothDevice;
        this.handler = handler;
    }

    public static PrinterInstance getPrinterInstance(Context context, UsbDevice device, Handler handler) {
        return new PrinterInstance(context, device, null, handler);
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        return new PrinterInstance(null, null, device, handler);
    }

    public boolean openConnection() {
        connected = reachable();
        if (connected) {
            mPrinter = this;
        }
        report(connected ? PrinterConstants.Connect.SUCCESS : PrinterConstants.Connect.FAILED);
        return connected;
    }

    public void closeConnection() {
        connected = false;
        if (mPrinter == this) {
            mPrinter = null;
        }
        report(PrinterConstants.Connect.CLOSED);
    }

    /** ALIGN (13): 0 left, 1 centre, 2 right. */
    public void setPrinter(int command, int value) {
        if (command == PrinterConstants.Command.ALIGN) {
            write(new byte[]{0x1B, 'a', (byte) value});
        }
    }

    /** Character font, width and height multipliers (0 = normal), bold and underline (0/1). */
    public void setFont(int characterType, int width, int height, int bold, int underline) {
        write(new byte[]{0x1B, 'M', (byte) characterType,
                0x1D, '!', (byte) (((width & 7) << 4) | (height & 7)),
                0x1B, 'E', (byte) bold,
                0x1B, '-', (byte) underline});
    }

    public void printText(String text) {
        write(text.getBytes(GBK));
    }

    public void printBarCode(Barcode barcode) {
        byte[] data = barcode.content.getBytes(GBK);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (barcode.type == Barcode.QRCODE) {
            int level = "LMQH".indexOf(Character.toUpperCase((char) barcode.param2));
            out.write(new byte[]{0x1D, '(', 'k', 3, 0, '1', 'C', (byte) barcode.param3}, 0, 8);
            out.write(new byte[]{0x1D, '(', 'k', 3, 0, '1', 'E', (byte) (48 + Math.max(level, 0))}, 0, 8);
            int len = data.length + 3;
            out.write(new byte[]{0x1D, '(', 'k', (byte) len, (byte) (len >> 8), '1', 'P', '0'}, 0, 8);
            out.write(data, 0, data.length);
            out.write(new byte[]{0x1D, '(', 'k', 3, 0, '1', 'Q', '0'}, 0, 8);
        } else {
            out.write(new byte[]{0x1D, 'w', (byte) barcode.param1, 0x1D, 'h', (byte) barcode.param2,
                    0x1D, 'H', (byte) barcode.param3, 0x1D, 'k', barcode.type}, 0, 12);
            if (barcode.type >= 65) {
                out.write(data.length);
                out.write(data, 0, data.length);
            } else {
                out.write(data, 0, data.length);
                out.write(0);
            }
        }
        write(out.toByteArray());
    }

    /** Prints the image as ESC/POS raster ("GS v 0"), left blank dots first; dark pixels print. */
    public void printImage(Bitmap bitmap, PrinterConstants.PAlign align, int left, boolean compress) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rowBytes = (left + w + 7) / 8;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] out = new byte[8 + rowBytes * h];
        out[0] = 0x1D;
        out[1] = 'v';
        out[2] = '0';
        out[4] = (byte) rowBytes;
        out[5] = (byte) (rowBytes >> 8);
        out[6] = (byte) h;
        out[7] = (byte) (h >> 8);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && lum < 128) {
                    int dot = left + x;
                    out[8 + y * rowBytes + dot / 8] |= (byte) (0x80 >> (dot % 8));
                }
            }
        }
        write(out);
    }

    /** "GS V m n": m 65/66 feeds n lines and cuts. */
    public void cutPaper(int mode, int feed) {
        write(new byte[]{0x1D, 'V', (byte) mode, (byte) feed});
    }

    private void write(byte[] data) {
        if (connected) {
            written.add(data);
        }
    }

    private boolean reachable() {
        try {
            if (usbDevice != null) {
                UsbManager manager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
                return manager != null && manager.getDeviceList().containsValue(usbDevice) && manager.hasPermission(usbDevice);
            }
            if (bluetoothDevice != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return adapter != null && adapter.isEnabled() && bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
            }
        } catch (SecurityException e) {
            // no Bluetooth permission: not reachable
        }
        return false;
    }

    private void report(int what) {
        if (handler != null) {
            handler.obtainMessage(what).sendToTarget();
        }
    }
}
