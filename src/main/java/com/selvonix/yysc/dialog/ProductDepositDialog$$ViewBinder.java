/*
 * Connects a ProductDepositDialog to its layout. bind stores the title text view and the name,
 * amount and unit inputs in the dialog's fields, and sends clicks on cancel and submit to myClick.
 * unbind clears those four fields. bind runs from ButterKnife.bind inside onCreate, so the fields
 * stay null until the dialog has been shown once.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ProductDepositDialog$$ViewBinder<T extends ProductDepositDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.dialog_product_deposit_title = finder.castView(finder.findRequiredView(source, R.id.dialog_product_deposit_title, "field 'dialog_product_deposit_title'"), R.id.dialog_product_deposit_title, "field 'dialog_product_deposit_title'");
    target.dialog_product_deposit_name = finder.castView(finder.findRequiredView(source, R.id.dialog_product_deposit_name, "field 'dialog_product_deposit_name'"), R.id.dialog_product_deposit_name, "field 'dialog_product_deposit_name'");
    // The amount input lands in an EditText field. castView fails with the quoted description if
    // the layout view has a different type.
    target.dialog_product_deposit_amount = finder.castView(finder.findRequiredView(source, R.id.dialog_product_deposit_amount, "field 'dialog_product_deposit_amount'"), R.id.dialog_product_deposit_amount, "field 'dialog_product_deposit_amount'");
    target.dialog_product_deposit_unit = finder.castView(finder.findRequiredView(source, R.id.dialog_product_deposit_unit, "field 'dialog_product_deposit_unit'"), R.id.dialog_product_deposit_unit, "field 'dialog_product_deposit_unit'");
    // Cancel and submit keep no field, only a listener, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_product_deposit_title = null;
    target.dialog_product_deposit_name = null;
    target.dialog_product_deposit_amount = null;
    target.dialog_product_deposit_unit = null;
  }
}
