/*
 * Connects the twelve text and container views of FJYPrintLayout1 to its fields when
 * ButterKnife.bind runs, and drops those references on unbind. Each field is found by the view id
 * of the same name and cast to its declared type, TextView or LinearLayout. A view of the wrong
 * type in the layout therefore shows up during binding rather than later in setData.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class FJYPrintLayout1$$ViewBinder<T extends FJYPrintLayout1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: if the inflated layout lacks an id, binding fails with a
        // message naming the field.
        target.fjy_print_layout1_title = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_title, "field 'fjy_print_layout1_title'"), R.id.fjy_print_layout1_title, "field 'fjy_print_layout1_title'");
        target.fjy_print_layout1_product_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_product_name, "field 'fjy_print_layout1_product_name'"), R.id.fjy_print_layout1_product_name, "field 'fjy_print_layout1_product_name'");
        target.fjy_print_layout1_dbfj = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_dbfj, "field 'fjy_print_layout1_dbfj'"), R.id.fjy_print_layout1_dbfj, "field 'fjy_print_layout1_dbfj'");
        target.fjy_print_layout1_buyer_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_buyer_name, "field 'fjy_print_layout1_buyer_name'"), R.id.fjy_print_layout1_buyer_name, "field 'fjy_print_layout1_buyer_name'");
        // The weight and count rows each bind a container plus separate value and unit texts.
        // setData hides or shows the whole container and sets the two texts on their own.
        target.fjy_print_layout1_zl_layout = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_layout, "field 'fjy_print_layout1_zl_layout'"), R.id.fjy_print_layout1_zl_layout, "field 'fjy_print_layout1_zl_layout'");
        target.fjy_print_layout1_zl_tv = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_tv, "field 'fjy_print_layout1_zl_tv'"), R.id.fjy_print_layout1_zl_tv, "field 'fjy_print_layout1_zl_tv'");
        target.fjy_print_layout1_zl_unit = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_zl_unit, "field 'fjy_print_layout1_zl_unit'"), R.id.fjy_print_layout1_zl_unit, "field 'fjy_print_layout1_zl_unit'");
        target.fjy_print_layout1_js_layout = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_layout, "field 'fjy_print_layout1_js_layout'"), R.id.fjy_print_layout1_js_layout, "field 'fjy_print_layout1_js_layout'");
        target.fjy_print_layout1_js_tv = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_tv, "field 'fjy_print_layout1_js_tv'"), R.id.fjy_print_layout1_js_tv, "field 'fjy_print_layout1_js_tv'");
        target.fjy_print_layout1_js_unit = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_js_unit, "field 'fjy_print_layout1_js_unit'"), R.id.fjy_print_layout1_js_unit, "field 'fjy_print_layout1_js_unit'");
        target.fjy_print_layout1_fjy_name = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_fjy_name, "field 'fjy_print_layout1_fjy_name'"), R.id.fjy_print_layout1_fjy_name, "field 'fjy_print_layout1_fjy_name'");
        target.fjy_print_layout1_fjtime = finder.castView((View) finder.findRequiredView(source, R.id.fjy_print_layout1_fjtime, "field 'fjy_print_layout1_fjtime'"), R.id.fjy_print_layout1_fjtime, "field 'fjy_print_layout1_fjtime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field undoes bind; after unbind, setData would dereference a null field.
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
