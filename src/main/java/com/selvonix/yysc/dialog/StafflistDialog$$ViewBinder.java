/*
 * Wires a StafflistDialog to its layout: bind looks up the list's RecyclerView by id and stores it
 * on the dialog, and routes taps on the close and add views to the dialog's myClick; unbind clears
 * the stored view field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class StafflistDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.StafflistDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so a renamed id breaks binding at once.
    view = finder.findRequiredView(source, R.id.dialog_stafflist_recyclerview, "field 'dialog_stafflist_recyclerview'");
    target.dialog_stafflist_recyclerview = finder.castView(view, R.id.dialog_stafflist_recyclerview, "field 'dialog_stafflist_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_stafflist_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_staff_add, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_stafflist_recyclerview = null;
  }
}
