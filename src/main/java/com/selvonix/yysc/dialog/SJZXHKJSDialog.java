/*
 * Full-screen dialog listing SellerBatchNoBean records loaded from the server. showDialog records
 * the chosen user, account book and mode, passes the user and book to the adapter, and calls
 * getData. The adapter can also call back through RefreshData to run getData again, so the list
 * reloads after actions taken inside its rows. getData posts one request and replaces the list
 * contents only when that request succeeds.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXHKJSAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SJZXHKJSDialog extends BaseDialog {
    RecyclerView dialog_sjzx_hkjs_recyclerview;

    private List<SellerBatchNoBean.SellerBatchNoData> sjzxhkjsList;
    private SJZXHKJSAdapter sjzxhkjsAdapter;
    private UserBean.UserData mChoiceUserInfo;
    private AccountBookListBean.AccountBookData mAccountBookDataChoice;//选中的账本
    private boolean mIsHis = true;//是否查看本期、历史

    private Context mContext;

    public SJZXHKJSDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_hkjs);
        ButterKnife.bind(this);

        // sjzxhkjsList is handed to the adapter and later changed in place, so it stays the same
        // list object for the dialog's lifetime.
        sjzxhkjsList = new ArrayList();
        sjzxhkjsAdapter = new SJZXHKJSAdapter(sjzxhkjsList, mContext);
        dialog_sjzx_hkjs_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_sjzx_hkjs_recyclerview.setAdapter(sjzxhkjsAdapter);
        sjzxhkjsAdapter.setEmptyView(R.layout.empty_msg);
        // A refresh reuses whatever filters the last showDialog stored, so it repeats the same
        // query.
        sjzxhkjsAdapter.setRefreshData(new SJZXHKJSAdapter.RefreshData() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1 is MATCH_PARENT for both sizes, which together with the zero decor padding makes the
        // window cover the screen.
        params.width = -1;
        params.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void showDialog(UserBean.UserData userInfo, AccountBookListBean.AccountBookData accountBookDataChoice, boolean isHis) {
        this.show();
        this.mChoiceUserInfo = userInfo;
        this.mAccountBookDataChoice = accountBookDataChoice;
        this.mIsHis = isHis;
        // The adapter receives the same user and book selection on each opening, before the new
        // data is requested.
        sjzxhkjsAdapter.setmChoiceUserInfo(mChoiceUserInfo);
        sjzxhkjsAdapter.setmAccountBookDataChoice(mAccountBookDataChoice);
        getData();
    }

    public void getData() {
        HttpParams params = new HttpParams();
        // In history mode only the account book id is sent, otherwise only the creating user id; a
        // null selection or null id sends neither parameter.
        if (mIsHis) {
            if (mAccountBookDataChoice != null && mAccountBookDataChoice.id != null) {
                params.put("accountBookId", mAccountBookDataChoice.id);
            }
        } else {
            if (mChoiceUserInfo != null && mChoiceUserInfo.id != null) {
                params.put("createUserId", mChoiceUserInfo.id);
            }
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_GETHKJSLIST, mContext, new JsonCallback<SellerBatchNoBean>(mContext, true, SellerBatchNoBean.class) {
            @Override
            public void onJsonSuccess(SellerBatchNoBean model, Response response) {
                // Unlike SJZXDBXGDialog, the old rows stay visible until a response succeeds and
                // are then fully replaced; a null data field leaves the list empty.
                sjzxhkjsList.clear();
                if (model.data != null) {
                    sjzxhkjsList.addAll(model.data);
                }
                sjzxhkjsAdapter.notifyDataSetChanged();
            }
        });
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sjzx_hkjs_close:
                this.dismiss();
                break;
        }
    }

}
