/*
 * Wires the sale-order dialog's views. Binding looks up the refresh layout and the recycler view
 * by id and stores them in the dialog's fields, then sends clicks on the close control to myClick.
 * Unbinding clears the two fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderSaleDialog$$ViewBinder<T extends OrderSaleDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_order_sale_refreshlayout, "field 'dialog_order_sale_refreshlayout'");
    target.dialog_order_sale_refreshlayout = finder.castView(view, R.id.dialog_order_sale_refreshlayout, "field 'dialog_order_sale_refreshlayout'");
    view = finder.findRequiredView(source, R.id.dialog_order_sale_recyclerview, "field 'dialog_order_sale_recyclerview'");
    target.dialog_order_sale_recyclerview = finder.castView(view, R.id.dialog_order_sale_recyclerview, "field 'dialog_order_sale_recyclerview'");
    // The close control is not kept in a field. Its debouncing listener forwards the view to
    // myClick, which checks the id itself.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_order_sale_refreshlayout = null;
    target.dialog_order_sale_recyclerview = null;
  }
}
