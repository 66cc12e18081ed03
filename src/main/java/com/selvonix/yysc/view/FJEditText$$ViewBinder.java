/*
 * Connects an FJEditText to its views: bind assigns the title, input and unit views to the
 * target's fields and sends clicks on both the input and its enclosing layout to the target's
 * myClick; unbind nulls the three fields.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class FJEditText$$ViewBinder<T extends FJEditText> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layout_fj_edit_text_title = finder.castView((View) finder.findRequiredView(source, R.id.layout_fj_edit_text_title, "field 'layout_fj_edit_text_title'"), R.id.layout_fj_edit_text_title, "field 'layout_fj_edit_text_title'");
    View view;
    // The input view is looked up once and used both as a field and as a click source, so its
    // description names both uses for the error message.
    view = (View) finder.findRequiredView(source, R.id.layout_fj_edit_text_input, "field 'layout_fj_edit_text_input' and method 'myClick'");
    target.layout_fj_edit_text_input = finder.castView(view, R.id.layout_fj_edit_text_input, "field 'layout_fj_edit_text_input'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    target.layout_fj_edit_text_unit = finder.castView((View) finder.findRequiredView(source, R.id.layout_fj_edit_text_unit, "field 'layout_fj_edit_text_unit'"), R.id.layout_fj_edit_text_unit, "field 'layout_fj_edit_text_unit'");
    // The enclosing layout only takes clicks and has no field.
    view = (View) finder.findRequiredView(source, R.id.layout_fj_edit_layout, "method 'myClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layout_fj_edit_text_title = null;
    target.layout_fj_edit_text_input = null;
    target.layout_fj_edit_text_unit = null;
  }
}
