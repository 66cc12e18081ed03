/*
 * Connects the views of the fjy_spfj layout to FJYSPFJFragment's fields and click handler. bind
 * looks up each id under source, casts the view to its field's type and writes it straight into
 * the target's field, which is why those fields cannot be private. Six views get a listener that
 * forwards to the target's myClick, and myClick tells them apart by view id. unbind clears the
 * thirteen stored fields, so each bind should be matched by one unbind once the views go away.
 */
package com.selvonix.yysc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.selvonix.yysc.R;
import com.selvonix.yysc.view.FJYFJLayout;
import com.selvonix.yysc.view.NumberIndex;

/**
 * Generic over T so the same binder also serves subclasses of FJYSPFJFragment, which inherit these
 * fields and myClick.
 */
public class FJYSPFJFragment$$ViewBinder<T extends FJYSPFJFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs the lookups in a fixed order; if a required id is missing or a view has another type,
     * ButterKnife throws, and fields assigned before that point stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the member in ButterKnife's error message; it does not change
        // which view is found.
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_line_tv, "field 'fjy_spfj_line_tv'");
        target.fjy_spfj_line_tv = (TextView) finder.castView(view, R.id.fjy_spfj_line_tv, "field 'fjy_spfj_line_tv'");
        // The description names both the field and myClick because this view is stored and also
        // gets a click listener below.
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_seller_all, "field 'fjy_spfj_seller_all' and method 'myClick'");
        target.fjy_spfj_seller_all = (LinearLayout) finder.castView(view, R.id.fjy_spfj_seller_all, "field 'fjy_spfj_seller_all'");
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs,
        // so a rapid double tap does not call myClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_seller_fjsps, "field 'fjy_spfj_seller_fjsps'");
        target.fjy_spfj_seller_fjsps = (TextView) finder.castView(view, R.id.fjy_spfj_seller_fjsps, "field 'fjy_spfj_seller_fjsps'");
        // Each RecyclerView and its NumberIndex are bound as separate fields; the fragment links
        // an index to its list in code.
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_seller_recyclerview, "field 'fjy_spfj_seller_recyclerview'");
        target.fjy_spfj_seller_recyclerview = (RecyclerView) finder.castView(view, R.id.fjy_spfj_seller_recyclerview, "field 'fjy_spfj_seller_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_seller_numberindex, "field 'fjy_spfj_seller_numberindex'");
        target.fjy_spfj_seller_numberindex = (NumberIndex) finder.castView(view, R.id.fjy_spfj_seller_numberindex, "field 'fjy_spfj_seller_numberindex'");
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_product_search, "field 'fjy_spfj_product_search'");
        target.fjy_spfj_product_search = (ClearEditText) finder.castView(view, R.id.fjy_spfj_product_search, "field 'fjy_spfj_product_search'");
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_qb, "field 'fjy_spfj_qb' and method 'myClick'");
        target.fjy_spfj_qb = (TextView) finder.castView(view, R.id.fjy_spfj_qb, "field 'fjy_spfj_qb'");
        // Same forwarding as above; the four filter views reach one handler and are split by id
        // there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_dfj, "field 'fjy_spfj_dfj' and method 'myClick'");
        target.fjy_spfj_dfj = (TextView) finder.castView(view, R.id.fjy_spfj_dfj, "field 'fjy_spfj_dfj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_yfj, "field 'fjy_spfj_yfj' and method 'myClick'");
        target.fjy_spfj_yfj = (TextView) finder.castView(view, R.id.fjy_spfj_yfj, "field 'fjy_spfj_yfj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_yqh, "field 'fjy_spfj_yqh' and method 'myClick'");
        target.fjy_spfj_yqh = (TextView) finder.castView(view, R.id.fjy_spfj_yqh, "field 'fjy_spfj_yqh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_product_recyclerview, "field 'fjy_spfj_product_recyclerview'");
        target.fjy_spfj_product_recyclerview = (RecyclerView) finder.castView(view, R.id.fjy_spfj_product_recyclerview, "field 'fjy_spfj_product_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_product_numberindex, "field 'fjy_spfj_product_numberindex'");
        target.fjy_spfj_product_numberindex = (NumberIndex) finder.castView(view, R.id.fjy_spfj_product_numberindex, "field 'fjy_spfj_product_numberindex'");
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_layout, "field 'fjy_spfj_layout'");
        target.fjy_spfj_layout = (FJYFJLayout) finder.castView(view, R.id.fjy_spfj_layout, "field 'fjy_spfj_layout'");
        // This view has only a listener and no field, so unbind below has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fjy_spfj_line_layout, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        });
    }

    /**
     * Only nulls the fields; the click listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.fjy_spfj_line_tv = null;
        target.fjy_spfj_seller_all = null;
        target.fjy_spfj_seller_fjsps = null;
        target.fjy_spfj_seller_recyclerview = null;
        target.fjy_spfj_seller_numberindex = null;
        target.fjy_spfj_product_search = null;
        target.fjy_spfj_qb = null;
        target.fjy_spfj_dfj = null;
        target.fjy_spfj_yfj = null;
        target.fjy_spfj_yqh = null;
        target.fjy_spfj_product_recyclerview = null;
        target.fjy_spfj_product_numberindex = null;
        target.fjy_spfj_layout = null;
    }
}
