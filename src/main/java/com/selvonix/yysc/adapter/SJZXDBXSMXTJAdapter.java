/*
 * Shows a list of strings, one per row, each placed unchanged in a single text view with no
 * formatting or null handling.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;

import java.util.List;

public class SJZXDBXSMXTJAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SJZXDBXSMXTJAdapter(List<String> data) {
        super(R.layout.item_sjzx_dbxsmx_tj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_sjzx_dbxsmx_tj_tv,item);
    }
}
