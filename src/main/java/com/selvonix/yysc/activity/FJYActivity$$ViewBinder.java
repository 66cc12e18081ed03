/*
 * Fills FJYActivity's view fields from a layout, hooks up clicks, and clears those fields again
 * later. bind finds each view by resource id through the Finder and casts it to the field's
 * declared type, except for the plain View indicators. It gives the scale area, the tare button
 * and the four page buttons a DebouncingOnClickListener that forwards to target.myClick. unbind
 * nulls the same thirteen fields that bind assigned, so it pairs with an earlier bind on the same
 * target.
 */
package com.selvonix.yysc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The type parameter lets one binder serve FJYActivity and its subclasses. It must sit in the
 * activity's package because the fields it writes have package access.
 */
public class FJYActivity$$ViewBinder<T extends com.selvonix.yysc.activity.FJYActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field in that error. A layout change that drops a view therefore fails
    // here, at bind time.
    view = finder.findRequiredView(source, R.id.fjy_yysc, "field 'fjy_yysc'");
    target.fjy_yysc = finder.castView(view, R.id.fjy_yysc, "field 'fjy_yysc'");
    view = finder.findRequiredView(source, R.id.fjy_yysc_username, "field 'fjy_yysc_username'");
    target.fjy_yysc_username = finder.castView(view, R.id.fjy_yysc_username, "field 'fjy_yysc_username'");
    view = finder.findRequiredView(source, R.id.fjy_yysc_juese, "field 'fjy_yysc_juese'");
    target.fjy_yysc_juese = finder.castView(view, R.id.fjy_yysc_juese, "field 'fjy_yysc_juese'");
    view = finder.findRequiredView(source, R.id.fjy_title_layout, "field 'fjy_title_layout'");
    target.fjy_title_layout = finder.castView(view, R.id.fjy_title_layout, "field 'fjy_title_layout'");
    // This view is both stored in a field and given a click listener, hence the combined
    // description. The same reference is reused for the listener before the next lookup overwrites
    // it.
    view = finder.findRequiredView(source, R.id.fjy_dzc_layout, "field 'fjy_dzc_layout' and method 'myClick'");
    target.fjy_dzc_layout = finder.castView(view, R.id.fjy_dzc_layout, "field 'fjy_dzc_layout'");
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a fast double tap calls myClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fjy_dzc_tv, "field 'fjy_dzc_tv'");
    target.fjy_dzc_tv = finder.castView(view, R.id.fjy_dzc_tv, "field 'fjy_dzc_tv'");
    view = finder.findRequiredView(source, R.id.fjy_dzc_pizhong_et, "field 'fjy_dzc_pizhong_et'");
    target.fjy_dzc_pizhong_et = finder.castView(view, R.id.fjy_dzc_pizhong_et, "field 'fjy_dzc_pizhong_et'");
    view = finder.findRequiredView(source, R.id.fjy_dzc_pizhong_unit, "field 'fjy_dzc_pizhong_unit'");
    target.fjy_dzc_pizhong_unit = finder.castView(view, R.id.fjy_dzc_pizhong_unit, "field 'fjy_dzc_pizhong_unit'");
    view = finder.findRequiredView(source, R.id.fjy_spfj_select, "field 'fjy_spfj_select'");
    // The indicators are kept as plain View with no cast because the activity only toggles their
    // visibility.
    target.fjy_spfj_select = view;
    view = finder.findRequiredView(source, R.id.fjy_mjfj_select, "field 'fjy_mjfj_select'");
    target.fjy_mjfj_select = view;
    view = finder.findRequiredView(source, R.id.fjy_xlfj_select, "field 'fjy_xlfj_select'");
    target.fjy_xlfj_select = view;
    view = finder.findRequiredView(source, R.id.fjy_grzx_select, "field 'fjy_grzx_select'");
    target.fjy_grzx_select = view;
    view = finder.findRequiredView(source, R.id.fjy_printlayout, "field 'fjy_printlayout'");
    target.fjy_printlayout = finder.castView(view, R.id.fjy_printlayout, "field 'fjy_printlayout'");
    // From here on, views are looked up only to attach listeners and are stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fjy_dzc_qupi, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fjy_spfj, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fjy_mjfj, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fjy_xlfj, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fjy_grzx, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped. The listeners set in bind stay on the views and still call
    // into target if those views are clicked later.
    target.fjy_yysc = null;
    target.fjy_yysc_username = null;
    target.fjy_yysc_juese = null;
    target.fjy_title_layout = null;
    target.fjy_dzc_layout = null;
    target.fjy_dzc_tv = null;
    target.fjy_dzc_pizhong_et = null;
    target.fjy_dzc_pizhong_unit = null;
    target.fjy_spfj_select = null;
    target.fjy_mjfj_select = null;
    target.fjy_xlfj_select = null;
    target.fjy_grzx_select = null;
    target.fjy_printlayout = null;
  }
}
