/*
 * Shows a buyer's orders for one query (paymentState 1, not voided) and lets the user tick orders
 * and repay the ticked ones. initDataView builds the list, popup, spinner, query and repay dialog
 * and registers with EventBus; doBusiness attaches the listeners and starts the first refresh,
 * whose result comes back through the getOrderListFinish override. Every change to a tick (one
 * row, select-all or a fresh load) ends in jisuan, which rewrites the select-all state, the total
 * and the count from the isChoice flags. A successful repay, a voiding or an order edit triggers
 * another refresh, so the list is reloaded rather than patched.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.RepayDialog;
import com.selvonix.yysc.dto.QueryOrderDTO;
import com.selvonix.yysc.eventbus.HuanKuanSuccessEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderDetailEvent;
import com.selvonix.yysc.eventbus.SQPrintOrderEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未还款订单，可勾选后还款
 */
public class BuyerDetailSQFragment extends BuyerDetailBaseFragment {

    /**
     * Assigned by the ViewBinder; it is null before bind and after unbind, so jisuan can only run
     * while the views are bound.
     */
    CheckBox layout_buyzx_sq_choice_all;
    TextView layout_buyzx_sq_choice_all_money;
    TextView layout_buyzx_sq_choice_all_num;
    /**
     * Created once in initDataView and reused for every repay; its success callback posts
     * HuanKuanSuccessEvent instead of refreshing directly.
     */
    private RepayDialog repayDialog;

    /**
     * Built in initDataView with the two print options, but given its size and selection handler
     * only in doBusiness.
     */
    private XUIListPopup xuiListPopup;

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Pairs with unregister in onDestroy; it lets onMessageEvent receive the repay successes
        // that the dialog callback posts.
        EventBus.getDefault().register(this);

        // The arguments must carry the buyer under buyerDataStr; without arguments this line
        // throws, and buyerData.id is read again below for the query.
        buyerData = (UserBean.UserData) getArguments().getSerializable(buyerDataStr);
        setBuyerData(buyerData);

        String[] listItems = new String[]{"订单表打印", "明细表打印"};
        XUISimpleAdapter mAdapter = XUISimpleAdapter.create(getContext(), listItems);
        xuiListPopup = new XUIListPopup(getActivity(), mAdapter);

        //货主下拉菜单
        dkygList = new ArrayList<>();
        // The owner spinner starts with a single catch-all entry; nothing in this class adds more.
        dkygList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter(getActivity(), dkygList);
        buyer_detail_huozhu.setAdapter(dkygAdapter);

        //列表
        buyerDetailOrderList = new ArrayList<>();
        // Either dialog callback reloads through the refresh layout, so the shown orders and
        // totals are fetched again after a voiding or an edit.
        buyerDetailOrderAdapter = new BuyerDetailOrderAdapter(buyerDetailOrderList,false,true,getActivity(),new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                buyer_detail_refreshlayout.autoRefresh();
            }

