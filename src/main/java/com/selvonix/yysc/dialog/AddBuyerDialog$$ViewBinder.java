/*
 * Binds the views of AddBuyerDialog's layout to its fields, sends clicks on five of those views to
 * its myClick method, and clears the fields again on unbind. bind looks up each id under the given
 * source, casts the view to the field's type and assigns it. Three of the click targets are only
 * looked up, with no field. Every click handler calls the same target.myClick, so that method has
 * to tell the views apart by id.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * T is AddBuyerDialog or a subclass. The fields are assigned directly, so none of them may be
 * private on it.
 */
public class AddBuyerDialog$$ViewBinder<T extends AddBuyerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not of the field's type. The quoted text names the member in that error, so a layout that
    // lacks any of these ids fails at bind time, not on first use.
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_title, "field 'dialog_addbuyer_title'");
    target.dialog_addbuyer_title = finder.castView(view, R.id.dialog_addbuyer_title, "field 'dialog_addbuyer_title'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_uasername, "field 'dialog_addbuyer_uasername'");
    target.dialog_addbuyer_uasername = finder.castView(view, R.id.dialog_addbuyer_uasername, "field 'dialog_addbuyer_uasername'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_mobile, "field 'dialog_addbuyer_mobile'");
    target.dialog_addbuyer_mobile = finder.castView(view, R.id.dialog_addbuyer_mobile, "field 'dialog_addbuyer_mobile'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_address, "field 'dialog_addbuyer_address'");
    target.dialog_addbuyer_address = finder.castView(view, R.id.dialog_addbuyer_address, "field 'dialog_addbuyer_address'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_count_hk, "field 'dialog_addbuyer_count_hk'");
    target.dialog_addbuyer_count_hk = finder.castView(view, R.id.dialog_addbuyer_count_hk, "field 'dialog_addbuyer_count_hk'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_count_fjf, "field 'dialog_addbuyer_count_fjf'");
    target.dialog_addbuyer_count_fjf = finder.castView(view, R.id.dialog_addbuyer_count_fjf, "field 'dialog_addbuyer_count_fjf'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_count_zj, "field 'dialog_addbuyer_count_zj'");
    target.dialog_addbuyer_count_zj = finder.castView(view, R.id.dialog_addbuyer_count_zj, "field 'dialog_addbuyer_count_zj'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_fjfd_high, "field 'dialog_addbuyer_fjfd_high'");
    target.dialog_addbuyer_fjfd_high = finder.castView(view, R.id.dialog_addbuyer_fjfd_high, "field 'dialog_addbuyer_fjfd_high'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_fjfd_low, "field 'dialog_addbuyer_fjfd_low'");
    target.dialog_addbuyer_fjfd_low = finder.castView(view, R.id.dialog_addbuyer_fjfd_low, "field 'dialog_addbuyer_fjfd_low'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_line, "field 'dialog_addbuyer_line'");
    target.dialog_addbuyer_line = finder.castView(view, R.id.dialog_addbuyer_line, "field 'dialog_addbuyer_line'");
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_zdsq, "field 'dialog_addbuyer_zdsq'");
    target.dialog_addbuyer_zdsq = finder.castView(view, R.id.dialog_addbuyer_zdsq, "field 'dialog_addbuyer_zdsq'");
    // This view is both a field and a click target, which is why its description names the field
    // and the method 'myClick' together.
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_delete, "field 'dialog_addbuyer_delete' and method 'myClick'");
    target.dialog_addbuyer_delete = finder.castView(view, R.id.dialog_addbuyer_delete, "field 'dialog_addbuyer_delete'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished its
    // frame, so a fast double tap on delete reaches myClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_restore, "field 'dialog_addbuyer_restore' and method 'myClick'");
    target.dialog_addbuyer_restore = finder.castView(view, R.id.dialog_addbuyer_restore, "field 'dialog_addbuyer_restore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    // The import, submit and cancel views are looked up only to attach a listener. They get no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_line_inport, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_submit, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_addbuyer_cancel, "method 'myClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.myClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. The click listeners stay on the views and still hold
    // target through their anonymous classes.
    target.dialog_addbuyer_title = null;
    target.dialog_addbuyer_uasername = null;
    target.dialog_addbuyer_mobile = null;
    target.dialog_addbuyer_address = null;
    target.dialog_addbuyer_count_hk = null;
    target.dialog_addbuyer_count_fjf = null;
    target.dialog_addbuyer_count_zj = null;
    target.dialog_addbuyer_fjfd_high = null;
    target.dialog_addbuyer_fjfd_low = null;
    target.dialog_addbuyer_line = null;
    target.dialog_addbuyer_zdsq = null;
    target.dialog_addbuyer_delete = null;
    target.dialog_addbuyer_restore = null;
  }
}
