/*
 * Connects a SellerZDYZDDialog to its inflated layout. bind looks up the recycler view and assigns
 * it to the dialog's field. It then gives the close, save and reset views debounced click
 * listeners that all forward to the dialog's myClick, which tells them apart by view id. unbind
 * clears only the recycler field; the listeners stay on their views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SellerZDYZDDialog$$ViewBinder<T extends SellerZDYZDDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so
    // the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
    target.dialog_seller_zdyzd_recyclerview = finder.castView(view, R.id.dialog_seller_zdyzd_recyclerview, "field 'dialog_seller_zdyzd_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_close, "method 'myClick'");
    // The debounced listener ignores a repeat click until the main thread has handled the previous
    // one, so a fast double tap runs myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_save, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_seller_zdyzd_reset, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_seller_zdyzd_recyclerview = null;
  }
}
