/*
 * Wires a TextOrderConversionEditDialog to its layout. The title text view and the before and
 * after edit texts are each found by id and cast to their field types. The cancel and submit
 * buttons each get a debounced listener that forwards the clicked view to myClick. unbind clears
 * the three view fields and leaves the button listeners as they are. An id missing from the layout
 * makes bind fail with the given field or method name.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class TextOrderConversionEditDialog$$ViewBinder<T extends TextOrderConversionEditDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_yysbyh_edit_title, "field 'dialog_yysbyh_edit_title'");
    target.dialog_yysbyh_edit_title = finder.castView(view, R.id.dialog_yysbyh_edit_title, "field 'dialog_yysbyh_edit_title'");
    view = finder.findRequiredView(source, R.id.dialog_yysbyh_edit_before, "field 'dialog_yysbyh_edit_before'");
    target.dialog_yysbyh_edit_before = finder.castView(view, R.id.dialog_yysbyh_edit_before, "field 'dialog_yysbyh_edit_before'");
    view = finder.findRequiredView(source, R.id.dialog_yysbyh_edit_after, "field 'dialog_yysbyh_edit_after'");
    target.dialog_yysbyh_edit_after = finder.castView(view, R.id.dialog_yysbyh_edit_after, "field 'dialog_yysbyh_edit_after'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.myClick(p0);
      }
    });
    // The debounced listener keeps a fast double tap on submit from calling myClick twice in a
    // row.
    view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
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
    target.dialog_yysbyh_edit_title = null;
    target.dialog_yysbyh_edit_before = null;
    target.dialog_yysbyh_edit_after = null;
  }
}
