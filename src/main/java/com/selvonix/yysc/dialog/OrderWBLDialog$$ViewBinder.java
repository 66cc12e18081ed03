/*
 * Connects the dialog's layout to OrderWBLDialog for ButterKnife. bind looks up three views by id
 * and stores them in the dialog's package-visible fields. It then attaches a debounced click
 * listener to nine more ids, and each listener forwards the clicked view to myClick, which tells
 * them apart by id. unbind clears only the three fields; the listeners stay on their views.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderWBLDialog$$ViewBinder<T extends OrderWBLDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up first and then cast with castView to the field's declared type:
    // EditText for the two text fields and RecyclerView for the list.
    view = finder.findRequiredView(source, R.id.dialog_order_wbl_mjmc, "field 'dialog_order_wbl_mjmc'");
    target.dialog_order_wbl_mjmc = finder.castView(view, R.id.dialog_order_wbl_mjmc, "field 'dialog_order_wbl_mjmc'");
    view = finder.findRequiredView(source, R.id.dialog_order_wbl_content, "field 'dialog_order_wbl_content'");
    target.dialog_order_wbl_content = finder.castView(view, R.id.dialog_order_wbl_content, "field 'dialog_order_wbl_content'");
    view = finder.findRequiredView(source, R.id.dialog_order_wbl_recyclerview, "field 'dialog_order_wbl_recyclerview'");
    target.dialog_order_wbl_recyclerview = finder.castView(view, R.id.dialog_order_wbl_recyclerview, "field 'dialog_order_wbl_recyclerview'");
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_mjmcdr, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_shibie, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_recyclerview_clear, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_content_clear, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_content_gsh, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_content_zhantie, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.dialog_order_wbl_content_zhpz, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the three fields are null, so dialog code that touches them, such as the text
    // resets, must not run afterwards.
    target.dialog_order_wbl_mjmc = null;
    target.dialog_order_wbl_content = null;
    target.dialog_order_wbl_recyclerview = null;
  }
}
