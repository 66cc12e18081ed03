/*
 * Connects the views of the dialog_jiesuan layout to a JieSuanDialog's fields and to its click
 * handling, in ButterKnife binder form. bind runs against the dialog once its content is set. It
 * looks up each id, casts the view to the field's type and stores it. Three ids also get listeners
 * that forward to myClick. unbind clears the stored view fields again.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class JieSuanDialog$$ViewBinder<T extends JieSuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the inflated
    // layout, so every id bound here must exist in dialog_jiesuan.
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_title, "field 'dialog_jiesuan_title'");
    // castView checks the found view against the field's declared type (TextView or LinearLayout),
    // so a layout element of another type fails at bind time rather than at first use.
    target.dialog_jiesuan_title = finder.castView(view, R.id.dialog_jiesuan_title, "field 'dialog_jiesuan_title'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_zhk, "field 'dialog_jiesuan_zhk'");
    target.dialog_jiesuan_zhk = finder.castView(view, R.id.dialog_jiesuan_zhk, "field 'dialog_jiesuan_zhk'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_zzc, "field 'dialog_jiesuan_zzc'");
    target.dialog_jiesuan_zzc = finder.castView(view, R.id.dialog_jiesuan_zzc, "field 'dialog_jiesuan_zzc'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_sy, "field 'dialog_jiesuan_sy'");
    target.dialog_jiesuan_sy = finder.castView(view, R.id.dialog_jiesuan_sy, "field 'dialog_jiesuan_sy'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_fl, "field 'dialog_jiesuan_fl'");
    target.dialog_jiesuan_fl = finder.castView(view, R.id.dialog_jiesuan_fl, "field 'dialog_jiesuan_fl'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_kd, "field 'dialog_jiesuan_kd'");
    target.dialog_jiesuan_kd = finder.castView(view, R.id.dialog_jiesuan_kd, "field 'dialog_jiesuan_kd'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_yj, "field 'dialog_jiesuan_yj'");
    target.dialog_jiesuan_yj = finder.castView(view, R.id.dialog_jiesuan_yj, "field 'dialog_jiesuan_yj'");
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_click_layout, "field 'dialog_jiesuan_click_layout'");
    target.dialog_jiesuan_click_layout = finder.castView(view, R.id.dialog_jiesuan_click_layout, "field 'dialog_jiesuan_click_layout'");
    // The description names both the field and the click method because this id serves both; the
    // same view object then receives the listener below.
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_submit, "field 'dialog_jiesuan_submit' and method 'myClick'");
    target.dialog_jiesuan_submit = finder.castView(view, R.id.dialog_jiesuan_submit, "field 'dialog_jiesuan_submit'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a rapid double tap reaches myClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_qbsw, "field 'dialog_jiesuan_qbsw' and method 'myClick'");
    target.dialog_jiesuan_qbsw = finder.castView(view, R.id.dialog_jiesuan_qbsw, "field 'dialog_jiesuan_qbsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myClick(p0);
        }
      });
    // The cancel id has no field, so its view is looked up only to attach the listener, and unbind
    // has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.dialog_jiesuan_cancel, "method 'myClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myClick(p0);
        }
      });
  }

  /**
   * Clears just the ten view fields assigned in bind; the click listeners remain attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.dialog_jiesuan_title = null;
    target.dialog_jiesuan_zhk = null;
    target.dialog_jiesuan_zzc = null;
    target.dialog_jiesuan_sy = null;
    target.dialog_jiesuan_fl = null;
    target.dialog_jiesuan_kd = null;
    target.dialog_jiesuan_yj = null;
    target.dialog_jiesuan_click_layout = null;
    target.dialog_jiesuan_submit = null;
    target.dialog_jiesuan_qbsw = null;
  }
}
