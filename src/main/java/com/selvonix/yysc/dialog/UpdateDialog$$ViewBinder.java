/*
 * Binds an UpdateDialog's version label, message, progress bar and button row to its fields, and
 * hooks the submit and cancel buttons to myClick without storing them in fields. For that reason
 * unbind clears only the four bound fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_update_gxbb, "field 'dialog_update_gxbb'");
    target.dialog_update_gxbb = finder.castView(view, R.id.dialog_update_gxbb, "field 'dialog_update_gxbb'");
    view = finder.findRequiredView(source, R.id.dialog_update_msg, "field 'dialog_update_msg'");
    target.dialog_update_msg = finder.castView(view, R.id.dialog_update_msg, "field 'dialog_update_msg'");
    view = finder.findRequiredView(source, R.id.dialog_update_progressbar, "field 'dialog_update_progressbar'");
    target.dialog_update_progressbar = finder.castView(view, R.id.dialog_update_progressbar, "field 'dialog_update_progressbar'");
    // The row holding both buttons is bound as a whole so the dialog can hide them together when a
    // download starts.
    view = finder.findRequiredView(source, R.id.dialog_update_submit_cancel_layout, "field 'dialog_update_submit_cancel_layout'");
    target.dialog_update_submit_cancel_layout = finder.castView(view, R.id.dialog_update_submit_cancel_layout, "field 'dialog_update_submit_cancel_layout'");
    // The description names only the method because no field receives this view; a missing id
    // still makes the lookup fail.
    view = finder.findRequiredView(source, R.id.dialog_update_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    // Cancel shares myClick with submit, and the debouncing listener drops rapid repeat taps on
    // either button.
    view = finder.findRequiredView(source, R.id.dialog_update_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_update_gxbb = null;
    target.dialog_update_msg = null;
    target.dialog_update_progressbar = null;
    target.dialog_update_submit_cancel_layout = null;
  }
}
