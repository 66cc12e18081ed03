/*
 * Connects a StoreInfoDialog to its layout: bind finds the store-name and store-address text
 * fields by id and assigns them to the dialog, and sends taps on the cancel and submit views to
 * its myClick, while unbind clears both field references.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class StoreInfoDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.StoreInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_store_info_storename, "field 'dialog_store_info_storename'");
    target.dialog_store_info_storename = finder.castView(view, R.id.dialog_store_info_storename, "field 'dialog_store_info_storename'");
    view = finder.findRequiredView(source, R.id.dialog_store_info_storeaddress, "field 'dialog_store_info_storeaddress'");
    target.dialog_store_info_storeaddress = finder.castView(view, R.id.dialog_store_info_storeaddress, "field 'dialog_store_info_storeaddress'");
    view = finder.findRequiredView(source, R.id.dialog_store_info_cancel, "method 'myClick'");
    // The debouncing listener ignores a tap that arrives while another debounced click is still
    // being handled, so a quick double tap on submit reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_store_info_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners set in bind are not removed here; only the field references are dropped.
    target.dialog_store_info_storename = null;
    target.dialog_store_info_storeaddress = null;
  }
}
