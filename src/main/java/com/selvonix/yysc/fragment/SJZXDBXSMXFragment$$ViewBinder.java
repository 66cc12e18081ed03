/*
 * Binds the views of the SJZXDBXSMXFragment layout to that fragment's fields and routes clicks on
 * seven of them to its myClick method. bind looks up each id through the Finder, casts the view
 * into the matching target field and, for clickable views, attaches a DebouncingOnClickListener
 * that forwards to target.myClick. Three ids (dbxsmx_zdyzd, dbxsmx_dyhz, dbxsmx_dymx) get a
 * listener but no field. unbind nulls all 28 fields that bind sets, in the same order, so adding a
 * bound field means touching both methods.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

public class SJZXDBXSMXFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.SJZXDBXSMXFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for an absent id; it fails instead, so the inflated
    // layout must contain every id bound in this method.
    view = finder.findRequiredView(source, R.id.dbxsmx_qbys, "field 'dbxsmx_qbys' and method 'myClick'");
    target.dbxsmx_qbys = finder.castView(view, R.id.dbxsmx_qbys, "field 'dbxsmx_qbys'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run myClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same myClick, which switches on the view id, so
        // each clickable id here needs a matching case there or the click does nothing.
        target.myClick(p0);
      }
    });
    // castView casts to the type of the field it is assigned to, here RecyclerView; a view of
    // another type under this id fails at bind time with the field name in the message.
    target.dbxsmx_qbys_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_qbys_recyclerview, "field 'dbxsmx_qbys_recyclerview'"), R.id.dbxsmx_qbys_recyclerview, "field 'dbxsmx_qbys_recyclerview'");
    view = finder.findRequiredView(source, R.id.dbxsmx_yssp_all, "field 'dbxsmx_yssp_all' and method 'myClick'");
    target.dbxsmx_yssp_all = finder.castView(view, R.id.dbxsmx_yssp_all, "field 'dbxsmx_yssp_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.dbxsmx_yssp_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_yssp_recyclerview, "field 'dbxsmx_yssp_recyclerview'"), R.id.dbxsmx_yssp_recyclerview, "field 'dbxsmx_yssp_recyclerview'");
    target.dbxsmx_ddmx_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_ddmx_recyclerview, "field 'dbxsmx_ddmx_recyclerview'"), R.id.dbxsmx_ddmx_recyclerview, "field 'dbxsmx_ddmx_recyclerview'");
    target.dbxsmx_tj_recyclerview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_tj_recyclerview, "field 'dbxsmx_tj_recyclerview'"), R.id.dbxsmx_tj_recyclerview, "field 'dbxsmx_tj_recyclerview'");
    view = finder.findRequiredView(source, R.id.dbxsmx_tj_pingdan, "field 'dbxsmx_tj_pingdan' and method 'myClick'");
    target.dbxsmx_tj_pingdan = finder.castView(view, R.id.dbxsmx_tj_pingdan, "field 'dbxsmx_tj_pingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The fragment links this scroll view and the next one to each other in initDataView, so both
    // fields must be bound before that method reads them.
    target.dbxsmx_title_hscrollview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_hscrollview, "field 'dbxsmx_title_hscrollview'"), R.id.dbxsmx_title_hscrollview, "field 'dbxsmx_title_hscrollview'");
    target.dbxsmx_list_hscrollview = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_list_hscrollview, "field 'dbxsmx_list_hscrollview'"), R.id.dbxsmx_list_hscrollview, "field 'dbxsmx_list_hscrollview'");
    view = finder.findRequiredView(source, R.id.dbxsmx_title_choice_all, "field 'dbxsmx_title_choice_all' and method 'myClick'");
    target.dbxsmx_title_choice_all = finder.castView(view, R.id.dbxsmx_title_choice_all, "field 'dbxsmx_title_choice_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // From here down, the title TextViews are bound as fields only, with no listener; the fragment
    // shows or hides most of them from its column settings.
    target.dbxsmx_title_wddh = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_wddh, "field 'dbxsmx_title_wddh'"), R.id.dbxsmx_title_wddh, "field 'dbxsmx_title_wddh'");
    target.dbxsmx_title_spdh = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_spdh, "field 'dbxsmx_title_spdh'"), R.id.dbxsmx_title_spdh, "field 'dbxsmx_title_spdh'");
    target.dbxsmx_title_mjdh = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_mjdh, "field 'dbxsmx_title_mjdh'"), R.id.dbxsmx_title_mjdh, "field 'dbxsmx_title_mjdh'");
    target.dbxsmx_title_mjmc = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_mjmc, "field 'dbxsmx_title_mjmc'"), R.id.dbxsmx_title_mjmc, "field 'dbxsmx_title_mjmc'");
    target.dbxsmx_title_spmc = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_spmc, "field 'dbxsmx_title_spmc'"), R.id.dbxsmx_title_spmc, "field 'dbxsmx_title_spmc'");
    target.dbxsmx_title_zl = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_zl, "field 'dbxsmx_title_zl'"), R.id.dbxsmx_title_zl, "field 'dbxsmx_title_zl'");
    target.dbxsmx_title_js = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_js, "field 'dbxsmx_title_js'"), R.id.dbxsmx_title_js, "field 'dbxsmx_title_js'");
    target.dbxsmx_title_jg = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_jg, "field 'dbxsmx_title_jg'"), R.id.dbxsmx_title_jg, "field 'dbxsmx_title_jg'");
    target.dbxsmx_title_fjf = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_fjf, "field 'dbxsmx_title_fjf'"), R.id.dbxsmx_title_fjf, "field 'dbxsmx_title_fjf'");
    target.dbxsmx_title_yjf = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_yjf, "field 'dbxsmx_title_yjf'"), R.id.dbxsmx_title_yjf, "field 'dbxsmx_title_yjf'");
    target.dbxsmx_title_hk = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_hk, "field 'dbxsmx_title_hk'"), R.id.dbxsmx_title_hk, "field 'dbxsmx_title_hk'");
    target.dbxsmx_title_hklc = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_hklc, "field 'dbxsmx_title_hklc'"), R.id.dbxsmx_title_hklc, "field 'dbxsmx_title_hklc'");
    target.dbxsmx_title_hj = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_hj, "field 'dbxsmx_title_hj'"), R.id.dbxsmx_title_hj, "field 'dbxsmx_title_hj'");
    target.dbxsmx_title_zt = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_zt, "field 'dbxsmx_title_zt'"), R.id.dbxsmx_title_zt, "field 'dbxsmx_title_zt'");
    target.dbxsmx_title_xdsj = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_xdsj, "field 'dbxsmx_title_xdsj'"), R.id.dbxsmx_title_xdsj, "field 'dbxsmx_title_xdsj'");
    target.dbxsmx_title_fksj = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_fksj, "field 'dbxsmx_title_fksj'"), R.id.dbxsmx_title_fksj, "field 'dbxsmx_title_fksj'");
    target.dbxsmx_title_czr = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_czr, "field 'dbxsmx_title_czr'"), R.id.dbxsmx_title_czr, "field 'dbxsmx_title_czr'");
    target.dbxsmx_title_bz = finder.castView(finder.findRequiredView(source, R.id.dbxsmx_title_bz, "field 'dbxsmx_title_bz'"), R.id.dbxsmx_title_bz, "field 'dbxsmx_title_bz'");
    // This id and the next two have no field, because the fragment only reacts to their clicks, so
    // the description names just the method.
    view = finder.findRequiredView(source, R.id.dbxsmx_zdyzd, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dbxsmx_dyhz, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dbxsmx_dymx, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dbxsmx_qbys = null;
    target.dbxsmx_qbys_recyclerview = null;
    target.dbxsmx_yssp_all = null;
    target.dbxsmx_yssp_recyclerview = null;
    target.dbxsmx_ddmx_recyclerview = null;
    target.dbxsmx_tj_recyclerview = null;
    target.dbxsmx_tj_pingdan = null;
    target.dbxsmx_title_hscrollview = null;
    target.dbxsmx_list_hscrollview = null;
    target.dbxsmx_title_choice_all = null;
    target.dbxsmx_title_wddh = null;
    target.dbxsmx_title_spdh = null;
    target.dbxsmx_title_mjdh = null;
    target.dbxsmx_title_mjmc = null;
    target.dbxsmx_title_spmc = null;
    target.dbxsmx_title_zl = null;
    target.dbxsmx_title_js = null;
    target.dbxsmx_title_jg = null;
    target.dbxsmx_title_fjf = null;
    target.dbxsmx_title_yjf = null;
    target.dbxsmx_title_hk = null;
    target.dbxsmx_title_hklc = null;
    target.dbxsmx_title_hj = null;
    target.dbxsmx_title_zt = null;
    target.dbxsmx_title_xdsj = null;
    target.dbxsmx_title_fksj = null;
    target.dbxsmx_title_czr = null;
    target.dbxsmx_title_bz = null;
  }
}
