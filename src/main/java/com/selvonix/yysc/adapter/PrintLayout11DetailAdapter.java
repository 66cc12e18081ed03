/*
 * Renders each cart entry of a repayment's order as a numbered line. The line holds the product
 * name, the quantity with its unit and the weight with its unit in brackets, the unit price, and
 * the subtotal, each number formatted through MyJiSuan.doubleTrans.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout11DetailAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {
    public PrintLayout11DetailAdapter(@Nullable List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_printlayout11_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // The number is the item's index in this adapter's list plus one, found by looking the
        // item up, so equal entries share the first match's number; the third entry, for example,
        // reads "3、" followed by its name.
        helper.setText(R.id.item_printlayout11_detail_pinming,getItemPosition(item) + 1 + "、"+ item.productName);
        helper.setText(R.id.item_printlayout11_detail_xl,MyJiSuan.doubleTrans(item.buyWarehousingNum) + item.buyWarehousingUnit +
                "(" + MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight)) + item.buyWeightUnit +")");
        helper.setText(R.id.item_printlayout11_detail_danjia,MyJiSuan.doubleTrans(item.buyPrice));
        helper.setText(R.id.item_printlayout11_detail_xiaoji,MyJiSuan.doubleTrans(item.priceTotal));
    }
}
