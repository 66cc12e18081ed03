/*
 * Lists historical prices, one row per record, each showing only the record's buyPrice as
 * formatted by MyJiSuan.doubleTrans.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.HistoricalPriceBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBPlaceOrderLSJGAdapter extends BaseQuickAdapter<HistoricalPriceBean.HistoricalPriceData, BaseViewHolder> {

    public SPLBPlaceOrderLSJGAdapter(List<HistoricalPriceBean.HistoricalPriceData> data) {
        super(R.layout.item_splb_order_lsjg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoricalPriceBean.HistoricalPriceData bean) {
        // Only the price is bound; no other field of the record reaches the row, and rows carry no
        // click handling here.
        holder.setText(R.id.item_splb_order_lsjg_tv, MyJiSuan.doubleTrans(bean.buyPrice));
    }
}
