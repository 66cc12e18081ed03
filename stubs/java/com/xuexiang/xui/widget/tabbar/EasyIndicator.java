package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's EasyIndicator: a row of equal-width title tabs with a line under the
 * selected one. A tab click selects it and reports it; onPageSelected only moves the selection.
 */
public class EasyIndicator extends LinearLayout {

    public interface onTabClickListener {
        void onTabClick(String title, int position);
    }

    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private String[] mTitles = new String[0];
    private int mSelected;
    private onTabClickListener mListener;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        mSelectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF1E88E5;
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabTitles(String[] titles) {
        mTitles = titles;
        mSelected = 0;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{mSelectedColor, tab.getCurrentTextColor()}));
            final int position = i;
            tab.setOnClickListener(v -> {
                onPageSelected(position);
                if (mListener != null) {
                    mListener.onTabClick(mTitles[position], position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(0);
    }

    public void setOnTabClickListener(onTabClickListener listener) {
        mListener = listener;
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected < getChildCount()) {
            View tab = getChildAt(mSelected);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
