/*
 * Shows two server-provided lists for an account book and user, OrderData rows in dbfkList and
 * RepayOrderData rows in dbsqhkList, each with a total amount, and switches between them with two
 * tabs. showDialog stores the filter ids and the history flag and calls getDbskData. That call's
 * callback refills both lists in place and rewrites both amount texts. Every change the order
 * adapter reports through its callbacks calls refreshData, which reloads both lists and, unless
 * the dialog shows history data, posts RefreshSJZXNowEvent on the default EventBus. Rows of the
 * second list open a reused OrderDetailInfoDialog by order id.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.adapter.RepayRecordOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.SjzxDbskBean;
import com.selvonix.yysc.eventbus.RefreshSJZXNowEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SjzxDbskDialog extends BaseDialog {
    private Context mContext;

    private Long mAccountBookId = null;//当前账本id
    private Long mCreateUserId = null;//当前用户id
    private boolean mIsHis = false;   //是否是历史数据

    @Bind(R.id.sjzx_dbsk_dbfk_title)
    TextView sjzx_dbsk_dbfk_title;//代办付款text
    @Bind(R.id.sjzx_dbsk_dbfk_money)
    TextView sjzx_dbsk_dbfk_money;//代办付款金额
    @Bind(R.id.sjzx_dbsk_dbsqhk_title)
    TextView sjzx_dbsk_dbsqhk_title;//代办赊欠还款text
    @Bind(R.id.sjzx_dbsk_dbsqhk_money)
    TextView sjzx_dbsk_dbsqhk_money;//代办赊欠还款金额
    @Bind(R.id.sjzx_dbsk_dbfk_recyclerview)
    RecyclerView sjzx_dbsk_dbfk_recyclerview;//代办付款订单列表
    @Bind(R.id.sjzx_dbsk_dbsqhk_recyclerview)
    RecyclerView sjzx_dbsk_dbsqhk_recyclerview;//代办赊欠还款列表

    private List<OrderBean.OrderData> dbfkList;//代办付款列表
    private BuyerDetailOrderAdapter dbfkAdapter;//代办付款列表适配器
    private List<RepayData.RepayOrderData> dbsqhkList;//代办赊欠还款列表
    private RepayRecordOrderAdapter dbsqhkAdapter;//代办赊欠还款列表适配器

    private OrderDetailInfoDialog orderDetailInfoDialog;//订单信息弹框

    public SjzxDbskDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_dbsk);
        ButterKnife.bind(this);
        //初始化订单详情dialog
        orderDetailInfoDialog = new OrderDetailInfoDialog(mContext);
        //代办付款列表
        dbfkList = new ArrayList<>();
        // Both callbacks of this listener only call refreshData, so whichever one the adapter
        // fires, the result is the same reload of lists and totals.
        dbfkAdapter = new BuyerDetailOrderAdapter(dbfkList, false, mContext, new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void updateOrderSuccess() {
                refreshData();//刷新数据
            }

            @Override
            public void setIsNullifySuccess() {
                refreshData();//刷新数据
            }
        });
        sjzx_dbsk_dbfk_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_dbsk_dbfk_recyclerview.setAdapter(dbfkAdapter);
        dbfkAdapter.setEmptyView(R.layout.empty_msg);
        // A second listener on the same adapter; its two callbacks also only call refreshData, so
        // every change the adapter reports through either channel reloads both lists.
        dbfkAdapter.setOnListener(new BuyerDetailOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                refreshData();//刷新数据
            }

            @Override
            public void setUpdateListener() {
                refreshData();//刷新数据
            }
        });
        //代办赊欠还款列表
        dbsqhkList = new ArrayList<>();
        // Backed by dbsqhkList, which getDbskData clears and refills in place and never replaces.
        dbsqhkAdapter = new RepayRecordOrderAdapter(dbsqhkList);
        sjzx_dbsk_dbsqhk_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_dbsk_dbsqhk_recyclerview.setAdapter(dbsqhkAdapter);
        dbsqhkAdapter.setEmptyView(R.layout.empty_msg);
        dbsqhkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开订单详情
                OrderBean.OrderData orderData = new OrderBean.OrderData();
                // Only the order id from the tapped repayment record is copied into the new
                // OrderData; the detail dialog receives nothing else from this row.
                orderData.id = dbsqhkList.get(position).orderId;
                orderDetailInfoDialog.showDialog(orderData);
            }
        });
        showCenter();
    }

    /**
     * show() runs first so that onCreate has created both lists and adapters before getDbskData's
     * callback fills them. The ids and the flag are kept so that later refreshData calls repeat
     * the same query.
     */
    public void showDialog(Long accountBookId, Long createUserId, boolean isHis) {
        show();
        this.mAccountBookId = accountBookId;
        this.mCreateUserId = createUserId;
        this.mIsHis = isHis;
        //获取代办付款列表和代办赊欠还款列表
        getDbskData();
    }

    @OnClick({R.id.close, R.id.sjzx_dbsk_dbfk_layout, R.id.sjzx_dbsk_dbsqhk_layout})
    public void myClick(View v) {
        switch (v.getId()) {
            //代办付款列表
            case R.id.sjzx_dbsk_dbfk_layout:
                // The two tab cases mirror each other: one recycler visible with its title in
                // base_color, the other GONE with its title in text_gray. Nothing here sets a
                // starting tab, so the initial state is whatever the layout declares.
                sjzx_dbsk_dbfk_recyclerview.setVisibility(View.VISIBLE);
                sjzx_dbsk_dbsqhk_recyclerview.setVisibility(View.GONE);
                sjzx_dbsk_dbfk_title.setTextColor(mContext.getResources().getColor(R.color.base_color));
                sjzx_dbsk_dbsqhk_title.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                break;
            //代办赊欠还款列表
            case R.id.sjzx_dbsk_dbsqhk_layout:
                sjzx_dbsk_dbfk_recyclerview.setVisibility(View.GONE);
                sjzx_dbsk_dbsqhk_recyclerview.setVisibility(View.VISIBLE);
                sjzx_dbsk_dbfk_title.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                sjzx_dbsk_dbsqhk_title.setTextColor(mContext.getResources().getColor(R.color.base_color));
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    private void refreshData() {
        //获取代办付款列表和代办赊欠还款列表
        getDbskData();
        // With mIsHis true, e.g. after showDialog(id, uid, true), the lists reload but no
        // RefreshSJZXNowEvent is posted.
        if (!mIsHis) {
            RefreshSJZXNowEvent refreshSJZXNowEvent = new RefreshSJZXNowEvent();
            EventBus.getDefault().post(refreshSJZXNowEvent);
        }
    }

    private void getDbskData() {
        HttpParams params = new HttpParams();
        // Each filter is added only when set; both ids stay null until showDialog assigns them.
        if (mAccountBookId != null) {
            params.put("accountBookId", mAccountBookId.longValue(), new boolean[0]);
        }
        if (mCreateUserId != null) {
            params.put("createUserId", mCreateUserId.longValue(), new boolean[0]);
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_getDbskData, mContext, new JsonCallback<SjzxDbskBean>(mContext, true, SjzxDbskBean.class) {
            @Override
            public void onJsonSuccess(SjzxDbskBean data, Response response) {
                SjzxDbskBean.SjzxDbskData sjzxDbskData = data.data;
                //代办付款
                sjzx_dbsk_dbfk_money.setText("(" + MyJiSuan.doubleTrans(Double.valueOf(sjzxDbskData.dbfkMoney)) + "\u5143)");
                // clear plus addAll keeps the instance the adapter was built with, so
                // notifyDataSetChanged shows the new rows; each response replaces both lists
                // entirely.
                dbfkList.clear();
                dbfkList.addAll(sjzxDbskData.dbfkList);
                dbfkAdapter.notifyDataSetChanged();
                //代办赊欠还款
                sjzx_dbsk_dbsqhk_money.setText("(" + MyJiSuan.doubleTrans(Double.valueOf(sjzxDbskData.dbsqhkMoney)) + "\u5143)");
                dbsqhkList.clear();
                dbsqhkList.addAll(sjzxDbskData.dbsqhkList);
                dbsqhkAdapter.notifyDataSetChanged();
            }
        });
    }
}
