/*
 * Full-screen dialog listing orders page by page from the ORDER_GETLIST endpoint, filtered by two
 * optional order-number fields. A single QueryOrderDTO carries the page counter and filters
 * between calls. A refresh, whether triggered by showDialog, search or a pull, resets page to 1,
 * copies both text fields into the DTO and calls getOrderList, which posts the DTO as JSON.
 * Load-more posts the DTO unchanged, so the next page is fetched. Each non-empty reply advances
 * page, and its orders either replace the list on page 1 or are appended to it.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderListBean;
import com.selvonix.yysc.dto.QueryOrderDTO;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.List;

public class OrderListDialog extends BaseDialog {

    MClearEditText dialog_order_list_mjdh;
    MClearEditText dialog_order_list_wddh;
    SmartRefreshLayout dialog_order_list_refreshlayout;
    RecyclerView dialog_order_list_recyclerview;
    private Context mContext;

    //订单列表
    private BuyerDetailOrderAdapter buyZXOrderAdapter;
    /**
     * Backing list handed to the adapter at construction. It is only cleared and appended in
     * place, so the adapter always sees the same object.
     */
    private List<OrderBean.OrderData> buyZXOrderList;
    private QueryOrderDTO queryOrderDTO;

    public OrderListDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_list);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

        //我的在线采购订单列表
        queryOrderDTO = new QueryOrderDTO();
        // Both the creator and the seller id are set to the logged-in user's id.
        queryOrderDTO.page = 1;
        queryOrderDTO.pageSize = 10;
        queryOrderDTO.createUserId = MySingleCase.getLoginInfo(mContext).id;
        queryOrderDTO.salerUserId = MySingleCase.getLoginInfo(mContext).id;
        buyZXOrderList = new ArrayList<>();
        dialog_order_list_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Voiding an order triggers a full refresh that rereads the search fields. An update
        // reloads page 1 directly with whatever filters the DTO already holds.
        buyZXOrderAdapter = new BuyerDetailOrderAdapter(buyZXOrderList, false, mContext, new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                dialog_order_list_refreshlayout.autoRefresh();
            }

            @Override
            public void updateOrderSuccess() {
                queryOrderDTO.page = 1;
                getOrderList();
            }
        });
        buyZXOrderAdapter.setIsShowUpdateInfo(true);
        // Shown when the list is empty, for example after a page-1 reply with no data.
        buyZXOrderAdapter.setEmptyView(R.layout.empty_msg);
        dialog_order_list_recyclerview.setAdapter(buyZXOrderAdapter);
        dialog_order_list_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh is the only path that copies the search text into the DTO, which is why
                // search and showDialog both go through autoRefresh.
                queryOrderDTO.page = 1;
                queryOrderDTO.dhBuyer = dialog_order_list_mjdh.getText().toString().trim();
                queryOrderDTO.dhMy = dialog_order_list_wddh.getText().toString().trim();
                getOrderList();
            }
        });
        //我的在线采购订单列表
        buyZXOrderAdapter.setOnListener(new BuyerDetailOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                dialog_order_list_refreshlayout.autoRefresh();
            }

            @Override
            public void setUpdateListener() {
                queryOrderDTO.page = 1;
                getOrderList();
                // The dialog is dismissed right after the request is sent, so the reply updates
                // the list while the dialog is hidden.
                dismiss();
            }
        });
    }

    //显示弹框
    public void showDialog() {
        show();
        // Clearing the fields before autoRefresh means reopening always starts an unfiltered
        // page-1 query.
        dialog_order_list_mjdh.setText("");
        dialog_order_list_wddh.setText("");
        // Scrolling is skipped on an empty list. Otherwise it returns to the top before the
        // refresh replaces the first page.
        if (buyZXOrderList != null && buyZXOrderList.size() > 0)
            dialog_order_list_recyclerview.scrollToPosition(0);
        dialog_order_list_refreshlayout.autoRefresh();
    }

    //弹框点击事件
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_order_list_close://关闭
                dismiss();
                break;
            case R.id.dialog_order_list_search://搜索
                if (buyZXOrderList != null && buyZXOrderList.size() > 0)
                    dialog_order_list_recyclerview.scrollToPosition(0);
                dialog_order_list_refreshlayout.autoRefresh();
                break;
        }
    }

    //订单列表
    private void getOrderList() {
        String promotionJson = MySingleCase.getGson().toJson(queryOrderDTO);
        MyOkGo.post(promotionJson, Api.ORDER_GETLIST, true, mContext, new JsonCallback<OrderListBean>(mContext, false, OrderListBean.class) {
            @Override
            public void onJsonSuccess(OrderListBean orderListBean, Response<OrderListBean> response) {
                // Worked example: page 1 returns 10 orders, so the list is replaced and page
                // becomes 2. Load-more returns 10 more, which are appended, and page becomes 3. A
                // later empty reply leaves page at 3 and shows a toast.
                if (orderListBean.data != null && orderListBean.data.size() > 0) {
                    if (queryOrderDTO.page == 1)
                        buyZXOrderList.clear();
                    buyZXOrderList.addAll(orderListBean.data);
                    buyZXOrderAdapter.notifyDataSetChanged();
                    queryOrderDTO.page++;
                } else {
                    // An empty first page must clear old results, so a search with no matches
                    // shows the empty view instead of stale orders.
                    if (queryOrderDTO.page == 1) {
                        buyZXOrderList.clear();
                        buyZXOrderAdapter.notifyDataSetChanged();
                    } else
                        Toast.makeText(mContext, "没有数据了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog_order_list_refreshlayout.finishRefresh();
                dialog_order_list_refreshlayout.finishLoadMore();
            }
        });
    }

}
