/*
 * Shows all of a buyer's orders, using the list, query and refresh handling inherited from the
 * base fragment; only the layout, the filter defaults and the button actions are set here.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

/**
 * 买家详情-全部
 */
public class BuyerDetailQBFragment extends BuyerDetailBaseFragment {

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyer_detail_qb;
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        buyerData = (UserBean.UserData) getArguments().getSerializable(buyerDataStr);
        // The filter defaults below are assigned only after initQBSQYHKZF returns, so they are
        // what queryOrderDTO holds when onlyOneLazyLoad starts the first refresh.
        initQBSQYHKZF();
        queryOrderDTO.pageSize = 10;
        queryOrderDTO.paymentState = 0;
        queryOrderDTO.isNullify = false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness() {
        doQBSQYHKZFBusiness();
    }

    @Override
    public void onlyOneLazyLoad() {
        buyer_detail_refreshlayout.autoRefresh();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.buyer_detail_qzqr:
                Toast.makeText(mActivity, "确认签字开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buyer_detail_fenxiang:
                // Share passes this buyer's id to the inherited getShareExpendCountByBuyer.
                getShareExpendCountByBuyer(buyerData.id, 1);
                break;
            case R.id.buyer_detail_more:
                Toast.makeText(mActivity, "全部订单-更多功能开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
