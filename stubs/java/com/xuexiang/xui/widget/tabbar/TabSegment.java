package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's TabSegment: a row of equal-width tabs with a line under the selected one.
 * Tabs added with addTab appear on notifyDataChanged. Once linked with setupWithViewPager the
 * selected tab and the pager's page follow each other.
 */
public class TabSegment extends LinearLayout {

    public static class Tab {
        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private int mSelected = -1;
    private long mLastClickTime;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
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

    public TabSegment addTab(Tab tab) {
        mTabs.add(tab);
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(mTabs.get(i).mText);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{mSelectedColor, view.getCurrentTextColor()}));
            view.setSelected(i == mSelected);
            final int index = i;
            view.setOnClickListener(v -> onTabClick(index));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mSelected >= mTabs.size()) {
            mSelected = -1;
        }
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                mTabs.add(new Tab(adapter.getPageTitle(i)));
            }
            notifyDataChanged();
        }
        viewPager.addOnPageChangeListener(mPageListener);
        select(viewPager.getCurrentItem());
    }

    private void onTabClick(int index) {
        long now = SystemClock.uptimeMillis();
        if (index == mSelected && now - mLastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            mLastClickTime = 0;
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onDoubleTap(index);
            }
            return;
        }
        mLastClickTime = now;
        select(index);
    }

    private void select(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (index == mSelected) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(index);
            }
            return;
        }
        int previous = mSelected;
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (previous >= 0) {
                l.onTabUnselected(previous);
            }
            l.onTabSelected(index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected >= 0 && mSelected < getChildCount()) {
            View tab = getChildAt(mSelected);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
