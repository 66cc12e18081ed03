/*
 * Connects the five controls of the share choice dialog to its myClick method. Each control is
 * found by id and gets a debouncing listener that forwards the clicked view, so myClick tells them
 * apart by id.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderShareChoiceDialog$$ViewBinder<T extends OrderShareChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if any of these ids is missing from the layout, so the
    // layout set before binding must contain all five.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_share_ddfx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_share_ddtpfx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_share_qbsqfx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_share_qbddfx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Binding stores nothing in fields, so there is nothing to clear here. The click listeners stay
   * attached to the views.
   */
  @Override
  public void unbind(T target) {
  }
}
