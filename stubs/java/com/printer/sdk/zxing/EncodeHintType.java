// Stand-in for the zxing copy bundled in the SPRT printer SDK; encoding is done by com.google.zxing.
package com.printer.sdk.zxing;

import com.printer.sdk.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public enum EncodeHintType {
    CHARACTER_SET, ERROR_CORRECTION, MARGIN;

    /** The same hints for com.google.zxing (an ErrorCorrectionLevel is handed on as zxing's own). */
    public static Map<com.google.zxing.EncodeHintType, Object> toZxing(Map<EncodeHintType, ?> hints) {
        Map<com.google.zxing.EncodeHintType, Object> out = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHintType, ?> e : hints.entrySet()) {
                Object v = e.getValue();
                if (v instanceof ErrorCorrectionLevel) {
                    v = ((ErrorCorrectionLevel) v).toZxing();
                }
                out.put(com.google.zxing.EncodeHintType.valueOf(e.getKey().name()), v);
            }
        }
        return out;
    }
}
