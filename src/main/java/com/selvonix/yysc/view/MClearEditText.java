/*
 * Adds a clear icon as the right compound drawable. A TextWatcher and onFocusChanged keep the icon
 * shown only while the field is focused and not empty, and onTouchEvent treats a release over the
 * icon as a clear.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清空按钮的输入框：有内容且获得焦点时右侧显示清空图标，点击清空内容并回调 onClear
 */
public class MClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnListener onListener;

    public interface OnListener {
        void onClear();//内容已被清空
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public MClearEditText(Context context) {
        super(context);
        init(context);
    }

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setCompoundDrawables uses the bounds set here, a square 1.2 times the text size; for
        // example, 40px text gives a 48px icon.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Text set from XML arrives before this watcher exists, so the icon first appears when the
        // field gains focus.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && !TextUtils.isEmpty(getText()));
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is showing. The hit zone runs from the
        // left edge of the icon area to the inner right padding; for example, width 600, total
        // right padding 70 and padding 10 give x from 530 to 590.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Clearing fires afterTextChanged, which hides the icon.
            setText("");
            if (onListener != null) {
                onListener.onClear();
            }
            // Consuming the event skips EditText's own release handling for this touch.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
