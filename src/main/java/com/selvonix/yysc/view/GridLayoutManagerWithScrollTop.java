/*
 * A GridLayoutManager whose smooth scrolls run fast and stop with the target item aligned to the
 * start of the list. smoothScrollToPosition replaces the default scroller with
 * TopSnappedSmoothScroller. That scroller takes its direction from the outer manager, its speed
 * from MILLISECONDS_PER_INCH and its final alignment from SNAP_TO_START.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManagerWithScrollTop extends GridLayoutManager {

    /**
     * This is the number of milliseconds to scroll one inch. Divided by densityDpi, it gives the
     * time per pixel: at 480 dpi, 5/480 is about 0.0104 ms per pixel, so 1000 pixels take roughly
     * 10 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 5f;

    public GridLayoutManagerWithScrollTop(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManagerWithScrollTop(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerWithScrollTop(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * A new scroller is built on every call, and startSmoothScroll stops any smooth scroll already
     * running before starting this one.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        TopSnappedSmoothScroller topSnappedSmoothScroller =
                new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    /**
     * This is an inner class rather than a static one, so it can reach the enclosing manager's
     * computeScrollVectorForPosition.
     */
    class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return GridLayoutManagerWithScrollTop.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel
                (DisplayMetrics displayMetrics) {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // The scroll ends with the target's top edge at the top of the list, rather than with
            // the smallest move that would just bring it into view.
            return SNAP_TO_START;
        }
    }
}
