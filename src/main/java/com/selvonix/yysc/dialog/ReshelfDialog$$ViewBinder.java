/*
 * Wires the reshelf dialog's layout to its fields and click handler. bind finds the batch list,
 * the batch text input and the product list, and attaches one shared myClick to the select-all,
 * continue and cancel buttons. unbind clears only the three field references.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ReshelfDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.ReshelfDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout, and castView casts the view to the field's declared type.
    target.dialog_reshelf_pici_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dialog_reshelf_pici_recyclerview, "field 'dialog_reshelf_pici_recyclerview'"), R.id.dialog_reshelf_pici_recyclerview, "field 'dialog_reshelf_pici_recyclerview'");
    target.dialog_reshelf_pici_et = finder.castView(finder.findRequiredView(source, R.id.dialog_reshelf_pici_et, "field 'dialog_reshelf_pici_et'"), R.id.dialog_reshelf_pici_et, "field 'dialog_reshelf_pici_et'");
    target.dialog_reshelf_product_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dialog_reshelf_product_recyclerview, "field 'dialog_reshelf_product_recyclerview'"), R.id.dialog_reshelf_product_recyclerview, "field 'dialog_reshelf_product_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_reshelf_product_all_choice, "method 'myClick'");
    // Every button goes through a debouncing listener, so a second tap that arrives before the
    // first has been handled is dropped. myClick separates the buttons by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_continue, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_reshelf_pici_recyclerview = null;
    target.dialog_reshelf_pici_et = null;
    target.dialog_reshelf_product_recyclerview = null;
  }
}
