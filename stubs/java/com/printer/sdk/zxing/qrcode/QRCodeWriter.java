// Stand-in for the zxing copy bundled in the SPRT printer SDK; encoding is done by com.google.zxing.
package com.printer.sdk.zxing.qrcode;

import com.printer.sdk.zxing.BarcodeFormat;
import com.printer.sdk.zxing.EncodeHintType;
import com.printer.sdk.zxing.WriterException;
import com.printer.sdk.zxing.common.BitMatrix;

import java.util.Map;

public class QRCodeWriter {
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            return new BitMatrix(new com.google.zxing.qrcode.QRCodeWriter().encode(contents,
                    format.toZxing(), width, height, EncodeHintType.toZxing(hints)));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
