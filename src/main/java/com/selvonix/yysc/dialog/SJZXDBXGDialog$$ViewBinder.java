/*
 * Connects SJZXDBXGDialog to its layout: bind finds the list view and the close button in the
 * bound source, stores the list on the dialog, and sends close clicks through a debounced listener
 * to myClick; unbind clears only the stored list field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXDBXGDialog$$ViewBinder<T extends SJZXDBXGDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.dialog_sjzx_dbxg_recyclerview, "field 'dialog_sjzx_dbxg_recyclerview'");
    target.dialog_sjzx_dbxg_recyclerview = finder.castView(view, R.id.dialog_sjzx_dbxg_recyclerview, "field 'dialog_sjzx_dbxg_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_dbxg_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialog_sjzx_dbxg_recyclerview = null;
  }
}
