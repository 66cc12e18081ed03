/*
 * Renders deposit rows: project name, unit price, deposit count and amount, and refunded count and
 * amount, each number formatted by MyJiSuan.doubleTrans with a 元 or unit suffix.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class MJYJAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarDepositData, BaseViewHolder> {

    public MJYJAdapter(List<OrderCarBean.OrderCarDepositData> list){
        super(R.layout.item_mjyj,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderCarBean.OrderCarDepositData item) {
        viewHolder.setText(R.id.item_mjyj_xmmc,item.projectName);
        // projectPrice and depositNum pass through Double.valueOf before formatting, while the
        // money and refund fields go to doubleTrans directly. The unit follows the price after
        // "元/" and follows each count with nothing between.
        viewHolder.setText(R.id.item_mjyj_dj, MyJiSuan.doubleTrans(Double.valueOf(item.projectPrice)) +"元/"+item.projectUnit);
        viewHolder.setText(R.id.item_mjyj_yjsl,MyJiSuan.doubleTrans(Double.valueOf(item.depositNum))+item.projectUnit);
        viewHolder.setText(R.id.item_mjyj_yjje,MyJiSuan.doubleTrans(item.depositTotalMoney)+"元");
        viewHolder.setText(R.id.item_mjyj_ytsl,MyJiSuan.doubleTrans(item.alrRefundNum)+item.projectUnit);
        viewHolder.setText(R.id.item_mjyj_ytje,MyJiSuan.doubleTrans(item.alrRefundTotalMoney)+"元");
    }
}
