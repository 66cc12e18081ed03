/*
 * Holds the WeChat app ID used by both share helpers, plus a helper that centres an image on a
 * white 5:4 canvas.
 */
package com.selvonix.yysc.wxapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * WeChatShareUtilsBase 微信分享基类
 */
public class WeChatShareUtilsBase {

    public static final String APPID = "YOUR_WECHAT_APP_ID";     // 开放平台应用ID

    //放大背景：,再在上面绘制图片
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap) {
        // whiteRatio is 1.25, the 5:4 width-to-height target. The side that already reaches that
        // ratio is kept and the other is grown, e.g. 500x300 gives a 500x400 canvas with the image
        // at (0, 50), while 300x400 gives 500x400 with it at (100, 0).
        double whiteRatio = 1 / 0.8;
        int newWidth, newHeight;
        if (bitmap.getWidth() >= bitmap.getHeight() * whiteRatio) {
            newWidth = bitmap.getWidth();
            // 按5:4比例计算背景的高
            newHeight = (int) (newWidth / whiteRatio);
        } else {
            newHeight = bitmap.getHeight();
            // 按5:4比例计算背景的宽
            newWidth = (int) (newHeight * whiteRatio);
        }

        // ARGB_8888 filled with white first, so the padding is white and transparent parts of the
        // source show white.
        Bitmap bit2 = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit2);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        canvas.drawBitmap(bit2, 0, 0, paint);
        // 原图居中绘制
        canvas.drawBitmap(bitmap, (newWidth - bitmap.getWidth()) / 2.0F, (newHeight - bitmap.getHeight()) / 2.0F, paint);
        canvas.save();
        canvas.restore();
        return bit2;
    }


}
