package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for XUI's SwitchButton: a platform Switch. With an animation duration of 0 the thumb
 * jumps straight to the new state.
 */
public class SwitchButton extends Switch {
    private boolean mInstant;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        mInstant = duration <= 0;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (mInstant) {
            jumpDrawablesToCurrentState();
        }
    }
}
