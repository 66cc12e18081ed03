/*
 * Prints one order per row: a header with the order time and ticket number, a nested list of the
 * order's line items through PrintLayout9DetailAdapter, then the total and the outstanding amount.
 * The inner list gets a new adapter on each bind, so recycled rows show the current order's lines.
 */
package com.selvonix.yysc.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.List;

public class PrintLayout9Adapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {

    public PrintLayout9Adapter(List<OrderBean.OrderData> list) {
        super(R.layout.item_printlayout9, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderData item) {
        // Keeps the first 16 characters of createDate, which must be at least that long or
        // substring throws.
        helper.setText(R.id.item_printlayout9_printtime, item.createDate.substring(0, 16)+" 票号："+item.dhBuyer);

        MaxRecyclerView rlv = helper.getView(R.id.item_printlayout9_recyclerview);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        List<OrderCarBean.OrderCarData> data = item.orderCarList;
        rlv.setAdapter(new PrintLayout9DetailAdapter(data));

        helper.setText(R.id.item_printlayout9_heji, "合计："+ MyJiSuan.doubleTrans(item.moneyActual)+"元");
        // The 赊欠 amount is MyJiSuan.jqJian of the actual money and the amount already repaid.
        helper.setText(R.id.item_printlayout9_sheqian, "赊欠："+MyJiSuan.doubleTrans(MyJiSuan.jqJian(item.moneyActual , item.repayAlreadyMoney))+"元");
    }
}
