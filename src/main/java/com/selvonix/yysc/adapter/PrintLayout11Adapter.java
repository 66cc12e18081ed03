/*
 * Builds one block per repayment record: a header with the order's creation time and ticket
 * number, a nested list of the order's cart entries rendered by PrintLayout11DetailAdapter, and
 * the repaid amount in yuan.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.List;

public class PrintLayout11Adapter extends BaseQuickAdapter<RepayData.RepayOrderData, BaseViewHolder> {
    public PrintLayout11Adapter(@Nullable List<RepayData.RepayOrderData> data) {
        super(R.layout.item_printlayout11, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayData.RepayOrderData item) {
        // Only the first 16 characters of orderCreateDate are kept, so the string needs at least
        // that many.
        helper.setText(R.id.item_printlayout11_printtime, item.orderCreateDate.substring(0,16) + " 票号："+item.orderDhBuyer);
        MaxRecyclerView mRecyclerView = helper.getView(R.id.item_printlayout11_recyclerview);
        // A new layout manager and detail adapter are attached on every bind, so a recycled row
        // always lists the current item's entries.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PrintLayout11DetailAdapter detailAdapter = new PrintLayout11DetailAdapter(item.orderCarList);
        mRecyclerView.setAdapter(detailAdapter);
        helper.setText(R.id.item_printlayout11_huankuan,"还款："+ MyJiSuan.doubleTrans(Double.valueOf(item.repayRealityMoney)) +"元");
    }
}
