package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for XUI's XUIListPopup: a popup holding a list of the adapter's items; a click on an
 * item goes to the listener given to create.
 */
public class XUIListPopup extends XUIPopup {
    private final ListAdapter mAdapter;

    public XUIListPopup(Context context, ListAdapter adapter) {
        super(context);
        mAdapter = adapter;
    }

    public XUIListPopup create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        mWindow.setWidth(width);
        int height = listView.getMeasuredHeight();
        mWindow.setHeight(height > 0 ? Math.min(height, maxHeight) : maxHeight);
        setContentView(listView);
        return this;
    }
}
