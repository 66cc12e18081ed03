/*
 * Connects a RepayRecordDialog to its layout. bind stores the refresh layout and the recycler view
 * in the dialog's fields and sends clicks on both close views to myClick. unbind clears the two
 * fields.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class RepayRecordDialog$$ViewBinder<T extends RepayRecordDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails with the quoted description if the view with this id is not of the field's
    // type.
    target.repay_record_refreshlayout = finder.castView(finder.findRequiredView(source, R.id.repay_record_refreshlayout, "field 'repay_record_refreshlayout'"), R.id.repay_record_refreshlayout, "field 'repay_record_refreshlayout'");
    target.repay_record_recyclerview = finder.castView(finder.findRequiredView(source, R.id.repay_record_recyclerview, "field 'repay_record_recyclerview'"), R.id.repay_record_recyclerview, "field 'repay_record_recyclerview'");
    // close and close2 both go to myClick, where either one only dismisses.
    view = finder.findRequiredView(source, R.id.close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close2, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.repay_record_refreshlayout = null;
    target.repay_record_recyclerview = null;
  }
}
