/*
 * Lists staff accounts with username, mobile, role text from TbUserType and creation time, and
 * decides per row which action controls appear. The logged-in user passed at construction is
 * compared by id to hide the edit and enable controls on that user's own row. User types TYPE2 and
 * TYPE7 get the binding control.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.TbUserType;

import java.util.List;

public class StafflistAdapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    /**
     * Held for the id comparison in convert. Both this user and every item need a non-null id,
     * since longValue is called on each.
     */
    private UserBean.UserData loginUserData;

    public StafflistAdapter(List<UserBean.UserData> datas, UserBean.UserData loginUserData) {
        super(R.layout.item_stafflist, datas);
        this.loginUserData = loginUserData;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        helper.setText(R.id.item_stafflist_username, "用户名：" + item.username);
        helper.setText(R.id.item_stafflist_mobile, "手机号：" + item.mobile);
        helper.setText(R.id.item_stafflist_juese, "角色：" + TbUserType.getStrByType(item.type));
        helper.setText(R.id.item_stafflist_createtime, "创建时间：" + item.createDate);
        // Defaults reset every bind because rows are recycled: edit and delete visible, binding
        // hidden.
        helper.setGone(R.id.item_stafflist_edit, false);
        helper.setGone(R.id.item_stafflist_enable, false);
        helper.setGone(R.id.item_stafflist_hzbd, true);

        // 是自己则不显示 编辑、删除
        if (loginUserData.id.longValue() == item.id.longValue()) {
            helper.setGone(R.id.item_stafflist_edit, true);
            helper.setGone(R.id.item_stafflist_enable, true);
        }
        // Other user types match no case and keep the binding control hidden, as set by the
        // defaults above.
        switch (TbUserType.getUserTypeByType(item.type)) {
            case TYPE2:
            case TYPE7:  // 这两类用户显示绑定
                helper.setGone(R.id.item_stafflist_hzbd, false);
                break;
        }
    }
}
