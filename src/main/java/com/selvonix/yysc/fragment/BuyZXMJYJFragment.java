/*
 * Shows a paged list of car deposit records fetched with refundState 1, along with a count total
 * and an amount total, and lets the user filter it by buyer, seller and operator chosen from lists
 * the server supplies. One OrderCarDepositQuery holds both the filters and the page number. The
 * filter dialogs, pull-to-refresh, load-more and the refund dialog all either change that query or
 * reload through getList, which posts the query as JSON and merges the returned page into the list
 * the adapter shows. Tapping a row opens the detail dialog for that order. The refund button first
 * fetches a summary for the chosen buyer before it opens the refund dialog. doBusiness uses the
 * adapter, dialogs and query built in initDataView, so it must run after initDataView.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.MJYJAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarDepositCountBean;
import com.selvonix.yysc.bean.OrderCarDepositSumInfoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.UserListBean;
import com.selvonix.yysc.dialog.DepositRefundDialog;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.UserChoiceDialog;
import com.selvonix.yysc.dto.OrderCarDepositQuery;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

public class BuyZXMJYJFragment extends BaseFragment {

    // Views and click handling are wired by BuyZXMJYJFragment$$ViewBinder
    TextView mjyj_mj_name;
    TextView mjyj_hz_name;
    TextView mjyj_czy_name;
    TextView mjyj_zongshu;
    TextView mjyj_jine;
    TextView mjyj_tyj;
    SmartRefreshLayout mjyj_refreshlayout;
    RecyclerView mjyj_recyclerview;

    private MJYJAdapter mjyjAdapter;
    /**
     * This is the same list instance the adapter was built with. getList changes it in place and
     * then calls notifyDataSetChanged, so the adapter shows whatever this list holds.
     */
    private List<OrderCarBean.OrderCarDepositData> mjyjList;
    private OrderDetailInfoDialog orderDetailInfoDialog;
    /**
     * This one shared object carries the filter ids and the current page. It is serialized with
     * Gson for every request on this screen, so a filter change also affects the picker and refund
     * requests.
     */
    private OrderCarDepositQuery query;
    private DepositRefundDialog depositRefundDialog;
    /**
     * Each filter has its own choice dialog. The mj dialog feeds buyerId, hz feeds sellerId and
     * czy feeds createUserId.
     */
    private UserChoiceDialog mjUserChoiceDialog,hzUserChoiceDialog,czyUserChoiceDialog;
    /**
     * These are the current selections. Each starts as a "全部" entry whose username fills the label
     * and whose id seeds the query.
     */
    private UserBean.UserData mjUserData,hzUserData,czyUserData;

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx_mjyj;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        orderDetailInfoDialog = new OrderDetailInfoDialog(getActivity());
        mjyjList = new ArrayList<>();
        mjyjAdapter = new MJYJAdapter(mjyjList);
        mjyj_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjyj_recyclerview.setAdapter(mjyjAdapter);
        // The empty_msg layout appears whenever the list is empty, for example after a refresh
        // returns no rows for page 1.
        mjyjAdapter.setEmptyView(R.layout.empty_msg);
        depositRefundDialog = new DepositRefundDialog(getActivity());
        mjUserChoiceDialog = new UserChoiceDialog(getActivity());
        mjUserData = new UserBean.UserData("全部");
        mjyj_mj_name.setText(mjUserData.username);
        hzUserChoiceDialog = new UserChoiceDialog(getActivity());
        hzUserData = new UserBean.UserData("全部");
        mjyj_hz_name.setText(hzUserData.username);
        czyUserChoiceDialog = new UserChoiceDialog(getActivity());
        czyUserData = new UserBean.UserData("全部");
        mjyj_czy_name.setText(czyUserData.username);

        // The query starts at page 1 with 10 rows per page. Its three filter ids are copied from
        // the initial "全部" selections.
        query = new OrderCarDepositQuery();
        query.page = 1;
        query.pageSize = 10;
        query.refundState = 1;
        query.buyerId = mjUserData.id;
        query.sellerId = hzUserData.id;
        query.createUserId = czyUserData.id;
    }

    @Override
    public void doBusiness() {
        // A fresh OrderData is built with only its id set, taken from the tapped row's orderId,
        // and it is handed to the detail dialog.
        mjyjAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderBean.OrderData orderData = new OrderBean.OrderData();
                orderData.id = mjyjList.get(position).orderId;
                orderDetailInfoDialog.showDialog(orderData);
            }
        });

        depositRefundDialog.setOnRefundListener(new DepositRefundDialog.OnRefundListener() {
            @Override
            public void refundSuccess() {
                // After a successful refund, autoRefresh fires onRefresh, which reloads from page
                // 1 so that the refunded rows and the totals update.
                mjyj_refreshlayout.autoRefresh();
            }
        });

        // Each picker callback stores the selection, shows its name, copies its id into the
        // matching query field and calls autoRefresh. That resets the page to 1, so the new filter
        // never continues paging from an older result.
        mjUserChoiceDialog.setOnItemClick(new UserChoiceDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(UserBean.UserData userData) {
                mjUserData = userData;
                mjyj_mj_name.setText(mjUserData.username);
                query.buyerId = mjUserData.id;

                mjyj_refreshlayout.autoRefresh();
            }
        });

        hzUserChoiceDialog.setOnItemClick(new UserChoiceDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(UserBean.UserData userData) {
                hzUserData = userData;
                mjyj_hz_name.setText(hzUserData.username);
                query.sellerId = hzUserData.id;

                mjyj_refreshlayout.autoRefresh();
            }
        });

        czyUserChoiceDialog.setOnItemClick(new UserChoiceDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(UserBean.UserData userData) {
                czyUserData = userData;
                mjyj_czy_name.setText(czyUserData.username);
                query.createUserId = czyUserData.id;

                mjyj_refreshlayout.autoRefresh();
            }
        });

        // Refresh resets the page to 1 before loading. Load-more sends the current page number,
        // which getList moved forward after the last non-empty page.
        mjyj_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                query.page = 1;
                getList();
            }
        });
        // This is the first load. The listener must already be registered, because autoRefresh
        // works by calling onRefresh.
        mjyj_refreshlayout.autoRefresh();
    }

    public void myClick(View view){
        // The binder sends clicks from all four buttons here, so the view id picks the action.
        switch (view.getId()) {
            case R.id.mjyj_mj_import:
                getDepositBuyerList();
                break;
            case R.id.mjyj_hz_import:
                getDepositSellerList();
                break;
            case R.id.mjyj_czy_import:
                getDepositCreaterList();
                break;
            case R.id.mjyj_tyj:
                intentDepositRefund();
                break;
        }
    }

    private void getList(){
        // One callback serves both refresh and load-more, and the result is decided by query.page
        // at the moment the response arrives.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.orderCarDeposit_getPageInfo, true, getActivity(), new JsonCallback<OrderCarDepositCountBean>(getActivity(), false, OrderCarDepositCountBean.class) {
            @Override
            public void onJsonSuccess(OrderCarDepositCountBean orderCarDepositCountBean, Response response) {
                OrderCarDepositCountBean.OrderCarDepositCountData orderCarDepositCountData = orderCarDepositCountBean.data;
                // The two totals are overwritten from every response, including load-more pages.
                mjyj_zongshu.setText(""+orderCarDepositCountData.shouldRefundNumSum);
                mjyj_jine.setText(MyJiSuan.doubleTrans(orderCarDepositCountData.shouldRefundMoneySum));

                List<OrderCarBean.OrderCarDepositData> tList = orderCarDepositCountData.list;
                // Trace: a refresh sends page 1, which clears the list and appends 10 rows, and
                // the page becomes 2. A load-more then sends page 2, appends its rows, and the
                // page becomes 3.
                if (tList != null && tList.size() > 0) {
                    if(query.page==1){
                        mjyjList.clear();
                    }
                    mjyjList.addAll(tList);
                    mjyjAdapter.notifyDataSetChanged();
                    query.page++;
                } else {
                    // An empty page 1 clears the list so the empty view appears. An empty later
                    // page shows "没有更多数据了" (no more data) and leaves the page unchanged, so the
                    // next load-more asks for that same page again.
                    if (query.page == 1) {
                        mjyjList.clear();
                        mjyjAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both spinners are stopped because this request may have come from either refresh
                // or load-more.
                super.onFinish();
                mjyj_refreshlayout.finishRefresh();
                mjyj_refreshlayout.finishLoadMore();
            }
        });
    }

    private void intentDepositRefund(){
        // Refunds work per buyer. A null buyerId stops here with a toast asking the user to choose
        // a buyer.
        if (query.buyerId == null) {
            Toast.makeText(mActivity,"请选择需要退押金的买家",Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole query is posted, so the seller and operator filters are sent along with the
        // buyer.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.orderCarDeposit_getSumInfo, true, getActivity(), new JsonCallback<OrderCarDepositSumInfoBean>(getActivity(), true, OrderCarDepositSumInfoBean.class) {
            @Override
            public void onJsonSuccess(OrderCarDepositSumInfoBean orderCarDepositSumInfoBean, Response response) {
                // A null or empty orderCarDepositIdList shows "该买家无待退押金信息" (this buyer has no
                // pending deposit). Otherwise the summary data goes to the refund dialog.
                if (orderCarDepositSumInfoBean.data.orderCarDepositIdList == null || orderCarDepositSumInfoBean.data.orderCarDepositIdList.size() == 0) {
                    Toast.makeText(getActivity(), "该买家无待退押金信息", Toast.LENGTH_SHORT).show();
                } else {
                    depositRefundDialog.showDialog(orderCarDepositSumInfoBean.data);
                }
            }
        });
    }

    private void getDepositBuyerList(){
        // The list is requested with the current query. The picked user is handled by the
        // mjUserChoiceDialog callback registered in doBusiness.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.orderCarDeposit_getDepositBuyerList, true, getActivity(), new JsonCallback<UserListBean>(getActivity(), true, UserListBean.class) {
            @Override
            public void onJsonSuccess(UserListBean userListBean, Response response) {
                mjUserChoiceDialog.showDialog("买家选择",userListBean.data);
            }
        });
    }

    private void getDepositSellerList(){
        // This works like the buyer picker, but the result opens hzUserChoiceDialog, whose
        // callback sets sellerId.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.orderCarDeposit_getDepositSellerList, true, getActivity(), new JsonCallback<UserListBean>(getActivity(), true, UserListBean.class) {
            @Override
            public void onJsonSuccess(UserListBean userListBean, Response response) {
                hzUserChoiceDialog.showDialog("货主选择",userListBean.data);
            }
        });
    }

    private void getDepositCreaterList(){
        // This works like the buyer picker, but the result opens czyUserChoiceDialog, whose
        // callback sets createUserId.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.orderCarDeposit_getDepositCreaterList, true, getActivity(), new JsonCallback<UserListBean>(getActivity(), true, UserListBean.class) {
            @Override
            public void onJsonSuccess(UserListBean userListBean, Response response) {
                czyUserChoiceDialog.showDialog("操作员选择",userListBean.data);
            }
        });
    }
}
