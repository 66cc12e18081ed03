/*
 * Binds a PrintLayout10's thirteen view fields to the children of its inflated layout, looking
 * each one up by id and casting it to the field's type. Only the store-name view also gets a click
 * listener, which forwards taps to the target's myClick. unbind nulls the same thirteen fields
 * that bind assigned.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout10$$ViewBinder<T extends PrintLayout10> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when an id is
   * absent, so every one of these views must exist in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and myClick because this view serves as a bound
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.print_layout10_store_name, "field 'print_layout10_store_name' and method 'myClick'");
    target.print_layout10_store_name = finder.castView(view, R.id.print_layout10_store_name, "field 'print_layout10_store_name'");
    // The debouncing listener filters rapid repeated taps, so the receipt is hidden once per burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The remaining views are only stored into fields and get no listeners.
    view = finder.findRequiredView(source, R.id.print_layout10_buyername, "field 'print_layout10_buyername'");
    target.print_layout10_buyername = finder.castView(view, R.id.print_layout10_buyername, "field 'print_layout10_buyername'");
    view = finder.findRequiredView(source, R.id.print_layout10_qzsj, "field 'print_layout10_qzsj'");
    target.print_layout10_qzsj = finder.castView(view, R.id.print_layout10_qzsj, "field 'print_layout10_qzsj'");
    // castView casts to the field's declared type, MaxRecyclerView, so a different view class
    // under this id fails here instead of at a later use.
    view = finder.findRequiredView(source, R.id.print_layout10_recyclerview, "field 'print_layout10_recyclerview'");
    target.print_layout10_recyclerview = finder.castView(view, R.id.print_layout10_recyclerview, "field 'print_layout10_recyclerview'");
    view = finder.findRequiredView(source, R.id.print_layout10_zsl, "field 'print_layout10_zsl'");
    target.print_layout10_zsl = finder.castView(view, R.id.print_layout10_zsl, "field 'print_layout10_zsl'");
    view = finder.findRequiredView(source, R.id.print_layout10_sqds, "field 'print_layout10_sqds'");
    target.print_layout10_sqds = finder.castView(view, R.id.print_layout10_sqds, "field 'print_layout10_sqds'");
    view = finder.findRequiredView(source, R.id.print_layout10_cgje, "field 'print_layout10_cgje'");
    target.print_layout10_cgje = finder.castView(view, R.id.print_layout10_cgje, "field 'print_layout10_cgje'");
    view = finder.findRequiredView(source, R.id.print_layout10_yifu, "field 'print_layout10_yifu'");
    target.print_layout10_yifu = finder.castView(view, R.id.print_layout10_yifu, "field 'print_layout10_yifu'");
    view = finder.findRequiredView(source, R.id.print_layout10_sheqian, "field 'print_layout10_sheqian'");
    target.print_layout10_sheqian = finder.castView(view, R.id.print_layout10_sheqian, "field 'print_layout10_sheqian'");
    view = finder.findRequiredView(source, R.id.print_layout10_czy, "field 'print_layout10_czy'");
    target.print_layout10_czy = finder.castView(view, R.id.print_layout10_czy, "field 'print_layout10_czy'");
    view = finder.findRequiredView(source, R.id.print_layout10_print_time, "field 'print_layout10_print_time'");
    target.print_layout10_print_time = finder.castView(view, R.id.print_layout10_print_time, "field 'print_layout10_print_time'");
    // The QR image view is cast to ImageView, the type that setImageBitmap is later called on.
    view = finder.findRequiredView(source, R.id.print_layout10_erweima, "field 'print_layout10_erweima'");
    target.print_layout10_erweima = finder.castView(view, R.id.print_layout10_erweima, "field 'print_layout10_erweima'");
    view = finder.findRequiredView(source, R.id.print_layout10_hint, "field 'print_layout10_hint'");
    target.print_layout10_hint = finder.castView(view, R.id.print_layout10_hint, "field 'print_layout10_hint'");
  }

  /**
   * Clears every field set in bind; the click listener stays attached to the store-name view.
   */
  @Override public void unbind(T target) {
    target.print_layout10_store_name = null;
    target.print_layout10_buyername = null;
    target.print_layout10_qzsj = null;
    target.print_layout10_recyclerview = null;
    target.print_layout10_zsl = null;
    target.print_layout10_sqds = null;
    target.print_layout10_cgje = null;
    target.print_layout10_yifu = null;
    target.print_layout10_sheqian = null;
    target.print_layout10_czy = null;
    target.print_layout10_print_time = null;
    target.print_layout10_erweima = null;
    target.print_layout10_hint = null;
  }
}
