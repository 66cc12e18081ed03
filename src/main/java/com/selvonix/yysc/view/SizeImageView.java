/*
 * Keeps an image view square by passing its width spec as the height spec as well, so the height
 * follows the width.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

//使宽高一样
public class SizeImageView extends AppCompatImageView {

    public SizeImageView(Context context) {
        super(context);
    }

    public SizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With a width spec of exactly 200 pixels the view measures 200 by 200, and the parent's
     * heightMeasureSpec is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按宽度测量
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);

    }
}
