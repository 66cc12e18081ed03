/*
 * Binds the staff-picker dialog's layout. bind finds the user grid and routes the cancel and
 * submit buttons through debouncing listeners to one shared myClick, and unbind clears only the
 * grid reference.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXChoiceUserDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.SJZXChoiceUserDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming the quoted field if the layout has no such id; castView casts the
    // view to the field's list type.
    target.dialog_sjzx_choiceuser_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dialog_sjzx_choiceuser_recyclerview, "field 'dialog_sjzx_choiceuser_recyclerview'"), R.id.dialog_sjzx_choiceuser_recyclerview, "field 'dialog_sjzx_choiceuser_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_sjzx_choiceuser_recyclerview = null;
  }
}
