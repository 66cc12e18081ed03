/*
 * Connects a BaseTitleLayout to its views: bind looks up the title and time text views by id in
 * the source and stores them in the target's fields, and routes clicks on the back view to the
 * target's myClick; unbind clears those two fields.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class BaseTitleLayout$$ViewBinder<T extends BaseTitleLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.base_head_title = finder.castView((View) finder.findRequiredView(source, R.id.base_head_title, "field 'base_head_title'"), R.id.base_head_title, "field 'base_head_title'");
    target.base_head_time = finder.castView((View) finder.findRequiredView(source, R.id.base_head_time, "field 'base_head_time'"), R.id.base_head_time, "field 'base_head_time'");
    View view;
    // The back view is only wired for clicks, so no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.base_head_back, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.base_head_title = null;
    target.base_head_time = null;
  }
}
