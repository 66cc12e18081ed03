/*
 * Connects a PrinterSettingDialog to its inflated layout. bind finds fifteen views by id, casts
 * each to its field's type and stores it on the target, then attaches click listeners to four more
 * views that all forward to target.myClick. unbind sets the fifteen fields back to null and leaves
 * the listeners in place. Every lookup is required, so the layout must contain each id and bind
 * must run after the content view is set.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds PrinterSettingDialog's views to its fields and routes its buttons to myClick.
 */
public class PrinterSettingDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.PrinterSettingDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever was passed to ButterKnife.bind. Each findRequiredView searches it by id
   * and, when nothing matches, throws with the quoted description so the message names the field
   * or method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each cast or listener has to follow its own
    // lookup directly; moving one below the next lookup would store or wire the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_sprt_state, "field 'dialog_printer_setting_sprt_state'");
    // castView converts the View to the declared type of the field it is assigned to. A view of
    // another class under this id fails here with a message naming the field, instead of failing
    // later when the dialog uses it.
    target.dialog_printer_setting_sprt_state = finder.castView(view, R.id.dialog_printer_setting_sprt_state, "field 'dialog_printer_setting_sprt_state'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_sprt_device, "field 'dialog_printer_setting_sprt_device'");
    target.dialog_printer_setting_sprt_device = finder.castView(view, R.id.dialog_printer_setting_sprt_device, "field 'dialog_printer_setting_sprt_device'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_sprt_enable, "field 'dialog_printer_setting_sprt_enable'");
    target.dialog_printer_setting_sprt_enable = finder.castView(view, R.id.dialog_printer_setting_sprt_enable, "field 'dialog_printer_setting_sprt_enable'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_shangmi_enable, "field 'dialog_printer_setting_shangmi_enable'");
    target.dialog_printer_setting_shangmi_enable = finder.castView(view, R.id.dialog_printer_setting_shangmi_enable, "field 'dialog_printer_setting_shangmi_enable'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_xtdy_enable, "field 'dialog_printer_setting_xtdy_enable'");
    target.dialog_printer_setting_xtdy_enable = finder.castView(view, R.id.dialog_printer_setting_xtdy_enable, "field 'dialog_printer_setting_xtdy_enable'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_fddy_enable, "field 'dialog_printer_setting_fddy_enable'");
    target.dialog_printer_setting_fddy_enable = finder.castView(view, R.id.dialog_printer_setting_fddy_enable, "field 'dialog_printer_setting_fddy_enable'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_num_dzd, "field 'dialog_printer_setting_num_dzd'");
    target.dialog_printer_setting_num_dzd = finder.castView(view, R.id.dialog_printer_setting_num_dzd, "field 'dialog_printer_setting_num_dzd'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_num_sz, "field 'dialog_printer_setting_num_sz'");
    target.dialog_printer_setting_num_sz = finder.castView(view, R.id.dialog_printer_setting_num_sz, "field 'dialog_printer_setting_num_sz'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_hint, "field 'dialog_printer_setting_hint'");
    target.dialog_printer_setting_hint = finder.castView(view, R.id.dialog_printer_setting_hint, "field 'dialog_printer_setting_hint'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_qrcode, "field 'dialog_printer_setting_qrcode'");
    target.dialog_printer_setting_qrcode = finder.castView(view, R.id.dialog_printer_setting_qrcode, "field 'dialog_printer_setting_qrcode'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_user, "field 'dialog_printer_setting_feie_user'");
    target.dialog_printer_setting_feie_user = finder.castView(view, R.id.dialog_printer_setting_feie_user, "field 'dialog_printer_setting_feie_user'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_sn, "field 'dialog_printer_setting_feie_sn'");
    target.dialog_printer_setting_feie_sn = finder.castView(view, R.id.dialog_printer_setting_feie_sn, "field 'dialog_printer_setting_feie_sn'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_ukey, "field 'dialog_printer_setting_feie_ukey'");
    target.dialog_printer_setting_feie_ukey = finder.castView(view, R.id.dialog_printer_setting_feie_ukey, "field 'dialog_printer_setting_feie_ukey'");
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_key, "field 'dialog_printer_setting_feie_key'");
    target.dialog_printer_setting_feie_key = finder.castView(view, R.id.dialog_printer_setting_feie_key, "field 'dialog_printer_setting_feie_key'");
    // The last stored field; everything bound after it exists only for clicks and is never kept on
    // the target.
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_recyclerview, "field 'dialog_printer_setting_feie_recyclerview'");
    target.dialog_printer_setting_feie_recyclerview = finder.castView(view, R.id.dialog_printer_setting_feie_recyclerview, "field 'dialog_printer_setting_feie_recyclerview'");
    // The description names only myClick because this view has no field, so if it is missing from
    // the layout the error points at the method.
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_close, "method 'myClick'");
    // A debounced listener ignores clicks on any debounced view until the frame after a click it
    // accepted, so a double tap in one frame reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The same forwarding repeats for each clickable view. The target receives only the clicked
    // View, so myClick has to tell close, lanya, save and feie_bind apart by their ids.
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_lanya, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_save, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_printer_setting_feie_bind, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Clears the fifteen fields so the target no longer holds the views; the four listeners still
   * refer to the target until the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.dialog_printer_setting_sprt_state = null;
    target.dialog_printer_setting_sprt_device = null;
    target.dialog_printer_setting_sprt_enable = null;
    target.dialog_printer_setting_shangmi_enable = null;
    target.dialog_printer_setting_xtdy_enable = null;
    target.dialog_printer_setting_fddy_enable = null;
    target.dialog_printer_setting_num_dzd = null;
    target.dialog_printer_setting_num_sz = null;
    target.dialog_printer_setting_hint = null;
    target.dialog_printer_setting_qrcode = null;
    target.dialog_printer_setting_feie_user = null;
    target.dialog_printer_setting_feie_sn = null;
    target.dialog_printer_setting_feie_ukey = null;
    target.dialog_printer_setting_feie_key = null;
    target.dialog_printer_setting_feie_recyclerview = null;
  }
}
