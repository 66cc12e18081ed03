/*
 * Shows the staff list in a dialog and drives add, edit, remove and seller-binding actions on it.
 * showDialog calls show(), which runs onCreate the first time to build the adapter and listeners,
 * and then fetches the list from the server. Tapping an item's edit, remove or bind control
 * records the row in choiceUser and opens the matching child dialog. Confirming the remove prompt
 * deletes that user, and both a refresh from the add/edit dialog and a successful delete refetch
 * the whole list.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.StafflistAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BuyZXBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class StafflistDialog extends BaseDialog {

    RecyclerView dialog_stafflist_recyclerview;

    private Context mContext;
    private List<UserBean.UserData> mList;
    private StafflistAdapter mAdapter;
    private UserBean.UserData choiceUser;
    /**
     * The three child dialogs are made in the constructor, before onCreate, so their listeners can
     * be attached there and one instance of each is reused for every row.
     */
    private AddStaffDialog addStaffDialog;
    private TipsDialog tipsDialog;
    private OperatorBindSellerDialog operatorBindSellerDialog;

    public StafflistDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        addStaffDialog = new AddStaffDialog(mContext);
        tipsDialog = new TipsDialog(mContext);
        operatorBindSellerDialog = new OperatorBindSellerDialog(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stafflist);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        // mList is only cleared and refilled in place, never replaced, so the adapter built on it
        // here is brought up to date by notifyDataSetChanged alone.
        mAdapter = new StafflistAdapter(mList, MySingleCase.getLoginInfo(mContext));
        dialog_stafflist_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_stafflist_recyclerview.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.item_stafflist_edit, R.id.item_stafflist_enable,R.id.item_stafflist_hzbd);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // choiceUser is set before the switch so that the remove confirmation, which fires
                // later from tipsDialog, still knows which row was chosen.
                choiceUser = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_stafflist_edit: // 编辑
                        addStaffDialog.showDialog(choiceUser);
                        break;
                    case R.id.item_stafflist_enable: // 删除
                        tipsDialog.showContent("提示", "确定移除该用户？", "确定", "取消");
                        break;
                    case R.id.item_stafflist_hzbd: // 绑定卖家
                        operatorBindSellerDialog.showDialog(choiceUser);
                        break;
                }
            }
        });
        addStaffDialog.setOnEventListener(new AddStaffDialog.OnEventListener() {
            @Override
            public void onRefresh() {
                getStafflist();
            }
        });
        tipsDialog.setOnSubmit(new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                deleteUser();
            }
        });
        showCenter();
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_staff_add:
                // Passing null instead of a row opens the add/edit dialog without an existing
                // user.
                addStaffDialog.showDialog(null);
                break;
            case R.id.dialog_stafflist_close:
                dismiss();
                break;
        }
    }

    public void showDialog() {
        show();
        // The fetch follows show() because the first show runs onCreate, which creates the mList
        // and mAdapter that the response handler uses.
        getStafflist();
    }

    /**
     * 删除用户
     */
    private void deleteUser() {
        HttpParams params = new HttpParams();
        // Posts the chosen row's id with isDelete set to true, then refetches the list on success
        // rather than removing the row locally.
        params.put("id", choiceUser.id.longValue());
        params.put("isDelete", true);
        MyOkGo.post(params, Api.DELETEUSER, mContext, new JsonCallback<BuyZXBean>(mContext, true, BuyZXBean.class) {
            @Override
            public void onJsonSuccess(BuyZXBean bean, Response response) {
                getStafflist();
            }
        });
    }

    /**
     * 获取员工列表
     */
    private void getStafflist() {
        HttpParams params = new HttpParams();
        params.put("state", 5);
        MyOkGo.post(params, Api.GETUSERLIST, mContext, new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean bean, Response response) {
                List<UserBean.UserData> splist = bean.data;
                mList.clear();
                // A null or empty data array leaves the list cleared, and the adapter is still
                // notified so stale rows disappear.
                if (splist != null && splist.size() > 0) {
                    mList.addAll(splist);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
