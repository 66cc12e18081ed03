/*
 * Binds each order to one row of item_printlayout10 for printing. The row shows a short date cut
 * from createDate, dhBuyer, the number of entries in orderCarList, and moneyActual passed through
 * MyJiSuan.doubleTrans.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout10Adapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {
    public PrintLayout10Adapter(@Nullable List<OrderBean.OrderData> data) {
        super(R.layout.item_printlayout10, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderData item) {
        // Keeps the characters at indices 5 to 9, so createDate must be at least 10 characters
        // long or substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.item_printlayout10_time,item.createDate.substring(5,10));
        helper.setText(R.id.item_printlayout10_danhao,""+item.dhBuyer);
        // orderCarList must not be null here, since only its size is printed.
        helper.setText(R.id.item_printlayout10_shuliang,""+item.orderCarList.size());
        helper.setText(R.id.item_printlayout10_jine,MyJiSuan.doubleTrans(item.moneyActual));
    }
}
