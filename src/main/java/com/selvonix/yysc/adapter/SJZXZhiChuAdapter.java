/*
 * Lists expenses grouped by seller batch, each group with its count, its total and a nested
 * SJZXZhiChuDetailAdapter of single expenses. Revoking starts from a detail row's revoke button. A
 * settled batch is refused with a toast; otherwise a confirmation dialog leads to delete. delete
 * posts the expense id to Api.PRODUCTBATCHZC_DELETE. On success it shows the server's message and
 * calls both refresh callbacks. The deleted item is not removed from the list here, so the view
 * only changes when a callback reloads the data.
 */
package com.selvonix.yysc.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ProductBatchZcSumBean;
import com.selvonix.yysc.dialog.SJZXZhiChuDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SJZXZhiChuAdapter extends BaseQuickAdapter<ProductBatchZcSumBean.ProductBatchZcSum, BaseViewHolder> {

    /**
     * Two separate callbacks; either may be null, and each that is set runs after a successful
     * delete.
     */
    private SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener;
    private OnRefreshData onRefreshData;
    /**
     * History mode, on by default: it hides the add button and is handed to each nested adapter to
     * hide the revoke buttons. Set it before rows bind.
     */
    private boolean mIsHis = true;

    public void setOnRefreshDataListener(SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public SJZXZhiChuAdapter(List<ProductBatchZcSumBean.ProductBatchZcSum> data) {
        super(R.layout.item_sjzx_zhichu, data);
    }

    public void setIsHis(boolean isHis) {
        mIsHis = isHis;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBatchZcSumBean.ProductBatchZcSum data) {
        helper.setText(R.id.item_sjzx_zhichu_sellerinfo, data.expendSellerUsername + "第" + data.expendBatchNo + "批次支出");
        // A null list is replaced with an empty one on the bean itself. The count, the nested
        // adapter and the later get(position) then all use the same non-null list.
        if (data.expendDetailList == null) {
            data.expendDetailList = new ArrayList<>();
        }
        // expendMoney is joined as-is, without doubleTrans formatting.
        helper.setText(R.id.item_sjzx_zhichu_tongji, "共" + data.expendDetailList.size() + "笔支出总额" + data.expendMoney + "元");
        if (mIsHis) {
            helper.setVisible(R.id.item_sjzx_zhichu_add, false);
        } else {
            // The add button shows only in live mode for an unsettled batch. setVisible(false)
            // keeps its space in the layout rather than removing it.
            helper.setVisible(R.id.item_sjzx_zhichu_add, data.isSettlement ? false : true);
        }

        //详情
        RecyclerView recyclerView = helper.getView(R.id.item_sjzx_zhichu_recyclerview);
        SJZXZhiChuDetailAdapter adapter = new SJZXZhiChuDetailAdapter(data.expendDetailList, mIsHis);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.item_sjzx_zhichu_detail_chexiao);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                if (view.getId() == R.id.item_sjzx_zhichu_detail_chexiao) {
                    // The settlement check uses the data captured when this row was bound.
                    if (data.isSettlement) {
                        Toast.makeText(getContext(), "该批次已结算，不能进行 撤销 操作", Toast.LENGTH_SHORT).show();
                    } else {
                        UIUtils.showTip(getContext(), "提示", "确认撤销该支出吗？", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                // position indexes data.expendDetailList. The id is read only when
                                // the user confirms.
                                delete(data.expendDetailList.get(position).id);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only onJsonSuccess is overridden, so the toast and the refresh callbacks run only after the
     * server accepts the delete.
     */
    private void delete(Long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        MyOkGo.post(params, Api.PRODUCTBATCHZC_DELETE, true, getContext(), new JsonCallback<BaseBean>(getContext(),false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(getContext(), baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefreshData();
                }
                if (onRefreshData != null) {
                    onRefreshData.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshData(OnRefreshData onRefreshData) {
        this.onRefreshData = onRefreshData;
    }

    /**
     * Lets the host reload its data after an expense is revoked.
     */
    public interface OnRefreshData {
        void onRefresh();
    }
}
