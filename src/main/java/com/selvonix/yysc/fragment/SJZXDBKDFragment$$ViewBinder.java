/*
 * Binds the order-list fragment's refresh layout and recycler view to its package-private fields
 * by resource id, and clears them again. Each lookup uses findRequiredView, so a layout that lacks
 * either id fails at bind time, and the message quotes the field name.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvonix.yysc.R;

public class SJZXDBKDFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.SJZXDBKDFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dialog_sjzx_record_refreshlayout, "field 'dialog_sjzx_record_refreshlayout'");
        target.dialog_sjzx_record_refreshlayout = finder.castView(view, R.id.dialog_sjzx_record_refreshlayout, "field 'dialog_sjzx_record_refreshlayout'");
        view = finder.findRequiredView(source, R.id.dialog_sjzx_record_recyclerview, "field 'dialog_sjzx_record_recyclerview'");
        target.dialog_sjzx_record_recyclerview = finder.castView(view, R.id.dialog_sjzx_record_recyclerview, "field 'dialog_sjzx_record_recyclerview'");
    }

    /**
     * Nulls both fields so the fragment stops referencing the views; any code that touches them
     * after this sees null.
     */
    @Override public void unbind(T target) {
        target.dialog_sjzx_record_refreshlayout = null;
        target.dialog_sjzx_record_recyclerview = null;
    }
}
