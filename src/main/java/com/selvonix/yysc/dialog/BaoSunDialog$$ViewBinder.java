/*
 * Connects a BaoSunDialog to its layout through ButterKnife. bind looks up each view by id, casts
 * it and stores it in the dialog's fields, then routes the submit, import and close buttons to the
 * dialog's myClick. unbind clears the stored fields. bind must run after the dialog's content view
 * is set, because every lookup is required and fails when an id is missing.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BaoSunDialog$$ViewBinder<T extends BaoSunDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not found in source, and castView throws when the
    // view is not the expected type; the quoted text names the field in that error.
    target.dialog_baosun_bsyy = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_baosun_bsyy, "field 'dialog_baosun_bsyy'"), R.id.dialog_baosun_bsyy, "field 'dialog_baosun_bsyy'");
    target.dialog_baosun_zhongliang = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_baosun_zhongliang, "field 'dialog_baosun_zhongliang'"), R.id.dialog_baosun_zhongliang, "field 'dialog_baosun_zhongliang'");
    target.dialog_baosun_jianshu = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_baosun_jianshu, "field 'dialog_baosun_jianshu'"), R.id.dialog_baosun_jianshu, "field 'dialog_baosun_jianshu'");
    target.dialog_baosun_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_baosun_recyclerview, "field 'dialog_baosun_recyclerview'"), R.id.dialog_baosun_recyclerview, "field 'dialog_baosun_recyclerview'");
    View view;
    // The submit view is looked up once and used both for the field and for the listener, so the
    // stored view and the clicked view are the same object.
    view = (View) finder.findRequiredView(source, R.id.dialog_baosun_jianshu_submit, "field 'dialog_baosun_jianshu_submit' and method 'myClick'");
    target.dialog_baosun_jianshu_submit = (TextView) finder.castView(view, R.id.dialog_baosun_jianshu_submit, "field 'dialog_baosun_jianshu_submit'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap on submit reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_baosun_bsyy_import, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_baosun_close, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to their views.
    target.dialog_baosun_bsyy = null;
    target.dialog_baosun_zhongliang = null;
    target.dialog_baosun_jianshu = null;
    target.dialog_baosun_recyclerview = null;
    target.dialog_baosun_jianshu_submit = null;
  }
}
