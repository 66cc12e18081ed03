/*
 * Dialog that shows a caller-supplied list of orders under a title and can post a print request
 * for them. onCreate wires the order adapter so that a nullify or update reported through either
 * of its two callback paths closes the dialog and asks the owner, through OnRefreshListener, to
 * reload. showDialog refills the list on each opening and shows the print button only for type 3.
 * myClick either closes the dialog or posts a PrintDbsqEvent on the default EventBus carrying the
 * current book and orders.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.eventbus.PrintDbsqEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJZXDialog extends BaseDialog {
    TextView dialog_sjzx_record_title;

    TextView dialog_sjzx_record_print;//打印

    RecyclerView dialog_sjzx_record_recyclerview;
    private List<OrderBean.OrderData> mList;
    private BuyerDetailOrderAdapter buyerDetailOrderAdapter;
    private AccountBookListBean.AccountBookData mAccountBookData;

    private Context mContext;
    private OnRefreshListener onRefreshListener;

    public SJZXDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_record);
        ButterKnife.bind(this);

        mList = new ArrayList();
        // Both this constructor callback and the setOnListener callback below lead to refreshData,
        // so the dialog reacts the same way whichever one the adapter calls.
        buyerDetailOrderAdapter = new BuyerDetailOrderAdapter(mList, false, mContext, new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                refreshData();
            }

            @Override
            public void updateOrderSuccess() {
                refreshData();
            }
        });
        buyerDetailOrderAdapter.setIsShowUpdateInfo(true);
        dialog_sjzx_record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_sjzx_record_recyclerview.setAdapter(buyerDetailOrderAdapter);
        buyerDetailOrderAdapter.setEmptyView(R.layout.empty_msg);
        buyerDetailOrderAdapter.setOnListener(
                new BuyerDetailOrderAdapter.OnListener() {
                    @Override
                    public void setIsNullifyListener() {
                        refreshData();
                    }

                    @Override
                    public void setUpdateListener() {
                        refreshData();
                    }
                });
        showCenter();
    }

    /**
     * Implemented by the owner to reload its data after an order shown in this dialog changes.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private void refreshData() {
        // Dismissing before notifying means the owner reloads with this dialog closed; it must
        // call showDialog again with new rows for them to appear.
        this.dismiss();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sjzx_record_close:
                this.dismiss();
                break;
            case R.id.dialog_sjzx_record_print:
                // An empty list stops here with a toast, so no event is posted without orders.
                if (mList.size() == 0) {
                    Toast.makeText(mContext, "无赊欠记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                PrintDbsqEvent printDbsqEvent = new PrintDbsqEvent();
                printDbsqEvent.accountBookData = mAccountBookData;
                // The event carries mList itself, not a copy, so a later showDialog that clears
                // and refills the list changes what the event refers to.
                printDbsqEvent.orderList = mList;
                printDbsqEvent.printerNum = 1;//只打印一份
                EventBus.getDefault().post(printDbsqEvent);

                break;
        }
    }

    private boolean mIsHis = true;//是否查看本期、历史

    private Long accountBookId = null;//账本id

    private int mType = 0;

    public void showDialog(int type, AccountBookListBean.AccountBookData accountBookData,
                           String title,
                           List<OrderBean.OrderData> list, Long accountBookIdStr, boolean isHis) {
        // show() runs first so that, on the first opening, onCreate has already created the
        // adapter and list used below.
        this.show();
        mAccountBookData = accountBookData;
        this.mType = type;
        if (mType == 3) {
            dialog_sjzx_record_print.setVisibility(View.VISIBLE);
        } else {
            dialog_sjzx_record_print.setVisibility(View.GONE);
        }
        this.accountBookId = accountBookIdStr;
        this.mIsHis = isHis;
        buyerDetailOrderAdapter.setIsHis(mIsHis);
        dialog_sjzx_record_title.setText(title);

        mList.clear();
        // A null list leaves the dialog empty, which shows the adapter's empty view.
        if (list != null)
            mList.addAll(list);
        buyerDetailOrderAdapter.notifyDataSetChanged();
        dialog_sjzx_record_recyclerview.scrollToPosition(0);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
