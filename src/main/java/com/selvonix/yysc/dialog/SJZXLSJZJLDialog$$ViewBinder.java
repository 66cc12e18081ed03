/*
 * Connects SJZXLSJZJLDialog to its layout. bind looks up the title text, the refresh layout and
 * the list view by id, casts each into the dialog's matching field, and routes taps on the close
 * button to the dialog's myClick through a debouncing listener. unbind later nulls those three
 * fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvonix.yysc.R;

public class SJZXLSJZJLDialog$$ViewBinder<T extends SJZXLSJZJLDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_sjzx_lsjzjl_title, "field 'dialog_sjzx_lsjzjl_title'");
    target.dialog_sjzx_lsjzjl_title = finder.castView(view, R.id.dialog_sjzx_lsjzjl_title, "field 'dialog_sjzx_lsjzjl_title'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_lsjzjl_refreshlayout, "field 'dialog_sjzx_lsjzjl_refreshlayout'");
    target.dialog_sjzx_lsjzjl_refreshlayout = finder.castView(view, R.id.dialog_sjzx_lsjzjl_refreshlayout, "field 'dialog_sjzx_lsjzjl_refreshlayout'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_lsjzjl_recyclerview, "field 'dialog_sjzx_lsjzjl_recyclerview'");
    target.dialog_sjzx_lsjzjl_recyclerview = finder.castView(view, R.id.dialog_sjzx_lsjzjl_recyclerview, "field 'dialog_sjzx_lsjzjl_recyclerview'");
    // The close button is looked up only to attach the click handler and is kept in no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Clears only the three view fields; the click listener set in bind stays on the close button.
   */
  @Override
  public void unbind(T target) {
    target.dialog_sjzx_lsjzjl_title = null;
    target.dialog_sjzx_lsjzjl_refreshlayout = null;
    target.dialog_sjzx_lsjzjl_recyclerview = null;
  }
}