            @Override
            public void updateOrderSuccess() {
                buyer_detail_refreshlayout.autoRefresh();
            }
        });
        buyer_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        buyer_detail_recyclerview.setAdapter(buyerDetailOrderAdapter);
        // Shown when buyerDetailOrderList is empty.
        buyerDetailOrderAdapter.setEmptyView(R.layout.empty_msg);

        //当前展示的订单表查询条件
        queryOrderDTO = new QueryOrderDTO();
        queryOrderDTO.page = 1;
        queryOrderDTO.pageSize = 9999999;
        queryOrderDTO.buyerUserId = buyerData.id;
        queryOrderDTO.paymentState = 1;
        queryOrderDTO.isNullify = false;

        //还款
        repayDialog = new RepayDialog(getActivity());
        repayDialog.setOnRepayListener(new RepayDialog.OnRepayListener() {
            @Override
            public void repaySuccess() {
                //eventbus刷新列表
                EventBus.getDefault().post(new HuanKuanSuccessEvent());
            }
        });
    }

    @Override
    public void doBusiness() {
        doQBSQYHKZFBusiness();

        // The popup is 200 by 150 dp; item 0 posts SQPrintOrderEvent and item 1 posts
        // SQPrintOrderDetailEvent, and any other index only dismisses the popup.
        xuiListPopup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 150),
                (adapterView, view, i, l) -> {
                    switch (i){
                        case 0:
                            SQPrintOrderEvent sqPrintOrderEvent = new SQPrintOrderEvent();
                            // The event holds a reference to queryOrderDTO, not a copy, so a
                            // subscriber reading it later sees any later change to the query.
                            sqPrintOrderEvent.queryOrderDTO = queryOrderDTO;
                            sqPrintOrderEvent.printerNum = 1;
                            EventBus.getDefault().post(sqPrintOrderEvent);
                            break;
                        case 1:
                            SQPrintOrderDetailEvent sqPrintOrderDetailEvent = new SQPrintOrderDetailEvent();
                            sqPrintOrderDetailEvent.queryOrderDTO = queryOrderDTO;
                            sqPrintOrderDetailEvent.printerNum = 1;
                            EventBus.getDefault().post(sqPrintOrderDetailEvent);
                            break;
                    }
                    xuiListPopup.dismiss();
                });

        xuiListPopup.setOnDismissListener(() -> {
        });

        // The id must be registered for the adapter to deliver clicks on that child view to the
        // listener below.
        buyerDetailOrderAdapter.addChildClickViewIds(R.id.item_buyzx_order_choice);

        buyerDetailOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                int i = view.getId();
                if (i == R.id.item_buyzx_order_choice) {
                    // Toggles the flag in the backing list; notifyDataSetChanged then redraws
                    // every row from the list before jisuan recomputes the totals.
                    buyerDetailOrderList.get(position).isChoice = !buyerDetailOrderList.get(position).isChoice;
                    buyerDetailOrderAdapter.notifyDataSetChanged();

                    jisuan();
                }
            }
        });

        // Starts the first load; its result arrives in getOrderListFinish, which ticks every
        // order.
        buyer_detail_refreshlayout.autoRefresh();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            // Applies the checkbox's state after the click to every order, so ticking it selects
            // all and unticking it clears all.
            case R.id.layout_buyzx_sq_choice_all:
                for (OrderBean.OrderData orderData : buyerDetailOrderList) {
                    orderData.isChoice = layout_buyzx_sq_choice_all.isChecked();
                }
                buyerDetailOrderAdapter.notifyDataSetChanged();

                jisuan();
                break;
            case R.id.buyer_detail_qzqr:
                Toast.makeText(mActivity, "确认签字开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buyer_detail_fenxiang:
                getShareExpendCountByBuyer(buyerData.id, 2);//分享统计
                break;
            case R.id.buyer_detail_hk:
                huanKuan();
                break;
            case R.id.buyer_detail_more:
                xuiListPopup.setAnimStyle(3);
                xuiListPopup.setPreferredDirection(1);
                xuiListPopup.show(view);
                break;
        }
    }

    @Override
    protected void getOrderListFinish() {
        // Each loaded order starts ticked, so a reload discards any earlier unticking.
        super.getOrderListFinish();

        //默认选择全部
        for (OrderBean.OrderData buyerDetailOrder : buyerDetailOrderList) {
            buyerDetailOrder.isChoice = true;
        }

        jisuan();
    }

    /**
     * Gathers the ticked orders in list order and hands them, with buyZXOrderTJData and buyerData,
     * to the repay dialog; with none ticked it only shows a toast.
     */
    private void huanKuan() {
        List<OrderBean.OrderData> chooseOrderList = new ArrayList<>();
        for (OrderBean.OrderData orderData : buyerDetailOrderList) {
            if (orderData.isChoice) {
                chooseOrderList.add(orderData);
            }
        }

        if (chooseOrderList.size() > 0) {
            repayDialog.showDialog(chooseOrderList,buyZXOrderTJData,buyerData);
        } else {
            Toast.makeText(mActivity, "请勾选还款订单", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * zje counts the ticked orders, and jineAll sums each one's moneyActual minus
     * repayAlreadyMoney, rounded by sswr after every addition. Example: ticked orders of 100 with
     * 30 repaid and 50 with 0 repaid give zje 2 and jineAll 70, then 120; if the list holds
     * exactly those two, the select-all box is checked and the count label shows "(2单)".
     */
    private void jisuan() {
        int zje = 0;
        double jineAll = 0;

        for (OrderBean.OrderData orderData : buyerDetailOrderList) {
            if (orderData.isChoice) {
                zje ++;
                jineAll = MyJiSuan.sswr(jineAll + (orderData.moneyActual - orderData.repayAlreadyMoney));
            }
        }

        boolean choiceAll = false;
        // The zje > 0 check keeps an empty list from showing select-all as checked.
        if (buyerDetailOrderList.size() == zje && zje > 0) {
            choiceAll = true;
        }

        // setChecked does not fire the click listener, so updating the box here does not re-enter
        // myClick.
        layout_buyzx_sq_choice_all.setChecked(choiceAll);
        layout_buyzx_sq_choice_all_money.setText(MyJiSuan.doubleTrans(jineAll));
        layout_buyzx_sq_choice_all_num.setText("(" + zje + "单)");
    }

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyer_detail_sq;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, events posted to EventBus no longer reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the refresh layout; the reload also re-ticks
     * every order through getOrderListFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HuanKuanSuccessEvent huanKuanSuccessEvent) {
        buyer_detail_refreshlayout.autoRefresh();
    }
}
