/*
 * Binds the recycler view of a YYSBYHDialog by id. Clicks on the close and add buttons go to the
 * target's myClick through a debouncing listener. unbind clears only the recycler field, because
 * the buttons are not kept in fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class YYSBYHDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.YYSBYHDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_yysbyh_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.dialog_yysbyh_recyclerview, "field 'dialog_yysbyh_recyclerview'"), R.id.dialog_yysbyh_recyclerview, "field 'dialog_yysbyh_recyclerview'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The add button shares the myClick handler, which tells the buttons apart by view id.
    view = (View) finder.findRequiredView(source, R.id.dialog_yysbyh_add, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_yysbyh_recyclerview = null;
  }
}
