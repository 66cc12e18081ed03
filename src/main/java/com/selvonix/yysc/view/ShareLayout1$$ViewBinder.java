/*
 * Binds the five text views of template 1 by resource id into its fields, and unbind resets all
 * five to null. Each lookup uses findRequiredView, so a layout without one of these ids fails at
 * bind time instead of leaving a null field. The description passed with each id names the field
 * in that failure message.
 */
package com.selvonix.yysc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class ShareLayout1$$ViewBinder<T extends ShareLayout1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sharelayout1_buyername, "field 'sharelayout1_buyername'");
    target.sharelayout1_buyername = finder.castView(view, R.id.sharelayout1_buyername, "field 'sharelayout1_buyername'");
    view = finder.findRequiredView(source, R.id.sharelayout1_zxf, "field 'sharelayout1_zxf'");
    target.sharelayout1_zxf = finder.castView(view, R.id.sharelayout1_zxf, "field 'sharelayout1_zxf'");
    view = finder.findRequiredView(source, R.id.sharelayout1_yfk, "field 'sharelayout1_yfk'");
    target.sharelayout1_yfk = finder.castView(view, R.id.sharelayout1_yfk, "field 'sharelayout1_yfk'");
    view = finder.findRequiredView(source, R.id.sharelayout1_wfk, "field 'sharelayout1_wfk'");
    target.sharelayout1_wfk = finder.castView(view, R.id.sharelayout1_wfk, "field 'sharelayout1_wfk'");
    view = finder.findRequiredView(source, R.id.sharelayout1_time, "field 'sharelayout1_time'");
    target.sharelayout1_time = finder.castView(view, R.id.sharelayout1_time, "field 'sharelayout1_time'");
  }

  /**
   * After this, calling setData on the template would dereference null fields.
   */
  @Override public void unbind(T target) {
    target.sharelayout1_buyername = null;
    target.sharelayout1_zxf = null;
    target.sharelayout1_yfk = null;
    target.sharelayout1_wfk = null;
    target.sharelayout1_time = null;
  }
}
