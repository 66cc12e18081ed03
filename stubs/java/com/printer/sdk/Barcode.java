// Stand-in for the SPRT receipt-printer SDK (a device): a barcode job. The type is the ESC/POS
// "GS k" symbology byte, or 102 for a QR code.
package com.printer.sdk;

public class Barcode {
    static final byte QRCODE = 102;
    final byte type;
    /** 1D: module width, bar height, HRI position. QR: version (0 = auto), error level ('L','M','Q','H'), module size. */
    final int param1, param2, param3;
    final String content;

    public Barcode(byte type, int param1, int param2, int param3, String content) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.content = content;
    }
}
