/*
 * Binds template 2's three text views by resource id and clears them on unbind. Every id is
 * required, so if the inflated share_layout2 content lacks any one of them, bind fails.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class ShareLayout2$$ViewBinder<T extends ShareLayout2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sharelayout2_buyername, "field 'sharelayout2_buyername'");
    target.sharelayout2_buyername = finder.castView(view, R.id.sharelayout2_buyername, "field 'sharelayout2_buyername'");
    view = finder.findRequiredView(source, R.id.sharelayout2_wfk, "field 'sharelayout2_wfk'");
    target.sharelayout2_wfk = finder.castView(view, R.id.sharelayout2_wfk, "field 'sharelayout2_wfk'");
    view = finder.findRequiredView(source, R.id.sharelayout2_time, "field 'sharelayout2_time'");
    target.sharelayout2_time = finder.castView(view, R.id.sharelayout2_time, "field 'sharelayout2_time'");
  }

  /**
   * These are the same three fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.sharelayout2_buyername = null;
    target.sharelayout2_wfk = null;
    target.sharelayout2_time = null;
  }
}
