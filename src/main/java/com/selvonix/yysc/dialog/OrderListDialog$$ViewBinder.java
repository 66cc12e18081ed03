/*
 * Binds OrderListDialog to its layout. The two search text fields, the refresh layout and the
 * recycler view are looked up by id into the target's fields. Clicks on the close and search views
 * are sent to the target's myClick, and unbind nulls all four fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderListDialog$$ViewBinder<T extends OrderListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted member name in its message when the id is absent.
        // castView fails if the view does not match the field's type.
        view = finder.findRequiredView(source, R.id.dialog_order_list_mjdh, "field 'dialog_order_list_mjdh'");
        target.dialog_order_list_mjdh = finder.castView(view, R.id.dialog_order_list_mjdh, "field 'dialog_order_list_mjdh'");
        view = finder.findRequiredView(source, R.id.dialog_order_list_wddh, "field 'dialog_order_list_wddh'");
        target.dialog_order_list_wddh = finder.castView(view, R.id.dialog_order_list_wddh, "field 'dialog_order_list_wddh'");
        view = finder.findRequiredView(source, R.id.dialog_order_list_refreshlayout, "field 'dialog_order_list_refreshlayout'");
        target.dialog_order_list_refreshlayout = finder.castView(view, R.id.dialog_order_list_refreshlayout, "field 'dialog_order_list_refreshlayout'");
        view = finder.findRequiredView(source, R.id.dialog_order_list_recyclerview, "field 'dialog_order_list_recyclerview'");
        target.dialog_order_list_recyclerview = finder.castView(view, R.id.dialog_order_list_recyclerview, "field 'dialog_order_list_recyclerview'");
        view = finder.findRequiredView(source, R.id.dialog_order_list_close, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_order_list_search, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind remain on the views.
        target.dialog_order_list_mjdh = null;
        target.dialog_order_list_wddh = null;
        target.dialog_order_list_refreshlayout = null;
        target.dialog_order_list_recyclerview = null;
    }
}
