package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

/**
 * Stand-in for XUI's TimePickerBuilder. setType flags year, month, day, hour, minute, second;
 * sizes are in sp.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private String[] mLabels = {"", "", "", "", "", ""};
    private int mContentTextSize = 18;
    private int mSubCalSize = 17;
    private int mTitleSize = 18;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setType(boolean... type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mContentTextSize = size;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        mSubCalSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        mTitleSize = size;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mLabels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mLabels, mContentTextSize, mSubCalSize, mTitleSize);
    }
}
