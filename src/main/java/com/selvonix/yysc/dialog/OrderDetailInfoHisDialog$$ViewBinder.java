/*
 * Wires the dialog's view fields and its close-button click handler to the inflated layout. bind
 * looks up each required view by its resource id and casts it into the matching field of the
 * target. It then attaches a click listener to the close button that forwards to target.myClick.
 * unbind clears the same fourteen view fields so the target no longer holds its views. bind must
 * run after the layout is set, because every lookup searches the views already in source.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MaxRecyclerView;

/**
 * T is bounded by the dialog type so bind and unbind can write its package-visible view fields
 * directly.
 */
public class OrderDetailInfoHisDialog$$ViewBinder<T extends OrderDetailInfoHisDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, since each found view is only needed until
    // it is cast into its field.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialog_title'");
    // castView converts to the field's declared type, so a layout view of the wrong class fails
    // here rather than on first use.
    target.dialog_title = finder.castView(view, R.id.dialog_title, "field 'dialog_title'");
    view = finder.findRequiredView(source, R.id.dialog_order_detail_info_scrollview, "field 'dialog_order_detail_info_scrollview'");
    target.dialog_order_detail_info_scrollview = finder.castView(view, R.id.dialog_order_detail_info_scrollview, "field 'dialog_order_detail_info_scrollview'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_mjdh, "field 'item_buyzx_order_mjdh'");
    target.item_buyzx_order_mjdh = finder.castView(view, R.id.item_buyzx_order_mjdh, "field 'item_buyzx_order_mjdh'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_state_bg, "field 'item_buyzx_order_state_bg'");
    target.item_buyzx_order_state_bg = finder.castView(view, R.id.item_buyzx_order_state_bg, "field 'item_buyzx_order_state_bg'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_state_money_tips, "field 'item_buyzx_order_state_money_tips'");
    target.item_buyzx_order_state_money_tips = finder.castView(view, R.id.item_buyzx_order_state_money_tips, "field 'item_buyzx_order_state_money_tips'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_state, "field 'item_buyzx_order_state'");
    target.item_buyzx_order_state = finder.castView(view, R.id.item_buyzx_order_state, "field 'item_buyzx_order_state'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_buyer, "field 'item_buyzx_order_buyer'");
    target.item_buyzx_order_buyer = finder.castView(view, R.id.item_buyzx_order_buyer, "field 'item_buyzx_order_buyer'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_zongji, "field 'item_buyzx_order_zongji'");
    target.item_buyzx_order_zongji = finder.castView(view, R.id.item_buyzx_order_zongji, "field 'item_buyzx_order_zongji'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_zjszzl, "field 'item_buyzx_order_zjszzl'");
    target.item_buyzx_order_zjszzl = finder.castView(view, R.id.item_buyzx_order_zjszzl, "field 'item_buyzx_order_zjszzl'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_jiage, "field 'item_buyzx_order_jiage'");
    target.item_buyzx_order_jiage = finder.castView(view, R.id.item_buyzx_order_jiage, "field 'item_buyzx_order_jiage'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_youhui, "field 'item_buyzx_order_youhui'");
    target.item_buyzx_order_youhui = finder.castView(view, R.id.item_buyzx_order_youhui, "field 'item_buyzx_order_youhui'");
    view = finder.findRequiredView(source, R.id.item_buyzx_order_time, "field 'item_buyzx_order_time'");
    target.item_buyzx_order_time = finder.castView(view, R.id.item_buyzx_order_time, "field 'item_buyzx_order_time'");
    view = finder.findRequiredView(source, R.id.dialog_order_detail_info_notes, "field 'dialog_order_detail_info_notes'");
    target.dialog_order_detail_info_notes = finder.castView(view, R.id.dialog_order_detail_info_notes, "field 'dialog_order_detail_info_notes'");
    // The dialog sets this list's layout manager and adapter only after binding has filled the
    // field.
    view = finder.findRequiredView(source, R.id.item_buyzx_order_recyclerview, "field 'item_buyzx_order_recyclerview'");
    target.item_buyzx_order_recyclerview = finder.castView(view, R.id.item_buyzx_order_recyclerview, "field 'item_buyzx_order_recyclerview'");
    // The close button is looked up only to receive the listener and is never stored in a field;
    // the text names the handler method.
    view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst of clicks does not call
    // myClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Passes the clicked view so myClick can switch on its id.
        target.myClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order bind assigned them.
    target.dialog_title = null;
    target.dialog_order_detail_info_scrollview = null;
    target.item_buyzx_order_mjdh = null;
    target.item_buyzx_order_state_bg = null;
    target.item_buyzx_order_state_money_tips = null;
    target.item_buyzx_order_state = null;
    target.item_buyzx_order_buyer = null;
    target.item_buyzx_order_zongji = null;
    target.item_buyzx_order_zjszzl = null;
    target.item_buyzx_order_jiage = null;
    target.item_buyzx_order_youhui = null;
    target.item_buyzx_order_time = null;
    target.dialog_order_detail_info_notes = null;
    target.item_buyzx_order_recyclerview = null;
  }
}
