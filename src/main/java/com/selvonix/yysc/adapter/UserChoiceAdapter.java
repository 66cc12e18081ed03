/*
 * Lists users by username in the item_user_choice layout, one row per UserBean.UserData.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

import java.util.List;

public class UserChoiceAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public UserChoiceAdapter(List<UserBean.UserData> data) {
        super(R.layout.item_user_choice, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserBean.UserData item) {
        // Only the username is bound; no other user field appears in the row.
        helper.setText(R.id.item_list_tv, item.username);
    }
}
