/*
 * Connects an ActivationSfDialog to its inflated layout. bind finds six views by id, casts each to
 * the type of the matching field and stores it on the target. It then gives three more views click
 * listeners that forward to target.myClick. unbind clears the six view fields and leaves the
 * listeners on the views. Every lookup is required, so bind must run after the dialog's content
 * view is set; a missing id stops binding with an error.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds ActivationSfDialog's views to its fields and routes its buttons to myClick.
 */
public class ActivationSfDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.ActivationSfDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object handed to ButterKnife.bind, here the dialog, and each lookup searches its
   * view hierarchy by id. The quoted description strings are used only in the error thrown when a
   * required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_jh_layout, "field 'dialog_activation_sf_jh_layout'");
    // castView converts the found View to the declared type of the field it is stored in. A view
    // of another class under this id fails here with a message naming the field, instead of
    // failing later inside the dialog.
    target.dialog_activation_sf_jh_layout = finder.castView(view, R.id.dialog_activation_sf_jh_layout, "field 'dialog_activation_sf_jh_layout'");
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_code, "field 'dialog_activation_sf_code'");
    target.dialog_activation_sf_code = finder.castView(view, R.id.dialog_activation_sf_code, "field 'dialog_activation_sf_code'");
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_info_layout, "field 'dialog_activation_sf_info_layout'");
    target.dialog_activation_sf_info_layout = finder.castView(view, R.id.dialog_activation_sf_info_layout, "field 'dialog_activation_sf_info_layout'");
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_info, "field 'dialog_activation_sf_info'");
    target.dialog_activation_sf_info = finder.castView(view, R.id.dialog_activation_sf_info, "field 'dialog_activation_sf_info'");
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_zdsb, "field 'dialog_activation_sf_zdsb'");
    target.dialog_activation_sf_zdsb = finder.castView(view, R.id.dialog_activation_sf_zdsb, "field 'dialog_activation_sf_zdsb'");
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_zdxd, "field 'dialog_activation_sf_zdxd'");
    target.dialog_activation_sf_zdxd = finder.castView(view, R.id.dialog_activation_sf_zdxd, "field 'dialog_activation_sf_zdxd'");
    // The close, activate and save views are not kept in fields. This listener is their only link
    // to the dialog, and myClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_close, "method 'myClick'");
    // A debounced listener ignores clicks on any debounced view until the frame after a click it
    // accepted, so a double tap in one frame reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_jihuo, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_activation_sf_save, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the six view fields are reset. showData and update read them, so they must not run on
    // this target after unbind until bind runs again.
    target.dialog_activation_sf_jh_layout = null;
    target.dialog_activation_sf_code = null;
    target.dialog_activation_sf_info_layout = null;
    target.dialog_activation_sf_info = null;
    target.dialog_activation_sf_zdsb = null;
    target.dialog_activation_sf_zdxd = null;
  }
}
