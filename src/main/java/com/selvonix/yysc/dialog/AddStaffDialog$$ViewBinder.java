/*
 * Connects AddStaffDialog's five view fields to the views in its layout and sends clicks on the
 * cancel and submit buttons to the dialog's myClick. bind looks up each view by id in source,
 * casts it to the field's type and stores it. unbind nulls the same five fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;

public class AddStaffDialog$$ViewBinder<T extends AddStaffDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is not found in
    // source, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.dialog_add_staff_title, "field 'dialog_add_staff_title'");
    // castView casts to the field's declared type, so a view of the wrong class fails here and not
    // later when it is used.
    target.dialog_add_staff_title = finder.castView(view, R.id.dialog_add_staff_title, "field 'dialog_add_staff_title'");
    view = finder.findRequiredView(source, R.id.dialog_add_staff_mobile, "field 'dialog_add_staff_mobile'");
    target.dialog_add_staff_mobile = finder.castView(view, R.id.dialog_add_staff_mobile, "field 'dialog_add_staff_mobile'");
    view = finder.findRequiredView(source, R.id.dialog_add_staff_username, "field 'dialog_add_staff_username'");
    target.dialog_add_staff_username = finder.castView(view, R.id.dialog_add_staff_username, "field 'dialog_add_staff_username'");
    view = finder.findRequiredView(source, R.id.dialog_add_staff_juese, "field 'dialog_add_staff_juese'");
    target.dialog_add_staff_juese = finder.castView(view, R.id.dialog_add_staff_juese, "field 'dialog_add_staff_juese'");
    view = finder.findRequiredView(source, R.id.dialog_add_staff_password, "field 'dialog_add_staff_password'");
    target.dialog_add_staff_password = finder.castView(view, R.id.dialog_add_staff_password, "field 'dialog_add_staff_password'");
    // Both buttons share myClick, and the dialog tells them apart by view id.
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap on submit results in one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any dialog code that reads these fields gets null.
    target.dialog_add_staff_title = null;
    target.dialog_add_staff_mobile = null;
    target.dialog_add_staff_username = null;
    target.dialog_add_staff_juese = null;
    target.dialog_add_staff_password = null;
  }
}
