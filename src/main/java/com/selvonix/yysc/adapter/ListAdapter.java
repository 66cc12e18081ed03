/*
 * Binds each ListData to one row of item_list whose only text is the content field, with no other
 * state or callbacks involved.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.ListData;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {

    public ListAdapter(List<ListData> list){
        super(R.layout.item_list,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ListData item) {
        viewHolder.setText(R.id.item_list_tv,item.content);
    }
}
