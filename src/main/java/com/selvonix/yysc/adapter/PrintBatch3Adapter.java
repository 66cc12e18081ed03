/*
 * Binds each string in the list into the single text view of a print_batch3 row, with no
 * formatting and no per-row state.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;

import java.util.List;

public class PrintBatch3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PrintBatch3Adapter(List<String> data) {
        super(R.layout.print_batch3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each bind replaces the recycled view's text with this row's string, as given.
        helper.setText(R.id.print_batch3_tv, item);
    }

}
