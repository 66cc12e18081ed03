/*
 * Looks up the four child views of a ShareLayout by resource id and stores them in its
 * package-visible fields. It also wires the image's click to the layout's myClick handler, and
 * unbind clears the same fields. bind must run after the layout content is inflated, because
 * findRequiredView needs each id to be present in the source.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class ShareLayout$$ViewBinder<T extends ShareLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here both fills the field and receives the click listener.
    view = finder.findRequiredView(source, R.id.sharelayout_img, "field 'sharelayout_img' and method 'myClick'");
    target.sharelayout_img = finder.castView(view, R.id.sharelayout_img, "field 'sharelayout_img'");
    // Butter Knife's debouncing listener drops extra clicks that arrive before the previous one
    // has been handled, so myClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharelayout1, "field 'sharelayout1'");
    target.sharelayout1 = finder.castView(view, R.id.sharelayout1, "field 'sharelayout1'");
    view = finder.findRequiredView(source, R.id.sharelayout2, "field 'sharelayout2'");
    target.sharelayout2 = finder.castView(view, R.id.sharelayout2, "field 'sharelayout2'");
    view = finder.findRequiredView(source, R.id.sharelayout3, "field 'sharelayout3'");
    target.sharelayout3 = finder.castView(view, R.id.sharelayout3, "field 'sharelayout3'");
  }

  /**
   * Each bound field becomes null, so any later method of the layout that touches them would hit a
   * null reference.
   */
  @Override public void unbind(T target) {
    target.sharelayout_img = null;
    target.sharelayout1 = null;
    target.sharelayout2 = null;
    target.sharelayout3 = null;
  }
}
