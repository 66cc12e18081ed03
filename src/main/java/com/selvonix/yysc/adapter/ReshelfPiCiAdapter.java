package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.ListData;

import java.util.List;

/**
 * Batch number chips for re-shelving; the first one is the caller's "新批次" entry.
 */
public class ReshelfPiCiAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {

    public ReshelfPiCiAdapter(List<ListData> list) {
        super(R.layout.item_reshelf_pici, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ListData item) {
        // The "新批次" entry is an ordinary ListData from the caller; nothing here treats it
        // differently.
        viewHolder.setText(R.id.item_reshelf_pici_tv, item.content);
    }
}
