/*
 * Connects SPLBFragment to its inflated layout. bind looks up sixteen views by id and stores each
 * one in the matching fragment field. It also puts debouncing click listeners on seven views, four
 * of them also fields and three only clickable, all calling the fragment's single myClick. unbind
 * nulls the sixteen fields. Every lookup is required, so bind fails at the first id the layout
 * lacks.
 */
package com.selvonix.yysc.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

public class SPLBFragment$$ViewBinder<T extends SPLBFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is both a field and a click target is looked up only once. The description
        // names both uses, so an error message points at the field and at myClick.
        view = (View) finder.findRequiredView(source, R.id.splb_seller_all, "field 'splb_seller_all' and method 'myClick'");
        target.splb_seller_all = finder.castView(view, R.id.splb_seller_all, "field 'splb_seller_all'");
        // The listener goes on the same view object just stored in splb_seller_all, so the field
        // and the click target are one view.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        // Views without a listener are only stored. castView fails if the found view's class does
        // not match the field's type.
        view = (View) finder.findRequiredView(source, R.id.splb_seller_zssps, "field 'splb_seller_zssps'");
        target.splb_seller_zssps = finder.castView(view, R.id.splb_seller_zssps, "field 'splb_seller_zssps'");
        view = (View) finder.findRequiredView(source, R.id.splb_seller_recyclerview, "field 'splb_seller_recyclerview'");
        target.splb_seller_recyclerview = finder.castView(view, R.id.splb_seller_recyclerview, "field 'splb_seller_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.splb_seller_numberindex, "field 'splb_seller_numberindex'");
        target.splb_seller_numberindex = finder.castView(view, R.id.splb_seller_numberindex, "field 'splb_seller_numberindex'");
        view = (View) finder.findRequiredView(source, R.id.splb_product_search_tv_layout, "field 'splb_product_search_tv_layout'");
        target.splb_product_search_tv_layout = finder.castView(view, R.id.splb_product_search_tv_layout, "field 'splb_product_search_tv_layout'");
        // Like splb_seller_all, the search text view is stored and made clickable from a single
        // lookup. myClick has to tell it apart from the other six clickable views by id.
        view = (View) finder.findRequiredView(source, R.id.splb_product_search_tv, "field 'splb_product_search_tv' and method 'myClick'");
        target.splb_product_search_tv = finder.castView(view, R.id.splb_product_search_tv, "field 'splb_product_search_tv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        // The clear control is also both a field and a click target, so the fragment reaches it
        // through its field as well as receiving its clicks.
        view = (View) finder.findRequiredView(source, R.id.splb_product_search_clear, "field 'splb_product_search_clear' and method 'myClick'");
        target.splb_product_search_clear = finder.castView(view, R.id.splb_product_search_clear, "field 'splb_product_search_clear'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.splb_product_search_layout, "field 'splb_product_search_layout'");
        target.splb_product_search_layout = finder.castView(view, R.id.splb_product_search_layout, "field 'splb_product_search_layout'");
        view = (View) finder.findRequiredView(source, R.id.splb_product_search, "field 'splb_product_search'");
        target.splb_product_search = finder.castView(view, R.id.splb_product_search, "field 'splb_product_search'");
        // splb_aisbxx follows the same field-and-click pattern as the views above.
        view = (View) finder.findRequiredView(source, R.id.splb_aisbxx, "field 'splb_aisbxx' and method 'myClick'");
        target.splb_aisbxx = finder.castView(view, R.id.splb_aisbxx, "field 'splb_aisbxx'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.splb_product_recyclerview, "field 'splb_product_recyclerview'");
        target.splb_product_recyclerview = finder.castView(view, R.id.splb_product_recyclerview, "field 'splb_product_recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.splb_product_numberindex, "field 'splb_product_numberindex'");
        target.splb_product_numberindex = finder.castView(view, R.id.splb_product_numberindex, "field 'splb_product_numberindex'");
        view = (View) finder.findRequiredView(source, R.id.splb_order_viewpager, "field 'splb_order_viewpager'");
        target.splb_order_viewpager = finder.castView(view, R.id.splb_order_viewpager, "field 'splb_order_viewpager'");
        view = (View) finder.findRequiredView(source, R.id.splb_product_layout, "field 'splb_product_layout'");
        target.splb_product_layout = finder.castView(view, R.id.splb_product_layout, "field 'splb_product_layout'");
        view = (View) finder.findRequiredView(source, R.id.splb_place_order_layout, "field 'splb_place_order_layout'");
        target.splb_place_order_layout = finder.castView(view, R.id.splb_place_order_layout, "field 'splb_place_order_layout'");
        // This lookup is required like every other one here, so removing this id from the layout
        // would make bind fail.
        view = (View) finder.findRequiredView(source, R.id.test_speech_recyclerview, "field 'test_speech_recyclerview'");
        target.test_speech_recyclerview = finder.castView(view, R.id.test_speech_recyclerview, "field 'test_speech_recyclerview'");
        // The last three views are click-only. Having no field, they reach the fragment only as
        // the View passed to myClick.
        view = (View) finder.findRequiredView(source, R.id.splb_product_add, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.splb_product_search_bt, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
        // Each listener is a separate DebouncingOnClickListener, which ignores clicks arriving in
        // quick succession before forwarding to myClick.
        view = (View) finder.findRequiredView(source, R.id.splb_product_shibie, "method 'myClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.myClick(view);
                    }
                });
    }

    /**
     * Only the sixteen fields are cleared; the listeners set in bind stay on their views and still
     * reference the fragment through target.
     */
    @Override
    public void unbind(T target) {
        target.splb_seller_all = null;
        target.splb_seller_zssps = null;
        target.splb_seller_recyclerview = null;
        target.splb_seller_numberindex = null;
        target.splb_product_search_tv_layout = null;
        target.splb_product_search_tv = null;
        target.splb_product_search_clear = null;
        target.splb_product_search_layout = null;
        target.splb_product_search = null;
        target.splb_aisbxx = null;
        target.splb_product_recyclerview = null;
        target.splb_product_numberindex = null;
        target.splb_order_viewpager = null;
        target.splb_product_layout = null;
        target.splb_place_order_layout = null;
        target.test_speech_recyclerview = null;
    }
}
