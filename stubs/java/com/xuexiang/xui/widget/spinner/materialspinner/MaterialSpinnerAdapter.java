package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for XUI's MaterialSpinnerAdapter: shows each item's toString() in the spinner's
 * drop-down. It reads the caller's list, so notifyDataSetChanged shows later changes to it.
 */
public class MaterialSpinnerAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mItems;

    public MaterialSpinnerAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItemText(position));
        return view;
    }

    String getItemText(int position) {
        return String.valueOf(getItem(position));
    }

    int indexOf(Object item) {
        return mItems.indexOf(item);
    }
}
