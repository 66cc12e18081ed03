/*
 * Lists a buyer's voided orders using the shared setup from initQBSQYHKZF, with a query of 10 per
 * page, paymentState -1 and isNullify true. As in the repaid tab, loading starts from
 * onlyOneLazyLoad rather than doBusiness, and there is no selection or repay logic.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

/**
 * 作废订单
 */
public class BuyerDetailZFFragment extends BuyerDetailBaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        buyerData = (UserBean.UserData) getArguments().getSerializable(buyerDataStr);

        // initQBSQYHKZF runs before the query writes below, so those writes replace anything it
        // put in the same fields.
        initQBSQYHKZF();

        //当前展示的订单表查询条件
        queryOrderDTO.pageSize = 10;
        queryOrderDTO.paymentState = -1;
        queryOrderDTO.isNullify = true;//是否作废(true 作废 false不作废)
    }

    @Override
    public void doBusiness() {
        doQBSQYHKZFBusiness();
    }

    @Override
    public void onlyOneLazyLoad() {
        // Fetching starts from the lazy-load hook rather than from doBusiness.
        buyer_detail_refreshlayout.autoRefresh();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.buyer_detail_qzqr:
                Toast.makeText(mActivity, "确认签字开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buyer_detail_more:
                Toast.makeText(mActivity, "作废订单-更多功能开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyer_detail_zf;
    }
}
