/*
 * Binds SJZXHKJSDialog to its layout: the list view is found and stored on the dialog, the close
 * button's clicks go through a debounced listener to myClick, and unbind clears the stored list
 * field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SJZXHKJSDialog$$ViewBinder<T extends SJZXHKJSDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.dialog_sjzx_hkjs_recyclerview, "field 'dialog_sjzx_hkjs_recyclerview'");
    target.dialog_sjzx_hkjs_recyclerview = finder.castView(view, R.id.dialog_sjzx_hkjs_recyclerview, "field 'dialog_sjzx_hkjs_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_sjzx_hkjs_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialog_sjzx_hkjs_recyclerview = null;
  }
}
