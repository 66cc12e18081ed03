/*
 * Lists products to choose from, one name per row: the spec is appended in parentheses when
 * present, and chosen rows are colored with the base color.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;

import java.util.List;

/**
 * 选择产品
 */
public class ChoiceProductAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {
    public ChoiceProductAdapter(List<SPLBProductBean.SPLBProductData> data) {
        super(R.layout.item_choice_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {
        String name = item.name;
        // An empty or null spec shows the bare name; otherwise, e.g. name A with spec B shows
        // "A(B)".
        helper.setText(R.id.item_choice_product_name, TextUtils.isEmpty(item.specs) ? name : name + "(" + item.specs + ")");
        helper.setTextColorRes(R.id.item_choice_product_name, item.isChoice ? R.color.base_color : R.color.text_gray);
    }
}
