/*
 * Binds the twelve view fields of FJYPrintLayout2 to views in its inflated layout, and clears them
 * again. bind looks up each view by its resource id through the finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same twelve fields back to null. bind
 * has to run after the layout is inflated into the source, because every lookup is required to
 * succeed.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class FJYPrintLayout2$$ViewBinder<T extends FJYPrintLayout2> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * with an error naming the quoted field, instead of leaving that field null. castView fails
     * the same way when the found view does not fit the field's type. For example,
     * fjy_print_layout1_zl_layout must resolve to a LinearLayout, and a plain TextView there would
     * be rejected.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fjy_print_layout1_title = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_title, "field 'fjy_print_layout1_title'"), R.id.fjy_print_layout1_title, "field 'fjy_print_layout1_title'");
        target.fjy_print_layout1_product_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_product_name, "field 'fjy_print_layout1_product_name'"), R.id.fjy_print_layout1_product_name, "field 'fjy_print_layout1_product_name'");
        target.fjy_print_layout1_dbfj = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_dbfj, "field 'fjy_print_layout1_dbfj'"), R.id.fjy_print_layout1_dbfj, "field 'fjy_print_layout1_dbfj'");
        target.fjy_print_layout1_buyer_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_buyer_name, "field 'fjy_print_layout1_buyer_name'"), R.id.fjy_print_layout1_buyer_name, "field 'fjy_print_layout1_buyer_name'");
        target.fjy_print_layout1_zl_layout = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_layout, "field 'fjy_print_layout1_zl_layout'"), R.id.fjy_print_layout1_zl_layout, "field 'fjy_print_layout1_zl_layout'");
        target.fjy_print_layout1_zl_tv = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_tv, "field 'fjy_print_layout1_zl_tv'"), R.id.fjy_print_layout1_zl_tv, "field 'fjy_print_layout1_zl_tv'");
        target.fjy_print_layout1_zl_unit = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_unit, "field 'fjy_print_layout1_zl_unit'"), R.id.fjy_print_layout1_zl_unit, "field 'fjy_print_layout1_zl_unit'");
        target.fjy_print_layout1_js_layout = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_layout, "field 'fjy_print_layout1_js_layout'"), R.id.fjy_print_layout1_js_layout, "field 'fjy_print_layout1_js_layout'");
        target.fjy_print_layout1_js_tv = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_tv, "field 'fjy_print_layout1_js_tv'"), R.id.fjy_print_layout1_js_tv, "field 'fjy_print_layout1_js_tv'");
        target.fjy_print_layout1_js_unit = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_unit, "field 'fjy_print_layout1_js_unit'"), R.id.fjy_print_layout1_js_unit, "field 'fjy_print_layout1_js_unit'");
        target.fjy_print_layout1_fjy_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_fjy_name, "field 'fjy_print_layout1_fjy_name'"), R.id.fjy_print_layout1_fjy_name, "field 'fjy_print_layout1_fjy_name'");
        target.fjy_print_layout1_fjtime = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_fjtime, "field 'fjy_print_layout1_fjtime'"), R.id.fjy_print_layout1_fjtime, "field 'fjy_print_layout1_fjtime'");
    }

    /**
     * Matches bind field for field, so no view reference outlives the binding. A field added to
     * bind must also be cleared here. After this runs, a call to setData on the target would hit
     * null fields.
     */
    @Override
    public void unbind(T target) {
        target.fjy_print_layout1_title = null;
        target.fjy_print_layout1_product_name = null;
        target.fjy_print_layout1_dbfj = null;
        target.fjy_print_layout1_buyer_name = null;
        target.fjy_print_layout1_zl_layout = null;
        target.fjy_print_layout1_zl_tv = null;
        target.fjy_print_layout1_zl_unit = null;
        target.fjy_print_layout1_js_layout = null;
        target.fjy_print_layout1_js_tv = null;
        target.fjy_print_layout1_js_unit = null;
        target.fjy_print_layout1_fjy_name = null;
        target.fjy_print_layout1_fjtime = null;
    }
}
