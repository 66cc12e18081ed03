/*
 * Connects a PrintLayout9 to the twelve views of its inflated layout and releases them again. bind
 * looks up each view by its R.id in the source, casts it to the field's declared type and stores
 * it on the target. unbind nulls the same twelve fields, so the two methods must change together
 * whenever a field is added or removed.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class PrintLayout9$$ViewBinder<T extends PrintLayout9> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description string when the id is missing from the source,
    // so every id listed here must exist in the layout. The description names myClick because this
    // one lookup serves both the field and the click binding.
    view = finder.findRequiredView(source, R.id.print_layout9_store_name, "field 'print_layout9_store_name' and method 'myClick'");
    target.print_layout9_store_name = finder.castView(view, R.id.print_layout9_store_name, "field 'print_layout9_store_name'");
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it
    // after the previous one, so rapid repeated taps on the store name reach myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The remaining fields use the same lookup-then-cast pattern without listeners. castView
    // throws with the quoted field name when the view's class does not fit the field type, for
    // example if the recycler view in the XML is not a MaxRecyclerView.
    target.print_layout9_buyername = finder.castView(finder.findRequiredView(source, R.id.print_layout9_buyername, "field 'print_layout9_buyername'"), R.id.print_layout9_buyername, "field 'print_layout9_buyername'");
    target.print_layout9_qzsj = finder.castView(finder.findRequiredView(source, R.id.print_layout9_qzsj, "field 'print_layout9_qzsj'"), R.id.print_layout9_qzsj, "field 'print_layout9_qzsj'");
    target.print_layout9_recyclerview = finder.castView(finder.findRequiredView(source, R.id.print_layout9_recyclerview, "field 'print_layout9_recyclerview'"), R.id.print_layout9_recyclerview, "field 'print_layout9_recyclerview'");
    target.print_layout9_zsl = finder.castView(finder.findRequiredView(source, R.id.print_layout9_zsl, "field 'print_layout9_zsl'"), R.id.print_layout9_zsl, "field 'print_layout9_zsl'");
    target.print_layout9_cgje = finder.castView(finder.findRequiredView(source, R.id.print_layout9_cgje, "field 'print_layout9_cgje'"), R.id.print_layout9_cgje, "field 'print_layout9_cgje'");
    target.print_layout9_yifu = finder.castView(finder.findRequiredView(source, R.id.print_layout9_yifu, "field 'print_layout9_yifu'"), R.id.print_layout9_yifu, "field 'print_layout9_yifu'");
    target.print_layout9_sheqian = finder.castView(finder.findRequiredView(source, R.id.print_layout9_sheqian, "field 'print_layout9_sheqian'"), R.id.print_layout9_sheqian, "field 'print_layout9_sheqian'");
    target.print_layout9_czy = finder.castView(finder.findRequiredView(source, R.id.print_layout9_czy, "field 'print_layout9_czy'"), R.id.print_layout9_czy, "field 'print_layout9_czy'");
    target.print_layout9_print_time = finder.castView(finder.findRequiredView(source, R.id.print_layout9_print_time, "field 'print_layout9_print_time'"), R.id.print_layout9_print_time, "field 'print_layout9_print_time'");
    target.print_layout9_erweima = finder.castView(finder.findRequiredView(source, R.id.print_layout9_erweima, "field 'print_layout9_erweima'"), R.id.print_layout9_erweima, "field 'print_layout9_erweima'");
    target.print_layout9_hint = finder.castView(finder.findRequiredView(source, R.id.print_layout9_hint, "field 'print_layout9_hint'"), R.id.print_layout9_hint, "field 'print_layout9_hint'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the
    // store-name view.
    target.print_layout9_store_name = null;
    target.print_layout9_buyername = null;
    target.print_layout9_qzsj = null;
    target.print_layout9_recyclerview = null;
    target.print_layout9_zsl = null;
    target.print_layout9_cgje = null;
    target.print_layout9_yifu = null;
    target.print_layout9_sheqian = null;
    target.print_layout9_czy = null;
    target.print_layout9_print_time = null;
    target.print_layout9_erweima = null;
    target.print_layout9_hint = null;
  }
}
