/*
 * Binds a CDTXDialog's title, content and two button views by id through ButterKnife, and sends
 * clicks on both buttons to its myClick; unbind clears the four fields. Each lookup is required,
 * so binding fails if the layout lacks any of these ids.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class CDTXDialog$$ViewBinder<T extends CDTXDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dialog_tips_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_tips_title, "field 'dialog_tips_title'"), R.id.dialog_tips_title, "field 'dialog_tips_title'");
    target.dialog_tips_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_tips_content, "field 'dialog_tips_content'"), R.id.dialog_tips_content, "field 'dialog_tips_content'");
    View view;
    // Each button view is stored in its field and given a debouncing listener, which ignores
    // further clicks until the current one has been handled, so one tap cannot report twice.
    view = (View) finder.findRequiredView(source, R.id.dialog_continue, "field 'dialog_continue' and method 'myClick'");
    target.dialog_continue = (TextView) finder.castView(view, R.id.dialog_continue, "field 'dialog_continue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'myClick'");
    target.dialog_cancel = (TextView) finder.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay on the views.
    target.dialog_tips_title = null;
    target.dialog_tips_content = null;
    target.dialog_continue = null;
    target.dialog_cancel = null;
  }
}
