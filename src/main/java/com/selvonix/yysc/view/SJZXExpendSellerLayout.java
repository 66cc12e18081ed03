/*
 * Shows per-batch expense totals for one account book or user, and lets each row open an expense
 * dialog. init inflates layout_sjzx_expend, creates a ZhiChuDialog and wires an adapter over
 * mList. When the dialog or the adapter reports a change, getList reloads the rows, and the dialog
 * path also notifies the listener passed to setInitData. setInitData must run before getList or
 * any refresh, because both read the chosen account book.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXZhiChuAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.ProductBatchZcSumBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.SJZXZhiChuDialog;
import com.selvonix.yysc.dialog.ZhiChuDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出
 */
public class SJZXExpendSellerLayout extends LinearLayout {
    private Context mContext;

    //支出列表
    RecyclerView sjzx_expend_recyclerview;

    //支出弹窗
    private ZhiChuDialog zhiChuDialog;

    //数据对象
    private List<ProductBatchZcSumBean.ProductBatchZcSum> mList;

    //是否查看历史账本
    private boolean mIsHis = true;

    //支出列表数据适配器
    private SJZXZhiChuAdapter mAdapter;

    //选择的用户
    private UserBean.UserData mChoiceUserInfo;

    //选择的账本
    private AccountBookListBean.AccountBookData mAccountBookDataChoice;

    //刷新数据监听器
    private SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener;

    public SJZXExpendSellerLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_sjzx_expend, this);
        ButterKnife.bind(this);

        //支出
        zhiChuDialog = new ZhiChuDialog(mContext);

        //支出数据刷新监听
        zhiChuDialog.setRefreshData(new ZhiChuDialog.RefreshData() {
            @Override
            public void onRefresh() {
                //刷新列表数据
                getList();
                // Reloading here keeps this list in step with what the dialog saved. The outer
                // listener is optional, so it is null-checked.
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onRefreshData();
                }
            }
        });
        mList = new ArrayList<>();
        //创建数据适配器
        mAdapter = new SJZXZhiChuAdapter(mList);
        sjzx_expend_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_expend_recyclerview.setAdapter(mAdapter);
        //空视图
        mAdapter.setEmptyView(R.layout.empty_msg);

        //设置监听-点击事件
        mAdapter.addChildClickViewIds(R.id.item_sjzx_zhichu_add);
        // Only item_sjzx_zhichu_add is registered as a child click view, so this fires just for
        // that button. position indexes mList directly because the adapter holds the same list.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //获取当前项对应数据封装类
                ProductBatchZcSumBean.ProductBatchZcSum itemData = mList.get(position);
                //添加支出（右侧添加按钮）
                if (view.getId() == R.id.item_sjzx_zhichu_add) {
                    //封装数据
                    SellerBatchNoBean.SellerBatchNoData mSellerBatchNoData = new SellerBatchNoBean.SellerBatchNoData();
                    //id
                    mSellerBatchNoData.id = itemData.productBatchId;
                    //卖家用户名
                    mSellerBatchNoData.sellerUsername = itemData.expendSellerUsername;
                    //批次号
                    mSellerBatchNoData.batchNo = itemData.expendBatchNo;
                    //是否结算
                    mSellerBatchNoData.isSettlement = itemData.isSettlement;

                    //账本id为空时传入-1
                    Long mAccountBookId = null;
                    // The account book id falls back to -1 when no book is chosen or the chosen
                    // book has no id. For example, a book with id 42 passes 42 and a book whose id
                    // is null passes -1. The user id is passed as null when no user is chosen.
                    if (mAccountBookDataChoice != null) {
                        mAccountBookId = mAccountBookDataChoice.id;
                    }
                    if (mAccountBookId == null) {
                        mAccountBookId = -1L;
                    }

                    //显示支出弹窗
                    zhiChuDialog.showDialog(mSellerBatchNoData, mChoiceUserInfo != null ? mChoiceUserInfo.id : null, mAccountBookId);
                }
            }
        });

        //适配器刷新回调
        mAdapter.setOnRefreshData(new SJZXZhiChuAdapter.OnRefreshData() {
            // This refresh only reloads this list and does not call onRefreshDataListener; the
            // adapter receives that listener separately in setInitData.
            @Override
            public void onRefresh() {
                //刷新列表数据
                getList();
            }
        });
    }

    /**
     * 设置初始化数据
     *
     * @param choiceUserInfo              选中操作用户
     * @param accountBookDataChoice       选择的账本
     * @param onRefreshDataListener       刷新数据监听器
     */
    public void setInitData(UserBean.UserData choiceUserInfo, AccountBookListBean.AccountBookData accountBookDataChoice, SJZXZhiChuDialog.OnRefreshDataListener onRefreshDataListener) {
        // mIsHis becomes true only for a book with an id, so accountBookDataChoice must not be
        // null here. The flag and the outer listener are both pushed into the adapter, so calling
        // this again updates them there too.
        this.mChoiceUserInfo = choiceUserInfo;
        this.mAccountBookDataChoice = accountBookDataChoice;
        this.onRefreshDataListener = onRefreshDataListener;
        mIsHis = mAccountBookDataChoice.id != null;
        mAdapter.setOnRefreshDataListener(onRefreshDataListener);
        mAdapter.setIsHis(mIsHis);
    }

    /**
     * 请求列表数据
     */
    public void getList() {
        // With a book id the query filters by book; otherwise it filters by the chosen user's id;
        // with neither, no filter parameter is sent. longValue unboxes the ids, so a chosen user
        // must have a non-null id.
        HttpParams httpParams = new HttpParams();
        //账本id，为空则按用户查询
        if (mAccountBookDataChoice.id != null) {
            httpParams.put("accountBookId", mAccountBookDataChoice.id.longValue());
        } else if (mChoiceUserInfo != null) {
            //指定查询的用户id
            httpParams.put("createUserId", mChoiceUserInfo.id.longValue());
        }
        MyOkGo.post(httpParams, Api.ACCOUNTBOOK_ONDUTYZHICHU, mContext, new JsonCallback<ProductBatchZcSumBean>(mContext, false, ProductBatchZcSumBean.class) {
            @Override
            public void onJsonSuccess(ProductBatchZcSumBean bean, Response response) {
                // A null or empty result leaves mList empty after the clear, so the empty view
                // shows.
                mList.clear();
                if (bean.data != null && bean.data.size() > 0) {
                    mList.addAll(bean.data);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
