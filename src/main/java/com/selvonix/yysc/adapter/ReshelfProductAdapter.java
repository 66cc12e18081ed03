package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;

import java.util.List;

/**
 * Products of a batch to put back on sale, each with a choice tick (item_reshelf_product_choice,
 * toggled by the caller).
 */
public class ReshelfProductAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {
    public ReshelfProductAdapter(List<SPLBProductBean.SPLBProductData> data) {
        super(R.layout.item_reshelf_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {
        // The tick comes from isChoice, set by the caller.
        helper.setImageResource(R.id.item_reshelf_product_choice, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
        // Specs are added in parentheses only when non-empty; null and "" both show the name
        // alone.
        helper.setText(R.id.item_reshelf_product_name, TextUtils.isEmpty(item.specs) ? item.name : item.name + "(" + item.specs + ")");
    }
}
