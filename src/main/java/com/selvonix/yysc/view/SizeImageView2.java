/*
 * Keeps an image view square the other way round: the height spec is used for both dimensions, so
 * the width follows the height.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

//使宽高一样
public class SizeImageView2 extends AppCompatImageView {

    public SizeImageView2(Context context) {
        super(context);
    }

    public SizeImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a height spec of exactly 120 pixels the view measures 120 by 120, and the parent's
     * widthMeasureSpec is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //宽度按高度测量
        super.onMeasure(heightMeasureSpec,heightMeasureSpec);

    }
}
