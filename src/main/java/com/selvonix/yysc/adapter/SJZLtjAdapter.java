/*
 * Shows the title and content of each SJZLFragment.SJZLtjEntity in two text views exactly as
 * given, with no formatting.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.fragment.SJZLFragment;

import java.util.List;

/**
 * One "title：content" summary cell of the order-line report.
 */
public class SJZLtjAdapter extends BaseQuickAdapter<SJZLFragment.SJZLtjEntity, BaseViewHolder> {

    public SJZLtjAdapter(List<SJZLFragment.SJZLtjEntity> data) {
        super(R.layout.item_sjzl_tj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SJZLFragment.SJZLtjEntity item) {
        helper.setText(R.id.item_sjzl_tj_title, item.title);
        helper.setText(R.id.item_sjzl_tj_content, item.content);
    }
}
