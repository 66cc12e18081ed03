/*
 * Connects the reset-password dialog's layout to its fields and click handler. bind looks up three
 * password inputs and two buttons in the dialog's view tree, and unbind clears the field
 * references. Both buttons go to the same myClick, which tells them apart by view id.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ResetPasswordDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.ResetPasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, and castView then casts the view to the field's declared input type.
    target.dialog_reset_password_oldpassword = finder.castView(finder.findRequiredView(source, R.id.dialog_reset_password_oldpassword, "field 'dialog_reset_password_oldpassword'"), R.id.dialog_reset_password_oldpassword, "field 'dialog_reset_password_oldpassword'");
    target.dialog_reset_password_newpassword = finder.castView(finder.findRequiredView(source, R.id.dialog_reset_password_newpassword, "field 'dialog_reset_password_newpassword'"), R.id.dialog_reset_password_newpassword, "field 'dialog_reset_password_newpassword'");
    target.dialog_reset_password_newpassword_again = finder.castView(finder.findRequiredView(source, R.id.dialog_reset_password_newpassword_again, "field 'dialog_reset_password_newpassword_again'"), R.id.dialog_reset_password_newpassword_again, "field 'dialog_reset_password_newpassword_again'");
    view = finder.findRequiredView(source, R.id.dialog_reset_password_cancel, "method 'myClick'");
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_reset_password_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.dialog_reset_password_oldpassword = null;
    target.dialog_reset_password_newpassword = null;
    target.dialog_reset_password_newpassword_again = null;
  }
}
