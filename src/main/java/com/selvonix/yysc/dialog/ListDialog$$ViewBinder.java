/*
 * Connects a ListDialog to its layout. bind looks up four required views by id and stores each
 * one, cast, in the matching dialog field. It then attaches click handlers to the close and submit
 * views, and both handlers forward to the dialog's myClick. unbind clears the four fields again.
 * bind must run after the dialog's content view is set, because the lookups search source.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails here when the layout lacks the id, so a missing or renamed id
        // shows up at bind time instead of as a null field later.
        view = finder.findRequiredView(source, R.id.dialog_list_title, "field 'dialog_list_title'");
        target.dialog_list_title = finder.castView(view, R.id.dialog_list_title, "field 'dialog_list_title'");
        view = finder.findRequiredView(source, R.id.dialog_list_et, "field 'dialog_list_et'");
        target.dialog_list_et = finder.castView(view, R.id.dialog_list_et, "field 'dialog_list_et'");
        view = finder.findRequiredView(source, R.id.dialog_list_recyclerview, "field 'dialog_list_recyclerview'");
        target.dialog_list_recyclerview = finder.castView(view, R.id.dialog_list_recyclerview, "field 'dialog_list_recyclerview'");
        view = finder.findRequiredView(source, R.id.dialog_list_numberindex, "field 'dialog_list_numberindex'");
        target.dialog_list_numberindex = finder.castView(view, R.id.dialog_list_numberindex, "field 'dialog_list_numberindex'");
        view = finder.findRequiredView(source, R.id.dialog_list_close, "method 'myClick'");
        // The debouncing listener drops taps that come before the next frame, so a quick double
        // tap on close or submit reaches myClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_list_submit, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners stay attached to their views.
        target.dialog_list_title = null;
        target.dialog_list_et = null;
        target.dialog_list_recyclerview = null;
        target.dialog_list_numberindex = null;
    }
}
