/*
 * Connects a DepositRefundDialog to its inflated layout through ButterKnife. bind looks up each
 * required view by id, casts it into the matching field on the target, and attaches listeners that
 * forward to the target's myClick and myTouch. The five payment-mode layouts get both a click
 * listener and a touch listener. The close and shouyin views get only a click listener and are not
 * stored in any field. unbind clears every field that bind set, but leaves the listeners attached
 * to the views.
 */
package com.selvonix.yysc.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.Keyboard;

/**
 * The type bound lets this class assign DepositRefundDialog's package-private view fields
 * directly, so it has to stay in the same package as the dialog for those assignments to compile.
 */
public class DepositRefundDialog$$ViewBinder<T extends DepositRefundDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * A layout that lacks any of these ids makes findRequiredView fail, and the description string
     * in that call is what appears in the resulting error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup, so after each pair of calls it holds the
        // view whose listeners are attached next.
        View view;
        // Each field is first found as a plain View, then cast to its declared type; castView
        // fails if the layout uses a different widget class for that id.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_buyername, "field 'dialog_deposit_refund_buyername'");
        target.dialog_deposit_refund_buyername = (TextView) finder.castView(view, R.id.dialog_deposit_refund_buyername, "field 'dialog_deposit_refund_buyername'");
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_recyclerview, "field 'dialog_deposit_refund_recyclerview'");
        target.dialog_deposit_refund_recyclerview = (RecyclerView) finder.castView(view, R.id.dialog_deposit_refund_recyclerview, "field 'dialog_deposit_refund_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_zyt, "field 'dialog_deposit_refund_zyt'");
        target.dialog_deposit_refund_zyt = (TextView) finder.castView(view, R.id.dialog_deposit_refund_zyt, "field 'dialog_deposit_refund_zyt'");
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_bcyt, "field 'dialog_deposit_refund_bcyt'");
        target.dialog_deposit_refund_bcyt = (TextView) finder.castView(view, R.id.dialog_deposit_refund_bcyt, "field 'dialog_deposit_refund_bcyt'");
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_bcst, "field 'dialog_deposit_refund_bcst'");
        target.dialog_deposit_refund_bcst = (TextView) finder.castView(view, R.id.dialog_deposit_refund_bcst, "field 'dialog_deposit_refund_bcst'");
        // The description names the field and both methods, so a missing cash layout reports
        // everything that depends on it.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_xianjin_layout, "field 'dialog_deposit_refund_xianjin_layout', method 'myClick', and method 'myTouch'");
        target.dialog_deposit_refund_xianjin_layout = (LinearLayout) finder.castView(view, R.id.dialog_deposit_refund_xianjin_layout, "field 'dialog_deposit_refund_xianjin_layout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The boolean is passed straight through, so changing myTouch to return true would
                // consume the gesture and stop the click listener from firing.
                return target.myTouch(v, event);
            }
        });
        // The amount TextView has no listeners; the dialog reaches it only through choiceView
        // after its layout is touched.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_xianjin_money, "field 'dialog_deposit_refund_xianjin_money'");
        target.dialog_deposit_refund_xianjin_money = (TextView) finder.castView(view, R.id.dialog_deposit_refund_xianjin_money, "field 'dialog_deposit_refund_xianjin_money'");
        // The WeChat layout gets the same pair of forwarding listeners as the cash layout.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_wechat_layout, "field 'dialog_deposit_refund_wechat_layout', method 'myClick', and method 'myTouch'");
        target.dialog_deposit_refund_wechat_layout = (LinearLayout) finder.castView(view, R.id.dialog_deposit_refund_wechat_layout, "field 'dialog_deposit_refund_wechat_layout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.myTouch(v, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_wechat_money, "field 'dialog_deposit_refund_wechat_money'");
        target.dialog_deposit_refund_wechat_money = (TextView) finder.castView(view, R.id.dialog_deposit_refund_wechat_money, "field 'dialog_deposit_refund_wechat_money'");
        // The Alipay layout repeats the same field-plus-two-listeners pattern.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_alipay_layout, "field 'dialog_deposit_refund_alipay_layout', method 'myClick', and method 'myTouch'");
        target.dialog_deposit_refund_alipay_layout = (LinearLayout) finder.castView(view, R.id.dialog_deposit_refund_alipay_layout, "field 'dialog_deposit_refund_alipay_layout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.myTouch(v, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_alipay_money, "field 'dialog_deposit_refund_alipay_money'");
        target.dialog_deposit_refund_alipay_money = (TextView) finder.castView(view, R.id.dialog_deposit_refund_alipay_money, "field 'dialog_deposit_refund_alipay_money'");
        // The UnionPay layout is wired in the same way.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_yinlian_layout, "field 'dialog_deposit_refund_yinlian_layout', method 'myClick', and method 'myTouch'");
        target.dialog_deposit_refund_yinlian_layout = (LinearLayout) finder.castView(view, R.id.dialog_deposit_refund_yinlian_layout, "field 'dialog_deposit_refund_yinlian_layout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.myTouch(v, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_yinlian_money, "field 'dialog_deposit_refund_yinlian_money'");
        target.dialog_deposit_refund_yinlian_money = (TextView) finder.castView(view, R.id.dialog_deposit_refund_yinlian_money, "field 'dialog_deposit_refund_yinlian_money'");
        // The layout for other payment methods follows the same pattern, making five
        // touch-and-click layouts in all.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_qita_layout, "field 'dialog_deposit_refund_qita_layout', method 'myClick', and method 'myTouch'");
        target.dialog_deposit_refund_qita_layout = (LinearLayout) finder.castView(view, R.id.dialog_deposit_refund_qita_layout, "field 'dialog_deposit_refund_qita_layout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.myTouch(v, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_qita_money, "field 'dialog_deposit_refund_qita_money'");
        target.dialog_deposit_refund_qita_money = (TextView) finder.castView(view, R.id.dialog_deposit_refund_qita_money, "field 'dialog_deposit_refund_qita_money'");
        // The keyboard must be the app's Keyboard view, because the dialog calls
        // setOnKeyboardClick and bindText on it.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_keyboard, "field 'dialog_deposit_refund_keyboard'");
        target.dialog_deposit_refund_keyboard = (Keyboard) finder.castView(view, R.id.dialog_deposit_refund_keyboard, "field 'dialog_deposit_refund_keyboard'");
        // The close button is only clicked, never stored, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.close, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // Submit is wired the same way; the dialog's myClick tells it apart from close by view id.
        view = (View) finder.findRequiredView(source, R.id.dialog_deposit_refund_shouyin, "method 'myClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Nulls the sixteen fields that bind assigned. The click and touch listeners stay on the views
     * and still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.dialog_deposit_refund_buyername = null;
        target.dialog_deposit_refund_recyclerview = null;
        target.dialog_deposit_refund_zyt = null;
        target.dialog_deposit_refund_bcyt = null;
        target.dialog_deposit_refund_bcst = null;
        target.dialog_deposit_refund_xianjin_layout = null;
        target.dialog_deposit_refund_xianjin_money = null;
        target.dialog_deposit_refund_wechat_layout = null;
        target.dialog_deposit_refund_wechat_money = null;
        target.dialog_deposit_refund_alipay_layout = null;
        target.dialog_deposit_refund_alipay_money = null;
        target.dialog_deposit_refund_yinlian_layout = null;
        target.dialog_deposit_refund_yinlian_money = null;
        target.dialog_deposit_refund_qita_layout = null;
        target.dialog_deposit_refund_qita_money = null;
        target.dialog_deposit_refund_keyboard = null;
    }
}
