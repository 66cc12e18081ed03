/*
 * Shows the history of one order as a list. Rows flagged isNullifyUpdate are earlier versions from
 * before a change, and the other rows show the current state. convert picks the title, its color
 * and the background of the position badge from isNullifyUpdate, isNullify and paymentState. It
 * then fills in the operator, the receivable amount, the total with an overcharge or discount
 * note, the paid amount and the payment mode. One OrderDetailInfoHisDialog, built in the
 * constructor, is shared by every row and is opened with that row's title and item.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.dialog.OrderDetailInfoHisDialog;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {

    private OrderDetailInfoHisDialog orderDetailInfoHisDialog;

    public PayOrderAdapter(Context context, List<OrderBean.OrderData> data) {
        super(R.layout.item_pay_order, data);
        // The dialog is created once with the constructor's context and reused for every tap, so
        // rows never create their own.
        orderDetailInfoHisDialog = new OrderDetailInfoHisDialog(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderData item) {
        helper.setText(R.id.item_repay_order_position, getItemPosition(item) + 1 + "");
        String title = "";
        // Earlier versions are numbered by list position, so the first row reads "第1次改单前". Only
        // these rows show the button that opens the dialog.
        if (item.isNullifyUpdate) {
            title = "第" + (getItemPosition(item) + 1) + "次改单前";
            helper.setText(R.id.item_repay_order_title, title);
            helper.setTextColorRes(R.id.item_repay_order_title, R.color.gray_4);
            helper.setBackgroundResource(R.id.item_repay_order_position, R.drawable.shape_gray4);
            helper.setGone(R.id.item_repay_order_ckgdq, false);
        } else {
            // The button is hidden for current-state rows, so the click listener below can fire
            // only for earlier versions.
            helper.setGone(R.id.item_repay_order_ckgdq, true);
            if (item.isNullify) {
                title = "当前订单：" + "已作废";
                helper.setText(R.id.item_repay_order_title, title);
                helper.setTextColorRes(R.id.item_repay_order_title, R.color.gray_4);
                helper.setBackgroundResource(R.id.item_repay_order_position, R.drawable.shape_gray4);
            } else {
                // Only SHEZHANG, FUKUAN and HUANKUAN set a title; any other state leaves the title
                // empty and the title view unchanged, though the badge still turns green.
                PaymentState paymentState = PaymentState.fromType(item.paymentState);
                switch (paymentState) {
                    case SHEZHANG:
                        title = "当前订单：" + "赊欠";
                        helper.setText(R.id.item_repay_order_title, title);
                        helper.setTextColorRes(R.id.item_repay_order_title, R.color.red_1);
                        break;
                    case FUKUAN:
                        title = "当前订单：" + "已付款";
                        helper.setText(R.id.item_repay_order_title, title);
                        helper.setTextColorRes(R.id.item_repay_order_title, R.color.base_color);
                        break;
                    case HUANKUAN:
                        title = "当前订单：" + "已还款";
                        helper.setText(R.id.item_repay_order_title, title);
                        helper.setTextColorRes(R.id.item_repay_order_title, R.color.yellow_2);
                        break;
                }
                helper.setBackgroundResource(R.id.item_repay_order_position, R.drawable.shape_green1);
            }
        }
        helper.setText(R.id.item_repay_order_repaydate, item.createDate);
        TextView item_repay_order_czry = helper.getView(R.id.item_repay_order_czry);
        item_repay_order_czry.setText("操作人员：" + item.createUserName);
        TextView item_repay_order_ys = helper.getView(R.id.item_repay_order_ys);
        // Ideographic spaces pad the two-character labels to the width of four-character ones such
        // as 付款金额, so the values line up.
        String yingshou = "应　　收：" + MyJiSuan.doubleTrans(item.moneyReceivable) + "元";
        item_repay_order_ys.setText(yingshou);
        TextView item_repay_order_hj = helper.getView(R.id.item_repay_order_hj);
        // The total is moneyReceivable combined with moneyOvercharge through MyJiSuan.jqJia. A
        // positive overcharge adds a note with that amount, a negative one notes the discount as
        // its absolute value (for example, -5 shows 5), and zero adds nothing.
        String hejiStr = "合　　计：" + MyJiSuan.doubleTrans(MyJiSuan.jqJia(item.moneyReceivable, item.moneyOvercharge)) + "元";
        if (item.moneyOvercharge > 0) {
            hejiStr += "（已多收" + MyJiSuan.doubleTrans(item.moneyOvercharge) + "元）";
        } else if (item.moneyOvercharge < 0) {
            hejiStr += "（已优惠" + MyJiSuan.doubleTrans(-item.moneyOvercharge) + "元）";
        }
        item_repay_order_hj.setText(hejiStr);
        TextView item_repay_order_hkje = helper.getView(R.id.item_repay_order_hkje);
        item_repay_order_hkje.setText("付款金额：" + MyJiSuan.doubleTrans(item.moneyActual) + "元");
        TextView item_repay_order_zffs = helper.getView(R.id.item_repay_order_zffs);
        item_repay_order_zffs.setText("支付方式：" + (TextUtils.isEmpty(item.paymentModeStr) ? "" : item.paymentModeStr));
        // The listener needs an effectively final copy of title, because title is reassigned
        // above.
        String finalTitle = title;
        helper.getView(R.id.item_repay_order_ckgdq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailInfoHisDialog.showDialog(finalTitle, item);
            }
        });
    }

}
