/*
 * Binds user rows showing name, mobile, remarks and creation time behind fixed labels, and colors
 * the row by whether the user is chosen.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class MJZXAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public MJZXAdapter(List<UserBean.UserData> list){
        super(R.layout.item_sellzx,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UserBean.UserData item) {
        viewHolder.setText(R.id.item_mjzx_name,item.username);
        viewHolder.setText(R.id.item_mjzx_mobile,"电话："+item.mobile);
        // Null or empty remarks leave only the label, so "null" never appears after it.
        viewHolder.setText(R.id.item_mjzx_remarks,"备注："+(TextUtils.isEmpty(item.remarks)?"":item.remarks));
        viewHolder.setText(R.id.item_mjzx_createtime,"添加时间："+item.createDate);
        // Both branches set a background, so a recycled row never keeps the previous user's
        // highlight.
        if(item.isChoice){
            viewHolder.setBackgroundResource(R.id.item_mjzx_layout,R.drawable.shape_base2);
        }else{
            viewHolder.setBackgroundResource(R.id.item_mjzx_layout,R.drawable.shape_gray5);
        }
    }
}
