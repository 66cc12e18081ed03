// Stand-in for the SPRT receipt-printer SDK (a device): draws a Code 128 barcode with
// com.google.zxing, the text optionally under the bars.
package com.printer.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.printer.sdk.zxing.BarcodeFormat;
import com.printer.sdk.zxing.EncodeHintType;
import com.printer.sdk.zxing.MultiFormatWriter;
import com.printer.sdk.zxing.WriterException;
import com.printer.sdk.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;

public class BarcodeCreater {
    /**
     * @param displayCode draw the contents under the bars
     * @param textGap     pixels between the bars and the text
     * @param textSize    text size in pixels; 0 means a fifth of the height
     */
    public static Bitmap createCode(boolean displayCode, int textGap, String contents, int width, int height,
                                    int textSize, Hashtable<EncodeHintType, Object> hints)
            throws UnsupportedEncodingException, WriterException {
        Object charset = hints == null ? null : hints.get(EncodeHintType.CHARACTER_SET);
        if (charset != null && !Charset.isSupported(charset.toString())) {
            throw new UnsupportedEncodingException(charset.toString());
        }
        float size = textSize > 0 ? textSize : height / 5f;
        int barHeight = displayCode ? Math.max(1, height - textGap - Math.round(size)) : height;
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, barHeight, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.WHITE;
        }
        for (int y = 0; y < h && y < height; y++) {
            for (int x = 0; x < w; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * w + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, height);
        if (displayCode) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(contents, w / 2f, height - paint.descent(), paint);
        }
        return bitmap;
    }
}
