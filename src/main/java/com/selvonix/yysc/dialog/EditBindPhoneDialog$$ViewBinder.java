/*
 * Binds the phone input of an EditBindPhoneDialog and routes its cancel and submit buttons to
 * myClick through debouncing listeners. Only the input has a field, so unbind clears just that
 * one. Each lookup is required and fails if the layout lacks the id.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class EditBindPhoneDialog$$ViewBinder<T extends EditBindPhoneDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_edit_bindphone_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_edit_bindphone_phone, "field 'dialog_edit_bindphone_phone'"), R.id.dialog_edit_bindphone_phone, "field 'dialog_edit_bindphone_phone'");
    ((View) finder.findRequiredView(source, R.id.dialog_edit_bindphone_cancel, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_edit_bindphone_submit, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_edit_bindphone_phone = null;
  }
}
