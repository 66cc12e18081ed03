/*
 * Connects MEditText1's six view fields to views found by id in a given source and clears them
 * again. bind looks up each id with findRequiredView, casts the view to the field's declared type
 * and stores it directly in the package-private field. The quoted field name is used in the
 * failure message when a view is missing or has the wrong type. unbind only sets the same six
 * fields back to null and leaves the views themselves alone.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * The type bound lets one binder serve MEditText1 and its subclasses.
 */
public class MEditText1$$ViewBinder<T extends MEditText1> implements ButterKnife.ViewBinder<T> {
  /**
   * All six lookups use the same source, so every id must exist inside that view tree.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    target.layout_custom_edit_text_img = finder.castView(view, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    target.layout_custom_edit_text_input = finder.castView(view, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    target.layout_custom_edit_text_result = finder.castView(view, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_unit, "field 'layout_custom_edit_text_unit'");
    target.layout_custom_edit_text_unit = finder.castView(view, R.id.layout_custom_edit_text_unit, "field 'layout_custom_edit_text_unit'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button'");
    target.layout_custom_edit_text_import_button = finder.castView(view, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear'");
    target.layout_custom_edit_text_clear = finder.castView(view, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear'");
  }

  @Override public void unbind(T target) {
    target.layout_custom_edit_text_img = null;
    target.layout_custom_edit_text_input = null;
    target.layout_custom_edit_text_result = null;
    target.layout_custom_edit_text_unit = null;
    target.layout_custom_edit_text_import_button = null;
    target.layout_custom_edit_text_clear = null;
  }
}
