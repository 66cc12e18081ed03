/*
 * Shares text, images, web links and mini-program cards to WeChat with its own static instance and
 * its own mini-program ID. getInstance must run first: it unregisters any previous IWXAPI, keeps
 * the context for Toasts and registers a new one under APPID. Each public share method returns
 * false with a Toast when WeChat is missing; otherwise it passes a media object to the
 * five-argument share, which attaches thumbnails through setThumbImage and returns sendReq's
 * result.
 */
package com.selvonix.yysc.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WeChatShareUtils1 extends WeChatShareUtilsBase {
    public static final String APPSECRET = "YOUR_WECHAT_APP_SECRET";

    // 微信小程序原始ID
    private static final String miniId = "YOUR_MINI_PROGRAM_ID_1";
    private static final int TIMELINE_SUPPORTED_VERSION = 654314752;
    private IWXAPI api;
    private Context context;
    public static WeChatShareUtils1 weChatShareUtils;
    //跳转小程序页面Url
    private static final String pageUrl = "xxxxxx";


    /**
     * 获取微信实例
     */
    public static WeChatShareUtils1 getInstance(Context context) {
        // Static and reused: the latest getInstance call replaces the context and re-registers the
        // api for every holder of this instance.
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtils1();
        }
        if (weChatShareUtils.api != null) {
            //释放之前的实例，重新注册
            weChatShareUtils.api.unregisterApp();
        }
        weChatShareUtils.context = context;
        weChatShareUtils.regToWx();
        return weChatShareUtils;
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(context, APPID, false);
        api.registerApp(APPID);
    }

    /**
     * 分享文字
     *
     * @param text  文字字符串
     * @param scene WXSceneSession是分享到聊天界面，WXSceneTimeline是分享到朋友圈，WXSceneFavorite是添加到微信收藏
     * @return result
     */
    public boolean shareText(String text, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        //初始化 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // Passed through the three-argument share, the text lands in the description field.
        return share(textObj, text, scene);
    }

    /**
     * 分享图片
     *
     * @param bmp   图片
     * @param scene WXSceneSession是分享到聊天界面，WXSceneTimeline是分享到朋友圈，WXSceneFavorite是添加到微信收藏
     * @return result
     */
    public boolean sharePic(Bitmap bmp, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The image object is built from bmp before bmp is recycled two lines below; callers must
        // not touch bmp after this call.
        WXImageObject imgObj = new WXImageObject(bmp);
        // The 300x300 result is used only as the thumbnail.
        Bitmap b2 = Bitmap.createScaledBitmap(bmp, 300, 300, true);
        bmp.recycle();
        return share(imgObj, b2, scene);
    }


    /**
     * 分享链接
     *
     * @param url         url
     * @param title       标题
     * @param bitmap      位图
     * @param description 描述
     * @param scene       WXSceneSession是分享到聊天界面，WXSceneTimeline是分享到朋友圈，WXSceneFavorite是添加到微信收藏
     * @return result
     */
    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        // The caller's bitmap is recycled after scaling to 150x150, so it must be non-null and is
        // unusable after this call.
        Bitmap b2 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        return share(webPage, title, b2, description, scene);
    }

    /**
     * 分享微信小程序
     *
     * @param url         小程序页面路径
     * @param title       标题
     * @param bitmap      缩略图
     * @param description 描述
     * @param scene       WXSceneSession是分享到聊天界面，WXSceneTimeline是分享到朋友圈，WXSceneFavorite是添加到微信收藏
     * @return result
     */
    public boolean shareMiniProgram(String url, String title, Bitmap bitmap, String description, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = pageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0; // 正式版
        miniProgramObj.userName = miniId; // 小程序原始ID
        miniProgramObj.path = url; // 小程序页面路径
        // Unlike shareUrl, the caller's bitmap goes in unscaled and is not recycled; a null bitmap
        // sends no thumbnail.
        return share(miniProgramObj, title, bitmap, description, scene);
    }

    /**
     * @param mMediaObject
     * @param bitmap
     * @param scene
     * @return
     */
    private boolean share(WXMediaMessage.IMediaObject mMediaObject, Bitmap bitmap, int scene) {
        // Image path: thumbnail only, with title and description left null.
        return share(mMediaObject, null, bitmap, null, scene);
    }

    /**
     * @param mMediaObject
     * @param description
     * @return
     */
    private boolean share(WXMediaMessage.IMediaObject mMediaObject, String description, int scene) {
        // Used by shareText: the string becomes the description, and title and thumbnail stay
        // null.
        return share(mMediaObject, null, null, description, scene);
    }

    /**
     * @param mMediaObject
     * @param title        标题
     * @param bitmap       图片
     * @param description  描述
     * @return
     */
    private boolean share(WXMediaMessage.IMediaObject mMediaObject, String title, Bitmap bitmap, String description, int scene) {
        // Null arguments leave the matching WXMediaMessage field unset.
        WXMediaMessage msg = new WXMediaMessage(mMediaObject);
        //内容标题
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (bitmap != null) {
            // The bitmap is handed to setThumbImage as is, without the square crop that
            // bmpToByteArray would apply.
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp serves as the transaction id, so requests in the same
        // millisecond get equal ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * 判断是否支持朋友圈
     *
     * @return boolean
     */
    public boolean isSupportWX() {
        // Compares the installed app's reported API level with TIMELINE_SUPPORTED_VERSION.
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }


    /**
     * bmpToByteArray
     *
     * @param bmp         bmp
     * @param needRecycle needRecycle
     * @return byte[]
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        //裁成正方形缩略图，避免分享失败
        int width1 = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        int height1 = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        // The crop keeps the top-left square whose side is the shorter edge: a 300x500 bitmap
        // yields a 300x300 RGB_565 thumbnail taken from rows 0 to 299.
        Bitmap thumbBmp = Bitmap.createBitmap(width1, height1, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(thumbBmp);
        canvas.drawBitmap(bmp, new Rect(0, 0, width1, height1), new Rect(0, 0, width1, height1), null);
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 100; the temporary bitmap is recycled, and the source is
        // recycled only when needRecycle is true.
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        thumbBmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            width1 = bmp.getHeight();
            height1 = bmp.getHeight();
        }
        return result;
    }


}
