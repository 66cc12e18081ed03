/*
 * Binds a user row with name, order count, a chosen-state background and an optional print
 * checkbox. All of these are driven by flags on UserData, which the adapter only reads.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class OrderCarToBePaidUserAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public OrderCarToBePaidUserAdapter(List<UserBean.UserData> list){
        super(R.layout.item_order_car_to_be_paid_user,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBean.UserData item) {
        String username = item.username;
        // When orderBuyerCarSortCreaterBuyer is set, it follows the name inside full-width
        // parentheses, so name A and value B give "A（B）". Otherwise the name stands alone.
        if(item.orderBuyerCarSortCreaterBuyer!=null) {
            viewHolder.setText(R.id.item_order_car_to_be_paid_user_username,username + "（" + item.orderBuyerCarSortCreaterBuyer + ""+"）");
        }else{
            viewHolder.setText(R.id.item_order_car_to_be_paid_user_username, username);
        }
        viewHolder.setText(R.id.item_order_car_to_be_paid_user_num,""+item.orderCarNum);
        viewHolder.setBackgroundResource(R.id.item_order_car_to_be_paid_user_layout,item.isChoice?R.color.base_color:R.color.text_gray_c);
        // The checkbox is hidden unless isShowPrintChoice is true, but its image is still set from
        // isPrintChoice so it is right once shown.
        viewHolder.setGone(R.id.item_order_car_to_be_paid_user_choice,!item.isShowPrintChoice);
        viewHolder.setImageResource(R.id.item_order_car_to_be_paid_user_choice,item.isPrintChoice?R.mipmap.choice_yes:R.mipmap.choice_no);
    }
}
