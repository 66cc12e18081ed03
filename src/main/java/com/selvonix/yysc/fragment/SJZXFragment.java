/*
 * Links the current-shift panel to the history panel and keeps the current totals fresh. A click
 * callback from the current panel passes its account book and user straight to the history panel's
 * showData. Totals are refetched each time the fragment is shown and on every RefreshSJZXNowEvent,
 * which the order list posts after edits to a non-historical book. The fragment is registered with
 * the bus from initDataView until onDestroy.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.RefreshSJZXNowEvent;
import com.selvonix.yysc.view.SJZXHisLayout;
import com.selvonix.yysc.view.SJZXNowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SJZXFragment extends BaseFragment {
    SJZXNowLayout sjzx_now_layout;
    SJZXHisLayout sjzx_his_layout;

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void doBusiness() {
        sjzx_now_layout.setOnClickListener(new SJZXNowLayout.OnClickListener() {
            @Override
            public void intentHisLayout(final AccountBookListBean.AccountBookData accountBookData, final UserBean.UserData currentUser) {
                sjzx_his_layout.showData(accountBookData, currentUser);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Refetching on each show makes totals changed elsewhere appear without a manual refresh.
        sjzx_now_layout.getTatolData();
    }

    /*
     * 在主线程执行
     * 接收刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSJZXNowEvent MessageEvent) {
        sjzx_now_layout.getTatolData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
