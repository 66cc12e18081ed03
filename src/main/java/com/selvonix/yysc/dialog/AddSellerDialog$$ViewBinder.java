package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binder for AddSellerDialog. Each field id must exist in dialog_addseller, or findRequiredView
 * fails.
 */
public class AddSellerDialog$$ViewBinder<T extends AddSellerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_addseller_title, "field 'dialog_addseller_title'");
    target.dialog_addseller_title = finder.castView(view, R.id.dialog_addseller_title, "field 'dialog_addseller_title'");
    view = finder.findRequiredView(source, R.id.dialog_addseller_uasername, "field 'dialog_addseller_uasername'");
    target.dialog_addseller_uasername = finder.castView(view, R.id.dialog_addseller_uasername, "field 'dialog_addseller_uasername'");
    view = finder.findRequiredView(source, R.id.dialog_addseller_mobile, "field 'dialog_addseller_mobile'");
    target.dialog_addseller_mobile = finder.castView(view, R.id.dialog_addseller_mobile, "field 'dialog_addseller_mobile'");
    view = finder.findRequiredView(source, R.id.dialog_addseller_remarks, "field 'dialog_addseller_remarks'");
    target.dialog_addseller_remarks = finder.castView(view, R.id.dialog_addseller_remarks, "field 'dialog_addseller_remarks'");
    // Only submit and cancel are clicked; debouncing drops quick repeat clicks so a double tap
    // does not call saveOrUpdate twice.
    view = finder.findRequiredView(source, R.id.dialog_addseller_submit, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_addseller_cancel, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
  }

  /**
   * After unbind the fields are null, so the dialog must not be shown again.
   */
  @Override
  public void unbind(T target) {
    target.dialog_addseller_title = null;
    target.dialog_addseller_uasername = null;
    target.dialog_addseller_mobile = null;
    target.dialog_addseller_remarks = null;
  }
}
