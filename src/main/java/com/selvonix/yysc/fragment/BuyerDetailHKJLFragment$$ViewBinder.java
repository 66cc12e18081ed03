/*
 * Wires the repay-record fragment's click handlers after its base class has bound its own views.
 * Three buttons go to myClick, while the start time, end time and their two clear buttons go to
 * onMyClick, where the fragment switches on the view id. No view fields are stored here, so
 * unbinding only defers to the base binder.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BuyerDetailHKJLFragment$$ViewBinder<T extends BuyerDetailHKJLFragment> extends BuyerDetailBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base fragment's fields are bound before these listeners are attached.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming this binding if the layout lacks the id, so the
    // layout must contain every id bound below.
    view = finder.findRequiredView(source, R.id.buyer_detail_qzqr, "method 'myClick'");
    // The debouncing listener drops rapid repeat taps, so a double tap calls myClick once.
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
    // The time and clear views share onMyClick rather than myClick.
    view = finder.findRequiredView(source, R.id.buyer_detail_kssj, "method 'onMyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_jssj, "method 'onMyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_kssj_clear, "method 'onMyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyer_detail_jssj_clear, "method 'onMyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
