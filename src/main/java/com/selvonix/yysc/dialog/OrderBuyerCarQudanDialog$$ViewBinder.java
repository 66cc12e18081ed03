/*
 * Looks up order_buyer_car_qudan_recyclerview in the layout of OrderBuyerCarQudanDialog and stores
 * it in the target's field. It then routes clicks on dialog_close through ButterKnife's debouncing
 * listener to the target's myClick. unbind clears only the list field, and the listener stays on
 * the view.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import com.selvonix.yysc.R;

public class OrderBuyerCarQudanDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.OrderBuyerCarQudanDialog> implements butterknife.ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_buyer_car_qudan_recyclerview, "field 'order_buyer_car_qudan_recyclerview'");
    target.order_buyer_car_qudan_recyclerview = finder.castView(view, R.id.order_buyer_car_qudan_recyclerview, "field 'order_buyer_car_qudan_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.order_buyer_car_qudan_recyclerview = null;
  }
}
