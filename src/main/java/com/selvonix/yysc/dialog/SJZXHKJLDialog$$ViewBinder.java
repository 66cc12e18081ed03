/*
 * Binds SJZXHKJLDialog to the shared record layout. It stores the title and list views on the
 * dialog and sends close clicks through a debounced listener to myClick. Unlike SJZXDialog's
 * binder, it does not look up the print view, so that view is neither stored nor given a click
 * listener here. unbind clears the two stored views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXHKJLDialog$$ViewBinder<T extends SJZXHKJLDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_sjzx_record_title, "field 'dialog_sjzx_record_title'");
    target.dialog_sjzx_record_title = finder.castView(view, R.id.dialog_sjzx_record_title, "field 'dialog_sjzx_record_title'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_record_recyclerview, "field 'dialog_sjzx_record_recyclerview'");
    target.dialog_sjzx_record_recyclerview = finder.castView(view, R.id.dialog_sjzx_record_recyclerview, "field 'dialog_sjzx_record_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_record_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialog_sjzx_record_title = null;
    target.dialog_sjzx_record_recyclerview = null;
  }
}
