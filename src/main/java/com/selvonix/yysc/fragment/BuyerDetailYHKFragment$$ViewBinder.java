/*
 * Binds the repaid-order fragment's two buttons to myClick after the base binder has bound the
 * shared views. Both lookups are required, so a layout lacking either id fails at bind. unbind
 * adds nothing to the base because this class sets no fields.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyerDetailYHKFragment$$ViewBinder<T extends BuyerDetailYHKFragment> extends BuyerDetailBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.buyer_detail_qzqr, "method 'myClick'");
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
  }
}
