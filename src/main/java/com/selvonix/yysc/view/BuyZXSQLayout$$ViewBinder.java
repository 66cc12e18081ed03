/*
 * Connects a BuyZXSQLayout to its views. bind finds the select-all checkbox, the amount and count
 * text views, the refresh layout and the recycler view by id, casts each to its field's type and
 * assigns it. It then sends clicks on the two action views to the target's myClick. unbind nulls
 * those five fields and leaves the click listeners in place.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyZXSQLayout$$ViewBinder<T extends BuyZXSQLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id here must exist in it.
    target.layout_buyzx_sq_choice_all = finder.castView((View) finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all'"), R.id.layout_buyzx_sq_choice_all, "field 'layout_buyzx_sq_choice_all'");
    target.layout_buyzx_sq_choice_all_money = finder.castView((View) finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'"), R.id.layout_buyzx_sq_choice_all_money, "field 'layout_buyzx_sq_choice_all_money'");
    target.layout_buyzx_sq_choice_all_num = finder.castView((View) finder.findRequiredView(source, R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'"), R.id.layout_buyzx_sq_choice_all_num, "field 'layout_buyzx_sq_choice_all_num'");
    target.layout_buyzx_sq_refreshlayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_buyzx_sq_refreshlayout, "field 'layout_buyzx_sq_refreshlayout'"), R.id.layout_buyzx_sq_refreshlayout, "field 'layout_buyzx_sq_refreshlayout'");
    target.layout_buyzx_sq_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_buyzx_sq_recyclerview, "field 'layout_buyzx_sq_recyclerview'"), R.id.layout_buyzx_sq_recyclerview, "field 'layout_buyzx_sq_recyclerview'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_buyzx_sq_hkjl, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Both action views share one myClick, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.layout_buyzx_sq_hk, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layout_buyzx_sq_choice_all = null;
    target.layout_buyzx_sq_choice_all_money = null;
    target.layout_buyzx_sq_choice_all_num = null;
    target.layout_buyzx_sq_refreshlayout = null;
    target.layout_buyzx_sq_recyclerview = null;
  }
}
