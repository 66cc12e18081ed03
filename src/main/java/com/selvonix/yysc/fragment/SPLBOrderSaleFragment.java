/*
 * Shows the logged-in user's orders waiting for the cashier as a horizontal row, and below them
 * the cart items and total of the one selected order. initDataView picks the button set by user
 * type and creates both adapters. doBusiness, which uses those adapters, wires the listeners and
 * starts the first load. Every reload runs getWaitCashierList, which restores the selection by id
 * and then calls getOrderCarById to fill the item list and totals. Settling and printing are
 * handed off through EventBus events. Editing an item and voiding an order are reported to the
 * host through OnShowPlaceOrderLayout. choiceOrderSale is the state shared by all of these paths.
 */
package com.selvonix.yysc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderSaleOrderAdapter;
import com.selvonix.yysc.adapter.SPLBOrderCarAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.OrderSaleListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderShouYingEvent;
import com.selvonix.yysc.eventbus.PrintOrderSaleEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below have no access modifier so that the generated binder in this package can
 * assign them. They are null until binding has run.
 */
public class SPLBOrderSaleFragment extends BaseFragment {

    LinearLayout empty_msg_sydh_layout;//收银单号

    MClearEditText order_sale_sydh_et;//收银单号
    RecyclerView order_sale_user_recyclerview;//用户列表

    SmartRefreshLayout dialog_order_sale_refreshlayout;
    RecyclerView dialog_order_sale_recyclerview;

    TextView order_sale_choice_num;
    TextView order_sale_choice_money;

    LinearLayout order_sale_xsy_layout;
    LinearLayout order_sale_xsy_more_layout;

    LinearLayout order_sale_fzr_syy_layout;
    LinearLayout order_sale_fzr_syy_more_layout;//副主人和收银员菜单

    private Context mContext;
    private UserBean.UserData loginUserData = null;

    private OrderSaleOrderAdapter orderSaleOrderAdapter;//用户列表
    /**
     * Backs the order row. The code always changes it in place (clear, addAll) and then notifies
     * orderSaleOrderAdapter.
     */
    private List<OrderSaleBean.OrderSaleData> orderSaleList;
    /**
     * The selected order, or null when there is none. After each list reload it is replaced by the
     * matching instance from orderSaleList, so that its isChoice flag and totals come from the
     * latest data.
     */
    private OrderSaleBean.OrderSaleData choiceOrderSale = null;

    private SPLBOrderCarAdapter orderSaleOrderCarAdapter;//用户选中后的商品列表
    /**
     * Items of the selected order shown by orderSaleOrderCarAdapter. It is cleared and refilled in
     * place by getOrderCarById.
     */
    private List<OrderCarBean.OrderCarData> orderCarList;


    @Override
    public int bindContentView() {
        return R.layout.fragment_order_sale;
    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        mContext = getActivity();
        // loginUserData is used right away and handed to the order adapter, so the login info must
        // already be stored when the view is set up.
        loginUserData = MySingleCase.getLoginInfo(mContext);
        TbUserType userType = TbUserType.getUserTypeByType(loginUserData.type);
        // Switching on a null enum throws NullPointerException, so an unknown type value would
        // stop setup here. TYPE7 shows the sales layout without the order-number entry area; every
        // other type shows the entry area and the other button set.
        switch (userType) {
            case TYPE7://销售员
                //显示销售员布局
                empty_msg_sydh_layout.setVisibility(View.GONE);
                order_sale_xsy_layout.setVisibility(View.VISIBLE);
                order_sale_fzr_syy_layout.setVisibility(View.GONE);
                break;
            default:
                empty_msg_sydh_layout.setVisibility(View.VISIBLE);
                order_sale_xsy_layout.setVisibility(View.GONE);
                order_sale_fzr_syy_layout.setVisibility(View.VISIBLE);
                break;
        }
        //用户列表
        orderSaleList = new ArrayList<>();
        orderSaleOrderAdapter = new OrderSaleOrderAdapter(orderSaleList, loginUserData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        order_sale_user_recyclerview.setLayoutManager(linearLayoutManager);
        order_sale_user_recyclerview.setAdapter(orderSaleOrderAdapter);

        //用户选中后的商品列表
        orderCarList = new ArrayList<>();
        orderSaleOrderCarAdapter = new SPLBOrderCarAdapter(orderCarList);
        orderSaleOrderCarAdapter.setShowChoice(false);//不显示选择按钮
        dialog_order_sale_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_order_sale_recyclerview.setAdapter(orderSaleOrderCarAdapter);
        // The empty_msg layout takes the list's place whenever orderCarList is empty, for example
        // when no order is selected.
        orderSaleOrderCarAdapter.setEmptyView(R.layout.empty_msg);

        // Focus starts in the order-number box so that scanned or typed numbers go there;
        // getCashierInfo returns focus to it after every request.
        order_sale_sydh_et.requestFocus();

    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness() {
        // BaseQuickAdapter only reports child clicks for ids registered this way. Without this
        // line, the delete button in an order cell would not reach the listener below.
        orderSaleOrderAdapter.addChildClickViewIds(R.id.item_order_sale_order_delete);
        orderSaleOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //作废订单
                if (view.getId() == R.id.item_order_sale_order_delete) {
                    // The order is taken when the button is tapped, so the order voided is the
                    // one named in the message even if the list refreshes while the dialog is open.
                    final OrderSaleBean.OrderSaleData cancelOrderSale = orderSaleList.get(position);
                    UIUtils.showTip(mContext, "提示", "是否作废买家：" + cancelOrderSale.buyerUsername + "的待收银订单", new TipsDialog.OnSubmit() {
                        @Override
                        public void onClick() {
                            setCancel(cancelOrderSale);
                        }
                    });
                }
            }
        });

        orderSaleOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Single selection: every flag is cleared, then only the tapped order is set. For
                // example, if order 0 was selected and order 2 is tapped, 0 becomes false, 2
                // becomes true, and choiceOrderSale points to order 2 before its items load.
                for (OrderSaleBean.OrderSaleData orderSaleData : orderSaleList) {
                    orderSaleData.isChoice = false;
                }
                OrderSaleBean.OrderSaleData orderSaleData = orderSaleList.get(i);
                orderSaleData.isChoice = true;
                choiceOrderSale = orderSaleData;
                orderSaleOrderAdapter.notifyDataSetChanged();
                getOrderCarById();
            }
        });

        dialog_order_sale_refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the selected order's items, not the order row.
                // getOrderCarById calls finishRefresh on every path, so the spinner stops even
                // when nothing is selected.
                getOrderCarById();
            }
        });

        //商品列表的修改删除
        orderSaleOrderCarAdapter.addChildClickViewIds(R.id.item_splb_order_top_layout, R.id.item_splb_order_choice, R.id.item_splb_order_edit, R.id.item_splb_order_delete, R.id.item_splb_order_reduction);
        orderSaleOrderCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // The item is read when tapped and captured by the dialog's callback, so the id
                // that gets deleted is the one shown when the user confirmed.
                final OrderCarBean.OrderCarData orderCarData = orderCarList.get(i);
                switch (view.getId()) {
                    case R.id.item_splb_order_delete:
                        UIUtils.showTip(mContext, "提示", "确认删除该商品？", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                HttpParams params = new HttpParams();
                                params.put("orderCarId", orderCarData.id);
                                params.put("isDelete", true);
                                MyOkGo.post(params, Api.ORDERCAR_DELETE, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
                                    @Override
                                    public void onJsonSuccess(BaseBean httpResponse, Response response) {
                                        // The whole order list is reloaded, not just the item
                                        // list. That reload ends in getOrderCarById, so the item
                                        // count and total refresh along with the row.
                                        getWaitCashierList();
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.item_splb_order_edit:
                        editOrderCar(orderCarData);
                        break;
                }
            }
        });

        order_sale_sydh_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action runs the same search as the search button. Returning false
                // leaves the keyboard's default handling in place. Repeats within a second are
                // dropped inside getCashierInfo.
                getCashierInfo(order_sale_sydh_et.getText().toString().trim());
                return false;
            }
        });

        // Starting with no selection means the first reload has no id to restore, so the item area
        // opens showing zero items.
        choiceOrderSale = null;
        //刷新出单方待收银订单列表
        getWaitCashierList();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.order_sale_fzr_syy_more://副主人和收银员手持收银员更多
                // The "more" buttons toggle their menu. Each action below closes both menus first,
                // so neither stays open after a choice.
                if (order_sale_fzr_syy_more_layout.getVisibility() == View.VISIBLE) {
                    order_sale_fzr_syy_more_layout.setVisibility(View.GONE);
                } else {
                    order_sale_fzr_syy_more_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.order_sale_fzr_syy_jiesuan://副主人和收银员手持收银员 结算
            case R.id.order_sale_xsy_more_jiesuan://销售员 结算
                order_sale_xsy_more_layout.setVisibility(View.GONE);
                order_sale_fzr_syy_more_layout.setVisibility(View.GONE);
                if (choiceOrderSale == null) {
                    Toast.makeText(mContext, "请选择待收银的订单", Toast.LENGTH_SHORT).show();
                } else {
                    // Settlement uses the selected order's number, orderSaleDid, and takes the
                    // same path as a typed or scanned number.
                    getCashierInfo(choiceOrderSale.orderSaleDid);
                }
                break;
            case R.id.order_sale_fzr_syy_more_chexiao://副主人和收银员手持收银员 撤销
            case R.id.order_sale_xsy_chexiao://销售员 撤销
                order_sale_xsy_more_layout.setVisibility(View.GONE);
                order_sale_fzr_syy_more_layout.setVisibility(View.GONE);
                if (choiceOrderSale == null) {
                    Toast.makeText(mContext, "请选择待收银的订单", Toast.LENGTH_SHORT).show();
                } else {
                    setCancel(choiceOrderSale);
                }
                break;
            case R.id.order_sale_fzr_syy_more_dayin://副主人和收银员手持收银员 打印
            case R.id.order_sale_xsy_more_dayin://销售员 打印
                order_sale_xsy_more_layout.setVisibility(View.GONE);
                order_sale_fzr_syy_more_layout.setVisibility(View.GONE);
                if (choiceOrderSale == null) {
                    Toast.makeText(mContext, "请选择待收银的订单", Toast.LENGTH_SHORT).show();
                } else {
                    PrintOrderSaleEvent printOrderSaleEvent = new PrintOrderSaleEvent();
                    // The event carries only the order id. Printing is done by whoever subscribes
                    // to PrintOrderSaleEvent.
                    printOrderSaleEvent.orderSaleId = choiceOrderSale.id;
                    EventBus.getDefault().post(printOrderSaleEvent);
                }
                break;
            case R.id.order_sale_xsy_more: //销售员 更多
                //加载销售员选项
                if (order_sale_xsy_more_layout.getVisibility() == View.VISIBLE) {
                    order_sale_xsy_more_layout.setVisibility(View.GONE);
                } else {
                    order_sale_xsy_more_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.order_sale_refresh: //刷新待收银订单
                // The selection is cleared before reloading, so the refreshed row comes back with
                // nothing selected and the totals reset to zero.
                choiceOrderSale = null;
                getWaitCashierList();
                break;
            case R.id.order_sale_sydh_search://搜索
                getCashierInfo(order_sale_sydh_et.getText().toString().trim());
                break;
        }
    }

    //设置选中的订单并刷新待收银订单列表
    public void refreshData(OrderSaleBean.OrderSaleData choiceOrderSale) {
        // The given order only needs a matching id. getWaitCashierList swaps it for the list's own
        // instance, or clears it if the server no longer returns that id.
        this.choiceOrderSale = choiceOrderSale;
        getWaitCashierList();
    }

    /**
     * 唤起加单界面修改加单
     */
    private void editOrderCar(final OrderCarBean.OrderCarData orderCarData) {
        // The item is fetched again by id before editing, so the host gets the server's current
        // values rather than the copy shown in this list. Without a listener, the response is
        // dropped.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderCarId", orderCarData.id);
        MyOkGo.post(httpParams, Api.ORDERCAR_GETINFO, mContext, new JsonCallback<OrderCarBean>(mContext, true, OrderCarBean.class) {
            @Override
            public void onJsonSuccess(OrderCarBean httpResponse, Response response) {
                OrderCarBean.OrderCarData data = httpResponse.data;
                //通知主界面编辑购物项
                if (onShowPlaceOrderLayout != null) {
                    onShowPlaceOrderLayout.onShow(data);
                }
            }
        });
    }

    //修改待收银订单
    private void modifyOrderSale(final OrderSaleBean.OrderSaleData orderSaleData) {
        // The event carries a new UserData with only the buyer's id and username copied from the
        // order. A subscriber to BuyerOrderXGEvent gets nothing else about the buyer.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderSaleId", orderSaleData.id);
        MyOkGo.post(httpParams, Api.orderSale_modifyOrderSale, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean httpResponse, Response response) {
                Toast.makeText(mContext, httpResponse.msg, Toast.LENGTH_SHORT).show();
                //通知加单界面修改该买家的订单
                BuyerOrderXGEvent taskEvent = new BuyerOrderXGEvent();
                UserBean.UserData buyerData = new UserBean.UserData();
                buyerData.id = orderSaleData.buyerUserId;
                buyerData.username = orderSaleData.buyerUsername;
                taskEvent.buyerData = buyerData;
                EventBus.getDefault().post(taskEvent);
            }
        });
    }

    /**
     * 作废待收银订单
     */
    private void setCancel(final OrderSaleBean.OrderSaleData orderSaleData) {
        // On success the host is told to clear its pending item, and the list is reloaded. If the
        // voided order was selected and the server no longer lists it, that reload clears the
        // selection.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderSaleId", orderSaleData.id);
        MyOkGo.post(httpParams, Api.orderSale_setCancel, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean httpResponse, Response response) {
                Toast.makeText(mContext, httpResponse.msg, Toast.LENGTH_SHORT).show();
                //通知主界面清除选择中的加单
                if (onShowPlaceOrderLayout != null) {
                    onShowPlaceOrderLayout.onCancelSuccess();
                }
                getWaitCashierList();
            }
        });
    }

    //获取待收银订单列表
    public void getWaitCashierList() {
        HttpParams httpParams = new HttpParams();
        // The JsonCallback flag here is false, while the user-triggered requests pass true.
        MyOkGo.post(httpParams, Api.orderSale_getWaitCashierList, true, mContext, new JsonCallback<OrderSaleListBean>(mContext, false, OrderSaleListBean.class) {
            @Override
            public void onJsonSuccess(OrderSaleListBean httpResponse, Response response) {
                // The old rows are dropped before the new ones are added. A null data field leaves
                // the row empty instead of failing.
                orderSaleList.clear();
                List<OrderSaleBean.OrderSaleData> data = httpResponse.data;
                if (data != null) {
                    orderSaleList.addAll(data);
                }
                boolean hasChoice = false;
                if (choiceOrderSale != null) {
                    for (OrderSaleBean.OrderSaleData orderSaleData : orderSaleList) {
                        // The ids are compared as long values, because == on two boxed Long
                        // objects would compare identity. For example, if the selected id is 42
                        // and the reloaded list holds 42, that new instance is marked and becomes
                        // choiceOrderSale. If 42 is absent, hasChoice stays false and the
                        // selection is cleared.
                        if (orderSaleData.id.longValue() == choiceOrderSale.id.longValue()) {
                            orderSaleData.isChoice = true;
                            choiceOrderSale = orderSaleData;
                            hasChoice = true;
                            break;
                        }
                    }
                }
                if (!hasChoice) {
                    choiceOrderSale = null;
                }
                orderSaleOrderAdapter.notifyDataSetChanged();
                // Runs after every list load, so the item area always follows the current
                // selection, including showing zeros after the selection was cleared.
                getOrderCarById();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //查询选中的用户的待收银的订单
    private void getOrderCarById() {
        // Clearing before the request means a failed request leaves zero items rather than the
        // previous order's items.
        orderCarList.clear();
        if (choiceOrderSale != null) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("orderSaleId", choiceOrderSale.id);
            MyOkGo.post(httpParams, Api.orderSale_getDetailInfo, true, getContext(), new JsonCallback<OrderSaleBean>(getContext(), false, OrderSaleBean.class) {
                @Override
                public void onJsonSuccess(OrderSaleBean httpResponse, Response response) {
                    // Cleared again on success. If two detail requests overlap, the last one to
                    // succeed replaces the contents rather than adding to them.
                    orderCarList.clear();
                    OrderSaleBean.OrderSaleData orderSaleData = httpResponse.data;
                    List<OrderCarBean.OrderCarData> orderCarList2 = orderSaleData.orderCarList;
                    if (orderCarList2 != null) {
                        orderCarList.addAll(orderCarList2);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    order_sale_choice_num.setText("共" + orderCarList.size() + "件商品");//商品总数
                    // This reads choiceOrderSale when the request finishes, not when it started.
                    // If the selection changed in between, the total shown belongs to the other
                    // order; if it was cleared, or is a push's placeholder holding only an id
                    // (refreshData), 0 shows until the list reloads it.
                    order_sale_choice_money.setText(MyJiSuan.doubleTrans(choiceOrderSale == null || choiceOrderSale.moneyTotal == null ? 0D : choiceOrderSale.moneyTotal) + "元");//商品总额
                    dialog_order_sale_refreshlayout.finishRefresh();
                    orderSaleOrderCarAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // With no selection there is no request: the labels are reset to zero directly and the
            // spinner is stopped.
            order_sale_choice_num.setText("共0件商品");//商品总数
            order_sale_choice_money.setText(MyJiSuan.doubleTrans(0D) + "元");//商品总额
            dialog_order_sale_refreshlayout.finishRefresh();
            orderSaleOrderCarAdapter.notifyDataSetChanged();
        }
    }

    //结算订单
    private void getCashierInfo(final String orderSaleDid) {
        long secondTime = System.currentTimeMillis();
        // Calls less than 1000 ms after the last accepted call are ignored. For example, with one
        // call accepted at 5000, a call at 5600 is dropped and one at 6100 goes through. firstTime
        // is updated before the empty check, so even an empty input starts a new one-second
        // window.
        if ((secondTime - firstTime) < 1000) {
            return;
        }
        firstTime = secondTime;
        if (TextUtils.isEmpty(orderSaleDid)) {
            Toast.makeText(mContext, "请扫码或输入待收银单号", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("orderSaleDid", orderSaleDid);
        MyOkGo.post(params, Api.orderSale_getCashierInfo, true, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(final OrderBean httpResponse, Response response) {
                //刷新列表，选中当前订单
                for (OrderSaleBean.OrderSaleData orderSaleData : orderSaleList) {
                    // Matching is by order number, not id, and calling equals on the argument
                    // means a null orderSaleDid in the list simply fails to match. An order that
                    // is already selected is left as is, with no reload. An unknown number changes
                    // no selection, but the settlement event is still posted.
                    if (orderSaleDid.equals(orderSaleData.orderSaleDid)) {//找到该订单
                        if (!orderSaleData.isChoice) {//如果未选中则选中
                            for (OrderSaleBean.OrderSaleData orderSaleData2 : orderSaleList) {
                                orderSaleData2.isChoice = false;
                            }
                            orderSaleData.isChoice = true;
                            choiceOrderSale = orderSaleData;
                            orderSaleOrderAdapter.notifyDataSetChanged();
                            getOrderCarById();
                        }
                        break;
                    }
                }

                //清空输入框，并得到焦点
                order_sale_sydh_et.setText("");
                order_sale_sydh_et.requestFocus();
                //结算窗口
                OrderShouYingEvent orderShouYingEvent = new OrderShouYingEvent();
                // The settlement screen is opened through OrderShouYingEvent with the server's
                // order data, and the order is marked as not deletable from that screen.
                orderShouYingEvent.isCanDelete = false;
                orderShouYingEvent.orderData = httpResponse.data;
                EventBus.getDefault().post(orderShouYingEvent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on failure as well, so focus returns to the input after any settlement
                // attempt.
                order_sale_sydh_et.requestFocus();
            }
        });
    }

    /**
     * Implemented by the host screen. onShow receives a freshly fetched cart item to edit, and
     * onCancelSuccess is called after an order has been voided.
     */
    public interface OnShowPlaceOrderLayout {
        void onShow(OrderCarBean.OrderCarData orderCarData);

        void onCancelSuccess();
    }

    /**
     * Null until setOnShowPlaceOrderLayout is called. Both callbacks are skipped while it is null.
     */
    public OnShowPlaceOrderLayout onShowPlaceOrderLayout;

    public void setOnShowPlaceOrderLayout(OnShowPlaceOrderLayout onShowPlaceOrderLayout) {
        this.onShowPlaceOrderLayout = onShowPlaceOrderLayout;
    }

    /**
     * Time of the last accepted getCashierInfo call. At 0, the first call always passes the
     * one-second check, because the current time in milliseconds is far larger than 1000.
     */
    private long firstTime = 0;
}
