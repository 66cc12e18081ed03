/*
 * Corners are kept as fractions in 0..1 and are multiplied by the current width and height each
 * time they are drawn or hit-tested, so they follow any resize. A drag picks the corner nearest
 * the down point within touchRadius, moves that corner on each MOVE clamped to the view, and on UP
 * or CANCEL either restores dragStart when the shape is not convex or saves the corners and calls
 * onCropChanged. Changes are saved only after attachSharedPreferenceKey has set a key.
 */
package com.mitator.cameralibrary.camera.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A four-corner crop area drawn over the camera preview. While enabled, each corner can be dragged;
 * a released drag that leaves the area not convex is undone. The corners are kept as fractions of
 * the view size and saved in SharedPreferences under the attached key.
 */
public class SFCameraPointCropView extends View {

    /**
     * One preferences file for all instances; each view's entry is told apart by its key.
     */
    private static final String SP_NAME = "sf_camera_crop_view";

    /**
     * Notified by the view when the crop area has changed or a change was refused.
     */
    interface CropChangeListener {
        /**
         * Called after a drag that moved a corner has been kept and saved.
         */
        void onCropChanged();

        /**
         * Called after a drag has been undone because the shape was not convex.
         */
        void onCropError(String reason);
    }

    /**
     * Corners in drawing order: left-top, right-top, right-bottom, left-bottom.
     */
    private final PointF[] points = {
            new PointF(0.1f, 0.1f), new PointF(0.9f, 0.1f), new PointF(0.9f, 0.9f), new PointF(0.1f, 0.9f)};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float cornerRadius;
    private final float touchRadius;
    private String spKey;
    private boolean cropEnable = true;
    /**
     * Index of the corner being dragged, or -1 when there is none.
     */
    private int dragIndex = -1;
    /**
     * Where the dragged corner was when the drag began, restored if the drop is refused.
     */
    private final PointF dragStart = new PointF();
    private CropChangeListener cropChangeListener;

    public SFCameraPointCropView(Context context) {
        this(context, null);
    }

    public SFCameraPointCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SFCameraPointCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At a density of 2, corners are drawn with a 16px radius and catch touches within 64px.
        float density = getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        touchRadius = 32 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.GREEN);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.YELLOW);
    }

    /**
     * Loads the corners saved under this key, if any, and saves later changes there.
     */
    public void attachSharedPreferenceKey(String key) {
        this.spKey = key;
        String saved = getPrefs().getString(key, null);
        if (saved != null) {
            // The saved form is eight comma-separated floats, x then y for each corner in drawing
            // order, as save writes them; any other count is ignored.
            String[] parts = saved.split(",");
            if (parts.length == 8) {
                try {
                    // Parsed into a separate array first, so a bad number in any part leaves all
                    // four corners unchanged rather than some updated.
                    PointF[] loaded = new PointF[4];
                    for (int i = 0; i < 4; i++) {
                        loaded[i] = new PointF(Float.parseFloat(parts[2 * i]), Float.parseFloat(parts[2 * i + 1]));
                    }
                    for (int i = 0; i < 4; i++) {
                        points[i].set(loaded[i]);
                    }
                } catch (NumberFormatException ignored) {
                    // A damaged entry leaves the default corners in place.
                }
            }
        }
        invalidate();
    }

    /**
     * Enables dragging; the corners are drawn only while enabled.
     */
    public void setEnable(boolean enable) {
        this.cropEnable = enable;
        // Any drag in progress is abandoned, with its corner left where the last move put it and
        // nothing saved.
        dragIndex = -1;
        invalidate();
    }

    void setCropChangeListener(CropChangeListener listener) {
        this.cropChangeListener = listener;
    }

    /**
     * A copy of the corners as fractions of the view size, in drawing order.
     */
    PointF[] getNormalizedPoints() {
        PointF[] copy = new PointF[4];
        for (int i = 0; i < 4; i++) {
            // New PointF objects, so callers cannot move the view's corners through the result.
            copy[i] = new PointF(points[i].x, points[i].y);
        }
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(points[0].x * w, points[0].y * h);
        for (int i = 1; i < 4; i++) {
            path.lineTo(points[i].x * w, points[i].y * h);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        if (cropEnable) {
            for (PointF p : points) {
                canvas.drawCircle(p.x * w, p.y * h, cornerRadius, cornerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a zero size the fractions below would be infinite or NaN, so touches are ignored
        // until layout.
        if (!cropEnable || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX() / getWidth();
        float y = event.getY() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = nearestCorner(event.getX(), event.getY());
                if (dragIndex < 0) {
                    // Returning false on DOWN means this view gets no further events of the
                    // gesture, leaving them to its parent.
                    return false;
                }
                dragStart.set(points[dragIndex]);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex < 0) {
                    return false;
                }
                // The corner jumps to the finger, clamped to 0..1; a touch 20px past the right
                // edge of a 400px view gives 1.05, stored as 1.
                points[dragIndex].set(clamp(x), clamp(y));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragIndex < 0) {
                    return false;
                }
                finishDrag();
                return true;
            default:
                // Other actions, such as a second finger, are consumed only while a drag is in
                // progress.
                return dragIndex >= 0;
        }
    }

    private void finishDrag() {
        int index = dragIndex;
        // Cleared before any check, so every return path below ends the drag.
        dragIndex = -1;
        if (!isConvex()) {
            points[index].set(dragStart);
            invalidate();
            if (cropChangeListener != null) {
                cropChangeListener.onCropError("检测框必须是凸四边形");
            }
            return;
        }
        // A drag that ends exactly where it began saves nothing and notifies no one.
        if (points[index].equals(dragStart.x, dragStart.y)) {
            return;
        }
        save();
        if (cropChangeListener != null) {
            cropChangeListener.onCropChanged();
        }
    }

    private int nearestCorner(float px, float py) {
        int best = -1;
        // Starting at touchRadius rejects farther corners, and with <= a later corner at an equal
        // distance wins, e.g. over two coinciding corners the higher index is picked.
        float bestDist = touchRadius;
        for (int i = 0; i < 4; i++) {
            float dist = (float) Math.hypot(points[i].x * getWidth() - px, points[i].y * getHeight() - py);
            if (dist <= bestDist) {
                bestDist = dist;
                best = i;
            }
        }
        return best;
    }

    /**
     * True when every turn along the corners goes the same way and none is flat.
     */
    private boolean isConvex() {
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = points[i];
            PointF b = points[(i + 1) % 4];
            PointF c = points[(i + 2) % 4];
            // The z of the cross product of edges a-b and b-c; for the default corners (0.1,0.1),
            // (0.9,0.1), (0.9,0.9) it is 0.8*0.8-0*0 = 0.64, and all four turns give the same
            // sign.
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            int s = cross > 0 ? 1 : (cross < 0 ? -1 : 0);
            // A zero turn, from three corners in a line or two that coincide, fails at once; a
            // sign change fails a crossed shape, while either winding passes.
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private void save() {
        if (spKey == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(points[i].x).append(',').append(points[i].y);
        }
        // apply writes in the background, so the call does not block the touch handling.
        getPrefs().edit().putString(spKey, sb.toString()).apply();
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
