/*
 * Wires the dialog's layout views into the fields of a ProductKCGLDialog and routes their taps to
 * its myClick method. bind runs once per target and source: each view is looked up by id, cast to
 * the field's declared type and stored, and nine ids also get a click listener that calls
 * target.myClick with the tapped view. unbind undoes only the field assignments, so the dialog
 * must not touch those fields after it runs and before a later bind.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;

/**
 * The type bound T is ProductKCGLDialog or a subclass, which lets the listeners call myClick and
 * write the package-private fields directly.
 */
public class ProductKCGLDialog$$ViewBinder<T extends ProductKCGLDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail at
   * that lookup. The quoted description, such as "field 'dialog_title'", is the text placed in
   * that error. Fields assigned before the failing id stay set.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current view whenever it is needed twice, once for the field cast and once for
    // setOnClickListener, and is reused for each such id.
    View view;
    // castView checks the found view against TextView, so a layout element of another class fails
    // here rather than later in the dialog.
    target.dialog_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'"), R.id.dialog_title, "field 'dialog_title'");
    target.ghgl_ghjl_rkzs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkzs, "field 'ghgl_ghjl_rkzs'"), R.id.ghgl_ghjl_rkzs, "field 'ghgl_ghjl_rkzs'");
    target.ghgl_ghjl_rkhk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkhk, "field 'ghgl_ghjl_rkhk'"), R.id.ghgl_ghjl_rkhk, "field 'ghgl_ghjl_rkhk'");
    target.ghgl_ghjl_yszs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_yszs, "field 'ghgl_ghjl_yszs'"), R.id.ghgl_ghjl_yszs, "field 'ghgl_ghjl_yszs'");
    target.ghgl_ghjl_yshk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_yshk, "field 'ghgl_ghjl_yshk'"), R.id.ghgl_ghjl_yshk, "field 'ghgl_ghjl_yshk'");
    target.ghgl_ghjl_qbyk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_qbyk, "field 'ghgl_ghjl_qbyk'"), R.id.ghgl_ghjl_qbyk, "field 'ghgl_ghjl_qbyk'");
    target.ghgl_ghjl_thzs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_thzs, "field 'ghgl_ghjl_thzs'"), R.id.ghgl_ghjl_thzs, "field 'ghgl_ghjl_thzs'");
    target.ghgl_ghjl_thhk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_thhk, "field 'ghgl_ghjl_thhk'"), R.id.ghgl_ghjl_thhk, "field 'ghgl_ghjl_thhk'");
    target.ghgl_ghjl_syzs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_syzs, "field 'ghgl_ghjl_syzs'"), R.id.ghgl_ghjl_syzs, "field 'ghgl_ghjl_syzs'");
    target.ghgl_ghjl_syhk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_syhk, "field 'ghgl_ghjl_syhk'"), R.id.ghgl_ghjl_syhk, "field 'ghgl_ghjl_syhk'");
    target.ghgl_ghjl_wfhk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_wfhk, "field 'ghgl_ghjl_wfhk'"), R.id.ghgl_ghjl_wfhk, "field 'ghgl_ghjl_wfhk'");
    // This id serves both a field and a click handler, which is why its description names both and
    // the looked-up view is kept in view.
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_choice_all, "field 'ghgl_ghjl_choice_all' and method 'myClick'");
    target.ghgl_ghjl_choice_all = (ImageView) finder.castView(view, R.id.ghgl_ghjl_choice_all, "field 'ghgl_ghjl_choice_all'");
    // DebouncingOnClickListener swallows a rapid repeat tap, so a double tap on the select-all
    // icon flips the selection once rather than twice. Each listener captures target, which is
    // final for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    target.ghgl_ghjl_refreshlayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_refreshlayout, "field 'ghgl_ghjl_refreshlayout'"), R.id.ghgl_ghjl_refreshlayout, "field 'ghgl_ghjl_refreshlayout'");
    target.ghgl_ghjl_recyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_recyclerview, "field 'ghgl_ghjl_recyclerview'"), R.id.ghgl_ghjl_recyclerview, "field 'ghgl_ghjl_recyclerview'");
    target.ghgl_ghjl_ghs_et = (MClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_ghs_et, "field 'ghgl_ghjl_ghs_et'"), R.id.ghgl_ghjl_ghs_et, "field 'ghgl_ghjl_ghs_et'");
    target.ghgl_ghjl_czy = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_czy, "field 'ghgl_ghjl_czy'"), R.id.ghgl_ghjl_czy, "field 'ghgl_ghjl_czy'");
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkstarttime, "field 'ghgl_ghjl_rkstarttime' and method 'myClick'");
    target.ghgl_ghjl_rkstarttime = (TextView) finder.castView(view, R.id.ghgl_ghjl_rkstarttime, "field 'ghgl_ghjl_rkstarttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkstarttime_clear, "field 'ghgl_ghjl_rkstarttime_clear' and method 'myClick'");
    target.ghgl_ghjl_rkstarttime_clear = (ImageView) finder.castView(view, R.id.ghgl_ghjl_rkstarttime_clear, "field 'ghgl_ghjl_rkstarttime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkendtime, "field 'ghgl_ghjl_rkendtime' and method 'myClick'");
    target.ghgl_ghjl_rkendtime = (TextView) finder.castView(view, R.id.ghgl_ghjl_rkendtime, "field 'ghgl_ghjl_rkendtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_rkendtime_clear, "field 'ghgl_ghjl_rkendtime_clear' and method 'myClick'");
    target.ghgl_ghjl_rkendtime_clear = (ImageView) finder.castView(view, R.id.ghgl_ghjl_rkendtime_clear, "field 'ghgl_ghjl_rkendtime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    target.ghgl_ghjl_sffk = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_sffk, "field 'ghgl_ghjl_sffk'"), R.id.ghgl_ghjl_sffk, "field 'ghgl_ghjl_sffk'");
    target.ghgl_ghjl_sfzf = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_sfzf, "field 'ghgl_ghjl_sfzf'"), R.id.ghgl_ghjl_sfzf, "field 'ghgl_ghjl_sfzf'");
    target.ghgl_ghjl_sfsw = (MaterialSpinner) finder.castView((View) finder.findRequiredView(source, R.id.ghgl_ghjl_sfsw, "field 'ghgl_ghjl_sfsw'"), R.id.ghgl_ghjl_sfsw, "field 'ghgl_ghjl_sfsw'");
    // These four ids get only a click listener and no field, so unbind has nothing to clear for
    // them. myClick tells them apart by v.getId().
    view = (View) finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_xzrk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ghgl_ghjl_search, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dialog_qbyfk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  /**
   * Clears the 23 view fields set in bind. The click listeners stay attached to their views, and
   * the four click-only views never had fields.
   */
  @Override
  public void unbind(T target) {
    target.dialog_title = null;
    target.ghgl_ghjl_rkzs = null;
    target.ghgl_ghjl_rkhk = null;
    target.ghgl_ghjl_yszs = null;
    target.ghgl_ghjl_yshk = null;
    target.ghgl_ghjl_qbyk = null;
    target.ghgl_ghjl_thzs = null;
    target.ghgl_ghjl_thhk = null;
    target.ghgl_ghjl_syzs = null;
    target.ghgl_ghjl_syhk = null;
    target.ghgl_ghjl_wfhk = null;
    target.ghgl_ghjl_choice_all = null;
    target.ghgl_ghjl_refreshlayout = null;
    target.ghgl_ghjl_recyclerview = null;
    target.ghgl_ghjl_ghs_et = null;
    target.ghgl_ghjl_czy = null;
    target.ghgl_ghjl_rkstarttime = null;
    target.ghgl_ghjl_rkstarttime_clear = null;
    target.ghgl_ghjl_rkendtime = null;
    target.ghgl_ghjl_rkendtime_clear = null;
    target.ghgl_ghjl_sffk = null;
    target.ghgl_ghjl_sfzf = null;
    target.ghgl_ghjl_sfsw = null;
  }
}
