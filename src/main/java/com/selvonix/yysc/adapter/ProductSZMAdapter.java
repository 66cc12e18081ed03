/*
 * Shows a plain list of strings, one per row, each set as is into a single text view; the
 * constructor list is the adapter's data.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;

import java.util.List;

public class ProductSZMAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductSZMAdapter(List<String> list) {
        super(R.layout.item_product_szm, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_product_szm_tv, item);
    }
}
