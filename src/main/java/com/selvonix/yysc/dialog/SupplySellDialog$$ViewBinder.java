/*
 * Wires a SupplySellDialog to its layout once the dialog's content view exists. Five view fields
 * are each looked up by resource id and cast to their declared types. The close button gets a
 * click listener that passes the clicked view on to the dialog's myClick. unbind clears the same
 * five fields but leaves the close button's listener in place. The text given to findRequiredView
 * names the field or method in the error ButterKnife raises when an id is missing from the layout.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SupplySellDialog$$ViewBinder<T extends SupplySellDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.dialog_supply_sell_count_reyclerview, "field 'dialog_supply_sell_count_reyclerview'");
    target.dialog_supply_sell_count_reyclerview = finder.castView(view, R.id.dialog_supply_sell_count_reyclerview, "field 'dialog_supply_sell_count_reyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_supply_sell_horizontal_scrollView_title, "field 'dialog_supply_sell_horizontal_scrollView_title'");
    target.dialog_supply_sell_horizontal_scrollView_title = finder.castView(view, R.id.dialog_supply_sell_horizontal_scrollView_title, "field 'dialog_supply_sell_horizontal_scrollView_title'");
    view = finder.findRequiredView(source, R.id.dialog_supply_sell_horizontal_scrollView, "field 'dialog_supply_sell_horizontal_scrollView'");
    target.dialog_supply_sell_horizontal_scrollView = finder.castView(view, R.id.dialog_supply_sell_horizontal_scrollView, "field 'dialog_supply_sell_horizontal_scrollView'");
    view = finder.findRequiredView(source, R.id.dialog_supply_sell_recyclerview, "field 'dialog_supply_sell_recyclerview'");
    target.dialog_supply_sell_recyclerview = finder.castView(view, R.id.dialog_supply_sell_recyclerview, "field 'dialog_supply_sell_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on close reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here; the views themselves and the listener set in bind
    // are not touched.
    target.dialog_title = null;
    target.dialog_supply_sell_count_reyclerview = null;
    target.dialog_supply_sell_horizontal_scrollView_title = null;
    target.dialog_supply_sell_horizontal_scrollView = null;
    target.dialog_supply_sell_recyclerview = null;
  }
}
