// Stand-in for the zxing copy bundled in the SPRT printer SDK; encoding is done by com.google.zxing.
package com.printer.sdk.zxing.qrcode.decoder;

public enum ErrorCorrectionLevel {
    L, H;

    public com.google.zxing.qrcode.decoder.ErrorCorrectionLevel toZxing() {
        return com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(name());
    }
}
