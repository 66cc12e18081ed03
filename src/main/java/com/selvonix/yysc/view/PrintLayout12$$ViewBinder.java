/*
 * Connects a PrintLayout12 instance to its inflated child views. bind assigns twelve view fields
 * by resource id and hooks the title view's clicks to myClick, and unbind sets those twelve fields
 * back to null. Lookups search within source, so the layout must already be inflated. The quoted
 * strings appear only in the error raised when a required view is missing or of the wrong type.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Generic over PrintLayout12, so subclasses share this binder, which writes directly to the
 * target's package-visible fields.
 */
public class PrintLayout12$$ViewBinder<T extends PrintLayout12> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is used only for the title, which needs both its field and a click listener from the
    // same lookup.
    View view;
    // A missing view throws at its own line, so bind stops at the first absent id and the fields
    // after it stay unassigned.
    target.print_layout12_address = finder.castView(finder.findRequiredView(source, R.id.print_layout12_address, "field 'print_layout12_address'"), R.id.print_layout12_address, "field 'print_layout12_address'");
    view = finder.findRequiredView(source, R.id.print_layout12_title, "field 'print_layout12_title' and method 'myClick'");
    target.print_layout12_title = finder.castView(view, R.id.print_layout12_title, "field 'print_layout12_title'");
    // Debounced, so a burst of taps triggers myClick once until the main thread has processed the
    // first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target must be final to be captured here; the clicked view is passed so that myClick can
        // switch on its id.
        target.myClick(p0);
      }
    });
    target.print_layout12_account_book_time = finder.castView(finder.findRequiredView(source, R.id.print_layout12_account_book_time, "field 'print_layout12_account_book_time'"), R.id.print_layout12_account_book_time, "field 'print_layout12_account_book_time'");
    // The cast succeeds only if the layout element is a MaxRecyclerView, the declared field type.
    target.print_layout12_recyclerview = finder.castView(finder.findRequiredView(source, R.id.print_layout12_recyclerview, "field 'print_layout12_recyclerview'"), R.id.print_layout12_recyclerview, "field 'print_layout12_recyclerview'");
    target.print_layout12_num_sum = finder.castView(finder.findRequiredView(source, R.id.print_layout12_num_sum, "field 'print_layout12_num_sum'"), R.id.print_layout12_num_sum, "field 'print_layout12_num_sum'");
    target.print_layout12_weight_sum = finder.castView(finder.findRequiredView(source, R.id.print_layout12_weight_sum, "field 'print_layout12_weight_sum'"), R.id.print_layout12_weight_sum, "field 'print_layout12_weight_sum'");
    target.print_layout12_hk_sum = finder.castView(finder.findRequiredView(source, R.id.print_layout12_hk_sum, "field 'print_layout12_hk_sum'"), R.id.print_layout12_hk_sum, "field 'print_layout12_hk_sum'");
    target.print_layout12_czy = finder.castView(finder.findRequiredView(source, R.id.print_layout12_czy, "field 'print_layout12_czy'"), R.id.print_layout12_czy, "field 'print_layout12_czy'");
    target.print_layout12_print_time = finder.castView(finder.findRequiredView(source, R.id.print_layout12_print_time, "field 'print_layout12_print_time'"), R.id.print_layout12_print_time, "field 'print_layout12_print_time'");
    target.print_layout12_bzqzqy = finder.castView(finder.findRequiredView(source, R.id.print_layout12_bzqzqy, "field 'print_layout12_bzqzqy'"), R.id.print_layout12_bzqzqy, "field 'print_layout12_bzqzqy'");
    // The QR field is an ImageView; every other field except the recycler view is a TextView.
    target.print_layout12_erweima = finder.castView(finder.findRequiredView(source, R.id.print_layout12_erweima, "field 'print_layout12_erweima'"), R.id.print_layout12_erweima, "field 'print_layout12_erweima'");
    target.print_layout12_hint = finder.castView(finder.findRequiredView(source, R.id.print_layout12_hint, "field 'print_layout12_hint'"), R.id.print_layout12_hint, "field 'print_layout12_hint'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned; calling setData after this would dereference null
    // views.
    target.print_layout12_address = null;
    target.print_layout12_title = null;
    target.print_layout12_account_book_time = null;
    target.print_layout12_recyclerview = null;
    target.print_layout12_num_sum = null;
    target.print_layout12_weight_sum = null;
    target.print_layout12_hk_sum = null;
    target.print_layout12_czy = null;
    target.print_layout12_print_time = null;
    target.print_layout12_bzqzqy = null;
    target.print_layout12_erweima = null;
    target.print_layout12_hint = null;
  }
}
