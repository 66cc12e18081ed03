// Stand-in for the SPRT receipt-printer SDK (a device): image helper.
package com.printer.sdk.utils;

import android.graphics.Bitmap;

public class Utils {
    /** Scales to newWidth x newHeight; a height of 0 or less keeps the aspect ratio. */
    public static Bitmap zoomImage(Bitmap image, int newWidth, int newHeight) {
        int height = newHeight > 0 ? newHeight
                : Math.max(1, Math.round((float) image.getHeight() * newWidth / image.getWidth()));
        return Bitmap.createScaledBitmap(image, newWidth, height, true);
    }
}
