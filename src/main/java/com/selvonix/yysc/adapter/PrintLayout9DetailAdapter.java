/*
 * Prints one order line per row: numbered product name, count with weight in brackets, unit price,
 * notes and subtotal.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout9DetailAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public PrintLayout9DetailAdapter(List<OrderCarBean.OrderCarData> list) {
        super(R.layout.item_printlayout9_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // Numbering starts at 1 and comes from the item's position in the adapter's data list.
        helper.setText(R.id.item_printlayout9_detail_pinming, (getItemPosition(item)+1)+"."+item.productName);
        // Count comes first with its unit and the weight follows in brackets; e.g. count unit 件
        // and weight unit 斤 give the shape n件(m斤).
        helper.setText(R.id.item_printlayout9_detail_cgl, MyJiSuan.doubleTrans(item.buyWarehousingNum)+item.buyWarehousingUnit+"("+MyJiSuan.doubleTrans(item.buyWeight)+item.buyWeightUnit+")");
        helper.setText(R.id.item_printlayout9_detail_danjia, MyJiSuan.doubleTrans(item.buyPrice));
        helper.setText(R.id.item_printlayout9_detail_qita, item.notesContent);
        helper.setText(R.id.item_printlayout9_detail_xiaoji, MyJiSuan.doubleTrans(item.priceTotal));
    }
}
