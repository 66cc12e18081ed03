/*
 * Lists the repayment order records returned by the server for an account book and user. The user
 * can open a record's order details or print the list. showDialog calls show() first, which on the
 * first show runs onCreate and builds the list and adapter, then stores the account book and
 * requests the data whose callback refills that list. Tapping a row hands a single reused
 * OrderDetailInfoDialog an OrderData built from the record. Printing posts a PrintDblssqhkEvent on
 * the default EventBus.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.selvonix.yysc.adapter.RepayRecordOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.RepayOrderBean;
import com.selvonix.yysc.eventbus.PrintDblssqhkEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SjzxDblssqhkDialog extends BaseDialog {
    private Context mContext;

    //打开账本Data
    private AccountBookListBean.AccountBookData mAccountBookData;
    //订单列表
    private List<RepayData.RepayOrderData> dblssqhkList;
    /**
     * Backed by dblssqhkList; that list is only cleared and refilled, never replaced, so the
     * adapter keeps seeing the current rows.
     */
    private RepayRecordOrderAdapter dblssqhkAdapter;
    private OrderDetailInfoDialog orderDetailInfoDialog;

    @Bind(R.id.sjzx_dblssqhk_recyclerview)
    RecyclerView sjzx_dblssqhk_recyclerview;//订单列表

    public SjzxDblssqhkDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_dblssqhk);
        ButterKnife.bind(this);
        //初始化订单详情dialog
        orderDetailInfoDialog = new OrderDetailInfoDialog(mContext);
        //订单列表
        dblssqhkList = new ArrayList<>();
        dblssqhkAdapter = new RepayRecordOrderAdapter(dblssqhkList);
        sjzx_dblssqhk_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_dblssqhk_recyclerview.setAdapter(dblssqhkAdapter);
        // Shown by the adapter while dblssqhkList is empty, e.g. before the first response or when
        // the server returns no records.
        dblssqhkAdapter.setEmptyView(R.layout.empty_msg);
        dblssqhkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开订单详情
                OrderBean.OrderData orderData = new OrderBean.OrderData();
                // Only the id, taken from the tapped record's orderId, is set on the new
                // OrderData; no other field of it is filled here.
                orderData.id = dblssqhkList.get(position).orderId;
                orderDetailInfoDialog.showDialog(orderData);
            }
        });
        showCenter();
    }

    @OnClick({R.id.close, R.id.dialog_sjzx_dblssqhk_print})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.dialog_sjzx_dblssqhk_print:
                // An empty list stops printing with a short toast, and no event is posted.
                if (dblssqhkList.size() == 0) {
                    Toast.makeText(mContext, "\u65e0\u5f53\u73ed\u5386\u53f2\u8d4a\u6b20\u8fd8\u6b3e\u8bb0\u5f55", Toast.LENGTH_SHORT).show();
                    return;
                }
                PrintDblssqhkEvent printDblssqhkEvent = new PrintDblssqhkEvent();
                printDblssqhkEvent.accountBookData = mAccountBookData;
                // The event gets the live list, not a copy, so a later refresh that clears and
                // refills it also changes what the event refers to.
                printDblssqhkEvent.repayOrderList = dblssqhkList;
                printDblssqhkEvent.printerNum = 1;//总是打印一份
                EventBus.getDefault().post(printDblssqhkEvent);
                break;
        }
    }

    /**
     * accountBookData is dereferenced for its id, so it must not be null; userId may be null and
     * is then left out of the request.
     */
    public void showDialog(AccountBookListBean.AccountBookData accountBookData, Long userId) {
        // show() comes first so that, on the first call, onCreate has built the list and adapter
        // before the request's callback uses them.
        show();
        this.mAccountBookData = accountBookData;
        //获取当班历史赊欠还款数据
        getDblssqhkData(mAccountBookData.id, userId);
    }

    private void getDblssqhkData(Long accountBookId, Long userId) {
        HttpParams params = new HttpParams();
        // Each id is added only when non-null, so the request carries just the filters that are
        // known.
        if (accountBookId != null) {
            params.put("accountBookId", accountBookId.longValue(), new boolean[0]);
        }
        if (userId != null) {
            params.put("createUserId", userId.longValue(), new boolean[0]);
        }
        // The success handler replaces the whole list with data.data rather than appending, so
        // repeated requests never duplicate rows.
        MyOkGo.post(params, Api.ACCOUNTBOOK_getDblssqhkData, mContext, new JsonCallback<RepayOrderBean>(mContext, true, RepayOrderBean.class) {
            @Override
            public void onJsonSuccess(RepayOrderBean data, Response response) {
                dblssqhkList.clear();
                dblssqhkList.addAll(data.data);
                dblssqhkAdapter.notifyDataSetChanged();
            }
        });
    }
}
