/*
 * A panel that lists orders in a recycler view inside a pull-to-refresh wrapper. Each row can be
 * ticked, and a select-all checkbox ticks or clears every row. After any change in selection,
 * jisuan recounts the ticked orders, sums their moneyActual, writes the count and sum into the
 * footer text views and syncs the select-all box. When the adapter or its detail dialog reports a
 * nullified or updated order, the refresh layout's auto refresh starts. The two action buttons
 * only show a toast.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyZXOrderAdapter;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

public class BuyZXSQLayout extends LinearLayout {

    CheckBox layout_buyzx_sq_choice_all;
    TextView layout_buyzx_sq_choice_all_money;
    TextView layout_buyzx_sq_choice_all_num;
    SmartRefreshLayout layout_buyzx_sq_refreshlayout;
    RecyclerView layout_buyzx_sq_recyclerview;

    private Context mContext;

    public BuyZXSQLayout(Context context) {
        super(context);
        init(context);
    }

    public BuyZXSQLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyZXSQLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_buyzx_sq, this);
        // Binding must follow inflation, and everything below uses the bound views, so this order
        // cannot change.
        ButterKnife.bind(this);

        buyZXOrderList = new ArrayList<>();
        layout_buyzx_sq_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The same buyZXOrderList is passed to the adapter and read by the handlers below; both
        // dialog callbacks answer a nullified or updated order by starting an auto refresh.
        buyZXOrderAdapter = new BuyZXOrderAdapter(buyZXOrderList, false, true, mContext, new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                layout_buyzx_sq_refreshlayout.autoRefresh();
            }

            @Override
            public void updateOrderSuccess() {
                layout_buyzx_sq_refreshlayout.autoRefresh();
            }
        });
        buyZXOrderAdapter.setEmptyView(R.layout.empty_msg);
        layout_buyzx_sq_recyclerview.setAdapter(buyZXOrderAdapter);
        // Only the choice button in each row is registered for child clicks, so other row children
        // never reach the listener below.
        buyZXOrderAdapter.addChildClickViewIds(R.id.item_buyzx_order_choice);
        buyZXOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_buyzx_order_choice://选择单子按钮
                        // The adapter position indexes buyZXOrderList directly; toggling the flag,
                        // redrawing the rows and then recomputing keeps the tick, the totals and
                        // the select-all box consistent.
                        OrderBean.OrderData data = ((OrderBean.OrderData) buyZXOrderList.get(position));
                        data.isChoice = !data.isChoice;
                        buyZXOrderAdapter.notifyDataSetChanged();
                        jisuan();
                        break;
                }
            }
        });


        buyZXOrderAdapter.setOnListener(new BuyZXOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                layout_buyzx_sq_refreshlayout.autoRefresh();
            }

            @Override
            public void setUpdateListener() {
                layout_buyzx_sq_refreshlayout.autoRefresh();
            }
        });

        layout_buyzx_sq_choice_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the checkbox has already toggled, so isChecked is the
                // new state to apply to every order.
                boolean checked = layout_buyzx_sq_choice_all.isChecked();
                for (OrderBean.OrderData item : buyZXOrderList) {
                    item.isChoice = checked;
                }
                buyZXOrderAdapter.notifyDataSetChanged();
                // On an empty list jisuan resets the box to unchecked, so select-all cannot stay
                // ticked with nothing to select.
                jisuan();
            }
        });
    }

    //订单的适配器
    private BuyZXOrderAdapter buyZXOrderAdapter;
    //订单集合
    private List<OrderBean.OrderData> buyZXOrderList;

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.layout_buyzx_sq_hkjl://还款记录
                Toast.makeText(mContext, "还款记录", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_buyzx_sq_hk://还款
                Toast.makeText(mContext, "还款", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //计算选择的订单的数量与总金额
    private void jisuan() {
        // Example: with three orders where only those of 12.5 and 30 are ticked, num ends at 2 and
        // sumMoney is run through MyJiSuan.sswr after each addition; the box is left unchecked
        // because 2 is not 3, and the count label reads (2单).
        double sumMoney = 0;//总金额
        int num = 0;
        for (int i = 0; i < buyZXOrderList.size(); i++) {
            if (buyZXOrderList.get(i).isChoice) {
                num++;
                double thisMoney = buyZXOrderList.get(i).moneyActual;//获取订单的金额
                sumMoney = MyJiSuan.sswr(sumMoney + thisMoney);
            }
        }
        boolean isChoiceAll;
        // The num > 0 test keeps an empty list from counting as all selected, since 0 equals its
        // size.
        if (buyZXOrderList.size() == num && num > 0) {
            isChoiceAll = true;
        } else {
            isChoiceAll = false;
        }
        layout_buyzx_sq_choice_all.setChecked(isChoiceAll);
        layout_buyzx_sq_choice_all_money.setText("" + sumMoney);
        layout_buyzx_sq_choice_all_num.setText("(" + num + "单)");
    }
}
