/*
 * Attaches the views of a PrintLayout to its fields. bind looks up each id in source through the
 * ButterKnife finder, casts the view to the field's type and assigns it. It also gives
 * printlayout_img a click listener that forwards to myClick. unbind clears the same fifteen
 * fields, so the target stops referring to the views.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout$$ViewBinder<T extends PrintLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and its error message carries the
    // description string. So every one of these views must exist in the inflated print_layout.
    // This description names both the field and the click method.
    view = finder.findRequiredView(source, R.id.printlayout_img, "field 'printlayout_img' and method 'myClick'");
    target.printlayout_img = finder.castView(view, R.id.printlayout_img, "field 'printlayout_img'");
    // DebouncingOnClickListener collapses rapid repeated taps into one, and doClick hands the
    // tapped view to myClick on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myClick(clickedView);
      }
    });
    // The remaining fields get a lookup and cast but no listener. castView fails if the view found
    // under the id is not of the field's declared type.
    target.printlayout3 = finder.castView(finder.findRequiredView(source, R.id.printlayout3, "field 'printlayout3'"), R.id.printlayout3, "field 'printlayout3'");
    target.printlayout4 = finder.castView(finder.findRequiredView(source, R.id.printlayout4, "field 'printlayout4'"), R.id.printlayout4, "field 'printlayout4'");
    target.printlayout5 = finder.castView(finder.findRequiredView(source, R.id.printlayout5, "field 'printlayout5'"), R.id.printlayout5, "field 'printlayout5'");
    target.printlayout6 = finder.castView(finder.findRequiredView(source, R.id.printlayout6, "field 'printlayout6'"), R.id.printlayout6, "field 'printlayout6'");
    target.printlayout7 = finder.castView(finder.findRequiredView(source, R.id.printlayout7, "field 'printlayout7'"), R.id.printlayout7, "field 'printlayout7'");
    target.printlayout8 = finder.castView(finder.findRequiredView(source, R.id.printlayout8, "field 'printlayout8'"), R.id.printlayout8, "field 'printlayout8'");
    target.printlayout9 = finder.castView(finder.findRequiredView(source, R.id.printlayout9, "field 'printlayout9'"), R.id.printlayout9, "field 'printlayout9'");
    target.printlayout10 = finder.castView(finder.findRequiredView(source, R.id.printlayout10, "field 'printlayout10'"), R.id.printlayout10, "field 'printlayout10'");
    target.printlayout11 = finder.castView(finder.findRequiredView(source, R.id.printlayout11, "field 'printlayout11'"), R.id.printlayout11, "field 'printlayout11'");
    target.printlayout12 = finder.castView(finder.findRequiredView(source, R.id.printlayout12, "field 'printlayout12'"), R.id.printlayout12, "field 'printlayout12'");
    target.printlayout13 = finder.castView(finder.findRequiredView(source, R.id.printlayout13, "field 'printlayout13'"), R.id.printlayout13, "field 'printlayout13'");
    target.printlayout14 = finder.castView(finder.findRequiredView(source, R.id.printlayout14, "field 'printlayout14'"), R.id.printlayout14, "field 'printlayout14'");
    target.printlayout15 = finder.castView(finder.findRequiredView(source, R.id.printlayout15, "field 'printlayout15'"), R.id.printlayout15, "field 'printlayout15'");
    target.printlayout16 = finder.castView(finder.findRequiredView(source, R.id.printlayout16, "field 'printlayout16'"), R.id.printlayout16, "field 'printlayout16'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the target no longer holds its template views, so its print methods
    // would meet null fields until bind runs again.
    target.printlayout_img = null;
    target.printlayout3 = null;
    target.printlayout4 = null;
    target.printlayout5 = null;
    target.printlayout6 = null;
    target.printlayout7 = null;
    target.printlayout8 = null;
    target.printlayout9 = null;
    target.printlayout10 = null;
    target.printlayout11 = null;
    target.printlayout12 = null;
    target.printlayout13 = null;
    target.printlayout14 = null;
    target.printlayout15 = null;
    target.printlayout16 = null;
  }
}
