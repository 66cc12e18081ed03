/*
 * Binds a MainEditText's view fields to the children of its inflated layout and routes clicks on
 * two of those children to the target's myClick. bind looks up each required view by id, casts it
 * to the field's type and stores it. The clear icon and the whole-row view both get a debouncing
 * click listener. unbind nulls the six fields that bind assigned, and leaves the listeners on the
 * views.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class MainEditText$$ViewBinder<T extends MainEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear' and method 'myClick'");
    target.layout_custom_edit_text_clear = finder.castView(view, R.id.layout_custom_edit_text_clear, "field 'layout_custom_edit_text_clear'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so one
    // tap clears the row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The row container is looked up only to attach its click listener and is never stored, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_custom_edit_text_layout, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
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
