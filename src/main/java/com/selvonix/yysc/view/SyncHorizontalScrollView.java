/*
 * A HorizontalScrollView that scrolls one paired view to its own x, keeping that view's y, each
 * time its horizontal offset changes. setScrollView sets the partner, and pairing two views with
 * each other makes either one drive the other.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 联动滚动的横向滚动条：自身横向滚动时，让配对的另一条滚到同一位置（表头与列表）。
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * The partner to follow; while null, scrolling is not linked.
     */
    private SyncHorizontalScrollView mScrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.mScrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The partner's own callback then finds it already at l, so the pair does not loop.
        if (mScrollView != null && mScrollView.getScrollX() != l) {
            mScrollView.scrollTo(l, mScrollView.getScrollY());
        }
    }
}
