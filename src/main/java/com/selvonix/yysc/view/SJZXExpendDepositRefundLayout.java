/*
 * Shows a list of deposit refunds fetched from the server for one account book. The constructor
 * inflates layout_sjzx_expend, binds its recycler view and attaches an adapter over mList with an
 * empty-message view. setInitData stores the chosen user and account book, and getList posts a
 * query built from them, then replaces mList with the result. setInitData must be called with a
 * non-null account book before getList.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXExpendDepositRefundAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.DepositRefundBean;
import com.selvonix.yysc.bean.DepositRefundListBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 押金退款列表
 */
public class SJZXExpendDepositRefundLayout extends LinearLayout {
    private Context mContext;

    //押金退款列表
    RecyclerView sjzx_expend_recyclerview;

    //数据对象
    private List<DepositRefundBean.DepositRefundData> mList;

    //列表数据适配器
    private SJZXExpendDepositRefundAdapter mAdapter;

    //选择的用户
    private UserBean.UserData choiceUserInfo;

    //选择的账本
    private AccountBookListBean.AccountBookData accountBookDataChoice;

    public SJZXExpendDepositRefundLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_sjzx_expend, this);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        //创建数据适配器
        mAdapter = new SJZXExpendDepositRefundAdapter(mList);
        sjzx_expend_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_expend_recyclerview.setAdapter(mAdapter);
        //空视图
        mAdapter.setEmptyView(R.layout.empty_msg);
    }

    /**
     * Only stores the selections; nothing is fetched until getList is called.
     */
    public void setInitData(UserBean.UserData choiceUserInfo, AccountBookListBean.AccountBookData accountBookDataChoice) {
        this.choiceUserInfo = choiceUserInfo;
        this.accountBookDataChoice = accountBookDataChoice;
    }

    /**
     * 请求列表数据
     */
    public void getList() {
        // accountBookId is always put, even when it is null. In that case the query falls back to
        // the book's start date and, if a user was chosen, that user's id. For example, a book
        // with id 7 yields only accountBookId, while a book with no id and a chosen user yields
        // all three keys, with accountBookId as null.
        Map<String, Object> map = new HashMap<>();
        //账本id，为空则使用账本开始时间查询
        map.put("accountBookId", accountBookDataChoice.id);
        if (accountBookDataChoice.id == null) {
            if (choiceUserInfo != null) {
                //指定查询的用户id
                map.put("createUserId", choiceUserInfo.id);
            }
            map.put("accountBookStartDate", accountBookDataChoice.startDate);
        }
        String jsonBody = MySingleCase.getGson().toJson(map);
        MyOkGo.post(jsonBody, Api.depositRefund_getListByQuery, true, mContext, new JsonCallback<DepositRefundListBean>(mContext, false, DepositRefundListBean.class) {
            @Override
            public void onJsonSuccess(DepositRefundListBean bean, Response response) {
                // The list is cleared before data is checked, so a null result empties the view
                // and the adapter's empty view appears.
                mList.clear();
                List<DepositRefundBean.DepositRefundData> list = bean.data;
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
