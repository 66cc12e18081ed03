/*
 * Makes a relative layout square, with its height taken from its width. Its children are measured
 * against that same square spec, because RelativeLayout measures them from the specs it receives.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

//使宽高一样
public class SizeRelativeLayout extends RelativeLayout {

    public SizeRelativeLayout(Context context) {
        super(context);
    }

    public SizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The incoming heightMeasureSpec is dropped, so a width spec of exactly 300 pixels gives both
     * the layout and the space offered to its children 300 by 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按宽度测量
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);

    }
}
