/*
 * Binds the pin-order dialog's layout views to its fields and routes clicks on five of those views
 * to its myClick method. bind looks up each view by id, casts it to the field's type and stores
 * it, then attaches a listener that forwards the clicked view to myClick. Because the lookups are
 * required lookups, a layout that lacks any of these ids fails during bind, and the description
 * string names the field or method that could not be found. unbind clears the eleven view fields
 * again.
 */
package com.selvonix.yysc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

/**
 * Generic over T so that a subclass of PingDanDialog can use the same binder, since bind only
 * touches the fields and myClick that such a subclass inherits.
 */
public class PingDanDialog$$ViewBinder<T extends PingDanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field assignment and the click listener below, so its
        // description string names both the field and the method.
        view = finder.findRequiredView(source, R.id.splb_seller_all, "field 'splb_seller_all' and method 'myClick'");
        target.splb_seller_all = finder.castView(view, R.id.splb_seller_all, "field 'splb_seller_all'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches myClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        // These four views are only stored in fields and get no click handling here.
        target.splb_seller_zssps = finder.castView(finder.findRequiredView(source, R.id.splb_seller_zssps, "field 'splb_seller_zssps'"), R.id.splb_seller_zssps, "field 'splb_seller_zssps'");
        target.splb_seller_recyclerview = finder.castView(finder.findRequiredView(source, R.id.splb_seller_recyclerview, "field 'splb_seller_recyclerview'"), R.id.splb_seller_recyclerview, "field 'splb_seller_recyclerview'");
        target.splb_seller_numberindex = finder.castView(finder.findRequiredView(source, R.id.splb_seller_numberindex, "field 'splb_seller_numberindex'"), R.id.splb_seller_numberindex, "field 'splb_seller_numberindex'");

        target.splb_product_search_tv_layout = finder.castView(finder.findRequiredView(source, R.id.splb_product_search_tv_layout, "field 'splb_product_search_tv_layout'"), R.id.splb_product_search_tv_layout, "field 'splb_product_search_tv_layout'");
        // The search text row is both a field and a click target; a click on it opens the search
        // input in myClick.
        view = finder.findRequiredView(source, R.id.splb_product_search_tv, "field 'splb_product_search_tv' and method 'myClick'");
        target.splb_product_search_tv = finder.castView(view, R.id.splb_product_search_tv, "field 'splb_product_search_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.splb_product_search_clear, "field 'splb_product_search_clear' and method 'myClick'");
        target.splb_product_search_clear = finder.castView(view, R.id.splb_product_search_clear, "field 'splb_product_search_clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        target.splb_product_search_layout = finder.castView(finder.findRequiredView(source, R.id.splb_product_search_layout, "field 'splb_product_search_layout'"), R.id.splb_product_search_layout, "field 'splb_product_search_layout'");
        target.splb_product_search = finder.castView(finder.findRequiredView(source, R.id.splb_product_search, "field 'splb_product_search'"), R.id.splb_product_search, "field 'splb_product_search'");

        target.splb_product_recyclerview = finder.castView(finder.findRequiredView(source, R.id.splb_product_recyclerview, "field 'splb_product_recyclerview'"), R.id.splb_product_recyclerview, "field 'splb_product_recyclerview'");
        target.splb_product_numberindex = finder.castView(finder.findRequiredView(source, R.id.splb_product_numberindex, "field 'splb_product_numberindex'"), R.id.splb_product_numberindex, "field 'splb_product_numberindex'");
        // The search button and the close button below are only click targets; no field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.splb_product_search_bt, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.dialog_close, "method 'myClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Nulls each of the eleven fields assigned in bind, so the dialog no longer holds the
        // views once it is unbound.
        target.splb_seller_all = null;
        target.splb_seller_zssps = null;
        target.splb_seller_recyclerview = null;
        target.splb_seller_numberindex = null;
        target.splb_product_search_tv_layout = null;
        target.splb_product_search_tv = null;
        target.splb_product_search_clear = null;
        target.splb_product_search_layout = null;
        target.splb_product_search = null;
        target.splb_product_recyclerview = null;
        target.splb_product_numberindex = null;
    }
}
