/*
 * Binds the dialog's title text, camera preview and crop views to the dialog's fields, and sends
 * clicks on the close and recognize views to myClick. A debouncing listener wraps each click
 * handler. unbind clears only the three view fields and leaves both click listeners attached.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitator.cameralibrary.camera.view.SFCameraPointCropView;
import com.mitator.cameralibrary.camera.view.SFCameraServicePreviewView;
import com.selvonix.yysc.R;

public class AiIdentifySfDialog$$ViewBinder<T extends AiIdentifySfDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    target.dialog_title = (TextView) finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.am_sv_camera, "field 'am_sv_camera'");
    target.am_sv_camera = (SFCameraServicePreviewView) finder.castView(view, R.id.am_sv_camera, "field 'am_sv_camera'");
    view = finder.findRequiredView(source, R.id.am_civ_view, "field 'am_civ_view'");
    target.am_civ_view = (SFCameraPointCropView) finder.castView(view, R.id.am_civ_view, "field 'am_civ_view'");
    // findRequiredView fails if the id is absent from the layout, so both clickable views must
    // exist in the dialog's content view before binding.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ai_identify_sf_shibie, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view references are released here, so the target no longer holds these views after
    // unbinding.
    target.dialog_title = null;
    target.am_sv_camera = null;
    target.am_civ_view = null;
  }
}
