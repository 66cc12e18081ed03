/*
 * Connects a PiciProductPrintChoiceDialog to its layout, in the same way as the batch-print
 * binder. The title and two option views go into the dialog's fields, clicks on both options and
 * on the close view go to myClick, and unbind nulls the three fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PiciProductPrintChoiceDialog$$ViewBinder<T extends PiciProductPrintChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.pici_print_title = finder.castView(finder.findRequiredView(source, R.id.pici_print_title, "field 'pici_print_title'"), R.id.pici_print_title, "field 'pici_print_title'");
    // findRequiredView and castView fail with the quoted description if the id is missing or the
    // view cannot be cast to the field's type. Any layout change must keep these ids and view
    // types.
    view = finder.findRequiredView(source, R.id.pici_print_dfjfya, "field 'pici_print_dfjfya' and method 'myClick'");
    target.pici_print_dfjfya = finder.castView(view, R.id.pici_print_dfjfya, "field 'pici_print_dfjfya'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pici_print_bdfjfya, "field 'pici_print_bdfjfya' and method 'myClick'");
    target.pici_print_bdfjfya = finder.castView(view, R.id.pici_print_bdfjfya, "field 'pici_print_bdfjfya'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    // Clicks pass through DebouncingOnClickListener, which drops extra clicks that arrive in quick
    // succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pici_print_title = null;
    target.pici_print_dfjfya = null;
    target.pici_print_bdfjfya = null;
  }
}
