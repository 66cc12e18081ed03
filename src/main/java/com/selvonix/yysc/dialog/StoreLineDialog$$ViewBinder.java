/*
 * Attaches a StoreLineDialog to its layout: bind looks up the title, the RecyclerView and the
 * NumberIndex2 view by id, casts each to the type of the dialog's field and stores it, and
 * forwards taps on the close view to myClick; unbind sets the three fields back to null.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class StoreLineDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.StoreLineDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.dialog_recyclerview, "field 'dialog_recyclerview'");
    target.dialog_recyclerview = finder.castView(view, R.id.dialog_recyclerview, "field 'dialog_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_numberindex, "field 'dialog_numberindex'");
    // castView throws if the view found under this id is not of the field's declared type, so the
    // layout must hold a NumberIndex2 here.
    target.dialog_numberindex = finder.castView(view, R.id.dialog_numberindex, "field 'dialog_numberindex'");
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_title = null;
    target.dialog_recyclerview = null;
    target.dialog_numberindex = null;
  }
}
