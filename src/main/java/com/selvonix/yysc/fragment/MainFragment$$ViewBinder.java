/*
 * Wires a MainFragment's views. bind stores the required image view in f_main_ewm, then gives four
 * tiles a debouncing click listener that forwards the clicked view to the target's myClick. unbind
 * clears only the image field and leaves the listeners set.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so each of these five ids must exist in the
    // layout passed to bind.
    view = finder.findRequiredView(source, R.id.f_main_ewm, "field 'f_main_ewm'");
    target.f_main_ewm = finder.castView(view, R.id.f_main_ewm, "field 'f_main_ewm'");
    view = finder.findRequiredView(source, R.id.f_main_jkxc, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.f_main_hybg, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.f_main_myddc, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.f_main_gdgn, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.f_main_ewm = null;
  }
}
