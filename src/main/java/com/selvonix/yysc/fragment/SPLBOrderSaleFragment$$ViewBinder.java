/*
 * Connects SPLBOrderSaleFragment to its inflated layout. bind looks up each view by resource id,
 * stores eleven of them in the fragment's fields, and gives ten others a click listener that
 * forwards to myClick. unbind clears the same eleven fields. Every lookup goes through the
 * ButterKnife Finder, which resolves the id against the source object it is given, so bind can
 * only run once that layout exists. Because all ten clickable views call the same myClick with the
 * tapped view, myClick has to tell them apart by view id.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * The type bound on T lets one binder serve the fragment or any subclass of it. The fields it
 * writes are declared without an access modifier, so they are package-private, and the binder has
 * to live in the fragment's package to assign them.
 */
public class SPLBOrderSaleFragment$$ViewBinder<T extends SPLBOrderSaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws with the quoted field or
    // method text in its message when the id is not in the layout, so a layout missing any of
    // these ids cannot be bound at all.
    View view;
    view = finder.findRequiredView(source, R.id.empty_msg_sydh_layout, "field 'empty_msg_sydh_layout'");
    // castView converts the found View to the field's declared type, which is inferred from this
    // assignment. A view of a different type makes it throw instead of assigning.
    target.empty_msg_sydh_layout = finder.castView(view, R.id.empty_msg_sydh_layout, "field 'empty_msg_sydh_layout'");
    view = finder.findRequiredView(source, R.id.order_sale_sydh_et, "field 'order_sale_sydh_et'");
    target.order_sale_sydh_et = finder.castView(view, R.id.order_sale_sydh_et, "field 'order_sale_sydh_et'");
    view = finder.findRequiredView(source, R.id.order_sale_user_recyclerview, "field 'order_sale_user_recyclerview'");
    target.order_sale_user_recyclerview = finder.castView(view, R.id.order_sale_user_recyclerview, "field 'order_sale_user_recyclerview'");
    view = finder.findRequiredView(source, R.id.dialog_order_sale_refreshlayout, "field 'dialog_order_sale_refreshlayout'");
    target.dialog_order_sale_refreshlayout = finder.castView(view, R.id.dialog_order_sale_refreshlayout, "field 'dialog_order_sale_refreshlayout'");
    view = finder.findRequiredView(source, R.id.dialog_order_sale_recyclerview, "field 'dialog_order_sale_recyclerview'");
    target.dialog_order_sale_recyclerview = finder.castView(view, R.id.dialog_order_sale_recyclerview, "field 'dialog_order_sale_recyclerview'");
    view = finder.findRequiredView(source, R.id.order_sale_choice_num, "field 'order_sale_choice_num'");
    target.order_sale_choice_num = finder.castView(view, R.id.order_sale_choice_num, "field 'order_sale_choice_num'");
    view = finder.findRequiredView(source, R.id.order_sale_choice_money, "field 'order_sale_choice_money'");
    target.order_sale_choice_money = finder.castView(view, R.id.order_sale_choice_money, "field 'order_sale_choice_money'");
    view = finder.findRequiredView(source, R.id.order_sale_xsy_layout, "field 'order_sale_xsy_layout'");
    target.order_sale_xsy_layout = finder.castView(view, R.id.order_sale_xsy_layout, "field 'order_sale_xsy_layout'");
    view = finder.findRequiredView(source, R.id.order_sale_xsy_more_layout, "field 'order_sale_xsy_more_layout'");
    target.order_sale_xsy_more_layout = finder.castView(view, R.id.order_sale_xsy_more_layout, "field 'order_sale_xsy_more_layout'");
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_layout, "field 'order_sale_fzr_syy_layout'");
    target.order_sale_fzr_syy_layout = finder.castView(view, R.id.order_sale_fzr_syy_layout, "field 'order_sale_fzr_syy_layout'");
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_more_layout, "field 'order_sale_fzr_syy_more_layout'");
    target.order_sale_fzr_syy_more_layout = finder.castView(view, R.id.order_sale_fzr_syy_more_layout, "field 'order_sale_fzr_syy_more_layout'");
    // From here on, views are not stored in fields. They are only looked up so a listener can be
    // attached, and the quoted text names the method for the error if the id is missing.
    view = finder.findRequiredView(source, R.id.order_sale_sydh_search, "method 'myClick'");
    // DebouncingOnClickListener ignores a click that arrives before its shared flag is re-enabled
    // on the main thread, so a quick double tap reaches myClick once. Settlement also has its own
    // one-second guard in getCashierInfo on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_refresh, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_xsy_more_dayin, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_xsy_more_jiesuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_xsy_chexiao, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_xsy_more, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_more_dayin, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_more_chexiao, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_jiesuan, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sale_fzr_syy_more, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven view fields are cleared here. The click listeners attached in bind stay on
    // their views.
    target.empty_msg_sydh_layout = null;
    target.order_sale_sydh_et = null;
    target.order_sale_user_recyclerview = null;
    target.dialog_order_sale_refreshlayout = null;
    target.dialog_order_sale_recyclerview = null;
    target.order_sale_choice_num = null;
    target.order_sale_choice_money = null;
    target.order_sale_xsy_layout = null;
    target.order_sale_xsy_more_layout = null;
    target.order_sale_fzr_syy_layout = null;
    target.order_sale_fzr_syy_more_layout = null;
  }
}
