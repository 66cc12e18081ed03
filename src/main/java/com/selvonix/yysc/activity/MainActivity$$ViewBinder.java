/*
 * Binds the main screen's views and click handlers onto a MainActivity instance. bind looks up
 * each view by id in the given source, casts it to the field's type where the field is typed,
 * stores it on the target, and attaches a debouncing click listener to every view that routes
 * clicks to target.myClick. unbind clears only the stored fields. bind must run before any code
 * reads these fields, and after unbind every field it set is null.
 */
package com.selvonix.yysc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.PrintLayout;
import com.selvonix.yysc.view.ShareLayout;

/**
 * Generic over T so one binder serves MainActivity and any subclass, while still writing the
 * package-visible fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup order does not matter for correctness. Each findRequiredView reuses the single local
   * view, so each listener must be attached before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast when the id is absent from the layout. The quoted text only
    // feeds the error message, naming the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.main_title_layout, "field 'main_title_layout'");
    target.main_title_layout = finder.<TextView>castView(view, R.id.main_title_layout, "field 'main_title_layout'");
    // This view is both stored in a field and wired to myClick, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.main_dzc_layout, "field 'main_dzc_layout' and method 'myClick'");
    target.main_dzc_layout = finder.<LinearLayout>castView(view, R.id.main_dzc_layout, "field 'main_dzc_layout'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick. A double
    // tap therefore reaches myClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding funnels into the same myClick, which tells the views apart by id, so
        // a new clickable id needs a matching case there.
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_dzc_tv, "field 'main_dzc_tv'");
    target.main_dzc_tv = finder.<TextView>castView(view, R.id.main_dzc_tv, "field 'main_dzc_tv'");
    view = finder.findRequiredView(source, R.id.main_yysc, "field 'main_yysc'");
    target.main_yysc = finder.<TextView>castView(view, R.id.main_yysc, "field 'main_yysc'");
    view = finder.findRequiredView(source, R.id.main_yysc_username, "field 'main_yysc_username'");
    target.main_yysc_username = finder.<TextView>castView(view, R.id.main_yysc_username, "field 'main_yysc_username'");
    view = finder.findRequiredView(source, R.id.main_yysc_juese, "field 'main_yysc_juese'");
    target.main_yysc_juese = finder.<TextView>castView(view, R.id.main_yysc_juese, "field 'main_yysc_juese'");
    view = finder.findRequiredView(source, R.id.main_order_syd_layout, "field 'main_order_syd_layout'");
    target.main_order_syd_layout = finder.<LinearLayout>castView(view, R.id.main_order_syd_layout, "field 'main_order_syd_layout'");
    view = finder.findRequiredView(source, R.id.main_order_syd, "field 'main_order_syd' and method 'myClick'");
    target.main_order_syd = finder.<TextView>castView(view, R.id.main_order_syd, "field 'main_order_syd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The selector indicators are kept as plain View with no cast; only their visibility is ever
    // changed.
    view = finder.findRequiredView(source, R.id.main_splb_select, "field 'main_splb_select'");
    target.main_splb_select = view;
    view = finder.findRequiredView(source, R.id.main_mjzx_select, "field 'main_mjzx_select'");
    target.main_mjzx_select = view;
    view = finder.findRequiredView(source, R.id.main_mjzx1_select, "field 'main_mjzx1_select'");
    target.main_mjzx1_select = view;
    view = finder.findRequiredView(source, R.id.main_ghgl_select, "field 'main_ghgl_select'");
    target.main_ghgl_select = view;
    view = finder.findRequiredView(source, R.id.main_sjzx_select, "field 'main_sjzx_select'");
    target.main_sjzx_select = view;
    view = finder.findRequiredView(source, R.id.main_sjzl, "field 'main_sjzl' and method 'myClick'");
    target.main_sjzl = finder.<RelativeLayout>castView(view, R.id.main_sjzl, "field 'main_sjzl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_sjzl_select, "field 'main_sjzl_select'");
    target.main_sjzl_select = view;
    view = finder.findRequiredView(source, R.id.main_grzx_select, "field 'main_grzx_select'");
    target.main_grzx_select = view;
    view = finder.findRequiredView(source, R.id.printlayout, "field 'printLayout'");
    target.printLayout = finder.<PrintLayout>castView(view, R.id.printlayout, "field 'printLayout'");
    view = finder.findRequiredView(source, R.id.sharelayout, "field 'sharelayout'");
    target.sharelayout = finder.<ShareLayout>castView(view, R.id.sharelayout, "field 'sharelayout'");
    // These ids are bound only for clicks: no field holds them, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.main_splb, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mjzx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mjzx1, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_ghgl, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_sjzx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_grzx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_order_syd_detail, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_dzc_qupi, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled. The click listeners stay on the views, so they still call into the
   * target if the views outlive the unbind.
   */
  @Override
  public void unbind(T target) {
    target.main_title_layout = null;
    target.main_dzc_layout = null;
    target.main_dzc_tv = null;
    target.main_yysc = null;
    target.main_yysc_username = null;
    target.main_yysc_juese = null;
    target.main_order_syd_layout = null;
    target.main_order_syd = null;
    target.main_splb_select = null;
    target.main_mjzx_select = null;
    target.main_mjzx1_select = null;
    target.main_ghgl_select = null;
    target.main_sjzx_select = null;
    target.main_sjzl = null;
    target.main_sjzl_select = null;
    target.main_grzx_select = null;
    target.printLayout = null;
    target.sharelayout = null;
  }
}
