/*
 * Binds the username input of an EditUsernameDialog and connects its cancel and submit buttons to
 * myClick with debouncing listeners. unbind clears only the input field, the one view kept in a
 * field. Each lookup is required and fails when the layout lacks the id.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class EditUsernameDialog$$ViewBinder<T extends EditUsernameDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_edit_username_username = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_edit_username_username, "field 'dialog_edit_username_username'"), R.id.dialog_edit_username_username, "field 'dialog_edit_username_username'");
    ((View) finder.findRequiredView(source, R.id.dialog_edit_username_cancel, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_edit_username_submit, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_edit_username_username = null;
  }
}
