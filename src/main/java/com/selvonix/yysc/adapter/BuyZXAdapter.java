/*
 * Binds buyer rows. The buyerState field, changed through setBuyerState, decides whether the
 * credit line shows, and isChoice picks the background.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * Buyer row (name, phone, remarks); the chosen buyer is marked by its background. In the owing
 * list (buyer state 4) the credit totals show as well.
 */
public class BuyZXAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    /**
     * 3 全部买家, 4 欠收买家
     */
    private int buyerState = 3;

    public BuyZXAdapter(List<UserBean.UserData> list) {
        super(R.layout.item_buyzx, list);
    }

    public void setBuyerState(int buyerState) {
        // Only stores the value; rows already on screen keep their old look until they are bound
        // again.
        this.buyerState = buyerState;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBean.UserData item) {
        viewHolder.setText(R.id.item_buyzx_name, item.username);
        // An empty or null phone or remark still shows its label, with nothing after it.
        viewHolder.setText(R.id.item_buyzx_mobile, "电话：" + (TextUtils.isEmpty(item.mobile) ? "" : item.mobile));
        viewHolder.setText(R.id.item_buyzx_remarks, "备注：" + (TextUtils.isEmpty(item.remarks) ? "" : item.remarks));
        // Any state other than 4, including the default 3, hides the credit line.
        if (buyerState == 4) {
            viewHolder.setGone(R.id.item_buyzx_sq, false);
            // For example, 2 owed orders show as "赊欠：2笔 ", followed by the doubleTrans text of the
            // sum and "元".
            viewHolder.setText(R.id.item_buyzx_sq, "赊欠：" + item.orderSQNumSum + "笔 " + MyJiSuan.doubleTrans(item.orderSQMoneyActualSum) + "元");
        } else {
            viewHolder.setGone(R.id.item_buyzx_sq, true);
        }
        viewHolder.setBackgroundResource(R.id.item_buyzx_layout, item.isChoice ? R.drawable.shape_base2 : R.drawable.shape_gray5);
    }
}
