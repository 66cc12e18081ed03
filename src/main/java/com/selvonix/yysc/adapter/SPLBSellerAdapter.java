/*
 * Binds seller rows with name, phone, batch number and on-sale count, and highlights each row
 * whose item has isChoice set.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class SPLBSellerAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {
    public SPLBSellerAdapter(List<UserBean.UserData> datas) {
        super(R.layout.item_splb_seller, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_splb_seller_name, item.username);
        helper.setText(R.id.item_splb_seller_mobile, "电话：" + item.mobile);

        // Both branches set a background, so a recycled row loses the highlight of the item it
        // showed before. Selection state lives in the item, not in the adapter.
        if (item.isChoice) {
            helper.setBackgroundResource(R.id.item_splb_seller_layout, R.drawable.shape_base2);
        } else {
            helper.setBackgroundResource(R.id.item_splb_seller_layout, R.drawable.shape_gray5);
        }
        helper.setText(R.id.item_splb_seller_pici, "第" + item.batchNo + "批次");
        helper.setText(R.id.item_splb_seller_zssps, "在售：" + item.zssps);
    }
}
