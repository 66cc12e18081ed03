/*
 * Wires a YYSBYHEditDialog once its layout is set. bind finds the title, the type spinner and the
 * before and after text fields by id, and casts each one into the target field. Clicks on the
 * cancel and submit buttons go to the target's myClick through a debouncing listener that drops
 * rapid repeat clicks. unbind sets the four fields to null, and the button listeners stay on their
 * views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class YYSBYHEditDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.YYSBYHEditDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_yysbyh_edit_title = finder.castView((View) finder.findRequiredView(source, R.id.dialog_yysbyh_edit_title, "field 'dialog_yysbyh_edit_title'"), R.id.dialog_yysbyh_edit_title, "field 'dialog_yysbyh_edit_title'");
    target.dialog_yysbyh_type = finder.castView((View) finder.findRequiredView(source, R.id.dialog_yysbyh_type, "field 'dialog_yysbyh_type'"), R.id.dialog_yysbyh_type, "field 'dialog_yysbyh_type'");
    // castView fails with the quoted description if the view's type does not match the field, so
    // these ids must point to EditText views.
    target.dialog_yysbyh_edit_before = finder.castView((View) finder.findRequiredView(source, R.id.dialog_yysbyh_edit_before, "field 'dialog_yysbyh_edit_before'"), R.id.dialog_yysbyh_edit_before, "field 'dialog_yysbyh_edit_before'");
    target.dialog_yysbyh_edit_after = finder.castView((View) finder.findRequiredView(source, R.id.dialog_yysbyh_edit_after, "field 'dialog_yysbyh_edit_after'"), R.id.dialog_yysbyh_edit_after, "field 'dialog_yysbyh_edit_after'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // Submit and cancel share myClick, which branches on the view id.
    view = (View) finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_yysbyh_edit_title = null;
    target.dialog_yysbyh_type = null;
    target.dialog_yysbyh_edit_before = null;
    target.dialog_yysbyh_edit_after = null;
  }
}
