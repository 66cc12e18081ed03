/*
 * Wires the OrderDetailZDYZDDialog layout into its target. It looks up the recycler view into the
 * target's field and sends clicks on the close, save and reset views to the target's myClick.
 * unbind clears that field again.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderDetailZDYZDDialog$$ViewBinder<T extends OrderDetailZDYZDDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the bound source. The quoted text
        // names the member in that error, and castView fails if the view is not of the field's
        // type.
        view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
        target.dialog_seller_zdyzd_recyclerview = finder.castView(view, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
        view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_close, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_save, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_reset, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field reference is cleared; the click listeners set in bind stay on the views.
        target.dialog_seller_zdyzd_recyclerview = null;
    }
}
