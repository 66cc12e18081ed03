/*
 * Shows one buyer's deposit refund per row: buyer name, refunded total, and a nested list of that
 * buyer's projects drawn by SJZXExpendDepositRefundProjectAdapter.
 */
package com.selvonix.yysc.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.DepositRefundBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.List;

public class SJZXExpendDepositRefundAdapter extends BaseQuickAdapter<DepositRefundBean.DepositRefundData, BaseViewHolder> {
    public SJZXExpendDepositRefundAdapter(List<DepositRefundBean.DepositRefundData> data) {
        super(R.layout.item_sjzx_expend_deposit_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositRefundBean.DepositRefundData item) {
        helper.setText(R.id.expand_deposit_refund_buyer_name, item.buyerUsername);
        helper.setText(R.id.expand_deposit_refund_money, MyJiSuan.doubleTrans(item.realRefundTotalMoney));
        // Every bind builds a new child adapter and layout manager for this holder's nested list.
        // A recycled row therefore drops the previous buyer's projects and shows only
        // item.projectList.
        MaxRecyclerView mRecyclerview = helper.getView(R.id.expand_deposit_refund_recyclerview);
        SJZXExpendDepositRefundProjectAdapter mAdapter = new SJZXExpendDepositRefundProjectAdapter(item.projectList);
        // getContext() comes from BaseQuickAdapter and is the context of the parent list.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);
    }
}
