/*
 * Shows one shift category's orders for an account book in a pull-to-refresh list, using settings
 * read from the fragment arguments. Every load goes through the refresh layout, whose listener
 * calls getSJZXDetail, so autoRefresh is how the code triggers a fetch. Voids and edits made from
 * the adapter or its detail dialog reload the list. For a non-historical book they also post
 * RefreshSJZXNowEvent so the current-shift totals refetch, and a PingDanEvent reloads the list
 * too. doBusiness uses the adapter created in initDataView, so it relies on that order.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderListBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.eventbus.PingDanEvent;
import com.selvonix.yysc.eventbus.RefreshSJZXNowEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SJZXDBKDFragment extends BaseFragment {
    /**
     * Argument keys: SJZXDBKDMainFragment fills its Bundle with these, and initDataView reads the
     * same keys back.
     */
    public static String typeStr = "type";
    public static String accountBookDataStr = "accountBookData";
    public static String createUserIdStr = "createUserId";
    public static String isHisStr = "isHis";

    SmartRefreshLayout dialog_sjzx_record_refreshlayout;
    RecyclerView dialog_sjzx_record_recyclerview;
    private BuyerDetailOrderAdapter buyerDetailOrderAdapter;
    private List<OrderBean.OrderData> mList;

    /**
     * Overwritten in initDataView, where a missing key reads as false; only false makes
     * refreshData also notify the current-shift view.
     */
    private boolean mIsHis = true;
    /**
     * Null when the argument string is empty, and the request then leaves out createUserId.
     */
    private Long createUserId = null;
    private int type = 0;//1:当班开单 2:当班收款 3:当班赊欠
    private AccountBookListBean.AccountBookData accountBookData;

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx_dbkd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // getArguments() is dereferenced without a check, so the arguments must be set. The user
        // id arrives as a string: an empty string means no user, and any other value must parse as
        // a long, e.g. "42" becomes 42L.
        type = getArguments().getInt(typeStr);
        accountBookData = (AccountBookListBean.AccountBookData) getArguments().getSerializable(accountBookDataStr);
        String createUserIdStrValue = getArguments().getString(createUserIdStr);
        createUserId = TextUtils.isEmpty(createUserIdStrValue) ? null : Long.valueOf(createUserIdStrValue);
        mIsHis = getArguments().getBoolean(isHisStr);

        // getSJZXDetail refills this same instance and then calls notifyDataSetChanged, relying on
        // the adapter reading the list it was given here.
        mList = new ArrayList<>();
        buyerDetailOrderAdapter = new BuyerDetailOrderAdapter(mList, false, getActivity(), new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                refreshData();
            }

            @Override
            public void updateOrderSuccess() {
                refreshData();
            }
        });
        dialog_sjzx_record_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog_sjzx_record_recyclerview.setAdapter(buyerDetailOrderAdapter);
        buyerDetailOrderAdapter.setEmptyView(R.layout.empty_msg);
    }

    @Override
    public void doBusiness() {
        // Both a pull gesture and every autoRefresh call land here.
        dialog_sjzx_record_refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSJZXDetail();
            }
        });

        buyerDetailOrderAdapter.setOnListener(new BuyerDetailOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                dialog_sjzx_record_refreshlayout.autoRefresh();
                refreshData();
            }

            @Override
            public void setUpdateListener() {
                refreshData();
            }
        });

        // Initial load, shown with the refresh animation.
        dialog_sjzx_record_refreshlayout.autoRefresh();
    }

    private void getSJZXDetail() {
        // Example: type 2 with createUserId 7 and a book id sends type, createUserId and
        // accountBookId, while a null value leaves its key out. accountBookData itself is read
        // without a check, so the arguments must carry it.
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (createUserId != null) {
            params.put("createUserId", createUserId);
        }
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id);
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_LISTBYTYPE, getActivity(), new JsonCallback<OrderListBean>(getActivity(), false, OrderListBean.class) {
            @Override
            public void onJsonSuccess(OrderListBean orderListBean, Response response) {
                // Replaces instead of appending, so repeated refreshes do not duplicate rows.
                mList.clear();
                mList.addAll(orderListBean.data);
                buyerDetailOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Ends the refresh animation once the request is done; OkGo calls onFinish after
                // success and after error alike.
                super.onFinish();
                dialog_sjzx_record_refreshlayout.finishRefresh();
            }
        });
    }

    private void refreshData() {
        // Reloads this list through the refresh listener.
        dialog_sjzx_record_refreshlayout.autoRefresh();

        if (!mIsHis) {//如果不是历史的,则通知刷新最上层数据
            RefreshSJZXNowEvent refreshSJZXNowEvent = new RefreshSJZXNowEvent();
            EventBus.getDefault().post(refreshSJZXNowEvent);
        }
    }


    /*
     * 在主线程执行
     * 接收订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PingDanEvent MessageEvent) {
        // Each PingDanEvent reloads the list through the refresh listener.
        dialog_sjzx_record_refreshlayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initDataView so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
