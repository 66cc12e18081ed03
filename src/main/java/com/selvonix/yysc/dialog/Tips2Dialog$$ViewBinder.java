/*
 * Wires a Tips2Dialog's title, content and continue views into its fields and routes
 * continue-button clicks to its myClick. ButterKnife.bind on the dialog drives bind, and unbind
 * clears the same three fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class Tips2Dialog$$ViewBinder<T extends Tips2Dialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout being bound lacks this id,
    // so the dialog's layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.dialog_tips_title, "field 'dialog_tips_title'");
    target.dialog_tips_title = finder.castView(view, R.id.dialog_tips_title, "field 'dialog_tips_title'");
    view = finder.findRequiredView(source, R.id.dialog_tips_content, "field 'dialog_tips_content'");
    target.dialog_tips_content = finder.castView(view, R.id.dialog_tips_content, "field 'dialog_tips_content'");
    view = finder.findRequiredView(source, R.id.dialog_continue, "field 'dialog_continue' and method 'myClick'");
    target.dialog_continue = finder.castView(view, R.id.dialog_continue, "field 'dialog_continue'");
    // The listener goes on the view just found for dialog_continue, and the debouncing base drops
    // rapid repeat taps before they reach myClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_tips_title = null;
    target.dialog_tips_content = null;
    target.dialog_continue = null;
  }
}
