/*
 * Hosts three template views, fills one of them with data, renders it off screen into a bitmap and
 * can preview that bitmap in an image view. Each constructor inflates the share layout and binds
 * the children, so the templates exist before any get method runs. Each getShareLayoutNBitmap
 * method calls that template's setData and then convertViewToBitmap. When Api.showShareLayout is
 * true, it shows the result in sharelayout_img, and tapping that image hides it again. Callers
 * receive the bitmap either way.
 */
package com.selvonix.yysc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.bean.BuyerExpendCountBean;
import com.selvonix.yysc.bean.OrderBean;

import me.jessyan.autosize.internal.CancelAdapt;

//分享模块view
public class ShareLayout extends RelativeLayout implements CancelAdapt {
    /**
     * Kept from construction and used only to obtain the layout inflater.
     */
    private Context mContext;

    /**
     * Preview of the most recently rendered bitmap; these four fields are set by the generated
     * binder and set back to null by its unbind.
     */
    ImageView sharelayout_img;
    ShareLayout1 sharelayout1;
    ShareLayout2 sharelayout2;
    ShareLayout3 sharelayout3;

    public ShareLayout(Context context) {
        super(context);
        init(context);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the share_layout children directly under this
        // layout, and it must come before binding so their ids can be found.
        LayoutInflater.from(mContext).inflate(R.layout.share_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Click handler wired by the binder; only the preview image id is handled, and clicking the
     * preview hides it.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.sharelayout_img:
                sharelayout_img.setVisibility(GONE);
                break;
        }
    }

    //生成模板1的图片并返回bitmap
    public Bitmap getShareLayout1Bitmap(BuyerExpendCountBean.BuyerExpendCountData data) {
        // The data must be set before conversion, because the bitmap captures whatever the
        // template shows at that moment.
        sharelayout1.setData(data);
        Bitmap bitmap = convertViewToBitmap(sharelayout1);

        // The preview depends on a global static switch; when it is off, the bitmap is still
        // returned.
        if (Api.showShareLayout) {
            sharelayout_img.setVisibility(VISIBLE);
            sharelayout_img.setImageBitmap(bitmap);
        }
        // This may be null when the drawing cache could not be built.
        return bitmap;
    }

    //生成模板2的图片并返回bitmap
    public Bitmap getShareLayout2Bitmap(BuyerExpendCountBean.BuyerExpendCountData data) {
        sharelayout2.setData(data);
        Bitmap bitmap = convertViewToBitmap(sharelayout2);

        if (Api.showShareLayout) {
            sharelayout_img.setVisibility(VISIBLE);
            sharelayout_img.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    //生成模板3的图片并返回bitmap
    public Bitmap getShareLayout3Bitmap(OrderBean.OrderData data) {
        // Template 3 takes a single order rather than a buyer's totals.
        sharelayout3.setData(data);
        Bitmap bitmap = convertViewToBitmap(sharelayout3);

        if (Api.showShareLayout) {
            sharelayout_img.setVisibility(VISIBLE);
            sharelayout_img.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * Renders a view by measuring it with UNSPECIFIED specs, so it takes the size its content asks
     * for, then laying it out at that size from the origin and copying the drawing cache. For
     * example, a template whose content measures 720 by 1280 pixels yields a 720 by 1280 bitmap.
     * The copy is immutable, and null is returned when the cache is null.
     */
    @SuppressLint("WrongThread")
    public static Bitmap convertViewToBitmap(View view) {
        // In UNSPECIFIED mode the size 0 is ignored; the spec only says there is no limit.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //大小根据xml中的大小设置
        view.measure(width, height);
        //大小根据上面measure后被赋值
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap is a new copy of the view's drawing cache, so it is not changed when the
        // cache is built again.
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        return cache == null ? null : cache.copy(cache.getConfig(), false);
    }

    /**
     * Creates an ARGB_8888 bitmap sized to the view's current width and height, so the view must
     * already be laid out; a zero width or height makes createBitmap throw.
     */
    private static Bitmap getBitmapByView2(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Paint bgPaint = new Paint();
        bgPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(returnedBitmap, 0, 0, bgPaint);
        return returnedBitmap;
    }

    /**
     * The height is the sum of the children's heights rather than the scroll view's own height.
     * For example, children 400 and 900 pixels tall give a bitmap 1300 pixels high at the scroll
     * view's width. RGB_565 has no alpha channel.
     */
    private static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

}
