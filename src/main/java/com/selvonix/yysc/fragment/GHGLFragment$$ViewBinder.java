/*
 * Connects the supplier-management fragment to its layout. bind looks up each view by resource id
 * on the source and stores it in the matching fragment field. For the clickable views it also
 * installs a listener that forwards the click to the fragment's single myClick handler, which
 * branches on the view id. unbind clears the same fields again. bind must finish before the
 * fragment reads any of these fields, and after unbind they are null.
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
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

/**
 * The fields this class writes are package-visible; marking any of them private in the fragment
 * would stop this class from compiling.
 */
public class GHGLFragment$$ViewBinder<T extends com.selvonix.yysc.fragment.GHGLFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the source has no view with a given id, binding fails at that
   * point with an error built from the description string. A layout missing any of these ids
   * therefore cannot be bound at all.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each listener below is attached to the view
    // found just before it.
    View view;
    // The description mentions myClick because this view gets a click listener as well as a field.
    // Only the error text uses the description string.
    view = finder.findRequiredView(source, R.id.ghgl_ghs_all, "field 'ghgl_ghs_all' and method 'myClick'");
    // castView converts the found view to the field's declared type. A layout widget of the wrong
    // type fails here, during binding, rather than later in the fragment.
    target.ghgl_ghs_all = finder.castView(view, R.id.ghgl_ghs_all, "field 'ghgl_ghs_all'");
    // Each clickable view gets its own debouncing listener. Rapid repeat taps are filtered before
    // target.myClick runs, and myClick tells the sources apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ghgl_ghs_delete, "field 'ghgl_ghs_delete' and method 'myClick'");
    target.ghgl_ghs_delete = finder.castView(view, R.id.ghgl_ghs_delete, "field 'ghgl_ghs_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The supplier list and its letter index are stored without listeners; the fragment sets up
    // their adapter and index click handling itself.
    view = finder.findRequiredView(source, R.id.ghgl_ghs_recyclerview, "field 'ghgl_ghs_recyclerview'");
    target.ghgl_ghs_recyclerview = finder.castView(view, R.id.ghgl_ghs_recyclerview, "field 'ghgl_ghs_recyclerview'");
    view = finder.findRequiredView(source, R.id.ghgl_ghs_numberindex, "field 'ghgl_ghs_numberindex'");
    target.ghgl_ghs_numberindex = finder.castView(view, R.id.ghgl_ghs_numberindex, "field 'ghgl_ghs_numberindex'");
    // The ten summary labels are plain fields; the fragment fills their text after the totals
    // request returns.
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkzs, "field 'ghgl_ghjl_rkzs'");
    target.ghgl_ghjl_rkzs = finder.castView(view, R.id.ghgl_ghjl_rkzs, "field 'ghgl_ghjl_rkzs'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkhk, "field 'ghgl_ghjl_rkhk'");
    target.ghgl_ghjl_rkhk = finder.castView(view, R.id.ghgl_ghjl_rkhk, "field 'ghgl_ghjl_rkhk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_yszs, "field 'ghgl_ghjl_yszs'");
    target.ghgl_ghjl_yszs = finder.castView(view, R.id.ghgl_ghjl_yszs, "field 'ghgl_ghjl_yszs'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_yshk, "field 'ghgl_ghjl_yshk'");
    target.ghgl_ghjl_yshk = finder.castView(view, R.id.ghgl_ghjl_yshk, "field 'ghgl_ghjl_yshk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_qbyk, "field 'ghgl_ghjl_qbyk'");
    target.ghgl_ghjl_qbyk = finder.castView(view, R.id.ghgl_ghjl_qbyk, "field 'ghgl_ghjl_qbyk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_thzs, "field 'ghgl_ghjl_thzs'");
    target.ghgl_ghjl_thzs = finder.castView(view, R.id.ghgl_ghjl_thzs, "field 'ghgl_ghjl_thzs'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_thhk, "field 'ghgl_ghjl_thhk'");
    target.ghgl_ghjl_thhk = finder.castView(view, R.id.ghgl_ghjl_thhk, "field 'ghgl_ghjl_thhk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_syzs, "field 'ghgl_ghjl_syzs'");
    target.ghgl_ghjl_syzs = finder.castView(view, R.id.ghgl_ghjl_syzs, "field 'ghgl_ghjl_syzs'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_syhk, "field 'ghgl_ghjl_syhk'");
    target.ghgl_ghjl_syhk = finder.castView(view, R.id.ghgl_ghjl_syhk, "field 'ghgl_ghjl_syhk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_wfhk, "field 'ghgl_ghjl_wfhk'");
    target.ghgl_ghjl_wfhk = finder.castView(view, R.id.ghgl_ghjl_wfhk, "field 'ghgl_ghjl_wfhk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_choice_all, "field 'ghgl_ghjl_choice_all' and method 'myClick'");
    target.ghgl_ghjl_choice_all = finder.castView(view, R.id.ghgl_ghjl_choice_all, "field 'ghgl_ghjl_choice_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The refresh layout and record list are stored only. The fragment attaches the refresh,
    // load-more and item listeners to them in doBusiness.
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_refreshlayout, "field 'ghgl_ghjl_refreshlayout'");
    target.ghgl_ghjl_refreshlayout = finder.castView(view, R.id.ghgl_ghjl_refreshlayout, "field 'ghgl_ghjl_refreshlayout'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_recyclerview, "field 'ghgl_ghjl_recyclerview'");
    target.ghgl_ghjl_recyclerview = finder.castView(view, R.id.ghgl_ghjl_recyclerview, "field 'ghgl_ghjl_recyclerview'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_productname_et, "field 'ghgl_ghjl_productname_et'");
    target.ghgl_ghjl_productname_et = finder.castView(view, R.id.ghgl_ghjl_productname_et, "field 'ghgl_ghjl_productname_et'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_czy, "field 'ghgl_ghjl_czy'");
    target.ghgl_ghjl_czy = finder.castView(view, R.id.ghgl_ghjl_czy, "field 'ghgl_ghjl_czy'");
    // Both date fields and both clear icons route to myClick: the date text opens a picker, and
    // the clear icon empties that date.
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkstarttime, "field 'ghgl_ghjl_rkstarttime' and method 'myClick'");
    target.ghgl_ghjl_rkstarttime = finder.castView(view, R.id.ghgl_ghjl_rkstarttime, "field 'ghgl_ghjl_rkstarttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkstarttime_clear, "field 'ghgl_ghjl_rkstarttime_clear' and method 'myClick'");
    target.ghgl_ghjl_rkstarttime_clear = finder.castView(view, R.id.ghgl_ghjl_rkstarttime_clear, "field 'ghgl_ghjl_rkstarttime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkendtime, "field 'ghgl_ghjl_rkendtime' and method 'myClick'");
    target.ghgl_ghjl_rkendtime = finder.castView(view, R.id.ghgl_ghjl_rkendtime, "field 'ghgl_ghjl_rkendtime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_rkendtime_clear, "field 'ghgl_ghjl_rkendtime_clear' and method 'myClick'");
    target.ghgl_ghjl_rkendtime_clear = finder.castView(view, R.id.ghgl_ghjl_rkendtime_clear, "field 'ghgl_ghjl_rkendtime_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The three yes/no filter spinners get no listener here. The fragment reads their selected
    // item only when a refresh builds the query.
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_sffk, "field 'ghgl_ghjl_sffk'");
    target.ghgl_ghjl_sffk = finder.castView(view, R.id.ghgl_ghjl_sffk, "field 'ghgl_ghjl_sffk'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_sfzf, "field 'ghgl_ghjl_sfzf'");
    target.ghgl_ghjl_sfzf = finder.castView(view, R.id.ghgl_ghjl_sfzf, "field 'ghgl_ghjl_sfzf'");
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_sfsw, "field 'ghgl_ghjl_sfsw'");
    target.ghgl_ghjl_sfsw = finder.castView(view, R.id.ghgl_ghjl_sfsw, "field 'ghgl_ghjl_sfsw'");
    // The add, search and bulk-payment views are bound for clicks only. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ghgl_ghs_add, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ghgl_ghjl_search, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_qbyfk, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners set in bind are not removed
   * from their views.
   */
  @Override
  public void unbind(T target) {
    target.ghgl_ghs_all = null;
    target.ghgl_ghs_delete = null;
    target.ghgl_ghs_recyclerview = null;
    target.ghgl_ghs_numberindex = null;
    target.ghgl_ghjl_rkzs = null;
    target.ghgl_ghjl_rkhk = null;
    target.ghgl_ghjl_yszs = null;
    target.ghgl_ghjl_yshk = null;
    target.ghgl_ghjl_qbyk = null;
    target.ghgl_ghjl_thzs = null;
    target.ghgl_ghjl_thhk = null;
    target.ghgl_ghjl_syzs = null;
    target.ghgl_ghjl_syhk = null;
    target.ghgl_ghjl_wfhk = null;
    target.ghgl_ghjl_choice_all = null;
    target.ghgl_ghjl_refreshlayout = null;
    target.ghgl_ghjl_recyclerview = null;
    target.ghgl_ghjl_productname_et = null;
    target.ghgl_ghjl_czy = null;
    target.ghgl_ghjl_rkstarttime = null;
    target.ghgl_ghjl_rkstarttime_clear = null;
    target.ghgl_ghjl_rkendtime = null;
    target.ghgl_ghjl_rkendtime_clear = null;
    target.ghgl_ghjl_sffk = null;
    target.ghgl_ghjl_sfzf = null;
    target.ghgl_ghjl_sfsw = null;
  }
}
