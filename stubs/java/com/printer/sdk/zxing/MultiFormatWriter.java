// Stand-in for the zxing copy bundled in the SPRT printer SDK; encoding is done by com.google.zxing.
package com.printer.sdk.zxing;

import com.printer.sdk.zxing.common.BitMatrix;

import java.util.Map;

public class MultiFormatWriter {
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            return new BitMatrix(new com.google.zxing.MultiFormatWriter().encode(contents, format.toZxing(),
                    width, height, EncodeHintType.toZxing(hints)));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }
}
