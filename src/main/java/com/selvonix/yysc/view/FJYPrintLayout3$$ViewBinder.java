/*
 * Binds the twelve view fields of FJYPrintLayout3 to views in its inflated layout, and clears them
 * again. bind finds each view by resource id through the finder, casts it to the field's declared
 * type and assigns it to the target. unbind nulls the same twelve fields. bind depends on the
 * fjy_print_layout3 layout already being inflated into the source, because none of the lookups are
 * optional.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class FJYPrintLayout3$$ViewBinder<T extends FJYPrintLayout3> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView makes each id mandatory: a layout without one of them causes an error
     * naming the quoted field, instead of leaving that field null. castView rejects a view whose
     * type does not fit the field. For example, fjy_print_layout1_js_layout needs a LinearLayout,
     * and a TextView under that id would fail.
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
     * Clears exactly the fields that bind sets, so no view reference outlives the binding. Any
     * field added to bind needs a matching line here. Calling setData on the target after this
     * would hit null fields.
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
