/*
 * Wires the inflated PrintLayout15 content to the view's fields. bind looks up each required view
 * by ID in source, casts it to the field's type, stores it, and attaches a click handler to the
 * title; unbind clears the same nine fields. The layout holding these IDs must already be inflated
 * into source, because each lookup throws when an ID is absent. After unbind the fields stay null
 * until bind runs again.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout15$$ViewBinder<T extends PrintLayout15> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only labels the field in the exception thrown when the ID is missing or
    // the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.print_layout15_txm, "field 'print_layout15_txm'");
    target.print_layout15_txm = finder.castView(view, R.id.print_layout15_txm, "field 'print_layout15_txm'");
    view = finder.findRequiredView(source, R.id.print_layout15_address, "field 'print_layout15_address'");
    target.print_layout15_address = finder.castView(view, R.id.print_layout15_address, "field 'print_layout15_address'");
    // This one lookup serves both the title field and its click handler, so the listener below is
    // set on the same view.
    view = finder.findRequiredView(source, R.id.print_layout15_title, "field 'print_layout15_title' and method 'myClick'");
    target.print_layout15_title = finder.castView(view, R.id.print_layout15_title, "field 'print_layout15_title'");
    // DebouncingOnClickListener drops rapid repeat taps, so myClick runs once per burst of clicks
    // on the title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_layout15_mj, "field 'print_layout15_mj'");
    target.print_layout15_mj = finder.castView(view, R.id.print_layout15_mj, "field 'print_layout15_mj'");
    view = finder.findRequiredView(source, R.id.print_layout15_head_zljs, "field 'print_layout15_head_zljs'");
    target.print_layout15_head_zljs = finder.castView(view, R.id.print_layout15_head_zljs, "field 'print_layout15_head_zljs'");
    view = finder.findRequiredView(source, R.id.print_layout15_recyclerview, "field 'print_layout15_recyclerview'");
    target.print_layout15_recyclerview = finder.castView(view, R.id.print_layout15_recyclerview, "field 'print_layout15_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout15_bdyjze, "field 'print_layout15_bdyjze'");
    target.print_layout15_bdyjze = finder.castView(view, R.id.print_layout15_bdyjze, "field 'print_layout15_bdyjze'");
    view = finder.findRequiredView(source, R.id.print_layout15_xsy, "field 'print_layout15_xsy'");
    target.print_layout15_xsy = finder.castView(view, R.id.print_layout15_xsy, "field 'print_layout15_xsy'");
    view = finder.findRequiredView(source, R.id.print_layout15_print_time, "field 'print_layout15_print_time'");
    target.print_layout15_print_time = finder.castView(view, R.id.print_layout15_print_time, "field 'print_layout15_print_time'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the inflated views be released; setData or a title click after
    // this would reach null fields.
    target.print_layout15_txm = null;
    target.print_layout15_address = null;
    target.print_layout15_title = null;
    target.print_layout15_mj = null;
    target.print_layout15_head_zljs = null;
    target.print_layout15_recyclerview = null;
    target.print_layout15_bdyjze = null;
    target.print_layout15_xsy = null;
    target.print_layout15_print_time = null;
  }
}
