// Stand-in for the zxing copy bundled in the SPRT printer SDK; encoding is done by com.google.zxing.
package com.printer.sdk.zxing;

public enum BarcodeFormat {
    QR_CODE, CODE_128;

    public com.google.zxing.BarcodeFormat toZxing() {
        return com.google.zxing.BarcodeFormat.valueOf(name());
    }
}
