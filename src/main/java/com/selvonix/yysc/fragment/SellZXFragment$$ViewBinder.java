/*
 * Wires the seller screen's views into a SellZXFragment. bind looks up each required view by
 * resource id in the source and casts it into the matching field of the target; for clickable ids
 * it also attaches a debouncing listener that forwards the click to target.myClick. unbind nulls
 * the same fourteen fields so the fragment drops its view references, but it leaves the click
 * listeners on the views. The description strings passed to the finder only name the field or
 * method in the error raised when a view is missing or has the wrong type.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

/**
 * Generic over T so one binder also serves subclasses of SellZXFragment; the target fields are
 * assigned directly, so they must not be private.
 */
public class SellZXFragment$$ViewBinder<T extends SellZXFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails instead of returning null, so
    // every id below must exist in the layout that source holds.
    View view;
    view = finder.findRequiredView(source, R.id.mjzx_hzmc, "field 'mjzx_hzmc'");
    target.mjzx_hzmc = finder.castView(view, R.id.mjzx_hzmc, "field 'mjzx_hzmc'");
    // The description names both the field and myClick because this view is stored and also made
    // clickable.
    view = finder.findRequiredView(source, R.id.mjzx_qbmj, "field 'mjzx_qbmj' and method 'myClick'");
    target.mjzx_qbmj = finder.castView(view, R.id.mjzx_qbmj, "field 'mjzx_qbmj'");
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a fast
    // double tap does not call myClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_zsmj, "field 'mjzx_zsmj' and method 'myClick'");
    target.mjzx_zsmj = finder.castView(view, R.id.mjzx_zsmj, "field 'mjzx_zsmj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // From here to mjzx_pc_recyclerview the views are only stored, with no listener; the fragment
    // attaches its own adapters and listeners in initDataView and doBusiness.
    view = finder.findRequiredView(source, R.id.mjzx_recyclerview, "field 'mjzx_recyclerview'");
    target.mjzx_recyclerview = finder.castView(view, R.id.mjzx_recyclerview, "field 'mjzx_recyclerview'");
    view = finder.findRequiredView(source, R.id.mjzx_numberindex, "field 'mjzx_numberindex'");
    target.mjzx_numberindex = finder.castView(view, R.id.mjzx_numberindex, "field 'mjzx_numberindex'");
    view = finder.findRequiredView(source, R.id.mjzx_indicator, "field 'mjzx_indicator'");
    target.mjzx_indicator = finder.castView(view, R.id.mjzx_indicator, "field 'mjzx_indicator'");
    view = finder.findRequiredView(source, R.id.mjzx_spinner, "field 'mjzx_spinner'");
    target.mjzx_spinner = finder.castView(view, R.id.mjzx_spinner, "field 'mjzx_spinner'");
    view = finder.findRequiredView(source, R.id.banci_spinner, "field 'banci_spinner'");
    target.banci_spinner = finder.castView(view, R.id.banci_spinner, "field 'banci_spinner'");
    view = finder.findRequiredView(source, R.id.mjzx_dingdan_starttime, "field 'mjzx_dingdan_starttime' and method 'myClick'");
    target.mjzx_dingdan_starttime = finder.castView(view, R.id.mjzx_dingdan_starttime, "field 'mjzx_dingdan_starttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_dingdan_endtime, "field 'mjzx_dingdan_endtime' and method 'myClick'");
    target.mjzx_dingdan_endtime = finder.castView(view, R.id.mjzx_dingdan_endtime, "field 'mjzx_dingdan_endtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_dingdan_starttime_clear, "field 'mjzx_dingdan_starttime_clear' and method 'myClick'");
    target.mjzx_dingdan_starttime_clear = finder.castView(view, R.id.mjzx_dingdan_starttime_clear, "field 'mjzx_dingdan_starttime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_dingdan_endtime_clear, "field 'mjzx_dingdan_endtime_clear' and method 'myClick'");
    target.mjzx_dingdan_endtime_clear = finder.castView(view, R.id.mjzx_dingdan_endtime_clear, "field 'mjzx_dingdan_endtime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_pc_refreshlayout, "field 'mjzx_pc_refreshlayout'");
    target.mjzx_pc_refreshlayout = finder.castView(view, R.id.mjzx_pc_refreshlayout, "field 'mjzx_pc_refreshlayout'");
    view = finder.findRequiredView(source, R.id.mjzx_pc_recyclerview, "field 'mjzx_pc_recyclerview'");
    target.mjzx_pc_recyclerview = finder.castView(view, R.id.mjzx_pc_recyclerview, "field 'mjzx_pc_recyclerview'");
    // The last three ids get a click listener but no field, so the fragment can only reach these
    // views through the View passed to myClick.
    view = finder.findRequiredView(source, R.id.mjzx_hzmc_search, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_add, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mjzx_zdyzd, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mjzx_hzmc = null;
    target.mjzx_qbmj = null;
    target.mjzx_zsmj = null;
    target.mjzx_recyclerview = null;
    target.mjzx_numberindex = null;
    target.mjzx_indicator = null;
    target.mjzx_spinner = null;
    target.banci_spinner = null;
    target.mjzx_dingdan_starttime = null;
    target.mjzx_dingdan_endtime = null;
    target.mjzx_dingdan_starttime_clear = null;
    target.mjzx_dingdan_endtime_clear = null;
    target.mjzx_pc_refreshlayout = null;
    target.mjzx_pc_recyclerview = null;
  }
}
