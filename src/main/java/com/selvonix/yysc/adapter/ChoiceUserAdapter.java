/*
 * Lists users to choose from, showing each user's name, colored when isChoice is set, and their
 * num value.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

/**
 * 选择用户
 */
public class ChoiceUserAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {
    public ChoiceUserAdapter(List<UserBean.UserData> data) {
        super(R.layout.item_choice_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_choice_user_name, item.username);
        helper.setTextColorRes(R.id.item_choice_user_name, item.isChoice ? R.color.base_color : R.color.text_gray);
        // Concatenating with an empty string turns num into text for setText.
        helper.setText(R.id.item_choice_user_num, item.num + "");
    }
}
