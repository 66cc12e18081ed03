/*
 * Attaches click handlers for the all-orders fragment after the base binder runs. The
 * sign-confirm, share and more buttons each call myClick, which switches on the view id. Nothing
 * is stored here, so unbind only defers to the base.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyerDetailQBFragment$$ViewBinder<T extends BuyerDetailQBFragment> extends BuyerDetailBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings come first so the inherited fields exist before these listeners are set.
    super.bind(finder, target, source);

    View view;
    // A missing id fails here with an error that names the myClick binding.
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
