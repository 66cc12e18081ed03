/*
 * Shows a dialog that lists sale orders fetched from the server and lets the user act on each row.
 * Opening through showDialog triggers the refresh layout, whose listener loads the list into
 * orderSaleList; the adapter was built on that same list object, so clearing and refilling it and
 * then notifying the adapter updates the rows. Row buttons either post a print event, confirm and
 * then ask the server to modify or cancel an order, or request payment data. On success the dialog
 * either dismisses and posts an EventBus event, or, after a cancel, reloads the list.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderSaleAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.OrderSaleListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderShouYingEvent;
import com.selvonix.yysc.eventbus.PrintOrderSaleEvent;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSaleDialog extends BaseDialog {
    @Bind(R.id.dialog_order_sale_refreshlayout)
    public SmartRefreshLayout dialog_order_sale_refreshlayout;
    @Bind(R.id.dialog_order_sale_recyclerview)
    RecyclerView dialog_order_sale_recyclerview;
    private Context mContext;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<OrderSaleBean.OrderSaleData> orderSaleList;
    private OrderSaleAdapter orderSaleAdapter;
    /**
     * Read once in the constructor and handed to the adapter; it is not re-read while the dialog
     * lives.
     */
    private UserBean.UserData loginUserData = null;

    public OrderSaleDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
        this.loginUserData = MySingleCase.getLoginInfo(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_sale);
        // Must come before any use of the two @Bind fields, which stay null until binding.
        ButterKnife.bind(this);
        showCenter();

        orderSaleList = new ArrayList<>();

        orderSaleAdapter = new OrderSaleAdapter(orderSaleList,this.loginUserData);
        dialog_order_sale_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_order_sale_recyclerview.setAdapter(orderSaleAdapter);
        // Shown whenever orderSaleList is empty, both before the first load returns and when the
        // server sends no rows.
        orderSaleAdapter.setEmptyView(R.layout.empty_msg);

        dialog_order_sale_refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull and every autoRefresh reloads the whole list; finishRefresh in the
                // request's onFinish stops the spinner.
                getWaitCashierList();
            }
        });

        // Only these five child ids reach the listener below; taps on other child views in a row
        // produce no callback.
        orderSaleAdapter.addChildClickViewIds(R.id.item_order_sale_xg,R.id.item_order_sale_zf,R.id.item_order_sale_dy1,R.id.item_order_sale_dy2,R.id.item_order_sale_sy);
        orderSaleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_order_sale_xg: {
                        // position indexes orderSaleList directly because the adapter was built on
                        // that list.
                        final OrderSaleBean.OrderSaleData xgOrder = orderSaleList.get(position);
                        UIUtils.showTip(OrderSaleDialog.this.getContext(), "提示", "确认修改该订单？", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                // The order is taken when the row is tapped, so a refresh that
                                // changes the list before the tip is confirmed does not affect it.
                                modifyOrderSale(xgOrder);
                            }
                        });
                    }
                    break;
                    case R.id.item_order_sale_zf: {
                        final OrderSaleBean.OrderSaleData zfOrder = orderSaleList.get(position);
                        UIUtils.showTip(OrderSaleDialog.this.getContext(), "提示", "确认作废该订单？", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                setCancel(zfOrder);
                            }
                        });
                    }
                    break;
                    // Both print buttons post the same event, which carries only the order id; no
                    // server call is made and the dialog stays open.
                    case R.id.item_order_sale_dy1:
                    case R.id.item_order_sale_dy2:
                   {
                       PrintOrderSaleEvent printOrderSaleEvent = new PrintOrderSaleEvent();
                       printOrderSaleEvent.orderSaleId = orderSaleList.get(position).id;
                       EventBus.getDefault().post(printOrderSaleEvent);
                   }
                    break;
                    case R.id.item_order_sale_sy: {
                       // No confirmation step here. The request starts at once, and the dialog
                       // closes only when it succeeds.
                       getCashierInfo(orderSaleList.get(position));
                   }
                    break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * show() must run first, since its first call runs onCreate, where the refresh layout gets its
     * listener. autoRefresh then fires onRefresh, so the list reloads every time the dialog is
     * opened.
     */
    public void showDialog() {
        show();
        dialog_order_sale_refreshlayout.autoRefresh();
    }

    @OnClick({R.id.dialog_close})
    public void myClick(View v) {
        // myClick is bound only to dialog_close, so this check always passes for bound clicks.
        if (v.getId() == R.id.dialog_close) {
            dismiss();
        }
    }

    //获取原单列表
    private void getWaitCashierList() {
        HttpParams params = new HttpParams();
        MyOkGo.post(params, Api.orderSale_getWaitCashierList , true, mContext, new JsonCallback<OrderSaleListBean>(mContext, false, OrderSaleListBean.class) {
            @Override
            public void onJsonSuccess(OrderSaleListBean bean, Response response) {
                // The list is cleared only on success, so a failed request leaves the old rows in
                // place. A null data field leaves the list empty instead of throwing.
                orderSaleList.clear();
                List<OrderSaleBean.OrderSaleData> data = bean.data;
                if (data != null) {
                    orderSaleList.addAll(data);
                }
                orderSaleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh spinner stops in
                // either case.
                super.onFinish();

                dialog_order_sale_refreshlayout.finishRefresh();
            }
        });
    }

    //修改订单
    private void modifyOrderSale(OrderSaleBean.OrderSaleData data) {
        HttpParams params = new HttpParams();
        // The order is sent as orderSaleId; getCashierInfo sends orderSaleDid instead.
        params.put("orderSaleId", data.id);
        MyOkGo.post(params, Api.orderSale_modifyOrderSale , true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                OrderSaleDialog.this.dismiss();

                BuyerOrderXGEvent xgEvent = new BuyerOrderXGEvent();
                // Only the buyer id and username are copied into a new UserData, so a receiver of
                // the event gets just these two fields from the order.
                UserBean.UserData buyerData = new UserBean.UserData();
                buyerData.id = data.buyerUserId;
                buyerData.username = data.buyerUsername;
                xgEvent.buyerData = buyerData;
                EventBus.getDefault().post(xgEvent);
            }
        });
    }


    //作废
    private void setCancel(OrderSaleBean.OrderSaleData data) {
        HttpParams params = new HttpParams();
        params.put("orderSaleId", data.id);
        MyOkGo.post(params, Api.orderSale_setCancel , true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // After a cancel the dialog stays open and reloads through autoRefresh, which
                // shows the spinner and runs getWaitCashierList again.
                dialog_order_sale_refreshlayout.autoRefresh();
            }
        });
    }


    //结款
    private void getCashierInfo(OrderSaleBean.OrderSaleData data) {
        HttpParams params = new HttpParams();
        params.put("orderSaleDid", data.orderSaleDid);
        MyOkGo.post(params, Api.orderSale_getCashierInfo , true, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean bean, Response response) {
                OrderSaleDialog.this.dismiss();

                OrderShouYingEvent orderShouYingEvent = new OrderShouYingEvent();
                // Orders opened from this dialog go out with isCanDelete false; the order data is
                // taken straight from the response.
                orderShouYingEvent.isCanDelete = false;
                orderShouYingEvent.orderData = bean.data;
                EventBus.getDefault().post(orderShouYingEvent);
            }
        });
    }
}
