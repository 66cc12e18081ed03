/*
 * Binds the target's sjzx_expend_recyclerview field to that view in the source in bind, throwing
 * if it is missing or of the wrong type, and nulls the field in unbind.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class SJZXExpendDepositRefundLayout$$ViewBinder<T extends SJZXExpendDepositRefundLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sjzx_expend_recyclerview, "field 'sjzx_expend_recyclerview'");
    target.sjzx_expend_recyclerview = finder.castView(view, R.id.sjzx_expend_recyclerview, "field 'sjzx_expend_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.sjzx_expend_recyclerview = null;
  }
}
