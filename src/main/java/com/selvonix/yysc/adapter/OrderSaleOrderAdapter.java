/*
 * Binds sale orders into compact item_order_sale_order rows showing buyer name, cart count and
 * order number, with the row background marking selection.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class OrderSaleOrderAdapter extends BaseQuickAdapter<OrderSaleBean.OrderSaleData, BaseViewHolder> {

    private UserBean.UserData loginUserData;

    public OrderSaleOrderAdapter(List<OrderSaleBean.OrderSaleData> data, UserBean.UserData loginUserData) {
        super(R.layout.item_order_sale_order, data);
        this.loginUserData = loginUserData;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSaleBean.OrderSaleData item) {
        helper.setText(R.id.item_order_sale_order_username, item.buyerUsername);
        // Appending an empty string turns orderCarNum into text; passing a bare int to setText
        // would be taken as a string resource id.
        helper.setText(R.id.item_order_sale_order_num, item.orderCarNum + "");
        // isChoice switches the background between base_color and text_gray_c; after the flag
        // changes, the row repaints only when it is bound again.
        helper.setBackgroundResource(R.id.item_order_sale_order_layout, item.isChoice ? R.color.base_color : R.color.text_gray_c);
        helper.setText(R.id.item_order_sale_order_did, item.orderSaleDid);
    }

}
