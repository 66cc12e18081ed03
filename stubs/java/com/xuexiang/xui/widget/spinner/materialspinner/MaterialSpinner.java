package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XUI's MaterialSpinner: a TextView showing the selected item; a click opens a
 * drop-down list, and picking an entry selects it and reports it to the listener. Static items
 * may come from android:entries; setSelectedIndex and setSelectedItem do not call the listener.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    private MaterialSpinnerAdapter<?> mAdapter;
    private int mSelectedIndex;
    private OnItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (getCompoundDrawables()[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                    context.getResources().getDrawable(android.R.drawable.arrow_down_float), getCompoundDrawables()[3]);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            setItems(Arrays.asList(entries));
        }
    }

    public <T> void setItems(List<T> items) {
        setAdapter(new MaterialSpinnerAdapter<>(getContext(), items));
    }

    public void setAdapter(MaterialSpinnerAdapter adapter) {
        mAdapter = adapter;
        mSelectedIndex = 0;
        setText(adapter.getCount() > 0 ? adapter.getItemText(0) : "");
        if (mPopup != null) {
            mPopup.setAdapter(adapter);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedIndex(int position) {
        if (mAdapter != null && position >= 0 && position < mAdapter.getCount()) {
            mSelectedIndex = position;
            setText(mAdapter.getItemText(position));
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public Object getSelectedItem() {
        if (mAdapter == null || mSelectedIndex >= mAdapter.getCount()) {
            return null;
        }
        return mAdapter.getItem(mSelectedIndex);
    }

    public void setSelectedItem(Object item) {
        if (mAdapter != null) {
            setSelectedIndex(mAdapter.indexOf(item));
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (isEnabled() && mAdapter != null && mAdapter.getCount() > 0) {
            if (mPopup == null) {
                mPopup = new ListPopupWindow(getContext());
                mPopup.setAnchorView(this);
                mPopup.setModal(true);
                mPopup.setAdapter(mAdapter);
                mPopup.setOnItemClickListener((parent, view, position, id) -> {
                    mPopup.dismiss();
                    setSelectedIndex(position);
                    if (mListener != null) {
                        mListener.onItemSelected(this, position, id, getSelectedItem());
                    }
                });
            }
            mPopup.show();
        }
        return true;
    }
}
