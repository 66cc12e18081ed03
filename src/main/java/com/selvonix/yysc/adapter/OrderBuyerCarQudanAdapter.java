/*
 * Binds per-buyer order summaries: the buyer name, the order count with a 笔 suffix, the summed
 * money through MyJiSuan.doubleTrans with a 元 suffix, and the creation date.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBuyerCarListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class OrderBuyerCarQudanAdapter extends BaseQuickAdapter<OrderBuyerCarListBean.OrderBuyerCarData, BaseViewHolder> {

    public OrderBuyerCarQudanAdapter(List<OrderBuyerCarListBean.OrderBuyerCarData> list){
        super(R.layout.item_order_buyer_car_qudan,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderBuyerCarListBean.OrderBuyerCarData item) {
        viewHolder.setText(R.id.item_order_buyer_car_qudan_mj,item.buyerUsername);
        viewHolder.setText(R.id.item_order_buyer_car_qudan_spbs,item.orderCarNumSum+"笔");
        // Only the money sum is formatted; the count and the date are shown as stored.
        viewHolder.setText(R.id.item_order_buyer_car_qudan_spje, MyJiSuan.doubleTrans(item.orderCarMoneySum)+"元");
        viewHolder.setText(R.id.item_order_buyer_car_qudan_cjsj,item.createDate);
    }
}
