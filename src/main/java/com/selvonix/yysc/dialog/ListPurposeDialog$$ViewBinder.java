/*
 * Connects a ListPurposeDialog to its layout. bind looks up the title, list and index views by id
 * and stores each one, cast, in the dialog's fields. It also sends clicks on the close view to the
 * dialog's myClick. unbind clears those three fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ListPurposeDialog$$ViewBinder<T extends ListPurposeDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails at bind time when the layout lacks the id.
        view = finder.findRequiredView(source, R.id.dialog_list_title, "field 'dialog_list_title'");
        target.dialog_list_title = finder.castView(view, R.id.dialog_list_title, "field 'dialog_list_title'");
        view = finder.findRequiredView(source, R.id.dialog_list_recyclerview, "field 'dialog_list_recyclerview'");
        target.dialog_list_recyclerview = finder.castView(view, R.id.dialog_list_recyclerview, "field 'dialog_list_recyclerview'");
        view = finder.findRequiredView(source, R.id.dialog_list_numberindex, "field 'dialog_list_numberindex'");
        target.dialog_list_numberindex = finder.castView(view, R.id.dialog_list_numberindex, "field 'dialog_list_numberindex'");
        view = finder.findRequiredView(source, R.id.dialog_list_close, "method 'myClick'");
        // The debouncing listener drops taps that come before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dialog_list_title = null;
        target.dialog_list_recyclerview = null;
        target.dialog_list_numberindex = null;
    }
}
