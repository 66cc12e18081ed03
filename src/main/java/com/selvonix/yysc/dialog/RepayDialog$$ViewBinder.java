/*
 * Looks up twelve views of RepayDialog by resource id and stores them in its fields. It also puts
 * a debouncing click listener on eight views, each of which passes the clicked view to myClick,
 * where the id decides the action. bind expects every id to be present in the source and fails
 * otherwise. unbind clears only the field references and leaves the listeners attached to the
 * views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds RepayDialog's views to its fields and routes every clickable view to myClick.
 */
public class RepayDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.RepayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then converted with castView. The quoted string
   * names the field or method in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_repay_title, "field 'dialog_repay_title'");
    // castView takes its target type from the field being assigned, so each view ends up as
    // whatever type RepayDialog declares for it.
    target.dialog_repay_title = finder.castView(view, R.id.dialog_repay_title, "field 'dialog_repay_title'");
    view = finder.findRequiredView(source, R.id.dialog_repay_info, "field 'dialog_repay_info'");
    target.dialog_repay_info = finder.castView(view, R.id.dialog_repay_info, "field 'dialog_repay_info'");
    view = finder.findRequiredView(source, R.id.dialog_repay_tj, "field 'dialog_repay_tj'");
    target.dialog_repay_tj = finder.castView(view, R.id.dialog_repay_tj, "field 'dialog_repay_tj'");
    view = finder.findRequiredView(source, R.id.dialog_repay_listview, "field 'dialog_repay_listview'");
    target.dialog_repay_listview = finder.castView(view, R.id.dialog_repay_listview, "field 'dialog_repay_listview'");
    view = finder.findRequiredView(source, R.id.dialog_repay_xianjin, "field 'dialog_repay_xianjin'");
    target.dialog_repay_xianjin = finder.castView(view, R.id.dialog_repay_xianjin, "field 'dialog_repay_xianjin'");
    view = finder.findRequiredView(source, R.id.dialog_repay_wechat, "field 'dialog_repay_wechat'");
    target.dialog_repay_wechat = finder.castView(view, R.id.dialog_repay_wechat, "field 'dialog_repay_wechat'");
    view = finder.findRequiredView(source, R.id.dialog_repay_alipay, "field 'dialog_repay_alipay'");
    target.dialog_repay_alipay = finder.castView(view, R.id.dialog_repay_alipay, "field 'dialog_repay_alipay'");
    view = finder.findRequiredView(source, R.id.dialog_repay_yinlian, "field 'dialog_repay_yinlian'");
    target.dialog_repay_yinlian = finder.castView(view, R.id.dialog_repay_yinlian, "field 'dialog_repay_yinlian'");
    view = finder.findRequiredView(source, R.id.dialog_repay_qita, "field 'dialog_repay_qita'");
    target.dialog_repay_qita = finder.castView(view, R.id.dialog_repay_qita, "field 'dialog_repay_qita'");
    view = finder.findRequiredView(source, R.id.dialog_repay_bcsk, "field 'dialog_repay_bcsk'");
    target.dialog_repay_bcsk = finder.castView(view, R.id.dialog_repay_bcsk, "field 'dialog_repay_bcsk'");
    view = finder.findRequiredView(source, R.id.dialog_repay_hq, "field 'dialog_repay_hq'");
    target.dialog_repay_hq = finder.castView(view, R.id.dialog_repay_hq, "field 'dialog_repay_hq'");
    view = finder.findRequiredView(source, R.id.dialog_repay_notes, "field 'dialog_repay_notes'");
    target.dialog_repay_notes = finder.castView(view, R.id.dialog_repay_notes, "field 'dialog_repay_notes'");
    // The close button and the five payment labels are only clickable and have no fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.dialog_repay_close, "method 'myClick'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it
    // after an earlier one. The flag is shared by all such listeners, so a quick double tap on any
    // of these views reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The click sits on each label, not on its EditText; myClick turns each label id into a
    // payment-mode index.
    view = finder.findRequiredView(source, R.id.dialog_repay_xianjin_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_repay_wechat_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_repay_alipay_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_repay_yinlian_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_repay_qita_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Both submit views go to myClick, which tells them apart by id and calls repay without or
    // with printing.
    view = finder.findRequiredView(source, R.id.dialog_repay_huankuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_repay_huankuan_print, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Nulls the twelve fields so the dialog no longer refers to these views; the click listeners set
   * in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.dialog_repay_title = null;
    target.dialog_repay_info = null;
    target.dialog_repay_tj = null;
    target.dialog_repay_listview = null;
    target.dialog_repay_xianjin = null;
    target.dialog_repay_wechat = null;
    target.dialog_repay_alipay = null;
    target.dialog_repay_yinlian = null;
    target.dialog_repay_qita = null;
    target.dialog_repay_bcsk = null;
    target.dialog_repay_hq = null;
    target.dialog_repay_notes = null;
  }
}
