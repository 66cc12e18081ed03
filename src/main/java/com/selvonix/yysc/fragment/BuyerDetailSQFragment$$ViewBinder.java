/*
 * Wires the unpaid-order fragment's layout to its fields and click handler. bind first lets the
 * base binder fill the shared views, then looks up the select-all checkbox, the two summary text
 * views and four buttons in source. Every lookup is required, so a layout lacking any of these ids
 * makes bind fail instead of leaving a field null. All five clickable views call the single
 * myClick method, which branches on the view id. unbind clears only the three fields this class
 * set, after the base clears its own.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyerDetailSQFragment$$ViewBinder<T extends BuyerDetailSQFragment> extends BuyerDetailBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The checkbox is both stored in a field and given a click listener, so the error description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all' and method 'myClick'");
    target.layout_buyzx_sq_choice_all = finder.castView(view, R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run myClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.layout_buyzx_sq_choice_all_money = finder.castView(finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'"), R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'");
    target.layout_buyzx_sq_choice_all_num = finder.castView(finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'"), R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'");
    view = finder.findRequiredView(source, R.id.buyer_detail_qzqr, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_fenxiang, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_hk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_more, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the field references are released; the listeners set in bind stay attached to their
    // views and still refer to target.
    target.layout_buyzx_sq_choice_all = null;
    target.layout_buyzx_sq_choice_all_money = null;
    target.layout_buyzx_sq_choice_all_num = null;
  }
}
