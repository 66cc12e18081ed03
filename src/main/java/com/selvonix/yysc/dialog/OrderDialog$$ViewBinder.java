/*
 * Connects an OrderDialog to its inflated layout. bind finds thirteen views by id, casts them to
 * their field types and stores them on the target. It also gives ten views click listeners that
 * forward to target.myClick. The delete view is both stored and clickable; the close view, the
 * five label views, the shezhang view and the two pay views are clickable only. unbind nulls the
 * thirteen fields and leaves the listeners. Every lookup is required, so bind must run after the
 * dialog's content view is set.
 */
package com.selvonix.yysc.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds OrderDialog's views to its fields and routes every clickable view to myClick.
 */
public class OrderDialog$$ViewBinder<T extends com.selvonix.yysc.dialog.OrderDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the dialog passed to ButterKnife.bind. Each findRequiredView searches its view
   * hierarchy by id and, if nothing matches, throws with the quoted description so the message
   * names the field or method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each cast and listener has to come right after
    // its own lookup; moving one below the next lookup would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_order_buyer, "field 'dialog_order_buyer'");
    // castView converts the View to the declared type of the field, TextView, EditText or ListView
    // as OrderDialog declares them. A view of another class under this id fails here instead of
    // later in showDialog.
    target.dialog_order_buyer = finder.castView(view, R.id.dialog_order_buyer, "field 'dialog_order_buyer'");
    view = finder.findRequiredView(source, R.id.dialog_order_ysje, "field 'dialog_order_ysje'");
    target.dialog_order_ysje = finder.castView(view, R.id.dialog_order_ysje, "field 'dialog_order_ysje'");
    view = finder.findRequiredView(source, R.id.dialog_order_yajin, "field 'dialog_order_yajin'");
    target.dialog_order_yajin = finder.castView(view, R.id.dialog_order_yajin, "field 'dialog_order_yajin'");
    view = finder.findRequiredView(source, R.id.dialog_order_listview, "field 'dialog_order_listview'");
    target.dialog_order_listview = finder.castView(view, R.id.dialog_order_listview, "field 'dialog_order_listview'");
    // One lookup serves both the field and its click listener, so the description names both, and
    // a missing view reports the field and myClick together.
    view = finder.findRequiredView(source, R.id.dialog_order_delete, "field 'dialog_order_delete' and method 'myClick'");
    target.dialog_order_delete = finder.castView(view, R.id.dialog_order_delete, "field 'dialog_order_delete'");
    // The listener goes on the view just stored in dialog_order_delete, before view is reused;
    // OrderDialog.myClick then runs deleteLines for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The remaining amount fields are stored only, with no listeners; OrderDialog attaches its own
    // text watcher to them after binding.
    view = finder.findRequiredView(source, R.id.dialog_order_sfje, "field 'dialog_order_sfje'");
    target.dialog_order_sfje = finder.castView(view, R.id.dialog_order_sfje, "field 'dialog_order_sfje'");
    view = finder.findRequiredView(source, R.id.dialog_order_xianjin, "field 'dialog_order_xianjin'");
    target.dialog_order_xianjin = finder.castView(view, R.id.dialog_order_xianjin, "field 'dialog_order_xianjin'");
    view = finder.findRequiredView(source, R.id.dialog_order_wechat, "field 'dialog_order_wechat'");
    target.dialog_order_wechat = finder.castView(view, R.id.dialog_order_wechat, "field 'dialog_order_wechat'");
    view = finder.findRequiredView(source, R.id.dialog_order_alipay, "field 'dialog_order_alipay'");
    target.dialog_order_alipay = finder.castView(view, R.id.dialog_order_alipay, "field 'dialog_order_alipay'");
    view = finder.findRequiredView(source, R.id.dialog_order_yinlian, "field 'dialog_order_yinlian'");
    target.dialog_order_yinlian = finder.castView(view, R.id.dialog_order_yinlian, "field 'dialog_order_yinlian'");
    view = finder.findRequiredView(source, R.id.dialog_order_qita, "field 'dialog_order_qita'");
    target.dialog_order_qita = finder.castView(view, R.id.dialog_order_qita, "field 'dialog_order_qita'");
    view = finder.findRequiredView(source, R.id.dialog_order_sqje, "field 'dialog_order_sqje'");
    target.dialog_order_sqje = finder.castView(view, R.id.dialog_order_sqje, "field 'dialog_order_sqje'");
    view = finder.findRequiredView(source, R.id.dialog_order_notes, "field 'dialog_order_notes'");
    target.dialog_order_notes = finder.castView(view, R.id.dialog_order_notes, "field 'dialog_order_notes'");
    // From here on, views are bound for clicks only and are never kept on the target.
    view = finder.findRequiredView(source, R.id.dialog_order_close, "method 'myClick'");
    // A debounced listener ignores clicks on any debounced view until the frame after a click it
    // accepted, so a double tap in one frame reaches myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // The label views are separate from the amount EditTexts; a click on one makes
    // OrderDialog.myClick fill the matching amount field with what is left to collect.
    view = finder.findRequiredView(source, R.id.dialog_order_xianjin_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_wechat_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_alipay_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_yinlian_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_qita_label, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // This view's click makes OrderDialog.myClick set every payment amount field to 0.
    view = finder.findRequiredView(source, R.id.dialog_order_shezhang, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    // pay and pay_print both end in OrderDialog.pay; the frame-level debounce here is narrow, and
    // pay adds its own one-second check on top of it.
    view = finder.findRequiredView(source, R.id.dialog_order_pay, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_order_pay_print, "method 'myClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  /**
   * Only the thirteen stored fields are cleared. OrderDialog's refreshSq and pay read several of
   * them, so neither should run on this target after unbind.
   */
  @Override public void unbind(T target) {
    target.dialog_order_buyer = null;
    target.dialog_order_ysje = null;
    target.dialog_order_yajin = null;
    target.dialog_order_listview = null;
    target.dialog_order_delete = null;
    target.dialog_order_sfje = null;
    target.dialog_order_xianjin = null;
    target.dialog_order_wechat = null;
    target.dialog_order_alipay = null;
    target.dialog_order_yinlian = null;
    target.dialog_order_qita = null;
    target.dialog_order_sqje = null;
    target.dialog_order_notes = null;
  }
}
