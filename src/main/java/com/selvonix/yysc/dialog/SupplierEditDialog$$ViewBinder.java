/*
 * Wires the supplier dialog's layout views into SupplierEditDialog's fields and sends its submit
 * and cancel clicks to myClick, following ButterKnife's ViewBinder contract. bind looks up each
 * required view by id in source, casts it into the matching field, and attaches debouncing click
 * listeners to the two buttons. unbind clears the five view fields again. The dialog's fields stay
 * null until ButterKnife.bind(this) runs this binder from onCreate.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SupplierEditDialog$$ViewBinder<T extends SupplierEditDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source layout, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.dialog_supplier_edit_title, "field 'dialog_supplier_edit_title'");
        // castView casts the view to the field's declared type, here TextView, and reports the
        // same description if the types don't match.
        target.dialog_supplier_edit_title = finder.castView(view, R.id.dialog_supplier_edit_title, "field 'dialog_supplier_edit_title'");
        view = finder.findRequiredView(source, R.id.dialog_supplier_edit_name, "field 'dialog_supplier_edit_name'");
        target.dialog_supplier_edit_name = finder.castView(view, R.id.dialog_supplier_edit_name, "field 'dialog_supplier_edit_name'");
        view = finder.findRequiredView(source, R.id.dialog_supplier_edit_mobile, "field 'dialog_supplier_edit_mobile'");
        target.dialog_supplier_edit_mobile = finder.castView(view, R.id.dialog_supplier_edit_mobile, "field 'dialog_supplier_edit_mobile'");
        view = finder.findRequiredView(source, R.id.dialog_supplier_edit_address, "field 'dialog_supplier_edit_address'");
        target.dialog_supplier_edit_address = finder.castView(view, R.id.dialog_supplier_edit_address, "field 'dialog_supplier_edit_address'");
        view = finder.findRequiredView(source, R.id.dialog_supplier_edit_remarks, "field 'dialog_supplier_edit_remarks'");
        target.dialog_supplier_edit_remarks = finder.castView(view, R.id.dialog_supplier_edit_remarks, "field 'dialog_supplier_edit_remarks'");
        // Submit and cancel share a single handler, and myClick tells them apart by the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit
        // does not start two requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.myClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.myClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled here, and the click listeners on the submit and cancel
        // views stay attached.
        target.dialog_supplier_edit_title = null;
        target.dialog_supplier_edit_name = null;
        target.dialog_supplier_edit_mobile = null;
        target.dialog_supplier_edit_address = null;
        target.dialog_supplier_edit_remarks = null;
    }
}
