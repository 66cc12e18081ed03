/*
 * Binds buyer orders into item_order_repayment rows. Each row shows a selection image, the order
 * number, a colored payment-state label, and one line each for the item count with actual money
 * and for the creation date with the creator. The isChoice flag is only read here; nothing in this
 * adapter changes it.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class OrderRepaymentAdapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {

    public OrderRepaymentAdapter(List<OrderBean.OrderData> data) {
        super(R.layout.item_order_repayment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderData item) {
        // The image reflects isChoice at bind time, so after the flag changes the icon updates
        // only when the row is bound again.
        helper.setImageResource(R.id.item_order_repayment_img, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setText(R.id.item_order_repayment_mjdh, MyJiSuan.generateNo(item.dhBuyer));
        // A voided order shows the voided label in gray, whatever its paymentState.
        if (item.isNullify) {
            helper.setText(R.id.item_order_repayment_state, "已作废");
            helper.setTextColorRes(R.id.item_order_repayment_state, R.color.gray_4);
        } else {
            // paymentState values 1, 2 and 3 map to the unpaid, paid and repaid labels; any other
            // value sets neither text nor color, so a recycled row keeps its previous label.
            switch (item.paymentState) {
                case 1:
                    helper.setText(R.id.item_order_repayment_state, "未付款");
                    helper.setTextColorRes(R.id.item_order_repayment_state, R.color.red_1);
                    break;
                case 2:
                    helper.setText(R.id.item_order_repayment_state, "已付款");
                    helper.setTextColorRes(R.id.item_order_repayment_state, R.color.base_color);
                    break;
                case 3:
                    helper.setText(R.id.item_order_repayment_state, "已还款");
                    helper.setTextColorRes(R.id.item_order_repayment_state, R.color.yellow_2);
                    break;
            }
        }
        // moneyActual goes into the text as it is, without passing through MyJiSuan.doubleTrans as
        // the other amounts in these adapters do.
        helper.setText(R.id.item_order_repayment_zongji, "共" + item.orderCarNum + "件商品共计" + item.moneyActual + "元");
        helper.setText(R.id.item_order_repayment_time, item.createDate + "    " + item.createUserName);
    }

}
