/*
 * Connects MEditText2's view fields to the children of its inflated layout by resource id and
 * sends clicks on the clear icon to MEditText2.myClick. bind fills five fields, and unbind sets
 * the same five back to null.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class MEditText2$$ViewBinder<T extends MEditText2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so setOnClickListener applies to whichever view was
    // looked up just before it.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id here must exist in the layout that MEditText2 inflates.
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    target.layout_custom_edit_text_img = finder.castView(view, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    target.layout_custom_edit_text_input = finder.castView(view, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    target.layout_custom_edit_text_result = finder.castView(view, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button'");
    target.layout_custom_edit_text_import_button = finder.castView(view, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear' and method 'myClick'");
    target.layout_custom_edit_text_clear = finder.castView(view, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear'");
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap on the clear icon reaches myClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the widget's references to its children; the click listener set in
    // bind stays on the clear view.
    target.layout_custom_edit_text_img = null;
    target.layout_custom_edit_text_input = null;
    target.layout_custom_edit_text_result = null;
    target.layout_custom_edit_text_import_button = null;
    target.layout_custom_edit_text_clear = null;
  }
}
