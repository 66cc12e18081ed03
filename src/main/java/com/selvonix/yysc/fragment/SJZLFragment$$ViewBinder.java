/*
 * Binds the fragment's layout views to its package-private fields and sends every click on
 * thirteen views to the fragment's single myClick handler, using ButterKnife's Finder-based binder
 * contract. bind looks each view up by id in the given source and casts it to the field's declared
 * type. For clickable views it also attaches a debouncing listener that forwards the clicked view.
 * unbind later drops the field references. bind must finish before the fragment touches any of
 * these fields, and myClick tells the click sources apart only by view id.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

/**
 * Generic over T, so the same binder also serves any subclass of SJZLFragment; the fields it
 * writes must stay non-private for the direct assignments below to compile.
 */
public class SJZLFragment$$ViewBinder<T extends SJZLFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of calls first finds the view, then
    // casts it. findRequiredView throws with the quoted description if the id is absent from
    // source, so a layout missing any of these ids fails here rather than later as a null field.
    View view;
    view = finder.findRequiredView(source, R.id.sjzl_hzmc, "field 'sjzl_hzmc'");
    target.sjzl_hzmc = (MClearEditText) finder.castView(view, R.id.sjzl_hzmc, "field 'sjzl_hzmc'");
    view = finder.findRequiredView(source, R.id.sjzl_pici, "field 'sjzl_pici'");
    target.sjzl_pici = (MClearEditText) finder.castView(view, R.id.sjzl_pici, "field 'sjzl_pici'");
    view = finder.findRequiredView(source, R.id.sjzl_spmc, "field 'sjzl_spmc'");
    target.sjzl_spmc = (MClearEditText) finder.castView(view, R.id.sjzl_spmc, "field 'sjzl_spmc'");
    view = finder.findRequiredView(source, R.id.sjzl_guige, "field 'sjzl_guige'");
    target.sjzl_guige = (MClearEditText) finder.castView(view, R.id.sjzl_guige, "field 'sjzl_guige'");
    view = finder.findRequiredView(source, R.id.sjzl_zt_spinner, "field 'sjzl_zt_spinner'");
    // The two spinner lookups are cast to the library MaterialSpinner type, so the layout must
    // declare these ids with that widget or castView fails, naming the field.
    target.sjzl_zt_spinner = (MaterialSpinner) finder.castView(view, R.id.sjzl_zt_spinner, "field 'sjzl_zt_spinner'");
    view = finder.findRequiredView(source, R.id.sjzl_mjmc, "field 'sjzl_mjmc'");
    target.sjzl_mjmc = (MClearEditText) finder.castView(view, R.id.sjzl_mjmc, "field 'sjzl_mjmc'");
    view = finder.findRequiredView(source, R.id.sjzl_mjdh, "field 'sjzl_mjdh'");
    target.sjzl_mjdh = (MClearEditText) finder.castView(view, R.id.sjzl_mjdh, "field 'sjzl_mjdh'");
    view = finder.findRequiredView(source, R.id.sjzl_czy, "field 'sjzl_czy'");
    target.sjzl_czy = (MClearEditText) finder.castView(view, R.id.sjzl_czy, "field 'sjzl_czy'");
    view = finder.findRequiredView(source, R.id.sjzl_czy_spinner, "field 'sjzl_czy_spinner'");
    target.sjzl_czy_spinner = (MaterialSpinner) finder.castView(view, R.id.sjzl_czy_spinner, "field 'sjzl_czy_spinner'");
    view = finder.findRequiredView(source, R.id.sjzl_wddh, "field 'sjzl_wddh'");
    target.sjzl_wddh = (MClearEditText) finder.castView(view, R.id.sjzl_wddh, "field 'sjzl_wddh'");
    view = finder.findRequiredView(source, R.id.sjzl_kssj_tv, "field 'sjzl_kssj_tv'");
    target.sjzl_kssj_tv = (TextView) finder.castView(view, R.id.sjzl_kssj_tv, "field 'sjzl_kssj_tv'");
    // The description names both the field and myClick because this view serves both roles; the
    // cast runs before the listener is attached, so a wrong view type stops binding before any
    // click wiring for this view.
    view = finder.findRequiredView(source, R.id.sjzl_kssj_clear, "field 'sjzl_kssj_clear' and method 'myClick'");
    target.sjzl_kssj_clear = (ImageView) finder.castView(view, R.id.sjzl_kssj_clear, "field 'sjzl_kssj_clear'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches myClick once; doClick only passes the view on, and
    // myClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the listener keeps the
        // fragment reachable for as long as the view holds the listener.
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_jssj_tv, "field 'sjzl_jssj_tv'");
    target.sjzl_jssj_tv = (TextView) finder.castView(view, R.id.sjzl_jssj_tv, "field 'sjzl_jssj_tv'");
    view = finder.findRequiredView(source, R.id.sjzl_jssj_clear, "field 'sjzl_jssj_clear' and method 'myClick'");
    target.sjzl_jssj_clear = (ImageView) finder.castView(view, R.id.sjzl_jssj_clear, "field 'sjzl_jssj_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_pici_start, "field 'sjzl_pici_start'");
    target.sjzl_pici_start = (MClearEditText) finder.castView(view, R.id.sjzl_pici_start, "field 'sjzl_pici_start'");
    view = finder.findRequiredView(source, R.id.sjzl_pici_end, "field 'sjzl_pici_end'");
    target.sjzl_pici_end = (MClearEditText) finder.castView(view, R.id.sjzl_pici_end, "field 'sjzl_pici_end'");
    // The summary grid and the order list are separate RecyclerViews; the fragment sets their
    // layout managers and adapters itself, and binding only fetches them.
    view = finder.findRequiredView(source, R.id.sjzl_tj_recyclerview, "field 'sjzl_tj_recyclerview'");
    target.sjzl_tj_recyclerview = (RecyclerView) finder.castView(view, R.id.sjzl_tj_recyclerview, "field 'sjzl_tj_recyclerview'");
    // Both horizontal scroll views get fields because the fragment pairs them with each other
    // right after binding.
    view = finder.findRequiredView(source, R.id.sjzl_title_hscrollview, "field 'sjzl_title_hscrollview'");
    target.sjzl_title_hscrollview = (SyncHorizontalScrollView) finder.castView(view, R.id.sjzl_title_hscrollview, "field 'sjzl_title_hscrollview'");
    view = finder.findRequiredView(source, R.id.sjzl_list_hscrollview, "field 'sjzl_list_hscrollview'");
    target.sjzl_list_hscrollview = (SyncHorizontalScrollView) finder.castView(view, R.id.sjzl_list_hscrollview, "field 'sjzl_list_hscrollview'");
    view = finder.findRequiredView(source, R.id.sjzl_list_refreshlayout, "field 'sjzl_list_refreshlayout'");
    target.sjzl_list_refreshlayout = (SmartRefreshLayout) finder.castView(view, R.id.sjzl_list_refreshlayout, "field 'sjzl_list_refreshlayout'");
    view = finder.findRequiredView(source, R.id.sjzl_list_recyclerview, "field 'sjzl_list_recyclerview'");
    target.sjzl_list_recyclerview = (RecyclerView) finder.castView(view, R.id.sjzl_list_recyclerview, "field 'sjzl_list_recyclerview'");
    view = finder.findRequiredView(source, R.id.sjzl_search_more_layout, "field 'sjzl_search_more_layout'");
    target.sjzl_search_more_layout = (LinearLayout) finder.castView(view, R.id.sjzl_search_more_layout, "field 'sjzl_search_more_layout'");
    // These two text views toggle the extra filter panel; both need fields because myClick flips
    // the visibility of each one together with the panel.
    view = finder.findRequiredView(source, R.id.sjzl_search_gdsx, "field 'sjzl_search_gdsx' and method 'myClick'");
    target.sjzl_search_gdsx = (TextView) finder.castView(view, R.id.sjzl_search_gdsx, "field 'sjzl_search_gdsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_search_sqsx, "field 'sjzl_search_sqsx' and method 'myClick'");
    target.sjzl_search_sqsx = (TextView) finder.castView(view, R.id.sjzl_search_sqsx, "field 'sjzl_search_sqsx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_cjsj_zuori, "field 'sjzl_cjsj_zuori' and method 'myClick'");
    target.sjzl_cjsj_zuori = (TextView) finder.castView(view, R.id.sjzl_cjsj_zuori, "field 'sjzl_cjsj_zuori'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_cjsj_jinri, "field 'sjzl_cjsj_jinri' and method 'myClick'");
    target.sjzl_cjsj_jinri = (TextView) finder.castView(view, R.id.sjzl_cjsj_jinri, "field 'sjzl_cjsj_jinri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Expand and collapse icons for the summary grid; the fragment shows exactly one of them at a
    // time, so both need fields as well as click wiring.
    view = finder.findRequiredView(source, R.id.sjzl_tj_zhankai, "field 'sjzl_tj_zhankai' and method 'myClick'");
    target.sjzl_tj_zhankai = (ImageView) finder.castView(view, R.id.sjzl_tj_zhankai, "field 'sjzl_tj_zhankai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_tj_shousuo, "field 'sjzl_tj_shousuo' and method 'myClick'");
    target.sjzl_tj_shousuo = (ImageView) finder.castView(view, R.id.sjzl_tj_shousuo, "field 'sjzl_tj_shousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // From here on the views are wired for clicks only: no field receives them, so the fragment
    // reaches them only through the View passed to myClick, and unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.sjzl_mjmc_daoru, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_kssj, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_jssj, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Search and reset share the same handler, where search starts a refresh and reset only clears
    // the filter widgets.
    view = finder.findRequiredView(source, R.id.sjzl_search, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sjzl_search_reset, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Sets each of the 28 fields written by bind back to null so the fragment stops referring to the
   * old view tree; the fields must not be used again until bind runs. The click listeners attached
   * in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.sjzl_hzmc = null;
    target.sjzl_pici = null;
    target.sjzl_spmc = null;
    target.sjzl_guige = null;
    target.sjzl_zt_spinner = null;
    target.sjzl_mjmc = null;
    target.sjzl_mjdh = null;
    target.sjzl_czy = null;
    target.sjzl_czy_spinner = null;
    target.sjzl_wddh = null;
    target.sjzl_kssj_tv = null;
    target.sjzl_kssj_clear = null;
    target.sjzl_jssj_tv = null;
    target.sjzl_jssj_clear = null;
    target.sjzl_pici_start = null;
    target.sjzl_pici_end = null;
    target.sjzl_tj_recyclerview = null;
    target.sjzl_title_hscrollview = null;
    target.sjzl_list_hscrollview = null;
    target.sjzl_list_refreshlayout = null;
    target.sjzl_list_recyclerview = null;
    target.sjzl_search_more_layout = null;
    target.sjzl_search_gdsx = null;
    target.sjzl_search_sqsx = null;
    target.sjzl_cjsj_zuori = null;
    target.sjzl_cjsj_jinri = null;
    target.sjzl_tj_zhankai = null;
    target.sjzl_tj_shousuo = null;
  }
}
