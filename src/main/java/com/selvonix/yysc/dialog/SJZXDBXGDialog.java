/*
 * Full-screen dialog that lists OrderCarBean records fetched from the server. onCreate builds the
 * list, the adapter and the full-window layout. showDialog stores the chosen user, account book
 * and mode, then calls getData, which empties the list and posts one request whose success
 * callback fills it again. The mIsHis flag decides whether that request is filtered by account
 * book or by creating user, and myClick closes the dialog.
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
import com.selvonix.yysc.adapter.SJZXDBXGAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarListBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SJZXDBXGDialog extends BaseDialog {
    RecyclerView dialog_sjzx_dbxg_recyclerview;

    private List<OrderCarBean.OrderCarData> mList;
    private SJZXDBXGAdapter sjzxdbxgAdapter;
    private UserBean.UserData mChoiceUserInfo;
    private AccountBookListBean.AccountBookData mAccountBookDataChoice;//选中的账本
    private boolean mIsHis = true;//是否查看本期、历史

    private Context mContext;

    public SJZXDBXGDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_dbxg);
        ButterKnife.bind(this);

        // mList is the adapter's backing list and is later changed in place followed by a notify,
        // so it must stay the same object rather than be replaced.
        mList = new ArrayList();
        sjzxdbxgAdapter = new SJZXDBXGAdapter(mList);
        dialog_sjzx_dbxg_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_sjzx_dbxg_recyclerview.setAdapter(sjzxdbxgAdapter);
        sjzxdbxgAdapter.setEmptyView(R.layout.empty_msg);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so together with the zero decor padding the window fills the screen.
        params.width = -1;
        params.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void showDialog(UserBean.UserData userInfo, AccountBookListBean.AccountBookData accountBookDataChoice, boolean isHis) {
        // show() comes first because the first show runs onCreate, which creates mList and the
        // adapter; calling getData before that would hit null fields on the first opening.
        this.show();
        this.mChoiceUserInfo = userInfo;
        this.mAccountBookDataChoice = accountBookDataChoice;
        this.mIsHis = isHis;
        getData();
    }

    private void getData() {
        // Clearing before the request means a failed or empty response leaves the list empty
        // instead of showing rows from the previous selection.
        mList.clear();
        sjzxdbxgAdapter.notifyDataSetChanged();

        HttpParams params = new HttpParams();
        // Example: isHis true with book id 5 sends accountBookId=5, while isHis false with a null
        // user sends neither parameter.
        if (mIsHis) {
            if (mAccountBookDataChoice != null && mAccountBookDataChoice.id != null) {
                params.put("accountBookId", mAccountBookDataChoice.id);
            }
        } else {
            if (mChoiceUserInfo != null && mChoiceUserInfo.id != null) {
                params.put("createUserId", mChoiceUserInfo.id);
            }
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_GETDBXGLIST, mContext, new JsonCallback<OrderCarListBean>(mContext, true, OrderCarListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarListBean model, Response response) {
                List<OrderCarBean.OrderCarData> list = model.data;
                if (list != null && list.size() > 0) {
                    mList.addAll(list);
                    sjzxdbxgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sjzx_dbxg_close:
                this.dismiss();
                break;
        }
    }

}
