/*
 * Binds BuyerDetailFragment's tab bar and view pager to its fields, and sends clicks on the close
 * view to myClick. unbind clears the two fields and leaves the close view's listener on the view.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.selvonix.yysc.R;

public class BuyerDetailFragment$$ViewBinder<T extends BuyerDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buyer_detail_tabsegment, "field 'buyer_detail_tabsegment'");
    target.buyer_detail_tabsegment = finder.<TabSegment>castView(view, R.id.buyer_detail_tabsegment, "field 'buyer_detail_tabsegment'");
    view = finder.findRequiredView(source, R.id.buyer_detail_viewpager, "field 'buyer_detail_viewpager'");
    target.buyer_detail_viewpager = finder.<ViewPager>castView(view, R.id.buyer_detail_viewpager, "field 'buyer_detail_viewpager'");
    // The close view is bound only for its click, so unbind has no field of its to clear.
    view = finder.findRequiredView(source, R.id.close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.buyer_detail_tabsegment = null;
    target.buyer_detail_viewpager = null;
  }
}
