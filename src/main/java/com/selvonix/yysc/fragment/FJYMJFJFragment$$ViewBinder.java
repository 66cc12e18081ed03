/*
 * Connects the fragment's view fields and click handling to its inflated layout. bind looks up
 * each view by id through the Finder, casts it into the matching field on the target, and gives
 * five views (the four TextView tabs and the line layout) a click listener that forwards to
 * target.myClick. unbind sets the nine fields back to null so the fragment stops referencing the
 * views. The fragment must not touch any of these fields before bind has run.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.FJYMJFJLayout;
import com.selvonix.yysc.view.NumberIndex;

// Generated code from Butter Knife. Do not modify!
public class FJYMJFJFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.FJYMJFJFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so if the layout has no view with this id the
    // Finder's failure message points at the field that needed it.
    view = finder.findRequiredView(source, R.id.fjy_mjfj_line_tv, "field 'fjy_mjfj_line_tv'");
    // castView converts the found View to the field's declared type and reports the same field
    // description when the view is of another type.
    target.fjy_mjfj_line_tv = finder.castView(view, R.id.fjy_mjfj_line_tv, "field 'fjy_mjfj_line_tv'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_buyer_search, "field 'fjy_mjfj_buyer_search'");
    target.fjy_mjfj_buyer_search = finder.castView(view, R.id.fjy_mjfj_buyer_search, "field 'fjy_mjfj_buyer_search'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_qb, "field 'fjy_mjfj_qb' and method 'myClick'");
    target.fjy_mjfj_qb = finder.castView(view, R.id.fjy_mjfj_qb, "field 'fjy_mjfj_qb'");
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending in the same frame, so a fast double tap calls myClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fjy_mjfj_dfj, "field 'fjy_mjfj_dfj' and method 'myClick'");
    target.fjy_mjfj_dfj = finder.castView(view, R.id.fjy_mjfj_dfj, "field 'fjy_mjfj_dfj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fjy_mjfj_yfj, "field 'fjy_mjfj_yfj' and method 'myClick'");
    target.fjy_mjfj_yfj = finder.castView(view, R.id.fjy_mjfj_yfj, "field 'fjy_mjfj_yfj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fjy_mjfj_yqh, "field 'fjy_mjfj_yqh' and method 'myClick'");
    target.fjy_mjfj_yqh = finder.castView(view, R.id.fjy_mjfj_yqh, "field 'fjy_mjfj_yqh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fjy_mjfj_buyer_recyclerview, "field 'fjy_mjfj_buyer_recyclerview'");
    target.fjy_mjfj_buyer_recyclerview = finder.castView(view, R.id.fjy_mjfj_buyer_recyclerview, "field 'fjy_mjfj_buyer_recyclerview'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_buyer_numberindex, "field 'fjy_mjfj_buyer_numberindex'");
    target.fjy_mjfj_buyer_numberindex = finder.castView(view, R.id.fjy_mjfj_buyer_numberindex, "field 'fjy_mjfj_buyer_numberindex'");
    view = finder.findRequiredView(source, R.id.fjy_mjfj_layout, "field 'fjy_mjfj_layout'");
    target.fjy_mjfj_layout = finder.castView(view, R.id.fjy_mjfj_layout, "field 'fjy_mjfj_layout'");
    // The line layout has no field on the target; it is looked up only to attach the listener, and
    // the fragment tells it apart inside myClick by its id.
    view = finder.findRequiredView(source, R.id.fjy_mjfj_line_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The line layout has no field, so it has nothing to clear here, and the click listeners set
    // in bind stay on the views.
    target.fjy_mjfj_line_tv = null;
    target.fjy_mjfj_buyer_search = null;
    target.fjy_mjfj_qb = null;
    target.fjy_mjfj_dfj = null;
    target.fjy_mjfj_yfj = null;
    target.fjy_mjfj_yqh = null;
    target.fjy_mjfj_buyer_recyclerview = null;
    target.fjy_mjfj_buyer_numberindex = null;
    target.fjy_mjfj_layout = null;
  }
}
