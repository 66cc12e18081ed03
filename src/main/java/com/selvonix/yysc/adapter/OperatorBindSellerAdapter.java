/*
 * Shows each user as one line: the username, two spaces, then the mobile number, in the
 * bind-seller layout.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class OperatorBindSellerAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public OperatorBindSellerAdapter(List<UserBean.UserData> list){
        super(R.layout.item_operator_bind_seller,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBean.UserData item) {
        // A null mobile becomes empty, since string concatenation would otherwise print "null";
        // the two spaces stay either way.
        String mobile = "";
        if(item.mobile!=null){
            mobile = item.mobile;
        }
        viewHolder.setText(R.id.item_seller_name,item.username+"  "+mobile);
    }
}
