/*
 * Connects the views of an OrderRepaymentDialog to its fields and sends their clicks to the
 * dialog's myClick method. bind looks up each view by id in the given source and casts it to the
 * field's type. It stores the view on the target. For the four payment layouts and for the close,
 * repay and repay-and-print views, it also attaches a click listener that passes the clicked view
 * to myClick. unbind clears the eight stored fields. The three click-only views were never stored,
 * so there is nothing to clear for them.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class OrderRepaymentDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.OrderRepaymentDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the dialog's content view is set, because every lookup is required.
   * findRequiredView throws an exception naming the field or method from the description string
   * when an id is absent from the source. castView throws when the found view is not of the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_username, "field 'dialog_order_repayment_username'");
    target.dialog_order_repayment_username = finder.castView(view, R.id.dialog_order_repayment_username, "field 'dialog_order_repayment_username'");
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_buy_num, "field 'dialog_order_repayment_buy_num'");
    target.dialog_order_repayment_buy_num = finder.castView(view, R.id.dialog_order_repayment_buy_num, "field 'dialog_order_repayment_buy_num'");
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_bdys, "field 'dialog_order_repayment_bdys'");
    target.dialog_order_repayment_bdys = finder.castView(view, R.id.dialog_order_repayment_bdys, "field 'dialog_order_repayment_bdys'");
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_layout_xjzf, "field 'dialog_order_repayment_layout_xjzf' and method 'myClick'");
    target.dialog_order_repayment_layout_xjzf = finder.castView(view, R.id.dialog_order_repayment_layout_xjzf, "field 'dialog_order_repayment_layout_xjzf'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread, so a quick double tap reaches myClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_layout_wxzf, "field 'dialog_order_repayment_layout_wxzf' and method 'myClick'");
    target.dialog_order_repayment_layout_wxzf = finder.castView(view, R.id.dialog_order_repayment_layout_wxzf, "field 'dialog_order_repayment_layout_wxzf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_layout_zfbzf, "field 'dialog_order_repayment_layout_zfbzf' and method 'myClick'");
    target.dialog_order_repayment_layout_zfbzf = finder.castView(view, R.id.dialog_order_repayment_layout_zfbzf, "field 'dialog_order_repayment_layout_zfbzf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_layout_ylzf, "field 'dialog_order_repayment_layout_ylzf' and method 'myClick'");
    target.dialog_order_repayment_layout_ylzf = finder.castView(view, R.id.dialog_order_repayment_layout_ylzf, "field 'dialog_order_repayment_layout_ylzf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_recyclerview, "field 'dialog_order_repayment_recyclerview'");
    target.dialog_order_repayment_recyclerview = finder.castView(view, R.id.dialog_order_repayment_recyclerview, "field 'dialog_order_repayment_recyclerview'");
    // The close, repay and repay-and-print views are looked up only to attach listeners and get no
    // field. myClick tells all of these views apart by their id.
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_close, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_huankuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_repayment_huankuan_print, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Only drops the field references; the click listeners set in bind stay attached to the views
   * and still hold the target.
   */
  @Override public void unbind(T target) {
    target.dialog_order_repayment_username = null;
    target.dialog_order_repayment_buy_num = null;
    target.dialog_order_repayment_bdys = null;
    target.dialog_order_repayment_layout_xjzf = null;
    target.dialog_order_repayment_layout_wxzf = null;
    target.dialog_order_repayment_layout_zfbzf = null;
    target.dialog_order_repayment_layout_ylzf = null;
    target.dialog_order_repayment_recyclerview = null;
  }
}
