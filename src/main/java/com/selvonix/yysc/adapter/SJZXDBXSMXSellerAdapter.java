/*
 * Shows one user per row, with name, phone, batch number and on-sale count, each text given a
 * fixed prefix. The row background reflects the user's isChoice flag.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class SJZXDBXSMXSellerAdapter extends BaseQuickAdapter<UserBean.UserData,BaseViewHolder> {
    public SJZXDBXSMXSellerAdapter(List<UserBean.UserData> data) {
        super(R.layout.item_sjzx_dbxsmx_seller, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_splb_seller_name,item.username);
        helper.setText(R.id.item_splb_seller_mobile,"电话："+item.mobile);
        // Both branches set a background, so a recycled view never keeps the highlight from the
        // row it showed before.
        if(item.isChoice)
            helper.setBackgroundResource(R.id.item_splb_seller_layout,R.drawable.shape_base2);
        else
            helper.setBackgroundResource(R.id.item_splb_seller_layout,R.drawable.shape_gray5);
        helper.setText(R.id.item_splb_seller_pici,"第"+item.batchNo+"批次");
        helper.setText(R.id.item_splb_seller_zssps,"在售："+item.zssps);
    }
}
