/*
 * Wires the dialog's layout into OperatorBindSellerDialog through ButterKnife. bind looks up two
 * RecyclerViews by id and stores them in the target's fields, then attaches click listeners to
 * three buttons that all forward to the target's myClick, which tells them apart by view id.
 * unbind clears only the two field references, and the click listeners stay on the views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import com.selvonix.yysc.R;

public class OperatorBindSellerDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.OperatorBindSellerDialog> implements butterknife.ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or removed view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.dialog_unbind_recyclerview, "field 'dialog_unbind_recyclerview'");
    target.dialog_unbind_recyclerview = finder.castView(view, R.id.dialog_unbind_recyclerview, "field 'dialog_unbind_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_bind_recyclerview, "field 'dialog_bind_recyclerview'");
    target.dialog_bind_recyclerview = finder.castView(view, R.id.dialog_bind_recyclerview, "field 'dialog_bind_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, which
    // limits duplicate myClick calls from double taps.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_unbind_qbbd, "method 'myClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_bind_qbjb, "method 'myClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_unbind_recyclerview = null;
    target.dialog_bind_recyclerview = null;
  }
}
