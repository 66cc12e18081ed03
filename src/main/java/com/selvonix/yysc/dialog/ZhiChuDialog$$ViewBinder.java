/*
 * Connects ZhiChuDialog's layout to its fields and clicks. bind finds each required view by id and
 * casts it into the title, purpose, amount, submit and recycler fields. It also sets debounced
 * listeners on submit, purpose import and close, and all three call target.myClick. unbind nulls
 * the five fields it filled but leaves the listeners attached.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ZhiChuDialog$$ViewBinder<T extends ZhiChuDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Submit is both a field and a click target, so one lookup serves both, and the description
    // names both uses in any missing-view error.
    view = finder.findRequiredView(source, R.id.dialog_zhichu_submit, "field 'dialog_zhichu_submit' and method 'myClick'");
    target.dialog_zhichu_submit = finder.castView(view, R.id.dialog_zhichu_submit, "field 'dialog_zhichu_submit'");
    // The debouncing listener drops taps that arrive before the previous tap has finished on the
    // main thread, so a quick double tap on submit does not send two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_zhichu_purpose, "field 'dialog_zhichu_purpose'");
    target.dialog_zhichu_purpose = finder.castView(view, R.id.dialog_zhichu_purpose, "field 'dialog_zhichu_purpose'");
    view = finder.findRequiredView(source, R.id.dialog_zhichu_money, "field 'dialog_zhichu_money'");
    target.dialog_zhichu_money = finder.castView(view, R.id.dialog_zhichu_money, "field 'dialog_zhichu_money'");
    view = finder.findRequiredView(source, R.id.dialog_zhichu_title, "field 'dialog_zhichu_title'");
    target.dialog_zhichu_title = finder.castView(view, R.id.dialog_zhichu_title, "field 'dialog_zhichu_title'");
    view = finder.findRequiredView(source, R.id.dialog_zhichu_recyclerview, "field 'dialog_zhichu_recyclerview'");
    target.dialog_zhichu_recyclerview = finder.castView(view, R.id.dialog_zhichu_recyclerview, "field 'dialog_zhichu_recyclerview'");
    // Purpose import and close are used only for clicks, so no field keeps them.
    view = finder.findRequiredView(source, R.id.dialog_zhichu_purpose_import, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_zhichu_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_zhichu_submit = null;
    target.dialog_zhichu_purpose = null;
    target.dialog_zhichu_money = null;
    target.dialog_zhichu_title = null;
    target.dialog_zhichu_recyclerview = null;
  }
}
