/*
 * Connects SPLBProductLayout to its layout: bind looks up views by id, stores 26 of them in the
 * layout's fields and gives 16 buttons one shared click listener that forwards to myClick. unbind
 * clears the same 26 fields. Every click therefore meets in myClick, which tells the views apart
 * by id. bind must run before the layout reads any of these fields.
 */
package com.selvonix.yysc.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvonix.yysc.R;

/**
 * Binds the product panel's views (all ids of layout_splb_product) and sends its button clicks to
 * myClick, which switches on the view id.
 */
public class SPLBProductLayout$$ViewBinder<T extends SPLBProductLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view that also needs a listener attached after it is stored.
        View view;
        // One listener instance serves every clickable view, because myClick receives the clicked
        // view and switches on its id. DebouncingOnClickListener drops clicks that land before its
        // re-enable step runs on the main thread, so a double tap on submit reaches myClick only
        // once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myClick(v);
            }
        };
        // Display-only views get a field and no listener. findRequiredView throws with the quoted
        // description if the id is missing, and castView throws if the view is not of the field's
        // declared type, so a layout change breaks here at bind time rather than later.
        target.layout_splb_product_layout = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_layout, "field 'layout_splb_product_layout'"), R.id.layout_splb_product_layout, "field 'layout_splb_product_layout'");
        target.layout_splb_product_title = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_title, "field 'layout_splb_product_title'"), R.id.layout_splb_product_title, "field 'layout_splb_product_title'");
        // Each clickable view that has a field goes through the same three steps: find, store,
        // then attach the shared listener. The description names both the field and the method, so
        // a failure message points at either one.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_seller, "field 'layout_splb_product_seller' and method 'myClick'");
        target.layout_splb_product_seller = finder.castView(view, R.id.layout_splb_product_seller, "field 'layout_splb_product_seller'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_pici, "field 'layout_splb_product_pici' and method 'myClick'");
        target.layout_splb_product_pici = finder.castView(view, R.id.layout_splb_product_pici, "field 'layout_splb_product_pici'");
        view.setOnClickListener(click);
        // name and specs are clickable entries too, and each sends its own id to myClick.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_name, "field 'layout_splb_product_name' and method 'myClick'");
        target.layout_splb_product_name = finder.castView(view, R.id.layout_splb_product_name, "field 'layout_splb_product_name'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_specs, "field 'layout_splb_product_specs' and method 'myClick'");
        target.layout_splb_product_specs = finder.castView(view, R.id.layout_splb_product_specs, "field 'layout_splb_product_specs'");
        view.setOnClickListener(click);
        // The weight-unit and number-unit views are clickable, so a tap on either reaches myClick
        // with its id.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_weight_unit, "field 'layout_splb_product_weight_unit' and method 'myClick'");
        target.layout_splb_product_weight_unit = finder.castView(view, R.id.layout_splb_product_weight_unit, "field 'layout_splb_product_weight_unit'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_num_unit, "field 'layout_splb_product_num_unit' and method 'myClick'");
        target.layout_splb_product_num_unit = finder.castView(view, R.id.layout_splb_product_num_unit, "field 'layout_splb_product_num_unit'");
        view.setOnClickListener(click);
        // None of the next six views gets a listener, so myClick never receives their ids.
        target.layout_splb_product_warehousing_num = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_warehousing_num, "field 'layout_splb_product_warehousing_num'"), R.id.layout_splb_product_warehousing_num, "field 'layout_splb_product_warehousing_num'");
        target.layout_splb_product_warehousing_weight = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_warehousing_weight, "field 'layout_splb_product_warehousing_weight'"), R.id.layout_splb_product_warehousing_weight, "field 'layout_splb_product_warehousing_weight'");
        target.layout_splb_product_price_cost = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_price_cost, "field 'layout_splb_product_price_cost'"), R.id.layout_splb_product_price_cost, "field 'layout_splb_product_price_cost'");
        target.layout_splb_product_tare_price = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_tare_price, "field 'layout_splb_product_tare_price'"), R.id.layout_splb_product_tare_price, "field 'layout_splb_product_tare_price'");
        target.layout_splb_product_price_weight = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_price_weight, "field 'layout_splb_product_price_weight'"), R.id.layout_splb_product_price_weight, "field 'layout_splb_product_price_weight'");
        target.layout_splb_product_price_num = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_price_num, "field 'layout_splb_product_price_num'"), R.id.layout_splb_product_price_num, "field 'layout_splb_product_price_num'");
        // azl and ajs are both clickable and both reach myClick, which tells them apart only by
        // id.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_azl, "field 'layout_splb_product_azl' and method 'myClick'");
        target.layout_splb_product_azl = finder.castView(view, R.id.layout_splb_product_azl, "field 'layout_splb_product_azl'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_ajs, "field 'layout_splb_product_ajs' and method 'myClick'");
        target.layout_splb_product_ajs = finder.castView(view, R.id.layout_splb_product_ajs, "field 'layout_splb_product_ajs'");
        view.setOnClickListener(click);
        // sale_state and ckcxs are stored and clickable, in the same way as the views above.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_sale_state, "field 'layout_splb_product_sale_state' and method 'myClick'");
        target.layout_splb_product_sale_state = finder.castView(view, R.id.layout_splb_product_sale_state, "field 'layout_splb_product_sale_state'");
        view.setOnClickListener(click);
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_ckcxs, "field 'layout_splb_product_ckcxs' and method 'myClick'");
        target.layout_splb_product_ckcxs = finder.castView(view, R.id.layout_splb_product_ckcxs, "field 'layout_splb_product_ckcxs'");
        view.setOnClickListener(click);
        // The image view is clickable as well as stored in a field.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_img, "field 'layout_splb_product_img' and method 'myClick'");
        target.layout_splb_product_img = finder.castView(view, R.id.layout_splb_product_img, "field 'layout_splb_product_img'");
        view.setOnClickListener(click);
        // Each add button is followed by the two lists bound right after it. Only the button gets
        // the listener; the lists are display-only.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_additive_add, "field 'layout_splb_product_additive_add' and method 'myClick'");
        target.layout_splb_product_additive_add = finder.castView(view, R.id.layout_splb_product_additive_add, "field 'layout_splb_product_additive_add'");
        view.setOnClickListener(click);
        target.layout_splb_product_additive_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_additive_recyclerview, "field 'layout_splb_product_additive_recyclerview'"), R.id.layout_splb_product_additive_recyclerview, "field 'layout_splb_product_additive_recyclerview'");
        target.layout_splb_product_additive_his_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_additive_his_recyclerview, "field 'layout_splb_product_additive_his_recyclerview'"), R.id.layout_splb_product_additive_his_recyclerview, "field 'layout_splb_product_additive_his_recyclerview'");
        // The deposit group repeats the shape of the additive group: one clickable add button and
        // two plain lists.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_deposit_add, "field 'layout_splb_product_deposit_add' and method 'myClick'");
        target.layout_splb_product_deposit_add = finder.castView(view, R.id.layout_splb_product_deposit_add, "field 'layout_splb_product_deposit_add'");
        view.setOnClickListener(click);
        target.layout_splb_product_deposit_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_deposit_recyclerview, "field 'layout_splb_product_deposit_recyclerview'"), R.id.layout_splb_product_deposit_recyclerview, "field 'layout_splb_product_deposit_recyclerview'");
        target.layout_splb_product_deposit_his_recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.layout_splb_product_deposit_his_recyclerview, "field 'layout_splb_product_deposit_his_recyclerview'"), R.id.layout_splb_product_deposit_his_recyclerview, "field 'layout_splb_product_deposit_his_recyclerview'");
        // delete is the last clickable view stored in a field. cancel and submit, bound after it,
        // get the listener only and no field, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.layout_splb_product_delete, "field 'layout_splb_product_delete' and method 'myClick'");
        target.layout_splb_product_delete = finder.castView(view, R.id.layout_splb_product_delete, "field 'layout_splb_product_delete'");
        view.setOnClickListener(click);
        ((View) finder.findRequiredView(source, R.id.layout_splb_product_cancel, "method 'myClick'")).setOnClickListener(click);
        ((View) finder.findRequiredView(source, R.id.layout_splb_product_submit, "method 'myClick'")).setOnClickListener(click);
    }

    /**
     * unbind has to undo every field assignment made in bind, so a field added there needs a
     * matching null here.
     */
    @Override
    public void unbind(T target) {
        // Nulls exactly the 26 fields that bind stored, which drops the layout's references to
        // those views. The listeners stay on the views.
        target.layout_splb_product_layout = null;
        target.layout_splb_product_title = null;
        target.layout_splb_product_seller = null;
        target.layout_splb_product_pici = null;
        target.layout_splb_product_name = null;
        target.layout_splb_product_specs = null;
        target.layout_splb_product_weight_unit = null;
        target.layout_splb_product_num_unit = null;
        target.layout_splb_product_warehousing_num = null;
        target.layout_splb_product_warehousing_weight = null;
        target.layout_splb_product_price_cost = null;
        target.layout_splb_product_tare_price = null;
        target.layout_splb_product_price_weight = null;
        target.layout_splb_product_price_num = null;
        target.layout_splb_product_azl = null;
        target.layout_splb_product_ajs = null;
        target.layout_splb_product_sale_state = null;
        target.layout_splb_product_ckcxs = null;
        target.layout_splb_product_img = null;
        target.layout_splb_product_additive_add = null;
        target.layout_splb_product_additive_recyclerview = null;
        target.layout_splb_product_additive_his_recyclerview = null;
        target.layout_splb_product_deposit_add = null;
        target.layout_splb_product_deposit_recyclerview = null;
        target.layout_splb_product_deposit_his_recyclerview = null;
        target.layout_splb_product_delete = null;
    }
}
