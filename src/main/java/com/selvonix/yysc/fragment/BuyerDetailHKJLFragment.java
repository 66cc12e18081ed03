/*
 * Shows a buyer's repayment records in a paged list, filtered by the billing clerk and an optional
 * start and end time. Every filter change, every revoke in the list and the first lazy load call
 * autoRefresh. That runs onRefresh, which resets repayQuery.page to 1 and fetches, while load-more
 * fetches the current page. repayQuery is the shared state: the spinner, pickers and clear buttons
 * write its fields, getHKJLData sends it as JSON on each request, and a non-empty response
 * advances its page. initDataView must build repayQuery, the list and the adapter before
 * doBusiness registers the listeners that use them.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.RepayRecordAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.RepayListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dto.RepayQuery;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 买家详情-还款记录
 */
public class BuyerDetailHKJLFragment extends BuyerDetailBaseFragment {

    private RepayRecordAdapter repayRecordAdapter;
    /**
     * Holds the filter and paging state sent as the request body; page is the next page to fetch.
     */
    private RepayQuery repayQuery;
    /**
     * Holds the rows given to repayRecordAdapter; only the response callback adds to it or clears
     * it.
     */
    private List<RepayData> repayDataList;

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyer_detail_hkjl;
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        buyerData = (UserBean.UserData) getArguments().getSerializable(buyerDataStr);
        setBuyerData(buyerData);
        dkygList = new ArrayList<>();
        // The clerk list gets only this single "全部" entry here, at index 0, which doBusiness uses
        // for the first label.
        dkygList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter(getActivity(), dkygList);
        buyer_detail_huozhu.setAdapter(dkygAdapter);
        repayDataList = new ArrayList<>();
        repayRecordAdapter = new RepayRecordAdapter((ArrayList<RepayData>) repayDataList, getActivity());
        buyer_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        buyer_detail_recyclerview.setAdapter(repayRecordAdapter);
        repayRecordAdapter.setEmptyView(R.layout.empty_msg);
        repayQuery = new RepayQuery();
        repayQuery.buyerId = buyerData.id;
        // Paging starts at 1, and onRefresh resets it to this value before each full reload.
        repayQuery.page = 1;
    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness() {

        buyer_detail_huozhu.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                UserBean.UserData data = dkygList.get(position);
                buyer_detail_huozhu.setText("开单员：" + data.username);
                // Choosing an entry stores that entry's id as createUserId and reloads from page
                // 1, so the list follows the chosen clerk.
                repayQuery.createUserId = data.id;
                buyer_detail_refreshlayout.autoRefresh();
            }
        });
        // Sets the label for the first entry here, because the listener above only updates it when
        // an item is chosen.
        buyer_detail_huozhu.setText("开单员：" + dkygList.get(0).username);

        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                buyer_detail_kssj_clear.setVisibility(View.VISIBLE);
                // Formats the picked date with the ALL_TIME pattern and uses the same string for
                // the query and the visible field; the clear button becomes visible so the filter
                // can be removed.
                repayQuery.startDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                buyer_detail_kssj.setText(repayQuery.startDate);
                buyer_detail_refreshlayout.autoRefresh();
            }
        }).setType(true, true, true, true, true, true)
                /*年月日时分秒*/
                .setContentTextSize(30).setSubCalSize(30).setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                buyer_detail_jssj_clear.setVisibility(View.VISIBLE);
                repayQuery.endDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                buyer_detail_jssj.setText(repayQuery.endDate);
                buyer_detail_refreshlayout.autoRefresh();
            }
        }).setType(true, true, true, true, true, true)
                /*年月日时分秒*/
                .setContentTextSize(30).setSubCalSize(30).setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒").build();

        buyer_detail_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getHKJLData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response callback replace the list instead of appending
                // to it.
                repayQuery.page = 1;
                getHKJLData();
            }
        });

        repayRecordAdapter.setOnListener(new RepayRecordAdapter.OnListener() {
            @Override
            public void onRevokeRepay() {
                // Reloads from page 1 after a revoke so the list reflects it.
                buyer_detail_refreshlayout.autoRefresh();
            }
        });

    }

    @Override
    public void onlyOneLazyLoad() {
        // The first fetch goes through autoRefresh, so it takes the same onRefresh path with page
        // 1.
        buyer_detail_refreshlayout.autoRefresh();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.buyer_detail_qzqr:
                Toast.makeText(mActivity, "确认签字开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buyer_detail_fenxiang:
                Toast.makeText(mActivity, "还款记录-分享开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buyer_detail_more:
                Toast.makeText(mActivity, "还款记录-更多功能开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.buyer_detail_kssj:
                startTimePickerView.show();
                break;
            case R.id.buyer_detail_jssj:
                endTimePickerView.show();
                break;
            case R.id.buyer_detail_kssj_clear:
                // Clearing resets this filter field, empties the text, hides the clear button
                // again and reloads from page 1.
                repayQuery.startDate = "";
                buyer_detail_kssj.setText("");
                buyer_detail_kssj_clear.setVisibility(View.GONE);
                buyer_detail_refreshlayout.autoRefresh();
                break;
            case R.id.buyer_detail_jssj_clear:
                repayQuery.endDate = "";
                buyer_detail_jssj.setText("");
                buyer_detail_jssj_clear.setVisibility(View.GONE);
                buyer_detail_refreshlayout.autoRefresh();
                break;
        }
    }

    /**
     * 获取还款记录列表
     */
    private void getHKJLData() {
        // Each call posts the whole repayQuery as JSON, so all current filters and the page number
        // go with it.
        MyOkGo.post(MySingleCase.getGson().toJson(repayQuery), Api.repay_getRepayList, true, getActivity(),
                new JsonCallback<RepayListBean>(getActivity(), false, RepayListBean.class) {
                    @Override
                    public void onJsonSuccess(RepayListBean bean, Response response) {
                        List<RepayData> repayDataL = bean.data;
                        if (repayDataL != null && repayDataL.size() > 0) {
                            // Page 1 replaces the existing rows and later pages append. For
                            // example, page 1 returns 10 rows, the list becomes those 10 and page
                            // becomes 2; page 2 returns 5 more, the list grows to 15 and page
                            // becomes 3.
                            if (repayQuery.page == 1) {
                                repayDataList.clear();
                            }
                            repayDataList.addAll(repayDataL);
                            repayRecordAdapter.notifyDataSetChanged();
                            // The page advances only when rows arrived, so an empty load-more
                            // leaves it unchanged and the next attempt asks for the same page.
                            repayQuery.page += 1;
                        } else {
                            // An empty page 1 clears stale rows left by earlier filters; an empty
                            // later page keeps the list and shows a notice.
                            if (repayQuery.page == 1) {
                                repayDataList.clear();
                                repayRecordAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops both the refresh and the load-more indicators, whichever action
                        // started the request and whether or not onJsonSuccess ran.
                        super.onFinish();
                        buyer_detail_refreshlayout.finishRefresh();
                        buyer_detail_refreshlayout.finishLoadMore();
                    }
                });
    }

}
