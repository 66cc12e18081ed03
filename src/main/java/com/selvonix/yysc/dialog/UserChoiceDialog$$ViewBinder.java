/*
 * Wires a UserChoiceDialog's views once its layout is set. bind looks up each required view in the
 * source by resource id and casts it into the matching target field. Clicks on the 'all' entry and
 * on the close button go to the target's myClick through a debouncing listener, which drops rapid
 * repeat clicks. unbind clears the four view fields but leaves the click listeners on their views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class UserChoiceDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.UserChoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id used here.
    target.dialog_title = finder.castView((View) finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'"), R.id.dialog_title, "field 'dialog_title'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_user_choice_all, "field 'dialog_user_choice_all' and method 'myClick'");
    target.dialog_user_choice_all = finder.castView(view, R.id.dialog_user_choice_all, "field 'dialog_user_choice_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.dialog_user_choice_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.dialog_user_choice_recyclerview, "field 'dialog_user_choice_recyclerview'"), R.id.dialog_user_choice_recyclerview, "field 'dialog_user_choice_recyclerview'");
    target.dialog_user_choice_numberindex = finder.castView((View) finder.findRequiredView(source, R.id.dialog_user_choice_numberindex, "field 'dialog_user_choice_numberindex'"), R.id.dialog_user_choice_numberindex, "field 'dialog_user_choice_numberindex'");
    // The close button has no field and only its click is wired, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialog_title = null;
    target.dialog_user_choice_all = null;
    target.dialog_user_choice_recyclerview = null;
    target.dialog_user_choice_numberindex = null;
  }
}
