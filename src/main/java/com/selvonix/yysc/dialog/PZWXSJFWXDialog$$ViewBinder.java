/*
 * Binds the recycler view of PZWXSJFWXDialog into its field and sends the save, reset and close
 * controls to myClick through debouncing listeners. Unbinding clears only the recycler view field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PZWXSJFWXDialog$$ViewBinder<T extends PZWXSJFWXDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_pzwxsjfwx_recyclerview, "field 'dialog_pzwxsjfwx_recyclerview'");
    target.dialog_pzwxsjfwx_recyclerview = finder.castView(view, R.id.dialog_pzwxsjfwx_recyclerview, "field 'dialog_pzwxsjfwx_recyclerview'");
    // All three buttons share one handler, so myClick must switch on the view id. If any of these
    // ids is missing, findRequiredView fails the bind.
    view = finder.findRequiredView(source, R.id.dialog_pzwxsjfwx_save, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_pzwxsjfwx_reset, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_pzwxsjfwx_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the field is reset.
    target.dialog_pzwxsjfwx_recyclerview = null;
  }
}
