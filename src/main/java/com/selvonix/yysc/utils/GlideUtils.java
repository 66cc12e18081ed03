/*
 * Wraps Glide image requests for ImageViews and manages Glide's caches on disk and in memory. Most
 * loaders first pass the path through imgurl, which prefixes Api.BASE_IMG_URL to relative paths.
 * They then build a Glide request bound to the given Context, Fragment or FragmentActivity and
 * start it with into(target). The variants differ only in crop, priority, placeholder and error
 * drawables, size override, thumbnail and cache settings. loadImageForTarget instead accepts
 * base64 data URIs and loads the decoded bytes, while the cache helpers clear Glide's caches,
 * delete a cache folder recursively and report a folder's total size as formatted text.
 */
package com.selvonix.yysc.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvonix.yysc.api.Api;

import java.io.File;
import java.math.BigDecimal;

/**
 * Every method is static, and the class holds no instance state.
 */
public class GlideUtils {

    /**
     * Shared instance created lazily by getInstance; none of the static methods use it.
     */
    private static GlideUtils glideUtils;

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        return glideUtils;
    }

    public static String imgurl(String iam) {
        if (TextUtils.isEmpty(iam)) {
            return iam;
        }
        // contains is used rather than startsWith, so a scheme appearing in the middle of the
        // string also counts as a full URL.
        if (iam.contains("http://") || iam.contains("https://")) {
            return iam;
        } else {
            return Api.BASE_IMG_URL + iam;
        }
    }

    /**
     * 默认图片缓存，Glide请求图片，placeholderPic 同时作为占位图和出错时的图
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewSaveC(Context context, String imgUrl, final ImageView target, int placeholderPic) {
        // Uses full disk caching, high priority, center crop and no transition animation. One
        // drawable covers both loading and failure, so a failed load keeps showing the
        // placeholder.
        RequestBuilder request = Glide.with(context)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // into starts the request and binds it to the view; a later Glide request into the same
        // view replaces this one.
        request.into(target);
    }

    /**
     * Same settings as loadImageViewSaveC but without centerCrop, so scaling is left to Glide's
     * defaults for the view.
     */
    public static void loadImageViewSaveC2(Context context, String imgUrl, final ImageView target, int placeholderPic) {
        RequestBuilder request = Glide.with(context)
                .load(imgurl(imgUrl))
                .priority(Priority.HIGH)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        request.into(target);
    }

    /**
     * Fragment-scoped variant of loadImageViewSaveC: Glide.with(fragment) ties the request to the
     * fragment's lifecycle, so it pauses and clears with the fragment rather than with a whole
     * context.
     */
    public static void loadImageViewSaveF(Fragment fragment, String imgUrl, final ImageView target, int placeholderPic) {
        RequestBuilder request = Glide.with(fragment)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        request.into(target);
    }

    /**
     * 默认图片缓存，Glide请求图片，placeholderPic 同时作为占位图和出错时的图
     *
     * @param context
     * @param imgUrl
     * @param target
     * @param placeholderPic
     */
    public static void loadImageViewSaveA(FragmentActivity context, String imgUrl, final ImageView target, int placeholderPic) {
        // FragmentActivity-scoped variant of loadImageViewSaveC, so the request follows that
        // activity's lifecycle.
        RequestBuilder request = Glide.with(context)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        request.into(target);
    }

    /**
     * 关闭图片缓存，Glide加载图片 placeholderPic 占图，errorPic 出错时的图
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageForTarget(Context context, String imgUrl, final ImageView target, int placeholderPic, int errorPic) {
        // imgUrl is used as given here; imgurl is not applied, so relative paths are not prefixed
        // with Api.BASE_IMG_URL.
        String imgUrlNew = imgUrl;
        byte[] bArray = null;
        // For a recognised data URI, the text after the comma is the base64 payload. For example,
        // data:image/png;base64,<payload> yields <payload>, which is then decoded into bArray.
        if (isBase64Img(imgUrl)) {
            imgUrlNew = imgUrl.split(",")[1];
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
            // exception propagates to the caller.
            bArray = Base64.decode(imgUrlNew, Base64.DEFAULT);
        }

        // Loads the decoded bytes when there are any, otherwise the raw string. Disk caching is
        // off, so each call fetches or decodes again, and separate drawables mark loading and
        // failure.
        RequestBuilder request = Glide.with(context)
                .load(bArray != null ? bArray : imgUrlNew)
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderPic)
                .error(errorPic)
                .dontAnimate();

        request.into(target);
    }

    /**
     * 关闭图片缓存，Glide加载图片，placeholderPic 同时作为占位图和出错时的图
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewSC(Context context, String imgUrl, final ImageView target, int placeholderPic) {
        // Context-scoped load with disk caching turned off; the placeholder also stands in on
        // error.
        RequestBuilder request = Glide.with(context)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate();

        request.into(target);
    }

    /**
     * 关闭图片缓存，Glide加载图片，placeholderPic 同时作为占位图和出错时的图
     *
     * @param fragment
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewSF(Fragment fragment, String imgUrl, final ImageView target, int placeholderPic) {
        // Fragment-scoped form of loadImageViewSC, with disk caching off and the request following
        // the fragment's lifecycle.
        RequestBuilder request = Glide.with(fragment)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate();

        request.into(target);
    }

    /**
     * 关闭图片缓存，Glide加载图片，placeholderPic 同时作为占位图和出错时的图
     *
     * @param context
     * @param imgUrl
     * @param target
     * @param placeholderPic
     */
    public static void loadImageViewSA(FragmentActivity context, String imgUrl, final ImageView target, int placeholderPic) {
        // FragmentActivity-scoped form of loadImageViewSC, with disk caching off.
        RequestBuilder request = Glide.with(context)
                .load(imgurl(imgUrl))
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderPic)
                .error(placeholderPic)
                .dontAnimate();

        request.into(target);
    }

    /**
     * Glide 加载网络图片
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageView(Context context, String imgUrl, ImageView target) {
        // Plain load with Glide's default options and caching, and no placeholder or error
        // drawable.
        Glide.with(context).load(imgurl(imgUrl)).into(target);
    }

    /**
     * 调整图片大小
     *
     * @param context
     * @param imgUrl
     * @param with
     * @param height
     * @param target
     */
    public static void loadImageViewSize(Context context, String imgUrl, int with, int height, ImageView target) {
        // override makes Glide decode to the given width and height in pixels instead of the
        // view's measured size.
        Glide.with(context).load(imgurl(imgUrl)).override(with, height).into(target);
    }

    /**
     * 加载出错的图片， defami :等待加载的占位图片,errorimage :加载出错的图片
     *
     * @param context
     * @param imgUrl
     * @param target
     * @param defaimage
     * @param errorimage
     */
    public static void loadImageViewLoding(Context context, String imgUrl, ImageView target, int defaimage,
                                           int errorimage) {
        // Uses default caching and no crop; defaimage shows while loading and errorimage on
        // failure.
        Glide.with(context).load(imgurl(imgUrl)).placeholder(defaimage)
                .error(errorimage).into(target);

    }

    /**
     * 加载出错的图片， defami :等待加载的占位图片,errorimage :加载出错的图片
     *
     * @param context
     * @param imgUrl
     * @param target
     * @param defaimage
     * @param errorimage
     */
    public static void loadImageViewLodingSize(Context context, String imgUrl, int with, int height,
                                               ImageView target, int defaimage, int errorimage) {
        // Same as loadImageViewLoding plus a fixed decode size from override.
        Glide.with(context).load(imgurl(imgUrl)).override(with, height)
                .placeholder(defaimage).error(errorimage).into(target);
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resourceId
     * @param target
     */
    public static void loadImageViewCache(Context context, int resourceId, ImageView target) {
        // Only the memory cache is skipped; disk caching still follows Glide's default.
        Glide.with(context).load(resourceId).skipMemoryCache(true).into(target);// 跳过内存缓存

    }

    /**
     * 加载Url图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewCache(Context context, String url, ImageView target) {
        // Repeat loads of this URL can still be served from the disk cache, since only memory
        // caching is bypassed.
        Glide.with(context).load(imgurl(url)).skipMemoryCache(true).into(target);// 跳过内存缓存

    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resourceId
     * @param defaultImage
     * @param target
     */
    public static void loadImageViewCache(Context context, int resourceId, int defaultImage, ImageView target) {
        // defaultImage shows only while loading; no error drawable is set.
        Glide.with(context).load(resourceId).skipMemoryCache(true).placeholder(defaultImage).into(target);// 跳过内存缓存

    }

    /**
     * 加载Url图片
     *
     * @param context
     * @param url
     * @param defaultImage
     * @param target
     */
    public static void loadImageViewCache(Context context, String url, int defaultImage, ImageView target) {
        // As above, defaultImage covers loading only, and failure leaves the view without an error
        // image.
        Glide.with(context).load(imgurl(url)).skipMemoryCache(true).placeholder(defaultImage).into(target);// 跳过内存缓存

    }

    /**
     * 设置加载优先级
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewPriority(Context context, String imgUrl, ImageView target) {
        // Priority.NORMAL is Glide's default priority, so this matches loadImageView in effect.
        Glide.with(context).load(imgurl(imgUrl)).priority(Priority.NORMAL).into(target);
    }

    /**
     * 加载图片，磁盘缓存策略为 DiskCacheStrategy.ALL
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewDiskCache(Context context, String imgUrl, ImageView target) {
        // DiskCacheStrategy.ALL stores both the fetched source data and the transformed result on
        // disk.
        Glide.with(context).load(imgurl(imgUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }

    /**
     * 设置缩略图支持
     *
     * @param context
     * @param imgUrl
     * @param target
     */
    public static void loadImageViewThumbnail(Context context, String imgUrl, ImageView target) {
        // thumbnail(0.1f) loads the same image at a tenth of the target size in parallel and shows
        // it until the full image arrives.
        Glide.with(context).load(imgurl(imgUrl)).thumbnail(0.1f).into(target);
    }

    /**
     * 居中裁剪加载图片
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewCrop(Context context, String url, ImageView target) {
        // Scales the image to fill the view and crops the overflow, with default caching.
        Glide.with(context).load(imgurl(url)).centerCrop().into(target);
    }

    /**
     * 清除图片磁盘缓存
     *
     * @param mContext
     */
    public static void clearDiskCache(final Context mContext) {
        try {
            // Glide's clearDiskCache must not run on the main thread. From the main thread the
            // work moves to a new thread and this method returns at once; from any other thread it
            // runs inline and blocks until done. Exceptions are swallowed, so a failure gives no
            // signal.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mContext).clearDiskCache();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清除图片内存缓存
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        try {
            //只能在主线程执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's clearMemory must run on the main thread; on any other thread this method
                // does nothing.
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清除Library下的图片缓存
     *
     * @param context
     */
    public static void clearImageAllCache(Context context) {
        // When called on the main thread, clearDiskCache returns before the disk work finishes, so
        // the folder deletion below can run while that clearing is still going on.
        clearDiskCache(context);
        clearMemory(context);
        // Removes every file under image_manager_disk_cache in the external cache directory, then
        // the folder itself once it is empty.
        deleteFolderFile(context.getExternalCacheDir() + "/image_manager_disk_cache", true);
    }

    /**
     * 获取Glide缓存大小 是library下 路径为image_manager_disk_cache
     *
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        // Any failure leaves the empty string as the result.
        String cacheSize = "";
        try {
            // Measures image_manager_disk_cache under the internal cache directory from
            // getCacheDir.
            cacheSize = getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
        }
        return cacheSize;

    }

    /**
     * 获取文件长度
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        // Sums file lengths, recursing into subfolders. If listFiles returns null, as for a
        // missing folder or a plain file, the resulting exception is caught and the size gathered
        // so far is returned, so a missing folder yields 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 清除文件,若文件夹不为空，清空文件夹下所有字文件
     */
    public static void deleteFolderFile(String path, boolean isDelFoloder) {
        // Children are deleted first, each with isDelFoloder true, so nested folders are emptied
        // and removed bottom-up. The folder at path is removed only when isDelFoloder is true and
        // it is empty by then; with false the folder stays and only its contents go. A null or
        // empty path does nothing.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    File[] fileArr = file.listFiles();
                    for (File aFileArr : fileArr) {
                        deleteFolderFile(aFileArr.getAbsolutePath(), true);
                    }
                }
                if (isDelFoloder) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private static String getFormatSize(double size) {
        // Divides by 1024 per step and stops at the first unit where the value is below 1024. For
        // example, 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015, so the result is
        // 1.50KB. Below 1024 bytes the raw double is printed, so 512 gives 512.0Byte.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the shortest decimal form, so HALF_UP rounding to two places
            // works on that text rather than on the exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // The TB branch builds the BigDecimal from the double directly, so rounding starts from
        // its exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static boolean isBase64Img(String imgUrl) {
        return !TextUtils.isEmpty(imgUrl) && (imgUrl.startsWith("data:image/png;base64,")
                || imgUrl.startsWith("data:image/*;base64,")
                || imgUrl.startsWith("data:image/jpg;base64,")
                || imgUrl.startsWith("data:image/jpeg;base64,"));
    }
}
