/*
 * Builds one row per repaid order. The title is the buyer, followed by the order number formatted
 * by MyJiSuan.generateNo when one exists, plus a revoked marker. Revoked orders are greyed, and
 * the over/under amount uses the same sign rule as the repayment row.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * One repaid order per row: buyer and order number, order date, amounts and who repaid when. A
 * revoked repayment is marked; tapping a row opens the order (handled by the caller).
 */
public class RepayRecordOrderAdapter extends BaseQuickAdapter<RepayData.RepayOrderData, BaseViewHolder> {
    public RepayRecordOrderAdapter(List<RepayData.RepayOrderData> list) {
        super(R.layout.item_repay_record_order, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayData.RepayOrderData item) {
        // A null orderDhBuyer drops the whole number part, label included.
        String title = item.orderBuyerUserName + (item.orderDhBuyer == null ? "" : " 单号：" + MyJiSuan.generateNo(item.orderDhBuyer));
        if (item.repayIsDelete) {
            title += "(被撤销)";
        }
        helper.setText(R.id.item_repay_record_order_title, title);
        helper.setTextColorRes(R.id.item_repay_record_order_title, item.repayIsDelete ? R.color.gray_5 : R.color.text_black);
        helper.setText(R.id.item_repay_record_order_xdsj, "下单时间：" + item.orderCreateDate);
        helper.setText(R.id.item_repay_record_order_ys, "应收：" + MyJiSuan.doubleTrans(item.repayReceivableMoney) + "元");
        helper.setText(R.id.item_repay_record_order_hkje, "还款：" + MyJiSuan.doubleTrans(item.repayRealityMoney) + "元");
        String over = "";
        // Positive means overpaid, and negative is a discount shown with its sign flipped. Zero
        // sets empty text, which also clears any note a recycled row had.
        if (item.repayOverMoney > 0) {
            over = "多收" + MyJiSuan.doubleTrans(item.repayOverMoney) + "元";
        } else if (item.repayOverMoney < 0) {
            over = "优惠" + MyJiSuan.doubleTrans(-item.repayOverMoney) + "元";
        }
        helper.setText(R.id.item_repay_record_order_over, over);
        helper.setText(R.id.item_repay_record_order_czry, item.repayCreateUserName + " " + item.repayCreateDate);
    }
}
