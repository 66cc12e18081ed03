/*
 * Binds ImgPreviewDialog's single image view to its field and makes a debounced tap on it call
 * myClick; unbind clears the field so the dialog no longer holds the view.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ImgPreviewDialog$$ViewBinder<T extends ImgPreviewDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_preview_imageview, "field 'img_preview_imageview' and method 'myClick'");
    // castView checks that the found view is an ImageView and fails with the field description
    // otherwise.
    target.img_preview_imageview = (ImageView) finder.castView(view, R.id.img_preview_imageview, "field 'img_preview_imageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_preview_imageview = null;
  }
}
