/*
 * Shows one plain string per cell of the product figure grid; the caller chooses the cells, their
 * order and the column count.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;

import java.util.List;

public class PrintLayout12XSHZDDetailStrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrintLayout12XSHZDDetailStrAdapter(@Nullable List<String> data) {
        super(R.layout.print_layout12_item_xshzd_item_str, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty string renders as a blank cell, which the caller uses to pad a row.
        helper.setText(R.id.print_layout12_item_xshzd_item_str_content,item);
    }
}
