/*
 * Shows a paged list of repayment records in a panel positioned by showRight, with pull-to-refresh
 * and load-more. showDialog shows the panel and calls autoRefresh; the refresh callback resets
 * repayQuery.page to 1 and calls getData. getData posts repayQuery as JSON and, on success,
 * replaces or extends repayDataList, the list the adapter shares. Tapping a row's expand view
 * toggles isShowOrder on that item. A revoke reported by the adapter reloads the list and is
 * passed on to this dialog's own listener.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.RepayRecordAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.RepayListBean;
import com.selvonix.yysc.dto.RepayQuery;

import java.util.ArrayList;
import java.util.List;

public class RepayRecordDialog extends BaseDialog {
    private Context mContext;
    SmartRefreshLayout repay_record_refreshlayout;
    RecyclerView repay_record_recyclerview;
    private RepayQuery repayQuery;
    /**
     * The adapter is given this same list instance, so getData changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<RepayData> repayDataList;
    private RepayRecordAdapter repayRecordAdapter;
    private OnListener onListener;

    public RepayRecordDialog(@NonNull Context context) {
        super(context, R.style.MyDialogRight);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repay_record);
        ButterKnife.bind(this);
        showRight();

        repayQuery = new RepayQuery();
        // page holds the next page to request. getData increments it only after a non-empty
        // response.
        repayQuery.page = 1;

        repayDataList = new ArrayList<>();
        repayRecordAdapter = new RepayRecordAdapter(repayDataList, mContext);
        repay_record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        repay_record_recyclerview.setAdapter(repayRecordAdapter);
        repayRecordAdapter.setEmptyView(R.layout.empty_msg);
        repay_record_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more reuses the current page number, which already points one past the last
            // page loaded.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                repayQuery.page = 1;
                getData();
            }
        });

        repayRecordAdapter.addChildClickViewIds(R.id.item_repay_record_zhankai);
        repayRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_repay_record_zhankai) {
                    // position is used as an index into repayDataList, the list the adapter was
                    // built with; the full notify redraws the toggled row.
                    repayDataList.get(position).isShowOrder = !repayDataList.get(position).isShowOrder;
                    repayRecordAdapter.notifyDataSetChanged();
                }
            }
        });
        repayRecordAdapter.setOnListener(new RepayRecordAdapter.OnListener() {
            @Override
            public void onRevokeRepay() {
                // After a revoke, the list reloads from page 1 through the refresh callback, and
                // then the outer listener, if set, is told.
                repay_record_refreshlayout.autoRefresh();
                if (onListener != null) {
                    onListener.onRevokeRepay();
                }
            }
        });
    }

    //获取还款记录
    private void getData() {
        String json = MySingleCase.getGson().toJson(repayQuery);
        MyOkGo.post(json, Api.repay_getRepayList, true, mContext, new JsonCallback<RepayListBean>(mContext, false, RepayListBean.class) {
            @Override
            public void onJsonSuccess(RepayListBean bean, Response<RepayListBean> response) {
                List<RepayData> data = bean.data;
                if (data != null && data.size() > 0) {
                    // With page 1 the old rows are cleared before adding, so a refresh replaces
                    // the list. Example: with page 3 the new rows are appended and page becomes 4.
                    if (repayQuery.page == 1) {
                        repayDataList.clear();
                    }
                    repayDataList.addAll(data);
                    repayRecordAdapter.notifyDataSetChanged();
                    repayQuery.page++;
                } else {
                    // An empty first page clears the list so the adapter's empty view shows. An
                    // empty later page keeps the rows, only shows a toast, and leaves page
                    // unchanged, so the next load-more asks for the same page again.
                    if (repayQuery.page == 1) {
                        repayDataList.clear();
                        repayRecordAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "没有数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped here because this callback does not know whether a
                // refresh or a load-more started the request.
                repay_record_refreshlayout.finishRefresh();
                repay_record_refreshlayout.finishLoadMore();
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.close2:
                dismiss();
                break;
        }
    }

    public void showDialog() {
        show();
        // show() runs first so that onCreate has bound the refresh layout and set its listener.
        // autoRefresh then drives the first load through onRefresh, starting from page 1.
        repay_record_refreshlayout.autoRefresh();
    }

    public interface OnListener {
        void onRevokeRepay();
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
