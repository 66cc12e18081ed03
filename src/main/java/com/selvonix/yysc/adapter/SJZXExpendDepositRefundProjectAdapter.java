/*
 * Renders one project inside a buyer's deposit refund as six columns: its name, then five numbers
 * each formatted by MyJiSuan.doubleTrans. It serves as the nested list adapter that
 * SJZXExpendDepositRefundAdapter creates anew for each bound buyer row.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.DepositRefundBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SJZXExpendDepositRefundProjectAdapter extends BaseQuickAdapter<DepositRefundBean.DepositRefundProject, BaseViewHolder> {
    public SJZXExpendDepositRefundProjectAdapter(List<DepositRefundBean.DepositRefundProject> data) {
        super(R.layout.item_sjzx_expend_deposit_refund_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositRefundBean.DepositRefundProject item) {
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_xmmc,item.projectName);
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_dj,MyJiSuan.doubleTrans(item.projectPrice));
        // The treatRefund quantity and total come first, then the realRefund quantity and total,
        // so the planned and actual figures sit side by side.
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_yjsl,MyJiSuan.doubleTrans(item.treatRefundNum));
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_yjje,MyJiSuan.doubleTrans(item.treatRefundTotalMoney));
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_ytsl,MyJiSuan.doubleTrans(item.realRefundNum));
        // A project's realRefundTotalMoney is a separate field from the buyer-level
        // realRefundTotalMoney shown by the parent row, and this adapter does not add them up.
        helper.setText(R.id.item_sjzx_expend_deposit_refund_project_ytje,MyJiSuan.doubleTrans(item.realRefundTotalMoney));
    }
}
