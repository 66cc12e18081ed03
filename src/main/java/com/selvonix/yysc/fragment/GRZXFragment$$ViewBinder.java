/*
 * Wires a GRZXFragment's views once its layout exists. bind looks up four required text views by
 * id and stores them in the target's fields. It then gives ten layout ids a debouncing click
 * listener, and each listener forwards the clicked view to the target's one myClick handler, which
 * tells them apart by view id. unbind clears only the four text fields and leaves the listeners on
 * their views.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class GRZXFragment$$ViewBinder<T extends GRZXFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found under source, so a layout missing any of
    // these ids fails here instead of leaving a null field. The description string names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.grzx_username, "field 'grzx_username'");
    // castView casts to the field's declared TextView type; the id and description are used only
    // to describe a failed cast.
    target.grzx_username = finder.castView(view, R.id.grzx_username, "field 'grzx_username'");
    view = finder.findRequiredView(source, R.id.grzx_juese, "field 'grzx_juese'");
    target.grzx_juese = finder.castView(view, R.id.grzx_juese, "field 'grzx_juese'");
    view = finder.findRequiredView(source, R.id.grzx_mobile, "field 'grzx_mobile'");
    target.grzx_mobile = finder.castView(view, R.id.grzx_mobile, "field 'grzx_mobile'");
    view = finder.findRequiredView(source, R.id.grzx_versionname, "field 'grzx_versionname'");
    target.grzx_versionname = finder.castView(view, R.id.grzx_versionname, "field 'grzx_versionname'");
    // The local view is reused for each target; each listener captures only target and receives
    // the clicked view as its argument, so myClick can branch on getId.
    view = finder.findRequiredView(source, R.id.grzx_store_layout, "method 'myClick'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a fast double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_stafflist_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_dyj_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_dzc_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_zncdyjts_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_yysbyh_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_mrzpz_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_aisw_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_mmjh_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grzx_setting, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are released here; the click listeners set in bind are not
    // removed.
    target.grzx_username = null;
    target.grzx_juese = null;
    target.grzx_mobile = null;
    target.grzx_versionname = null;
  }
}
