/*
 * Binds the views of SupplyReturnDialog's layout to its package-visible fields and sends clicks on
 * three buttons to its myClick method. bind looks up each id in the given source, casts the view
 * to the field's declared type and stores it, while unbind clears the same fields.
 * ButterKnife.bind(this) in the dialog's onCreate reaches bind, so every field is set before the
 * rest of the dialog touches it.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SupplyReturnDialog$$ViewBinder<T extends SupplyReturnDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable variable holds each looked-up view in turn, and it is only read right after
        // it is assigned.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a renamed or removed id stops binding at once instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
        // castView checks the found view against the field's type, so a layout widget of another
        // class fails here with the same description.
        target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_ghjs, "field 'dialog_supply_return_ghjs'");
        target.dialog_supply_return_ghjs = finder.castView(view, R.id.dialog_supply_return_ghjs, "field 'dialog_supply_return_ghjs'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_ytjs, "field 'dialog_supply_return_ytjs'");
        target.dialog_supply_return_ytjs = finder.castView(view, R.id.dialog_supply_return_ytjs, "field 'dialog_supply_return_ytjs'");
        // The two EditText inputs, the count here and the ..._thzl_et weight below, are the fields
        // the dialog's text watchers convert into each other.
        view = finder.findRequiredView(source, R.id.dialog_supply_return_thjs_et, "field 'dialog_supply_return_thjs_et'");
        target.dialog_supply_return_thjs_et = finder.castView(view, R.id.dialog_supply_return_thjs_et, "field 'dialog_supply_return_thjs_et'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_thjs_unit, "field 'dialog_supply_return_thjs_unit'");
        target.dialog_supply_return_thjs_unit = finder.castView(view, R.id.dialog_supply_return_thjs_unit, "field 'dialog_supply_return_thjs_unit'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_ghzl, "field 'dialog_supply_return_ghzl'");
        target.dialog_supply_return_ghzl = finder.castView(view, R.id.dialog_supply_return_ghzl, "field 'dialog_supply_return_ghzl'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_ytzl, "field 'dialog_supply_return_ytzl'");
        target.dialog_supply_return_ytzl = finder.castView(view, R.id.dialog_supply_return_ytzl, "field 'dialog_supply_return_ytzl'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_thzl_et, "field 'dialog_supply_return_thzl_et'");
        target.dialog_supply_return_thzl_et = finder.castView(view, R.id.dialog_supply_return_thzl_et, "field 'dialog_supply_return_thzl_et'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_thzl_unit, "field 'dialog_supply_return_thzl_unit'");
        target.dialog_supply_return_thzl_unit = finder.castView(view, R.id.dialog_supply_return_thzl_unit, "field 'dialog_supply_return_thzl_unit'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_remarks_et, "field 'dialog_supply_return_remarks_et'");
        target.dialog_supply_return_remarks_et = finder.castView(view, R.id.dialog_supply_return_remarks_et, "field 'dialog_supply_return_remarks_et'");
        view = finder.findRequiredView(source, R.id.dialog_supply_return_recyclerview, "field 'dialog_supply_return_recyclerview'");
        target.dialog_supply_return_recyclerview = finder.castView(view, R.id.dialog_supply_return_recyclerview, "field 'dialog_supply_return_recyclerview'");
        // The close button is not kept in any field, and only its listener holds a reference to
        // target.
        view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
        // A debouncing listener drops a click that follows another too closely, so a quick double
        // tap cannot run myClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.myClick(clicked);
            }
        });
        // The return and loss buttons share myClick with close, which tells them apart by view id,
        // so the ids used here must match its switch cases.
        view = finder.findRequiredView(source, R.id.dialog_supply_return_tuihuo, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.myClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_supply_return_baosun, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.myClick(clicked);
            }
        });
    }

    /**
     * Only the stored fields are cleared here, so the click listeners stay on the views and still
     * hold target.
     */
    @Override
    public void unbind(T target) {
        target.dialog_title = null;
        target.dialog_supply_return_ghjs = null;
        target.dialog_supply_return_ytjs = null;
        target.dialog_supply_return_thjs_et = null;
        target.dialog_supply_return_thjs_unit = null;
        target.dialog_supply_return_ghzl = null;
        target.dialog_supply_return_ytzl = null;
        target.dialog_supply_return_thzl_et = null;
        target.dialog_supply_return_thzl_unit = null;
        target.dialog_supply_return_remarks_et = null;
        target.dialog_supply_return_recyclerview = null;
    }
}
