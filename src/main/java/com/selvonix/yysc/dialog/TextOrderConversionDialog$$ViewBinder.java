/*
 * Wires a TextOrderConversionDialog to its layout. The recycler view field is found and cast, and
 * the close and add buttons each get a debounced listener. Both listeners pass the clicked view to
 * the same myClick, which tells them apart by id. unbind clears only the recycler field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class TextOrderConversionDialog$$ViewBinder<T extends TextOrderConversionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_yysbyh_recyclerview, "field 'dialog_yysbyh_recyclerview'");
    target.dialog_yysbyh_recyclerview = finder.castView(view, R.id.dialog_yysbyh_recyclerview, "field 'dialog_yysbyh_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.myClick(p0);
      }
    });
    // The add button shares myClick with close, so any new id bound here needs a matching case in
    // the dialog's switch.
    view = finder.findRequiredView(source, R.id.dialog_yysbyh_add, "method 'myClick'");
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
    target.dialog_yysbyh_recyclerview = null;
  }
}
