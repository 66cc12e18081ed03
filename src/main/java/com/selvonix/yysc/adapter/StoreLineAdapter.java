/*
 * Shows each store line by its lineName in the shared single-text item_list layout; no other
 * fields or state are bound.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.StoreLineListBean;

import java.util.List;

public class StoreLineAdapter extends BaseQuickAdapter<StoreLineListBean.StoreLineData, BaseViewHolder> {
    public StoreLineAdapter(List<StoreLineListBean.StoreLineData> datas) {
        super(R.layout.item_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreLineListBean.StoreLineData item) {
        // The generic item_list layout has one TextView, so showing any extra field would need a
        // different layout.
        helper.setText(R.id.item_list_tv, item.lineName);
    }
}
