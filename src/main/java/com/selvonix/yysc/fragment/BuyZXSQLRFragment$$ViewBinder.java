/*
 * Binds the views of BuyZXSQLRFragment's layout to its package-visible fields, and sends clicks on
 * five of those views to its myClick method. bind looks up each id with findRequiredView and casts
 * it to the field's type with castView. Where a click handler is wanted, it attaches a
 * DebouncingOnClickListener that calls target.myClick. unbind sets the five view fields back to
 * null so the fragment no longer points at the views.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;

public class BuyZXSQLRFragment$$ViewBinder<T extends BuyZXSQLRFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_buyer_tv, "field 'buyzx_sqlr_buyer_tv'");
    target.buyzx_sqlr_buyer_tv = finder.<TextView>castView(view, R.id.buyzx_sqlr_buyer_tv, "field 'buyzx_sqlr_buyer_tv'");
    // This view is both stored in a field and made clickable, so the description names the field
    // and myClick. That text only appears in the error raised when the id is not found in the
    // layout or the cast fails.
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_sqsj_tv, "field 'buyzx_sqlr_sqsj_tv' and method 'myClick'");
    target.buyzx_sqlr_sqsj_tv = finder.<TextView>castView(view, R.id.buyzx_sqlr_sqsj_tv, "field 'buyzx_sqlr_sqsj_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_sqje_et, "field 'buyzx_sqlr_sqje_et'");
    target.buyzx_sqlr_sqje_et = finder.<MClearEditText>castView(view, R.id.buyzx_sqlr_sqje_et, "field 'buyzx_sqlr_sqje_et'");
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_beizhu_et, "field 'buyzx_sqlr_beizhu_et'");
    target.buyzx_sqlr_beizhu_et = finder.<MClearEditText>castView(view, R.id.buyzx_sqlr_beizhu_et, "field 'buyzx_sqlr_beizhu_et'");
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_buyer_fjtp, "field 'buyzx_sqlr_buyer_fjtp' and method 'myClick'");
    target.buyzx_sqlr_buyer_fjtp = finder.<ImageView>castView(view, R.id.buyzx_sqlr_buyer_fjtp, "field 'buyzx_sqlr_buyer_fjtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The import, reset and submit views are bound only for their clicks and have no field. That
    // is why unbind clears five fields and not all eight views.
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_buyer_import, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_reset, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyzx_sqlr_submit, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared here. The click listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.buyzx_sqlr_buyer_tv = null;
    target.buyzx_sqlr_sqsj_tv = null;
    target.buyzx_sqlr_sqje_et = null;
    target.buyzx_sqlr_beizhu_et = null;
    target.buyzx_sqlr_buyer_fjtp = null;
  }
}
