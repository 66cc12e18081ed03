/*
 * Turns text into Android bitmaps: a QR code with an optional centred logo, a CODE_128 barcode
 * with its text printed underneath, and a barcode made through the printer SDK's BarcodeCreater.
 * The QR path first shrinks the logo with getScaleLogo. It then encodes the content into a
 * BitMatrix and fills a pixel array row by row, taking logo pixels inside a centred box and black
 * or white module colours everywhere else. Each public method returns null instead of throwing
 * when encoding fails.
 */
package com.selvonix.yysc.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.printer.sdk.BarcodeCreater;
import com.printer.sdk.zxing.BarcodeFormat;
import com.printer.sdk.zxing.EncodeHintType;
import com.printer.sdk.zxing.MultiFormatWriter;
import com.printer.sdk.zxing.WriterException;
import com.printer.sdk.zxing.common.BitMatrix;
import com.printer.sdk.zxing.qrcode.QRCodeWriter;
import com.printer.sdk.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.UnsupportedEncodingException;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {
    // 获取二维码，logo是自定义的Bitmap图
    public static Bitmap getQrCodeBitmap(String content, Bitmap logo) {
        // Uses a fixed 400 by 400 pixel size.
        return getQrCodeBitmap(content, 400, 400, logo);
    }

    // 获取二维码，logo是自定义的Bitmap图
    public static Bitmap getQrCodeBitmap(String content, int widthPix, int heightPix, Bitmap logo) {
        // Null or empty content yields null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // A null logo comes back as null, which leaves logoWidth and logoHeight at 0 so the
            // logo-box test below never matches.
            Bitmap logoBitmap = getScaleLogo(logo, widthPix, heightPix);
            int halfWidth = widthPix / 2;
            int halfHeight = heightPix / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (logoBitmap != null) {
                logoWidth = logoBitmap.getWidth();
                logoHeight = logoBitmap.getHeight();
                // These are the top-left corner that centres the logo; e.g. a 400x400 code with an
                // 80x40 logo places it at x 160..239, y 180..219.
                halfWidth = (widthPix - logoWidth) / 2;
                halfHeight = (heightPix - logoHeight) / 2;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//容错级别
            hst.put(EncodeHintType.MARGIN, 0);
            // MARGIN 0 leaves no quiet-zone border, and the loops read only the first widthPix by
            // heightPix cells of the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Inside the logo box, the logo pixel is read with an offset so that its
                    // top-left maps to (halfWidth, halfHeight).
                    if (x >= halfWidth && x < halfWidth + logoWidth && y >= halfHeight && y < halfHeight + logoHeight) {//该位置用于存放图片信息
                        //记录图片每个像素信息
                        int pixel = logoBitmap.getPixel(x - halfWidth, y - halfHeight);
                        // Only an ARGB value of exactly 0 counts as transparent; any other pixel,
                        // partly transparent ones included, is copied as it is.
                        if (pixel == 0) {
                            //logo透明的像素改用二维码本身的颜色
                            if (matrix.get(x, y)) {
                                pixel = Color.BLACK;
                            } else {
                                pixel = Color.WHITE;
                            }
                        }
                        // The index is row-major, matching the widthPix stride passed to
                        // setPixels.
                        pixels[y * widthPix + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {//二维码色块填充黑色
                            pixels[y * widthPix + x] = Color.BLACK;
                        } else {
                            pixels[y * widthPix + x] = Color.WHITE;
                        }
                    }
                }
            }
            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, which is printed first.
        return null;
    }

    /**
     * 处理logo图片，缩放到二维码宽高的五分之一以内
     */
    private static Bitmap getScaleLogo(Bitmap bitmap, int widthPix, int heightPix) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The float cast makes the divisions fractional, giving the factor that would make the
        // logo one fifth of the code width.
        float sx = (float) 1.0 * widthPix / 5 / bitmap.getWidth();
        float sy = (float) 1.0 * heightPix / 5 / bitmap.getHeight();
        // The smaller factor keeps the aspect ratio and fits both sides; e.g. a 200x100 logo on
        // 400x400 gives sx 0.4 and sy 0.8, so scale 0.4 and an 80x40 result.
        float scale = Math.min(sx, sy);
        matrix.postScale(scale, scale);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap2;
    }

    // 获取条形码，下方带文字
    public static Bitmap getBarcodeBitmap(String contents, int widthPix, int heightPix) {
        String codeData = contents.trim();
        // A quarter of the height is kept for the text and three quarters for the bars; heightPix
        // 100 gives 25-pixel text over 75 pixels of bars.
        int code_text_hieght = heightPix / 4; // 字体的高度;

        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hst = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别
            hst.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                matrix = new MultiFormatWriter().encode(codeData, BarcodeFormat.CODE_128, widthPix, code_text_hieght * 3, hst);
            } catch (IllegalArgumentException iae) { // 内容无法编码
                // Content that CODE_128 cannot encode yields null.
                return null;
            }
            // The bar image size comes from the returned matrix, not from the arguments.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Bars are opaque black, and gaps stay fully transparent rather than white.
                    pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0;
                }
            }
            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The result keeps the bar width but takes the full requested height, leaving a
            // transparent strip below the bars for the text.
            Bitmap bitmapResult = Bitmap.createBitmap(width, heightPix,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapResult);
            Rect mSrcRect = new Rect(0, 0, width, height);// 截取的矩形
            Rect mDestRect = new Rect(0, 0, width, height);// 显示区域
            canvas.drawBitmap(bitmap, mSrcRect, mDestRect, null); // 把该矩形画到画布中

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setFilterBitmap(true);
            paint.setTextSize(code_text_hieght);
            // This moves the origin to the horizontal centre and down one text height, so the text
            // drawn at y = height has its baseline at height plus the text height; with heightPix
            // 100 and a 75-pixel matrix that is y 100, the bottom edge.
            canvas.translate(width / 2, code_text_hieght);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(codeData, 0, codeData.length(), 0, height, paint);
            return bitmapResult;
        } catch (Exception e) {
        }
        // Any other exception in the block is swallowed and ends here as null.
        return null;
    }

    /**
     * 创建一维码
     *
     * @param content 内容
     * @param width   宽
     * @param height  高
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//容错级别
        hst.put(EncodeHintType.MARGIN, 0);
        try {
            // A character-set or writer exception is printed and null is returned.
            return BarcodeCreater.createCode(true, 5, content, width, height, 0, hst);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
