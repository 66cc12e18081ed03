/*
 * Connects PrintLayout16's fields to views in its inflated layout. bind finds each of the eleven
 * required IDs in source, casts each view to its field's type, assigns it, and hooks the title's
 * clicks to myClick; unbind nulls those eleven fields. Every ID must exist in the layout inflated
 * into source before bind runs, because each lookup throws when one is missing.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout16$$ViewBinder<T extends PrintLayout16> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the exception thrown if the view is absent or
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.print_layout14_address, "field 'print_layout14_address'");
    target.print_layout14_address = finder.castView(view, R.id.print_layout14_address, "field 'print_layout14_address'");
    // This lookup is shared by the title field and its click listener, so the listener is set on
    // the view just found.
    view = finder.findRequiredView(source, R.id.print_layout14_title, "field 'print_layout14_title' and method 'myClick'");
    target.print_layout14_title = finder.castView(view, R.id.print_layout14_title, "field 'print_layout14_title'");
    // DebouncingOnClickListener drops rapid repeat taps, and doClick forwards the tapped view so
    // myClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_layout14_dbr, "field 'print_layout14_dbr'");
    target.print_layout14_dbr = finder.castView(view, R.id.print_layout14_dbr, "field 'print_layout14_dbr'");
    view = finder.findRequiredView(source, R.id.print_layout14_dbsjd, "field 'print_layout14_dbsjd'");
    target.print_layout14_dbsjd = finder.castView(view, R.id.print_layout14_dbsjd, "field 'print_layout14_dbsjd'");
    // castView returns the view as the field's declared type, here MaxRecyclerView.
    view = finder.findRequiredView(source, R.id.print_layout14_recyclerview, "field 'print_layout14_recyclerview'");
    target.print_layout14_recyclerview = finder.castView(view, R.id.print_layout14_recyclerview, "field 'print_layout14_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout14_zrs, "field 'print_layout14_zrs'");
    target.print_layout14_zrs = finder.castView(view, R.id.print_layout14_zrs, "field 'print_layout14_zrs'");
    view = finder.findRequiredView(source, R.id.print_layout14_zsq, "field 'print_layout14_zsq'");
    target.print_layout14_zsq = finder.castView(view, R.id.print_layout14_zsq, "field 'print_layout14_zsq'");
    view = finder.findRequiredView(source, R.id.print_layout14_czy, "field 'print_layout14_czy'");
    target.print_layout14_czy = finder.castView(view, R.id.print_layout14_czy, "field 'print_layout14_czy'");
    view = finder.findRequiredView(source, R.id.print_layout14_print_time, "field 'print_layout14_print_time'");
    target.print_layout14_print_time = finder.castView(view, R.id.print_layout14_print_time, "field 'print_layout14_print_time'");
    view = finder.findRequiredView(source, R.id.print_layout14_erweima, "field 'print_layout14_erweima'");
    target.print_layout14_erweima = finder.castView(view, R.id.print_layout14_erweima, "field 'print_layout14_erweima'");
    view = finder.findRequiredView(source, R.id.print_layout14_hint, "field 'print_layout14_hint'");
    target.print_layout14_hint = finder.castView(view, R.id.print_layout14_hint, "field 'print_layout14_hint'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are cleared, neither setData nor the click handler may run until bind is
    // called again.
    target.print_layout14_address = null;
    target.print_layout14_title = null;
    target.print_layout14_dbr = null;
    target.print_layout14_dbsjd = null;
    target.print_layout14_recyclerview = null;
    target.print_layout14_zrs = null;
    target.print_layout14_zsq = null;
    target.print_layout14_czy = null;
    target.print_layout14_print_time = null;
    target.print_layout14_erweima = null;
    target.print_layout14_hint = null;
  }
}
