/*
 * Connects each view field of a PrintLayout5 to the child view with the matching id in its
 * inflated layout, and clears those fields again. bind looks up twenty-four ids, all of them
 * required, casts each view to the field's declared type and stores it on the target. unbind sets
 * the same twenty-four fields back to null. PrintLayout5.init reaches bind through
 * ButterKnife.bind(this) right after inflating print_layout5, so every id must already be in the
 * view tree by then.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * The annotation only silences compile-time warnings for the whole class and changes nothing at
 * run time.
 */
@SuppressWarnings("ALL")
public class PrintLayout5$$ViewBinder<T extends PrintLayout5> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source, and the results are written into target. For a view bound with
   * ButterKnife.bind(this), target and source are the same PrintLayout5. Assignments run top to
   * bottom, so if one id fails, the earlier fields stay set and the later ones stay null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every line follows one pattern. findRequiredView looks up the id under source and throws an
    // exception carrying the quoted field description if the id is absent. castView then checks
    // the view against the field type and reports a mismatch with the same description.
    target.print_layout5_pay_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_pay_state, "field 'print_layout5_pay_state'"), R.id.print_layout5_pay_state, "field 'print_layout5_pay_state'");
    target.print_layout5_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_address, "field 'print_layout5_address'"), R.id.print_layout5_address, "field 'print_layout5_address'");
    target.print_layout5_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_title, "field 'print_layout5_title'"), R.id.print_layout5_title, "field 'print_layout5_title'");
    target.print_layout5_sjd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_sjd, "field 'print_layout5_sjd'"), R.id.print_layout5_sjd, "field 'print_layout5_sjd'");
    target.print_layout5_seller = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_seller, "field 'print_layout5_seller'"), R.id.print_layout5_seller, "field 'print_layout5_seller'");
    target.print_layout5_pici = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_pici, "field 'print_layout5_pici'"), R.id.print_layout5_pici, "field 'print_layout5_pici'");
    target.print_layout5_tongji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_tongji, "field 'print_layout5_tongji'"), R.id.print_layout5_tongji, "field 'print_layout5_tongji'");
    // This and the other five MaxRecyclerView fields need the view at their id to be that class or
    // a subclass, or castView fails. PrintLayout5.init sets a layout manager and an adapter on
    // each one straight after binding.
    target.print_layout5_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_recyclerview, "field 'print_layout5_recyclerview'"), R.id.print_layout5_recyclerview, "field 'print_layout5_recyclerview'");
    // The five LinearLayout fields are section wrappers whose visibility setData switches. Each
    // one's recycler view is bound separately on the line after it.
    target.print_layout5_huizong_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_huizong_layout, "field 'print_layout5_huizong_layout'"), R.id.print_layout5_huizong_layout, "field 'print_layout5_huizong_layout'");
    target.print_layout5_huizong_recyclerView = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_huizong_recyclerView, "field 'print_layout5_huizong_recyclerView'"), R.id.print_layout5_huizong_recyclerView, "field 'print_layout5_huizong_recyclerView'");
    target.print_layout5_jiesuan_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_jiesuan_layout, "field 'print_layout5_jiesuan_layout'"), R.id.print_layout5_jiesuan_layout, "field 'print_layout5_jiesuan_layout'");
    target.print_layout5_jiesuan_recyclerView = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_jiesuan_recyclerView, "field 'print_layout5_jiesuan_recyclerView'"), R.id.print_layout5_jiesuan_recyclerView, "field 'print_layout5_jiesuan_recyclerView'");
    target.print_layout5_kdmx_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_kdmx_layout, "field 'print_layout5_kdmx_layout'"), R.id.print_layout5_kdmx_layout, "field 'print_layout5_kdmx_layout'");
    target.print_layout5_kdmx_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_kdmx_recyclerview, "field 'print_layout5_kdmx_recyclerview'"), R.id.print_layout5_kdmx_recyclerview, "field 'print_layout5_kdmx_recyclerview'");
    target.print_layout5_flmx_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_flmx_layout, "field 'print_layout5_flmx_layout'"), R.id.print_layout5_flmx_layout, "field 'print_layout5_flmx_layout'");
    target.print_layout5_flmx_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_flmx_recyclerview, "field 'print_layout5_flmx_recyclerview'"), R.id.print_layout5_flmx_recyclerview, "field 'print_layout5_flmx_recyclerview'");
    target.print_layout5_zcmx_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_zcmx_layout, "field 'print_layout5_zcmx_layout'"), R.id.print_layout5_zcmx_layout, "field 'print_layout5_zcmx_layout'");
    target.print_layout5_zcmx_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_zcmx_recyclerview, "field 'print_layout5_zcmx_recyclerview'"), R.id.print_layout5_zcmx_recyclerview, "field 'print_layout5_zcmx_recyclerview'");
    target.print_layout5_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_total, "field 'print_layout5_total'"), R.id.print_layout5_total, "field 'print_layout5_total'");
    target.print_layout5_czy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_czy, "field 'print_layout5_czy'"), R.id.print_layout5_czy, "field 'print_layout5_czy'");
    target.print_layout5_print_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_print_time, "field 'print_layout5_print_time'"), R.id.print_layout5_print_time, "field 'print_layout5_print_time'");
    target.print_layout5_bzqzqy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_bzqzqy, "field 'print_layout5_bzqzqy'"), R.id.print_layout5_bzqzqy, "field 'print_layout5_bzqzqy'");
    // This is the only ImageView binding. setData either puts the QR bitmap in it or hides it.
    target.print_layout5_erweima = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_erweima, "field 'print_layout5_erweima'"), R.id.print_layout5_erweima, "field 'print_layout5_erweima'");
    target.print_layout5_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.print_layout5_hint, "field 'print_layout5_hint'"), R.id.print_layout5_hint, "field 'print_layout5_hint'");
  }

  /**
   * Drops every reference set in bind, in the same order. Calling setData on the target after this
   * would dereference null fields, so binding must come first again.
   */
  @Override
  public void unbind(T target) {
    // Mirrors bind line for line, so a field added to bind needs a matching null assignment here.
    target.print_layout5_pay_state = null;
    target.print_layout5_address = null;
    target.print_layout5_title = null;
    target.print_layout5_sjd = null;
    target.print_layout5_seller = null;
    target.print_layout5_pici = null;
    target.print_layout5_tongji = null;
    target.print_layout5_recyclerview = null;
    target.print_layout5_huizong_layout = null;
    target.print_layout5_huizong_recyclerView = null;
    target.print_layout5_jiesuan_layout = null;
    target.print_layout5_jiesuan_recyclerView = null;
    target.print_layout5_kdmx_layout = null;
    target.print_layout5_kdmx_recyclerview = null;
    target.print_layout5_flmx_layout = null;
    target.print_layout5_flmx_recyclerview = null;
    target.print_layout5_zcmx_layout = null;
    target.print_layout5_zcmx_recyclerview = null;
    target.print_layout5_total = null;
    target.print_layout5_czy = null;
    target.print_layout5_print_time = null;
    target.print_layout5_bzqzqy = null;
    target.print_layout5_erweima = null;
    target.print_layout5_hint = null;
  }
}
