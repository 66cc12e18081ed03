/*
 * A full-screen dialog for choosing one staff member from a three-column grid that starts with an
 * all entry whose id is null. showDialog shows the dialog, which runs onCreate on first use. It
 * remembers the user to mark as chosen, reapplies that mark to the current list, and reloads the
 * list from the server, marking it again when the data arrives. Tapping an entry makes it the
 * single choice, and submit passes the chosen entry to the registered callback and closes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXChoiceUserAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SJZXChoiceUserDialog extends BaseDialog{
    private Context mContext;

    /**
     * The user to mark as chosen each time the list is refreshed, matched by id.
     */
    private UserBean.UserData mChoiceUser;

    RecyclerView dialog_sjzx_choiceuser_recyclerview;
    private List<UserBean.UserData> staffList;
    private SJZXChoiceUserAdapter mAdapter;

    public SJZXChoiceUserDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_sjzx_choiceuser);
        ButterKnife.bind(this);
        staffList = new ArrayList<>();
        mAdapter = new SJZXChoiceUserAdapter(staffList);
        dialog_sjzx_choiceuser_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        dialog_sjzx_choiceuser_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so at most one entry is
                // chosen after a tap.
                for (UserBean.UserData data : staffList){
                    data.isChoice = false;
                }
                staffList.get(position).isChoice = true;

                mAdapter.notifyDataSetChanged();
            }
        });

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    //<editor-fold desc="MyClick">
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
            {
                // Only the first chosen entry is passed on. The dialog closes even when nothing is
                // chosen or no callback is set.
                for (UserBean.UserData data : staffList){
                    if(data.isChoice){
                        if(onSubmitClick != null){
                            onSubmitClick.onClick(data);
                        }
                        break;
                    }
                }
                dismiss();
            }
            break;
        }
    }
    //</editor-fold >

    public void showDialog(UserBean.UserData choiceUser){
        show();

        mChoiceUser = choiceUser;

        // This runs before the fetch so that a list kept from an earlier opening shows the new
        // choice at once. On the first opening the list is empty and only the adapter is
        // refreshed.
        notifyStaffList();

        getStafflist();
    }

    //<editor-fold desc="OnSubmitClick">
    public interface OnSubmitClick{
        void onClick(UserBean.UserData data);
    }

    private OnSubmitClick onSubmitClick;

    public void setOnSubmitClick(OnSubmitClick onSubmitClick){
        this.onSubmitClick = onSubmitClick;
    }
    //</editor-fold>

    private void getStafflist(){
        HttpParams httpParams = new HttpParams();
        // The request sends state 5, and the reply's user list is shown after a synthetic all
        // entry.
        httpParams.put("state", 5);
        MyOkGo.post(httpParams, Api.GETUSERLIST, mContext,
                new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {

                    @Override
                    public void onJsonSuccess(MJZXBean body, Response response) {
                        staffList.clear();
                        UserBean.UserData userData = new UserBean.UserData();
                        // The all entry has a null id, which notifyStaffList matches against a
                        // chosen user whose id is also null.
                        userData.id = null;
                        userData.username = "全部";
                        staffList.add(userData);

                        List<UserBean.UserData> tempList = body.data;
                        // A null response data list leaves only the "all" entry.
                        if (tempList != null) {
                            staffList.addAll(tempList);
                        }

                        notifyStaffList();
                    }
                });
    }

    private void notifyStaffList(){
        if(staffList.size() > 0){
            for (UserBean.UserData userData : staffList){
                userData.isChoice = false;
            }
            for (UserBean.UserData userData : staffList){
                // Ids are compared as strings so that null ids can match. String.valueOf(null)
                // gives "null" on both sides, so a chosen user with a null id selects the all
                // entry at index 0, and a chosen user with id 7 selects the entry whose id prints
                // as 7. If none match, nothing is chosen.
                if(String.valueOf(userData.id).equals(String.valueOf(mChoiceUser.id))){
                    userData.isChoice = true;
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }
}
