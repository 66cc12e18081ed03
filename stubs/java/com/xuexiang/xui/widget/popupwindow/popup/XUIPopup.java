package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for XUI's XUIPopup: shows a content view in a PopupWindow next to an anchor. It does
 * not take focus, so typing in the anchor goes on while it is shown; a touch outside closes it.
 * Direction 0 places it above the anchor, any other below. Animation style 3 grows from the
 * centre; the others use the platform's drop-down animation.
 */
public class XUIPopup {
    final Context mContext;
    final PopupWindow mWindow;
    private int mAnimStyle;
    private int mDirection = 1;

    public XUIPopup(Context context) {
        mContext = context;
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setFocusable(false);
        mWindow.setOutsideTouchable(true);
    }

    public void setContentView(View view) {
        mWindow.setContentView(view);
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        boolean above = mDirection == 0;
        mWindow.setAnimationStyle(mAnimStyle == 3 ? android.R.style.Animation_Dialog : -1);
        if (above) {
            View content = mWindow.getContentView();
            int width = mWindow.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(mWindow.getWidth(), View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            content.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = mWindow.getHeight() > 0 ? mWindow.getHeight() : content.getMeasuredHeight();
            mWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - height);
        } else {
            mWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
