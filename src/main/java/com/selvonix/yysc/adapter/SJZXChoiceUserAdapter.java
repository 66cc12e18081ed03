/*
 * Shows each user's name, drawn white on the base-colour shape when isChoice is set and black on
 * the grey shape otherwise. Here the flag is only read.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

/**
 * 选择员工：the chosen one is filled with the base colour.
 */
public class SJZXChoiceUserAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {
    public SJZXChoiceUserAdapter(List<UserBean.UserData> data) {
        super(R.layout.item_sjzx_choice_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_sjzx_choice_user_name, item.username);
        // Text colour and background are both set on every bind so a recycled row never keeps the
        // previous user's highlight.
        helper.setTextColorRes(R.id.item_sjzx_choice_user_name, item.isChoice ? R.color.white : R.color.text_black);
        helper.setBackgroundResource(R.id.item_sjzx_choice_user_name, item.isChoice ? R.drawable.shape_base2 : R.drawable.shape_gray5);
    }
}
