/*
 * Connects the fields of a ProductKCGLRKDialog to the views in its inflated layout, and sends taps
 * on four views to the dialog's myClick. bind looks up each required view by id, casts it to the
 * field's declared type and stores it on the target. It then attaches a click listener to the
 * close, import, cancel and submit views, and each listener forwards the tapped view. unbind
 * clears the sixteen view fields again. bind has to run after the layout is set, because every
 * lookup searches the content that is already there, which is why the dialog's onCreate calls
 * setContentView before ButterKnife.bind.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The type parameter is bounded by ProductKCGLRKDialog, so one binder also serves subclasses,
 * which write to the same package-visible fields.
 */
public class ProductKCGLRKDialog$$ViewBinder<T extends ProductKCGLRKDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the finder searches for the views. Each quoted description names the member
   * that needs the view, and that name goes into the error ButterKnife raises when the id is
   * missing from the layout. Because of that, a layout without one of these ids fails here rather
   * than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    // castView converts the found View to the type of the field it is assigned to. A layout whose
    // view has a different class than the field declares is rejected at this point.
    target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_ghs, "field 'dialog_kcgl_ghs'");
    target.dialog_kcgl_ghs = finder.castView(view, R.id.dialog_kcgl_ghs, "field 'dialog_kcgl_ghs'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_js, "field 'dialog_kcgl_js'");
    target.dialog_kcgl_js = finder.castView(view, R.id.dialog_kcgl_js, "field 'dialog_kcgl_js'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_js_unit, "field 'dialog_kcgl_js_unit'");
    target.dialog_kcgl_js_unit = finder.castView(view, R.id.dialog_kcgl_js_unit, "field 'dialog_kcgl_js_unit'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_zl, "field 'dialog_kcgl_zl'");
    target.dialog_kcgl_zl = finder.castView(view, R.id.dialog_kcgl_zl, "field 'dialog_kcgl_zl'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_zl_unit, "field 'dialog_kcgl_zl_unit'");
    target.dialog_kcgl_zl_unit = finder.castView(view, R.id.dialog_kcgl_zl_unit, "field 'dialog_kcgl_zl_unit'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_ghdj, "field 'dialog_kcgl_ghdj'");
    target.dialog_kcgl_ghdj = finder.castView(view, R.id.dialog_kcgl_ghdj, "field 'dialog_kcgl_ghdj'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_ghdj_unit, "field 'dialog_kcgl_ghdj_unit'");
    target.dialog_kcgl_ghdj_unit = finder.castView(view, R.id.dialog_kcgl_ghdj_unit, "field 'dialog_kcgl_ghdj_unit'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_ghdj_cbje, "field 'dialog_kcgl_ghdj_cbje'");
    target.dialog_kcgl_ghdj_cbje = finder.castView(view, R.id.dialog_kcgl_ghdj_cbje, "field 'dialog_kcgl_ghdj_cbje'");
    view = finder.findRequiredView(source, R.id.dialog_smfs_radiogroup, "field 'dialog_smfs_radiogroup'");
    target.dialog_smfs_radiogroup = finder.castView(view, R.id.dialog_smfs_radiogroup, "field 'dialog_smfs_radiogroup'");
    view = finder.findRequiredView(source, R.id.dialog_smfs_jss, "field 'dialog_smfs_jss'");
    target.dialog_smfs_jss = finder.castView(view, R.id.dialog_smfs_jss, "field 'dialog_smfs_jss'");
    view = finder.findRequiredView(source, R.id.dialog_smfs_zls, "field 'dialog_smfs_zls'");
    target.dialog_smfs_zls = finder.castView(view, R.id.dialog_smfs_zls, "field 'dialog_smfs_zls'");
    view = finder.findRequiredView(source, R.id.dialog_sfzf_radiogroup, "field 'dialog_sfzf_radiogroup'");
    target.dialog_sfzf_radiogroup = finder.castView(view, R.id.dialog_sfzf_radiogroup, "field 'dialog_sfzf_radiogroup'");
    view = finder.findRequiredView(source, R.id.dialog_sfzf_yzf, "field 'dialog_sfzf_yzf'");
    target.dialog_sfzf_yzf = finder.castView(view, R.id.dialog_sfzf_yzf, "field 'dialog_sfzf_yzf'");
    view = finder.findRequiredView(source, R.id.dialog_sfzf_wzf, "field 'dialog_sfzf_wzf'");
    target.dialog_sfzf_wzf = finder.castView(view, R.id.dialog_sfzf_wzf, "field 'dialog_sfzf_wzf'");
    view = finder.findRequiredView(source, R.id.dialog_kcgl_remarks, "field 'dialog_kcgl_remarks'");
    target.dialog_kcgl_remarks = finder.castView(view, R.id.dialog_kcgl_remarks, "field 'dialog_kcgl_remarks'");
    // These four views get no field; only a listener is kept on each one. All four route to the
    // same myClick, which tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick. This
    // keeps a fast double tap, for example on submit, from reaching myClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed on unchanged, so the switch in myClick can read its id.
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_kcgl_ghs_import, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.myClick(clicked);
      }
    });
  }

  /**
   * Only the sixteen field references are released. The click listeners set in bind stay attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.dialog_title = null;
    target.dialog_kcgl_ghs = null;
    target.dialog_kcgl_js = null;
    target.dialog_kcgl_js_unit = null;
    target.dialog_kcgl_zl = null;
    target.dialog_kcgl_zl_unit = null;
    target.dialog_kcgl_ghdj = null;
    target.dialog_kcgl_ghdj_unit = null;
    target.dialog_kcgl_ghdj_cbje = null;
    target.dialog_smfs_radiogroup = null;
    target.dialog_smfs_jss = null;
    target.dialog_smfs_zls = null;
    target.dialog_sfzf_radiogroup = null;
    target.dialog_sfzf_yzf = null;
    target.dialog_sfzf_wzf = null;
    target.dialog_kcgl_remarks = null;
  }
}
