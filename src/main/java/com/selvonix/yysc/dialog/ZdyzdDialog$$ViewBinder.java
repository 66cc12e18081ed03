/*
 * Wires ZdyzdDialog's layout to the dialog. bind finds the recycler view by id and stores it in
 * the target's package-visible field. It then attaches a debounced listener to each of the close,
 * save and reset buttons, and all three call target.myClick, which tells them apart by view id.
 * unbind clears only the stored recycler field and leaves the listeners on the views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ZdyzdDialog$$ViewBinder<T extends ZdyzdDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the layout lacks the id, so the
    // layout and the field must change together.
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
    target.dialog_seller_zdyzd_recyclerview = finder.castView(view, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_save, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_reset, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_seller_zdyzd_recyclerview = null;
  }
}
