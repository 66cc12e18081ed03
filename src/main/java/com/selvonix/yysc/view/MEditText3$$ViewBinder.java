/*
 * Connects MEditText3's seven view fields to the children of its inflated layout by resource id.
 * Clicks on the clear icon and on the import button both go to MEditText3.myClick, which tells
 * them apart by view id. Each lookup fails with its quoted description if the id is missing from
 * the layout. unbind sets all seven fields back to null.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class MEditText3$$ViewBinder<T extends MEditText3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    target.layout_custom_edit_text_img = finder.castView(view, R.id.layout_custom_edit_text_img, "field 'layout_custom_edit_text_img'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    target.layout_custom_edit_text_input = finder.castView(view, R.id.layout_custom_edit_text_input, "field 'layout_custom_edit_text_input'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear' and method 'myClick'");
    target.layout_custom_edit_text_clear = finder.castView(view, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear'");
    // view still holds the clear icon here, so this listener must be attached before view is
    // reassigned on the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // These two text fields are looked up and cast like the others, but nothing here attaches a
    // listener to them.
    view = finder.findRequiredView(source, R.id.layout_custom_additive_type, "field 'layout_custom_additive_type'");
    target.layout_custom_additive_type = finder.castView(view, R.id.layout_custom_additive_type, "field 'layout_custom_additive_type'");
    view = finder.findRequiredView(source, R.id.layout_custom_additive_name, "field 'layout_custom_additive_name'");
    target.layout_custom_additive_name = finder.castView(view, R.id.layout_custom_additive_name, "field 'layout_custom_additive_name'");
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    target.layout_custom_edit_text_result = finder.castView(view, R.id.layout_custom_edit_text_result, "field 'layout_custom_edit_text_result'");
    // The description names both the field and myClick so that a failed lookup message points to
    // both bindings.
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button' and method 'myClick'");
    target.layout_custom_edit_text_import_button = finder.castView(view, R.id.layout_custom_edit_text_import_button, "field 'layout_custom_edit_text_import_button'");
    // This second debouncing listener goes on the import button; it calls the same myClick method
    // as the clear icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the two click listeners set in bind stay on their views.
    target.layout_custom_edit_text_img = null;
    target.layout_custom_edit_text_input = null;
    target.layout_custom_edit_text_clear = null;
    target.layout_custom_additive_type = null;
    target.layout_custom_additive_name = null;
    target.layout_custom_edit_text_result = null;
    target.layout_custom_edit_text_import_button = null;
  }
}
