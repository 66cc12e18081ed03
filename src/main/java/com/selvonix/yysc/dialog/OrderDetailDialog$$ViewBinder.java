/*
 * Connects the order-detail dialog to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field of the dialog. It also attaches click listeners
 * that all forward to the dialog's single myClick handler, which tells the controls apart by view
 * id. unbind clears the same view fields again. bind must run only after the dialog's content view
 * is set, because every lookup is required and fails when an id is absent; the dialog calls it
 * right after setContentView in onCreate.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

/**
 * Writes the dialog's package-private view fields directly, which works only because this class
 * sits in the same package as OrderDetailDialog.
 */
public class OrderDetailDialog$$ViewBinder<T extends OrderDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted text only names
        // the field or method in that error. A layout edit that drops an id therefore fails here
        // at bind time instead of leaving a null field to crash later.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_title_hscrollview, "field 'dialog_order_detail_title_hscrollview'");
        // castView checks the found view against the field's type, here the custom scroll view,
        // and fails with the same description if the layout holds a different widget under this
        // id.
        target.dialog_order_detail_title_hscrollview = (SyncHorizontalScrollView) finder.castView(view, R.id.dialog_order_detail_title_hscrollview, "field 'dialog_order_detail_title_hscrollview'");
        // This header cell is both a field and a click target, so its description names both; the
        // view is stored in the field and then given a listener.
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_choice_all, "field 'item_order_detail_head_choice_all' and method 'myClick'");
        target.item_order_detail_head_choice_all = (TextView) finder.castView(view, R.id.item_order_detail_head_choice_all, "field 'item_order_detail_head_choice_all'");
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a fast
        // double tap on select-all does not flip the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view on, and myClick branches on its id, so
                // every listener in this method has the same body.
                target.myClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_title, "field 'dialog_order_detail_title'");
        target.dialog_order_detail_title = (TextView) finder.castView(view, R.id.dialog_order_detail_title, "field 'dialog_order_detail_title'");
        // The header cells from here on are plain TextViews. setData later shows or hides them
        // from the stored column settings, so they must all exist in the layout even when hidden.
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_dkdh, "field 'item_order_detail_head_dkdh'");
        target.item_order_detail_head_dkdh = (TextView) finder.castView(view, R.id.item_order_detail_head_dkdh, "field 'item_order_detail_head_dkdh'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_spdh, "field 'item_order_detail_head_spdh'");
        target.item_order_detail_head_spdh = (TextView) finder.castView(view, R.id.item_order_detail_head_spdh, "field 'item_order_detail_head_spdh'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_mjdh, "field 'item_order_detail_head_mjdh'");
        target.item_order_detail_head_mjdh = (TextView) finder.castView(view, R.id.item_order_detail_head_mjdh, "field 'item_order_detail_head_mjdh'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_mjmc, "field 'item_order_detail_head_mjmc'");
        target.item_order_detail_head_mjmc = (TextView) finder.castView(view, R.id.item_order_detail_head_mjmc, "field 'item_order_detail_head_mjmc'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_spmc, "field 'item_order_detail_head_spmc'");
        target.item_order_detail_head_spmc = (TextView) finder.castView(view, R.id.item_order_detail_head_spmc, "field 'item_order_detail_head_spmc'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_zl, "field 'item_order_detail_head_zl'");
        target.item_order_detail_head_zl = (TextView) finder.castView(view, R.id.item_order_detail_head_zl, "field 'item_order_detail_head_zl'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_js, "field 'item_order_detail_head_js'");
        target.item_order_detail_head_js = (TextView) finder.castView(view, R.id.item_order_detail_head_js, "field 'item_order_detail_head_js'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_jg, "field 'item_order_detail_head_jg'");
        target.item_order_detail_head_jg = (TextView) finder.castView(view, R.id.item_order_detail_head_jg, "field 'item_order_detail_head_jg'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_fjf, "field 'item_order_detail_head_fjf'");
        target.item_order_detail_head_fjf = (TextView) finder.castView(view, R.id.item_order_detail_head_fjf, "field 'item_order_detail_head_fjf'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_hk, "field 'item_order_detail_head_hk'");
        target.item_order_detail_head_hk = (TextView) finder.castView(view, R.id.item_order_detail_head_hk, "field 'item_order_detail_head_hk'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_hklc, "field 'item_order_detail_head_hklc'");
        target.item_order_detail_head_hklc = (TextView) finder.castView(view, R.id.item_order_detail_head_hklc, "field 'item_order_detail_head_hklc'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_hj, "field 'item_order_detail_head_hj'");
        target.item_order_detail_head_hj = (TextView) finder.castView(view, R.id.item_order_detail_head_hj, "field 'item_order_detail_head_hj'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_zt, "field 'item_order_detail_head_zt'");
        target.item_order_detail_head_zt = (TextView) finder.castView(view, R.id.item_order_detail_head_zt, "field 'item_order_detail_head_zt'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_xdsj, "field 'item_order_detail_head_xdsj'");
        target.item_order_detail_head_xdsj = (TextView) finder.castView(view, R.id.item_order_detail_head_xdsj, "field 'item_order_detail_head_xdsj'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_fksj, "field 'item_order_detail_head_fksj'");
        target.item_order_detail_head_fksj = (TextView) finder.castView(view, R.id.item_order_detail_head_fksj, "field 'item_order_detail_head_fksj'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_czr, "field 'item_order_detail_head_czr'");
        target.item_order_detail_head_czr = (TextView) finder.castView(view, R.id.item_order_detail_head_czr, "field 'item_order_detail_head_czr'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_notes, "field 'item_order_detail_head_notes'");
        target.item_order_detail_head_notes = (TextView) finder.castView(view, R.id.item_order_detail_head_notes, "field 'item_order_detail_head_notes'");
        view = (View) finder.findRequiredView(source, R.id.item_order_detail_head_cz, "field 'item_order_detail_head_cz'");
        target.item_order_detail_head_cz = (TextView) finder.castView(view, R.id.item_order_detail_head_cz, "field 'item_order_detail_head_cz'");
        // The body scroll view is the partner of the title scroll view bound first; onCreate hands
        // each of the two to the other.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_list_hscrollview, "field 'dialog_order_detail_list_hscrollview'");
        target.dialog_order_detail_list_hscrollview = (SyncHorizontalScrollView) finder.castView(view, R.id.dialog_order_detail_list_hscrollview, "field 'dialog_order_detail_list_hscrollview'");
        // The list of order rows; its adapter and layout manager are attached in onCreate, not
        // here.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_recyclerview, "field 'dialog_order_detail_recyclerview'");
        target.dialog_order_detail_recyclerview = (RecyclerView) finder.castView(view, R.id.dialog_order_detail_recyclerview, "field 'dialog_order_detail_recyclerview'");
        // Container for the selection controls; the dialog keeps it gone until that mode is
        // entered from myClick.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_pingdan_layout, "field 'dialog_order_detail_pingdan_layout'");
        target.dialog_order_detail_pingdan_layout = (LinearLayout) finder.castView(view, R.id.dialog_order_detail_pingdan_layout, "field 'dialog_order_detail_pingdan_layout'");
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_pingdan_choice_msg, "field 'dialog_order_detail_pingdan_choice_msg'");
        target.dialog_order_detail_pingdan_choice_msg = (TextView) finder.castView(view, R.id.dialog_order_detail_pingdan_choice_msg, "field 'dialog_order_detail_pingdan_choice_msg'");
        // Views bound only for clicks get no field: the close, zdyzd, print, pingdan, cancel and
        // pd buttons are looked up, given a listener, and then dropped, so unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_close, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_zdyzd, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_print, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_pingdan, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        // Cancel and pd sit in the selection panel, but they are still required lookups, so they
        // must be present in the layout even while that panel is gone.
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_pingdan_cancel, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_order_detail_pingdan_pd, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned, dropping the dialog's references to its views. The
     * click listeners stay set on the views themselves. Any dialog code that reads these fields
     * after unbind would get null.
     */
    @Override
    public void unbind(T target) {
        target.dialog_order_detail_title_hscrollview = null;
        target.item_order_detail_head_choice_all = null;
        target.dialog_order_detail_title = null;
        target.item_order_detail_head_dkdh = null;
        target.item_order_detail_head_spdh = null;
        target.item_order_detail_head_mjdh = null;
        target.item_order_detail_head_mjmc = null;
        target.item_order_detail_head_spmc = null;
        target.item_order_detail_head_zl = null;
        target.item_order_detail_head_js = null;
        target.item_order_detail_head_jg = null;
        target.item_order_detail_head_fjf = null;
        target.item_order_detail_head_hk = null;
        target.item_order_detail_head_hklc = null;
        target.item_order_detail_head_hj = null;
        target.item_order_detail_head_zt = null;
        target.item_order_detail_head_xdsj = null;
        target.item_order_detail_head_fksj = null;
        target.item_order_detail_head_czr = null;
        target.item_order_detail_head_notes = null;
        target.item_order_detail_head_cz = null;
        target.dialog_order_detail_list_hscrollview = null;
        target.dialog_order_detail_recyclerview = null;
        target.dialog_order_detail_pingdan_layout = null;
        target.dialog_order_detail_pingdan_choice_msg = null;
    }
}
