/*
 * Binds the views of a FanLiDialog's content to its package-visible fields and wires its click
 * handling for ButterKnife. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on the target. Six of those views, including two cancel views that
 * get no field, send clicks to the one shared target.myClick, which tells them apart by view id.
 * unbind clears the ten stored fields so the target stops holding those views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class FanLiDialog$$ViewBinder<T extends FanLiDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, so each
    // id here must exist in the layout the target sets; the quoted text names the field or method
    // in that failure message.
    view = finder.findRequiredView(source, R.id.dialog_fanli_title, "field 'dialog_fanli_title'");
    // castView converts the found view to the field's type, such as TextView here, so a layout
    // view of another type fails at this step rather than later.
    target.dialog_fanli_title = finder.castView(view, R.id.dialog_fanli_title, "field 'dialog_fanli_title'");
    view = finder.findRequiredView(source, R.id.dialog_fanli_tv, "field 'dialog_fanli_tv' and method 'myClick'");
    target.dialog_fanli_tv = finder.castView(view, R.id.dialog_fanli_tv, "field 'dialog_fanli_tv'");
    // DebouncingOnClickListener passes a click on to doClick but drops further clicks that arrive
    // too soon after it, so one tap cannot start myClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_koudian_tv, "field 'dialog_koudian_tv' and method 'myClick'");
    target.dialog_koudian_tv = finder.castView(view, R.id.dialog_koudian_tv, "field 'dialog_koudian_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_fanli_layout, "field 'dialog_fanli_layout'");
    target.dialog_fanli_layout = finder.castView(view, R.id.dialog_fanli_layout, "field 'dialog_fanli_layout'");
    view = finder.findRequiredView(source, R.id.dialog_fanli_recyclerview, "field 'dialog_fanli_recyclerview'");
    target.dialog_fanli_recyclerview = finder.castView(view, R.id.dialog_fanli_recyclerview, "field 'dialog_fanli_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_koudian_layout, "field 'dialog_koudian_layout'");
    target.dialog_koudian_layout = finder.castView(view, R.id.dialog_koudian_layout, "field 'dialog_koudian_layout'");
    view = finder.findRequiredView(source, R.id.dialog_koudian_recyclerview, "field 'dialog_koudian_recyclerview'");
    target.dialog_koudian_recyclerview = finder.castView(view, R.id.dialog_koudian_recyclerview, "field 'dialog_koudian_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_fanli_click_layout, "field 'dialog_fanli_click_layout'");
    target.dialog_fanli_click_layout = finder.castView(view, R.id.dialog_fanli_click_layout, "field 'dialog_fanli_click_layout'");
    view = finder.findRequiredView(source, R.id.dialog_fanli_submit, "field 'dialog_fanli_submit' and method 'myClick'");
    target.dialog_fanli_submit = finder.castView(view, R.id.dialog_fanli_submit, "field 'dialog_fanli_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_koudian_submit, "field 'dialog_koudian_submit' and method 'myClick'");
    target.dialog_koudian_submit = finder.castView(view, R.id.dialog_koudian_submit, "field 'dialog_koudian_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
    // The cancel views are looked up only to attach a listener; no field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.dialog_fanli_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_koudian_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on the views.
    target.dialog_fanli_title = null;
    target.dialog_fanli_tv = null;
    target.dialog_koudian_tv = null;
    target.dialog_fanli_layout = null;
    target.dialog_fanli_recyclerview = null;
    target.dialog_koudian_layout = null;
    target.dialog_koudian_recyclerview = null;
    target.dialog_fanli_click_layout = null;
    target.dialog_fanli_submit = null;
    target.dialog_koudian_submit = null;
  }
}
