/*
 * Draws a LinearLayout whose onDraw output is turned 30 degrees counterclockwise about its centre;
 * the constructors only pass through to LinearLayout.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayout45 extends LinearLayout {
    public LinearLayout45(Context context) {
        super(context);
    }
    
    public LinearLayout45(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LinearLayout45(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public LinearLayout45(Context context, AttributeSet attrs,
                          int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Rotated before super.onDraw so the superclass drawing lands on the turned canvas; the
        // pivot is half the measured width and height, using integer division.
        canvas.rotate(-30,getMeasuredWidth()/2,getMeasuredHeight()/2);
        super.onDraw(canvas);
    }
}
