/*
 * Connects a PiciPrintChoiceDialog to its inflated layout. bind puts the title view and the two
 * print-option views into the dialog's fields, and sends clicks on both options and on the close
 * view to myClick. unbind clears the three field references. ButterKnife.bind inside the dialog's
 * onCreate runs bind, so the fields stay null until after setContentView.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PiciPrintChoiceDialog$$ViewBinder<T extends PiciPrintChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.pici_print_title = finder.castView(finder.findRequiredView(source, R.id.pici_print_title, "field 'pici_print_title'"), R.id.pici_print_title, "field 'pici_print_title'");
    // One looked-up view serves as both the field value and the click source. If the layout lacks
    // this id, findRequiredView fails with the quoted description.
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
    // The close view gets a listener but no field, so unbind has nothing to clear for it.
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
    target.pici_print_title = null;
    target.pici_print_dfjfya = null;
    target.pici_print_bdfjfya = null;
  }
}
