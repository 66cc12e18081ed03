package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

/**
 * Seller row of the sorting screen with the number of products waiting to be sorted; the chosen
 * seller is marked by its background.
 */
public class FJYSPFJSellerAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {
    public FJYSPFJSellerAdapter(List<UserBean.UserData> datas) {
        super(R.layout.item_fjy_spfj_seller, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_fjy_spfj_seller_name, item.username);
        // fjsps is shown as given.
        helper.setText(R.id.item_fjy_spfj_seller_fjsps, "待分拣：" + item.fjsps);
        // Both branches are needed because recycled rows keep their previous background.
        if (item.isChoice) {
            helper.setBackgroundResource(R.id.item_fjy_spfj_seller_layout, R.drawable.shape_base2);
        } else {
            helper.setBackgroundResource(R.id.item_fjy_spfj_seller_layout, R.drawable.shape_gray5);
        }
    }
}
