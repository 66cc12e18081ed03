/*
 * Wires an OrderDetailInfoDialog to the views of its content layout. bind looks up each view id in
 * the given source, casts it to the field's declared type and stores it on the target. It also
 * attaches a debouncing click listener to every view whose clicks go to the target's single
 * myClick method. unbind clears the same fields again. The target's fields stay null until bind
 * has run, so the dialog must bind after its content view is set and before it reads any field.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MaxRecyclerView;

/**
 * Generic over the dialog type so a subclass of OrderDetailInfoDialog can reuse this binder. The
 * fields it writes are package-private members of the dialog, so the binder must sit in the same
 * package to reach them.
 */
public class OrderDetailInfoDialog$$ViewBinder<T extends OrderDetailInfoDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Here source is the dialog itself, since the dialog calls ButterKnife.bind(this). Every
     * lookup is required, so a layout that lacks any listed id makes this method throw an
     * exception naming the field; it never leaves a field quietly null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView returns the view for the id, and castView then checks it against the
        // field's type. The description string only appears in the error raised when either step
        // fails, so it must keep naming the right field.
        target.dialog_order_detail_info_scrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_scrollview, "field 'dialog_order_detail_info_scrollview'"), R.id.dialog_order_detail_info_scrollview, "field 'dialog_order_detail_info_scrollview'");
        target.item_buyzx_order_mjdh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_mjdh, "field 'item_buyzx_order_mjdh'"), R.id.item_buyzx_order_mjdh, "field 'item_buyzx_order_mjdh'");
        target.item_buyzx_order_state_bg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_state_bg, "field 'item_buyzx_order_state_bg'"), R.id.item_buyzx_order_state_bg, "field 'item_buyzx_order_state_bg'");
        target.item_buyzx_order_state_money_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_state_money_tips, "field 'item_buyzx_order_state_money_tips'"), R.id.item_buyzx_order_state_money_tips, "field 'item_buyzx_order_state_money_tips'");
        target.item_buyzx_order_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_state, "field 'item_buyzx_order_state'"), R.id.item_buyzx_order_state, "field 'item_buyzx_order_state'");
        target.item_buyzx_order_buyer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_buyer, "field 'item_buyzx_order_buyer'"), R.id.item_buyzx_order_buyer, "field 'item_buyzx_order_buyer'");
        target.item_buyzx_order_zongji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_zongji, "field 'item_buyzx_order_zongji'"), R.id.item_buyzx_order_zongji, "field 'item_buyzx_order_zongji'");
        target.item_buyzx_order_zjszzl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_zjszzl, "field 'item_buyzx_order_zjszzl'"), R.id.item_buyzx_order_zjszzl, "field 'item_buyzx_order_zjszzl'");
        target.item_buyzx_order_jiage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_jiage, "field 'item_buyzx_order_jiage'"), R.id.item_buyzx_order_jiage, "field 'item_buyzx_order_jiage'");
        target.item_buyzx_order_youhui = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_youhui, "field 'item_buyzx_order_youhui'"), R.id.item_buyzx_order_youhui, "field 'item_buyzx_order_youhui'");
        target.item_buyzx_order_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_time, "field 'item_buyzx_order_time'"), R.id.item_buyzx_order_time, "field 'item_buyzx_order_time'");
        target.dialog_order_detail_info_notes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_notes, "field 'dialog_order_detail_info_notes'"), R.id.dialog_order_detail_info_notes, "field 'dialog_order_detail_info_notes'");
        // MaxRecyclerView is a project view class, so the cast fails if the layout declares some
        // other class for this id.
        target.item_buyzx_order_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_buyzx_order_recyclerview, "field 'item_buyzx_order_recyclerview'"), R.id.item_buyzx_order_recyclerview, "field 'item_buyzx_order_recyclerview'");
        target.dialog_order_detail_info_sqfj_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_sqfj_layout, "field 'dialog_order_detail_info_sqfj_layout'"), R.id.dialog_order_detail_info_sqfj_layout, "field 'dialog_order_detail_info_sqfj_layout'");
        // When a view is both a field and a click target, the lookup is kept in a local so the
        // cast and the listener use the same view instance. The description names both uses for
        // the error message.
        View view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_info_sqfj_img, "field 'dialog_order_detail_info_sqfj_img' and method 'myClick'");
        target.dialog_order_detail_info_sqfj_img = (ImageView) finder.castView(view, R.id.dialog_order_detail_info_sqfj_img, "field 'dialog_order_detail_info_sqfj_img'");
        // DebouncingOnClickListener drops further clicks until the main thread's next frame, so a
        // quick double tap calls myClick only once. This stops a double tap from opening two
        // confirm prompts or sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final so the anonymous listener can capture it. Every handler
                // here passes the clicked view on, and myClick tells the views apart by id.
                target.myClick(v);
            }
        });
        // The wrapper layouts (xsy, hkjl, sqfj) are bound apart from the views inside them because
        // the dialog toggles each wrapper's visibility while writing into its inner view.
        target.dialog_order_detail_info_xsy_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_xsy_layout, "field 'dialog_order_detail_info_xsy_layout'"), R.id.dialog_order_detail_info_xsy_layout, "field 'dialog_order_detail_info_xsy_layout'");
        target.dialog_order_detail_info_xsy_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_xsy_tv, "field 'dialog_order_detail_info_xsy_tv'"), R.id.dialog_order_detail_info_xsy_tv, "field 'dialog_order_detail_info_xsy_tv'");
        target.dialog_order_detail_info_hkjl_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_hkjl_layout, "field 'dialog_order_detail_info_hkjl_layout'"), R.id.dialog_order_detail_info_hkjl_layout, "field 'dialog_order_detail_info_hkjl_layout'");
        // Each record list gets its own recycler view. The dialog gives both a reverse-ordered
        // layout manager in onCreate.
        target.dialog_order_detail_info_hkjl_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_hkjl_recyclerview, "field 'dialog_order_detail_info_hkjl_recyclerview'"), R.id.dialog_order_detail_info_hkjl_recyclerview, "field 'dialog_order_detail_info_hkjl_recyclerview'");
        target.dialog_order_detail_info_fkjl_recyclerview = (MaxRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_fkjl_recyclerview, "field 'dialog_order_detail_info_fkjl_recyclerview'"), R.id.dialog_order_detail_info_fkjl_recyclerview, "field 'dialog_order_detail_info_fkjl_recyclerview'");
        // Same pattern as the attachment image: the view is stored as a field and its clicks go to
        // myClick.
        View view2 = (View) finder.findRequiredView(source, R.id.item_buyzx_order_zf, "field 'item_buyzx_order_zf' and method 'myClick'");
        target.item_buyzx_order_zf = (TextView) finder.castView(view2, R.id.item_buyzx_order_zf, "field 'item_buyzx_order_zf'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.item_buyzx_order_hf, "field 'item_buyzx_order_hf' and method 'myClick'");
        target.item_buyzx_order_hf = (TextView) finder.castView(view3, R.id.item_buyzx_order_hf, "field 'item_buyzx_order_hf'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.item_buyzx_order_xg, "field 'item_buyzx_order_xg' and method 'myClick'");
        target.item_buyzx_order_xg = (TextView) finder.castView(view4, R.id.item_buyzx_order_xg, "field 'item_buyzx_order_xg'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.item_buyzx_order_share, "field 'item_buyzx_order_share' and method 'myClick'");
        target.item_buyzx_order_share = (TextView) finder.castView(view5, R.id.item_buyzx_order_share, "field 'item_buyzx_order_share'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.dialog_order_detail_info_ggzt, "field 'dialog_order_detail_info_ggzt' and method 'myClick'");
        target.dialog_order_detail_info_ggzt = (TextView) finder.castView(view6, R.id.dialog_order_detail_info_ggzt, "field 'dialog_order_detail_info_ggzt'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.dialog_order_detail_info_czhk, "field 'dialog_order_detail_info_czhk' and method 'myClick'");
        target.dialog_order_detail_info_czhk = (TextView) finder.castView(view7, R.id.dialog_order_detail_info_czhk, "field 'dialog_order_detail_info_czhk'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.dialog_order_detail_info_cxhk, "field 'dialog_order_detail_info_cxhk' and method 'myClick'");
        target.dialog_order_detail_info_cxhk = (TextView) finder.castView(view8, R.id.dialog_order_detail_info_cxhk, "field 'dialog_order_detail_info_cxhk'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        // This is the last field. After it, close, close2 and item_buyzx_order_dy are looked up
        // only to attach click listeners, so the dialog has no fields for them and unbind has
        // nothing of theirs to clear.
        target.dialog_order_detail_info_tishi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_order_detail_info_tishi, "field 'dialog_order_detail_info_tishi'"), R.id.dialog_order_detail_info_tishi, "field 'dialog_order_detail_info_tishi'");
        ((View) finder.findRequiredView(source, R.id.close, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.close2, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.item_buyzx_order_dy, "method 'myClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Nulls every field set in bind so the dialog stops holding view references. It does not
     * remove click listeners, which stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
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

        target.dialog_order_detail_info_sqfj_layout = null;
        target.dialog_order_detail_info_sqfj_img = null;
        target.dialog_order_detail_info_xsy_layout = null;
        target.dialog_order_detail_info_xsy_tv = null;
        target.dialog_order_detail_info_hkjl_layout = null;
        target.dialog_order_detail_info_hkjl_recyclerview = null;
        target.dialog_order_detail_info_fkjl_recyclerview = null;

        // The click-target fields are cleared like the rest. Their listeners still hold the
        // captured target for as long as the views exist.
        target.item_buyzx_order_zf = null;
        target.item_buyzx_order_hf = null;
        target.item_buyzx_order_xg = null;
        target.item_buyzx_order_share = null;
        target.dialog_order_detail_info_ggzt = null;
        target.dialog_order_detail_info_czhk = null;
        target.dialog_order_detail_info_cxhk = null;
        target.dialog_order_detail_info_tishi = null;


    }
}
