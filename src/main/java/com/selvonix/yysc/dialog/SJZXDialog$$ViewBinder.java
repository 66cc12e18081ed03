/*
 * Binds SJZXDialog to the record layout. The title, print button and list are looked up and stored
 * on the dialog. Both the print button and the close button forward clicks through debounced
 * listeners to myClick, which tells them apart by view id. unbind nulls the three stored views but
 * leaves the click listeners on them.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXDialog$$ViewBinder<T extends SJZXDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_sjzx_record_title, "field 'dialog_sjzx_record_title'");
    target.dialog_sjzx_record_title = finder.castView(view, R.id.dialog_sjzx_record_title, "field 'dialog_sjzx_record_title'");
    // The print view found here is both stored in a field and given the click listener, so the one
    // lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.dialog_sjzx_record_print, "field 'dialog_sjzx_record_print' and method 'myClick'");
    target.dialog_sjzx_record_print = finder.castView(view, R.id.dialog_sjzx_record_print, "field 'dialog_sjzx_record_print'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.myClick(v);
      }
    });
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
    target.dialog_sjzx_record_print = null;
    target.dialog_sjzx_record_recyclerview = null;
  }
}
