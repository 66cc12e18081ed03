/*
 * Binds AdditiveDialog's title and its two RecyclerViews from the layout, and sends clicks on the
 * add, submit and cancel buttons to the dialog's myClick. bind finds each view by id, failing with
 * the description text when an id is absent, and casts it to the field's type. unbind nulls the
 * three view fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class AdditiveDialog$$ViewBinder<T extends AdditiveDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_additive_title, "field 'dialog_additive_title'");
    target.dialog_additive_title = finder.castView(view, R.id.dialog_additive_title, "field 'dialog_additive_title'");
    view = finder.findRequiredView(source, R.id.dialog_additive_recyclerview, "field 'dialog_additive_recyclerview'");
    // The first list holds the editable fee rows. The second list holds the horizontal row of fee
    // templates that the dialog loads from the server.
    target.dialog_additive_recyclerview = finder.castView(view, R.id.dialog_additive_recyclerview, "field 'dialog_additive_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_additive_fjfypzls_recyclerview, "field 'dialog_additive_fjfypzls_recyclerview'");
    target.dialog_additive_fjfypzls_recyclerview = finder.castView(view, R.id.dialog_additive_fjfypzls_recyclerview, "field 'dialog_additive_fjfypzls_recyclerview'");
    // All three buttons share myClick, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.dialog_additive_add, "method 'myClick'");
    // The debouncing listener drops a second click that comes before the first is handled, which
    // keeps a quick double tap on add from adding two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_additive_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_additive_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null.
    target.dialog_additive_title = null;
    target.dialog_additive_recyclerview = null;
    target.dialog_additive_fjfypzls_recyclerview = null;
  }
}
