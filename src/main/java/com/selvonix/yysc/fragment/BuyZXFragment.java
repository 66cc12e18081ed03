/*
 * Shows a list of buyers and the chosen buyer's orders, with ticking of credit orders for
 * repayment. initDataView builds the adapters, dialogs, time pickers and the shared queryOrderDTO,
 * and doBusiness relies on those objects when it loads buyers and installs listeners. getBuyList
 * settles choiceBuyer and calls autoRefresh; its onRefresh resets the page and calls getOrderList,
 * which posts queryOrderDTO as JSON and fills the order list and totals. Tabs, the staff spinner
 * and the date pickers only mutate queryOrderDTO and refresh. jisuan recomputes the ticked
 * outstanding amount after loads and selection changes.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyZXAdapter;
import com.selvonix.yysc.adapter.BuyZXOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.BuyZXBean;
import com.selvonix.yysc.bean.BuyZXOrderTJBean;
import com.selvonix.yysc.bean.BuyerExpendCountBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.ToBeRepardInfoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.AddBuyerDialog;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.OrderRepaymentDialog;
import com.selvonix.yysc.dialog.RepayDialog;
import com.selvonix.yysc.dialog.RepayRecordDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dto.QueryOrderDTO;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.UpdateOrderEvent;
import com.selvonix.yysc.eventbus.WXShareBuyerExpentCountEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyZXFragment extends BaseFragment {
    //我的买家数据
    private BuyZXAdapter buyZXAdapter;
    /**
     * Backing list handed to BuyZXAdapter; it is cleared and refilled in place, so the adapter
     * only needs notifyDataSetChanged, and positions from its click callbacks index this list
     * directly.
     */
    private List<UserBean.UserData> buyZXDataList;
    private AddBuyerDialog addBuyerDialog;
    //选中的买家
    private UserBean.UserData choiceBuyer = null;
    //我的买家的状态，全部，欠收
    private int buyerState = 3;
    //买家订单数据
    private BuyZXOrderAdapter buyZXOrderAdapter;
    /**
     * Backing list of the order adapter; each entry's isChoice flag is the selection read by
     * jisuan and the repay button, and a page-1 load replaces the entries, dropping earlier ticks.
     */
    private List<OrderBean.OrderData> buyZXOrderList;
    //订单查询信息
    private QueryOrderDTO queryOrderDTO;
    /**
     * Spinner data: index 0 is the local "全部" entry added before any server users, both here and
     * in getDKYGList, so spinner positions index dkygList one-to-one.
     */
    private MaterialSpinnerAdapter dkygAdapter;
    private List<UserBean.UserData> dkygList;
    private TimePickerView startTimePickerView, endTimePickerView;
    private RepayDialog repayDialog;
    /**
     * Holds the latest statistics response from getOrderList and is passed to repayDialog; it
     * stays null until the first order response arrives.
     */
    private BuyZXOrderTJBean.BuyZXOrderTJData buyZXOrderTJData;//获取买家订单统计合计
    private RepayRecordDialog repayRecordDialog;
    private OrderRepaymentDialog orderRepaymentDialog;


    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx;
    }

    @Override
    public void initData() {

    }

    /**
     * Assigned by the generated binder through package access, so these stay non-private; they are
     * null before binding and after unbind.
     */
    TextView buyzx_qbmj;//全部买家
    TextView buyzx_qsmj;//欠收买家
    RecyclerView buyzx_recyclerview;
    NumberIndex buyzx_numberindex;//索引
    EasyIndicator buyzx_indicator;//tab的指示器
    MaterialSpinner buyzx_spinner;
    TextView buyzx_starttime;//开始时间
    TextView buyzx_endtime;//结束时间
    ImageView buyzx_starttime_clear;//开始时间清除
    ImageView buyzx_endtime_clear;//结束时间清除

    TextView buyzx_danshu;//单数
    TextView buyzx_jine;//金额

    SmartRefreshLayout buyzx_order_refreshlayout;
    RecyclerView buyzx_order_recyclerview;
    /**
     * Shown only on the credit tab, where orders can be ticked for repayment.
     */
    LinearLayout buyzx_hk_layout;//还款布局，赊欠订单时显示
    CheckBox layout_buyzx_sq_choice_all;//全选
    TextView layout_buyzx_sq_choice_all_money;//全选的金额
    TextView layout_buyzx_sq_choice_all_num;//全选的单数


    /**
     * Registers with EventBus here and onDestroy unregisters, so onMessageEvent only receives
     * events between those two points.
     */
    @Override
    public void initDataView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        //还款订单弹框
        orderRepaymentDialog = new OrderRepaymentDialog(getActivity());
        orderRepaymentDialog.setOnPayLisener(new OrderRepaymentDialog.OnPayLisener() {
            @Override
            public void onPaySuccess() {
                // After a repayment, autoRefresh reloads from page 1 so amounts and totals come
                // fresh from the server.
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        //买家下单员工
        dkygList = new ArrayList<>();
        dkygList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter<UserBean.UserData>(getActivity(), dkygList);
        buyzx_spinner.setAdapter(dkygAdapter);
        buyzx_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The selected row's id becomes createUserId in the query, so picking the
                // placeholder filters by whatever id that entry carries.
                UserBean.UserData userData = dkygList.get(position);
                queryOrderDTO.createUserId = userData.id;
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        //查询信息
        queryOrderDTO = new QueryOrderDTO();
        // Paging starts at page 1 with ten rows; the tab handler later changes pageSize, and
        // getOrderList advances page.
        queryOrderDTO.page = 1;
        queryOrderDTO.pageSize = 10;
        //买家
        buyZXDataList = new ArrayList<>();
        buyZXAdapter = new BuyZXAdapter(buyZXDataList);
        buyzx_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        buyzx_recyclerview.setAdapter(buyZXAdapter);
        buyZXAdapter.setEmptyView(R.layout.empty_msg);
        //添加买家弹框
        addBuyerDialog = new AddBuyerDialog(getActivity());
        //订单状态tab
        buyzx_indicator.setTabTitles(new String[]{"全部订单", "赊欠订单", "已还款订单", "作废订单"});
        //选择开始时间
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // The chosen date is formatted with the ALL_TIME pattern into startDate, which
                // goes to the server inside the JSON query, and the clear icon appears so the
                // filter can be removed.
                buyzx_starttime_clear.setVisibility(View.VISIBLE);
                queryOrderDTO.startDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                buyzx_starttime.setText(queryOrderDTO.startDate);
                buyzx_order_refreshlayout.autoRefresh();
            }
        })
                .setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        //选择结束时间
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // Same flow as the start picker, filling endDate and revealing its own clear icon.
                buyzx_endtime_clear.setVisibility(View.VISIBLE);
                queryOrderDTO.endDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                buyzx_endtime.setText(queryOrderDTO.endDate);
                buyzx_order_refreshlayout.autoRefresh();
            }
        })
                .setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        //买家订单数据
        buyZXOrderList = new ArrayList<>();
        buyzx_order_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both dialog outcomes, nullifying or updating an order, reload the order list from page
        // 1.
        buyZXOrderAdapter = new BuyZXOrderAdapter(buyZXOrderList, false, getActivity(), new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                buyzx_order_refreshlayout.autoRefresh();
            }

            @Override
            public void updateOrderSuccess() {
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        buyZXOrderAdapter.setEmptyView(R.layout.empty_msg);
        buyzx_order_recyclerview.setAdapter(buyZXOrderAdapter);
        //还款弹框
        repayDialog = new RepayDialog(getActivity());
        // A successful repayment refreshes the order list from page 1.
        repayDialog.setOnRepayListener(new RepayDialog.OnRepayListener() {
            @Override
            public void repaySuccess() {
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        //还款记录弹框
        repayRecordDialog = new RepayRecordDialog(getActivity());
        // Revoking a repayment reloads the orders the same way.
        repayRecordDialog.setOnListener(new RepayRecordDialog.OnListener() {
            @Override
            public void onRevokeRepay() {
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
    }


    @Override
    public void doBusiness() {
        // The buyer request starts before the listeners below are set; its response later triggers
        // the first order load through autoRefresh.
        getBuyerAll();
        //添加买家弹框回调
        addBuyerDialog.setOnEventListener(new AddBuyerDialog.OnEventListener() {
            @Override
            public void saveOrUpdateSuccessListener(UserBean.UserData userData) {
                //修改买家成功之后的回调，更新一下订单信息
                if (userData.id != null) {
                    // This fragment is itself registered for UpdateOrderEvent, so the post also
                    // reaches onMessageEvent here, which calls getBuyList in addition to the
                    // getBuyerAll below.
                    UpdateOrderEvent event = new UpdateOrderEvent();
                    EventBus.getDefault().post(event);
                }
                // Saving resets the filter to all buyers; getBuyList keeps the current choiceBuyer
                // if its id is still present.
                getBuyerAll();
            }

            @Override
            public void deleteOrRestoreSuccessListener(UserBean.UserData userData) {
                //删除或恢复后重新请求买家列表
                getBuyerAll();
            }
        });
        //选中买家
        buyZXAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every flag first so only the tapped buyer stays highlighted, then reloads
                // that buyer's orders.
                for (UserBean.UserData buyer : buyZXDataList) {
                    buyer.isChoice = false;
                }
                choiceBuyer = buyZXDataList.get(position);
                choiceBuyer.isChoice = true;
                buyZXAdapter.notifyDataSetChanged();
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        // Child clicks are only reported for these registered ids; the switch below handles the
        // same four.
        buyZXAdapter.addChildClickViewIds(R.id.item_buyzx_edit, R.id.item_buyzx_delete, R.id.item_buyzx_share_all, R.id.item_buyzx_share_sz);
        buyZXAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes buyZXDataList directly, which matches the adapter because
                // they share the list.
                UserBean.UserData mjzxData = buyZXDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_buyzx_edit:
                        //修改买家数据
                        addBuyerDialog.showDialog(mjzxData);
                        break;
                    case R.id.item_buyzx_delete:
                        // Removal runs only when the user confirms the tip dialog.
                        UIUtils.showTip(getContext(), "提示", "移除后会不显示该买家数据，新增此货主名称即可找回", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                deleteUser(mjzxData);
                            }
                        });
                        break;
                    case R.id.item_buyzx_share_all:
                        //全部订单支出情况信息分享
                        getShareExpendCountByBuyer(mjzxData.id, 1);
                        break;
                    case R.id.item_buyzx_share_sz:
                        //赊欠订单支出情况信息分享
                        getShareExpendCountByBuyer(mjzxData.id, 2);
                        break;
                }
            }
        });
        //订单状态tab切换
        buyzx_indicator.setOnTabClickListener(new EasyIndicator.onTabClickListener() {
            @Override
            public void onTabClick(String title, int position) {
                // Each tab sets three query fields together. For example, tab 1 gives pageSize
                // 99999999, paymentState 1 and isNullify false, and shows the repayment bar and
                // checkboxes, while the other tabs use pageSize 10 and hide them.
                switch (position) {
                    case 0:
                        //全部订单
                        queryOrderDTO.pageSize = 10;
                        queryOrderDTO.paymentState = 0;
                        queryOrderDTO.isNullify = false;
                        buyzx_hk_layout.setVisibility(View.GONE);
                        buyZXOrderAdapter.setIsShowChoice(false);
                        break;
                    case 1:
                        //赊欠订单
                        queryOrderDTO.pageSize = 99999999;
                        // The huge page size loads all credit orders in one request, so select-all
                        // and the total in jisuan cover the buyer's full credit list rather than
                        // one page.
                        queryOrderDTO.paymentState = 1;
                        queryOrderDTO.isNullify = false;
                        buyzx_hk_layout.setVisibility(View.VISIBLE);
                        buyZXOrderAdapter.setIsShowChoice(true);
                        break;
                    case 2:
                        //已还款订单
                        queryOrderDTO.pageSize = 10;
                        queryOrderDTO.paymentState = 3;
                        queryOrderDTO.isNullify = false;
                        buyzx_hk_layout.setVisibility(View.GONE);
                        buyZXOrderAdapter.setIsShowChoice(false);
                        break;
                    case 3:
                        //作废订单
                        queryOrderDTO.pageSize = 10;
                        queryOrderDTO.paymentState = -1;
                        queryOrderDTO.isNullify = true;
                        buyzx_hk_layout.setVisibility(View.GONE);
                        buyZXOrderAdapter.setIsShowChoice(false);
                        break;
                }
                // autoRefresh goes through onRefresh, which resets page to 1 before loading with
                // the new filters.
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        //对单改单作废
        buyZXOrderAdapter.setOnListener(new BuyZXOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                //作废订单
                buyzx_order_refreshlayout.autoRefresh();
            }

            @Override
            public void setUpdateListener() {
                //改单
                buyzx_order_refreshlayout.autoRefresh();
            }
        });
        //勾选订单
        buyZXOrderAdapter.addChildClickViewIds(R.id.item_buyzx_order_choice);
        buyZXOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_buyzx_order_choice:
                        //勾选订单
                        OrderBean.OrderData orderData = buyZXOrderList.get(position);
                        // Toggles this order's tick; jisuan then recomputes the count, the total
                        // and the select-all checkbox from the whole list.
                        orderData.isChoice = !orderData.isChoice;
                        buyZXOrderAdapter.notifyDataSetChanged();
                        jisuan();
                        break;
                }
            }
        });
        //订单分页
        buyzx_order_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the current page, which getOrderList advanced after the last non-empty
                // response.
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getOrderList replace the list rather than append.
                queryOrderDTO.page = 1;
                getOrderList();
            }
        });
    }


    /**
     * Called by the generated binder for every wired view and dispatches on the clicked id; ids
     * with no case, such as the spinner, do nothing here.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.buyzx_qbmj:
                //全部买家
                getBuyerAll();
                break;
            case R.id.buyzx_qsmj:
                //欠收买家
                getBuyQS();
                break;
            case R.id.buyzx_add:
                //添加买家
                addBuyerDialog.showDialog(null);
                break;
            case R.id.buyzx_dysz:
                //打印赊账
                toast("打印赊账开发中...");
                break;
            // Uses queryOrderDTO.buyerUserId, which getOrderList sets from choiceBuyer before each
            // load.
            case R.id.buyzx_qbhk:
                //查询待还款信息
                getToBeRepaidInfo(queryOrderDTO.buyerUserId);
                break;
            case R.id.buyzx_starttime:
                startTimePickerView.show();
                break;
            case R.id.buyzx_endtime:
                endTimePickerView.show();
                break;
            case R.id.buyzx_starttime_clear:
                // An empty date removes that filter from the next query, and the clear icon hides
                // again.
                queryOrderDTO.startDate = "";
                buyzx_starttime.setText(queryOrderDTO.startDate);
                buyzx_order_refreshlayout.autoRefresh();
                buyzx_starttime_clear.setVisibility(View.GONE);
                break;
            case R.id.buyzx_endtime_clear:
                queryOrderDTO.endDate = "";
                buyzx_endtime.setText(queryOrderDTO.endDate);
                buyzx_order_refreshlayout.autoRefresh();
                buyzx_endtime_clear.setVisibility(View.GONE);
                break;
            case R.id.layout_buyzx_sq_choice_all:
                //赊欠订单全选
                for (OrderBean.OrderData orderData : buyZXOrderList) {
                    // The CheckBox has already toggled when its click listener runs, so this
                    // copies the new state onto every loaded order.
                    orderData.isChoice = layout_buyzx_sq_choice_all.isChecked();
                }
                buyZXOrderAdapter.notifyDataSetChanged();
                jisuan();
                break;
            case R.id.layout_buyzx_sq_hk:
                //勾选还款，弹框选择还款方式
                List<OrderBean.OrderData> selectRepayOrderList = new ArrayList<>();
                //获取所有勾选的待还款信息，用于传递到弹框里面做计算相加
                for (OrderBean.OrderData orderData : buyZXOrderList) {
                    // Only ticked orders are collected; with none ticked, a toast asks for a
                    // selection and no dialog opens.
                    if (orderData.isChoice) {
                        selectRepayOrderList.add(orderData);
                    }
                }
                if (selectRepayOrderList.size() > 0) {
                    // The dialog receives the ticked orders along with the latest statistics
                    // response and the chosen buyer.
                    repayDialog.showDialog(selectRepayOrderList, buyZXOrderTJData, choiceBuyer);
                } else {
                    Toast.makeText(mActivity, "请勾选还款订单", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_buyzx_sq_hkjl:
                //还款记录查看
                repayRecordDialog.showDialog();
                break;
        }
    }


    /**
     * 打印订单
     */
    private void printOrder(long orderId) {
        // Fetches the order by id and posts its data on EventBus, leaving printing to whichever
        // subscriber handles that type; only setIsNullify calls this.
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        MyOkGo.get(params, Api.ORDER_getOneById, false, getActivity(), new JsonCallback<OrderBean>(getActivity(), true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean bean, Response response) {
                EventBus.getDefault().post(bean.data);
            }
        });
    }


    /**
     * 全部买家
     */
    private void getBuyerAll() {
        // Highlights the all-buyers label and greys the owing one; getBuyQS does the reverse.
        buyzx_qbmj.setTextColor(getResources().getColor(R.color.base_color));
        buyzx_qsmj.setTextColor(getResources().getColor(R.color.text_gray));
        // State 3 asks the user-list endpoint for all buyers and 4 for owing buyers; getDKYGList
        // uses the same endpoint with 5.
        buyerState = 3;
        getBuyList();
    }

    /**
     * 欠收买家
     */
    private void getBuyQS() {
        buyzx_qbmj.setTextColor(getResources().getColor(R.color.text_gray));
        buyzx_qsmj.setTextColor(getResources().getColor(R.color.base_color));
        buyerState = 4;
        getBuyList();
    }


    /**
     * 获取买家列表
     */
    private void getBuyList() {
        HttpParams params = new HttpParams();
        params.put("state", buyerState);
        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<BuyZXBean>(getActivity(), false, BuyZXBean.class) {
            @Override
            public void onJsonSuccess(BuyZXBean bean, Response response) {
                // The list is cleared before any checks, so an empty or null response leaves no
                // buyers shown.
                buyZXDataList.clear();
                List<UserBean.UserData> data = bean.data;
                if (data != null && data.size() > 0) {
                    // Selection rule: keep the previous buyer if its id is in the new data,
                    // otherwise take the first entry. For example, previous id 7 with data ids 3
                    // and 7 keeps 7, while data ids 3 and 5 selects 3.
                    if (choiceBuyer == null) {
                        choiceBuyer = data.get(0);
                        choiceBuyer.isChoice = true;
                    } else {
                        boolean isGet = false;
                        for (UserBean.UserData buyer : data) {
                            // Comparing String.valueOf of both ids matches equal Long values by
                            // content, and two null ids also match.
                            if (String.valueOf(buyer.id).equals(String.valueOf(choiceBuyer.id))) {
                                buyer.isChoice = true;
                                isGet = true;
                                choiceBuyer = buyer;
                            }
                        }
                        if (!isGet) {
                            choiceBuyer = data.get(0);
                            choiceBuyer.isChoice = true;
                        }
                    }
                    buyZXDataList.addAll(data);
                    // Index labels are the distinct usernameHead values in list order, so each
                    // letter appears once, in the order of its first buyer.
                    List<String> nums = buyZXDataList.stream().map(user -> user.usernameHead).distinct().collect(Collectors.toList());
                    buyzx_numberindex.setNums(nums.toArray(new String[nums.size()]));
                    buyzx_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String s) {
                            // Tapping a label scrolls to the first buyer with that head; a label
                            // with no match does nothing.
                            if (buyZXDataList.size() > 0) {
                                for (int i = 0; i < buyZXDataList.size(); i++) {
                                    UserBean.UserData userData = buyZXDataList.get(i);
                                    if (userData.usernameHead.equals(s)) {
                                        buyzx_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // With no buyers the selection is cleared, so the autoRefresh below makes
                    // getOrderList empty the order list.
                    choiceBuyer = null;
                    buyzx_numberindex.setNums(new String[]{});
                }
                // Reloads the orders for the resolved buyer, which keeps the order pane in step
                // with every buyer-list response.
                buyzx_order_refreshlayout.autoRefresh();
                buyZXAdapter.setBuyerState(buyerState);
                buyZXAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 删除买家
     */
    private void deleteUser(UserBean.UserData userData) {
        // The delete is sent as the buyer id with isDelete true; on success the buyer list is
        // reloaded under the all-buyers filter.
        HttpParams params = new HttpParams();
        params.put("id", userData.id);
        params.put("isDelete", true);
        MyOkGo.post(params, Api.DELETEUSER, getActivity(), new JsonCallback<BuyZXBean>(getActivity(), true, BuyZXBean.class) {
            @Override
            public void onJsonSuccess(BuyZXBean bean, Response response) {
                addBuyerDialog.dismiss();
                getBuyerAll();
            }
        });
    }


    /**
     * 获取订单列表和合计
     */
    private void getOrderList() {
        // Without a chosen buyer no request is made, so the list is emptied and both indicators
        // are stopped here, since no onFinish callback will run.
        if (choiceBuyer == null) {
            buyZXOrderList.clear();
            buyZXOrderAdapter.notifyDataSetChanged();
            buyzx_order_refreshlayout.finishRefresh();
            buyzx_order_refreshlayout.finishLoadMore();
            return;
        }
        queryOrderDTO.buyerUserId = choiceBuyer.id;
        // The whole query object, including page, pageSize, filters and dates, is posted as a JSON
        // body; the response carries both totals and one page of orders.
        MyOkGo.post(MySingleCase.getGson().toJson(queryOrderDTO), Api.ORDER_GETLISTANDTJ2, true, getActivity(), new JsonCallback<BuyZXOrderTJBean>(getActivity(), false, BuyZXOrderTJBean.class) {
            @Override
            public void onJsonSuccess(BuyZXOrderTJBean bean, Response response) {
                // Totals are rewritten from every response, including load-more pages.
                buyZXOrderTJData = bean.data;
                buyzx_danshu.setText("共计：" + buyZXOrderTJData.singularTotal + "单");
                buyzx_jine.setText("合计：" + buyZXOrderTJData.moneyTotal + "元");
                List<OrderBean.OrderData> orderDataList = buyZXOrderTJData.orderList;
                if (orderDataList != null && orderDataList.size() > 0) {
                    // Page 1 replaces the list and later pages append, and page only advances when
                    // rows came back. For example, page 1 with pageSize 10 returns 10 rows and
                    // page becomes 2; a load-more returning none shows the no-more-data toast and
                    // page stays 2.
                    if (queryOrderDTO.page == 1) {
                        buyZXOrderList.clear();
                    }
                    buyZXOrderList.addAll(orderDataList);
                    buyZXOrderAdapter.notifyDataSetChanged();
                    queryOrderDTO.page++;
                } else {
                    if (queryOrderDTO.page == 1) {
                        buyZXOrderList.clear();
                        buyZXOrderAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Runs after the request ends, stopping both indicators and recomputing selection
            // totals because the list may have been replaced.
            @Override
            public void onFinish() {
                super.onFinish();
                buyzx_order_refreshlayout.finishRefresh();
                buyzx_order_refreshlayout.finishLoadMore();
                jisuan();
            }
        });
    }

    /**
     * 作废订单
     */
    private void setIsNullify(OrderBean.OrderData orderData, boolean isNullify) {
        // Sends the order id and the nullify flag; on success the list reloads, and when
        // nullifying, the local order is marked and re-fetched for printing via printOrder.
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id);
        params.put("isNullify", isNullify);
        MyOkGo.post(params, Api.ORDER_SETISNULLIFY, true, getActivity(), new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                buyzx_order_refreshlayout.autoRefresh();
                if (isNullify) {
                    orderData.isNullify = true;
                    printOrder(orderData.id);
                }
            }
        });
    }


    /**
     * 改单
     */
    private void setUpdate(OrderBean.OrderData orderData) {
        // Sends the order id to the update endpoint, reloads the list, then posts a
        // BuyerOrderXGEvent carrying only the order's buyer id and name.
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id);
        MyOkGo.post(params, Api.ORDER_UPDATE, true, getActivity(), new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                buyzx_order_refreshlayout.autoRefresh();
                //通知修改订单操作
                BuyerOrderXGEvent buyerOrderXGEvent = new BuyerOrderXGEvent();
                UserBean.UserData userData = new UserBean.UserData();
                userData.id = orderData.buyerUserId;
                userData.username = orderData.buyerUsername;
                buyerOrderXGEvent.buyerData = userData;
                EventBus.getDefault().post(buyerOrderXGEvent);
            }
        });
    }

    /**
     * Each time the fragment is shown, the staff list for the spinner is rebuilt.
     */
    @Override
    protected void onShow() {
        super.onShow();
        getDKYGList();
    }

    /**
     * 获取下单员工
     */
    private void getDKYGList() {
        // Resetting to the placeholder first keeps repeated shows from duplicating entries.
        dkygList.clear();
        dkygList.add(new UserBean.UserData("全部"));
        HttpParams params = new HttpParams();
        params.put("state", 5);
        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean bean, Response response) {
                List<UserBean.UserData> userDataList = bean.data;
                if (userDataList != null && userDataList.size() > 0) {
                    dkygList.addAll(userDataList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Notifying in onFinish refreshes the spinner even when no staff came back,
                // leaving only the placeholder.
                dkygAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 查询指定买家的待还款信息
     */
    private void getToBeRepaidInfo(Long buyerUserId) {
        HttpParams params = new HttpParams();
        // The buyer id passed in is sent as-is; the returned outstanding info is shown in the
        // repayment dialog, whose success callback refreshes the orders.
        params.put("buyerUserId", buyerUserId);
        MyOkGo.post(params, Api.ORDER_GETTOBEREPARDINFO, getActivity(), new JsonCallback<ToBeRepardInfoBean>(getActivity(), false, ToBeRepardInfoBean.class) {
            @Override
            public void onJsonSuccess(ToBeRepardInfoBean bean, Response response) {
                ToBeRepardInfoBean.ToBeRepardInfoData data = bean.data;
                //弹框展示还款信息
                orderRepaymentDialog.showDialog(data);
            }
        });
    }

    /**
     * 获取分享买家支出情况统计
     */
    private void getShareExpendCountByBuyer(Long buyerId, int expendType) {
        HttpParams params = new HttpParams();
        params.put("buyerId", buyerId);
        // Fetches the buyer's expenditure summary and hands it, with expendType, to an EventBus
        // subscriber for sharing; expendType itself is not sent to the server.
        MyOkGo.get(params, Api.share_expendCountByBuyer, getActivity(), new JsonCallback<BuyerExpendCountBean>(getActivity(), false, BuyerExpendCountBean.class) {
            @Override
            public void onJsonSuccess(BuyerExpendCountBean bean, Response response) {
                BuyerExpendCountBean.BuyerExpendCountData buyerExpendCountData = bean.data;
                WXShareBuyerExpentCountEvent wxShareBuyerExpentCountEvent = new WXShareBuyerExpentCountEvent();
                wxShareBuyerExpentCountEvent.expendType = expendType;
                wxShareBuyerExpentCountEvent.countData = buyerExpendCountData;
                EventBus.getDefault().post(wxShareBuyerExpentCountEvent);
            }
        });
    }

    /**
     * Runs on the main thread; if the event names a buyer, that buyer becomes choiceBuyer first,
     * so getBuyList keeps it selected when its id is in the reloaded list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateOrderEvent event) {
        //买家订单刷新事件
        if (event.buyerData != null) {
            //这里更新选中的买家
            choiceBuyer = event.buyerData;
        }
        // Reloads with the current buyerState, keeping whichever of the all or owing filters was
        // active.
        getBuyList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initDataView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 计算勾选的赊欠总金额
     */
    private void jisuan() {
        // Sums the outstanding amount of ticked orders. For example, ticked orders with
        // moneyActual 100 and repayAlreadyMoney 30, and with 50 and 0, contribute 70 and 50 over 2
        // orders.
        double totalMoney = 0;
        int totalNum = 0;
        for (OrderBean.OrderData order : buyZXOrderList) {
            if (order.isChoice) {
                totalNum++;
                totalMoney += order.moneyActual - order.repayAlreadyMoney; //应收金额-已还款金额，等于 待还款金额
                // The running sum passes through MyJiSuan.sswr after each addition, not only at
                // the end.
                totalMoney = MyJiSuan.sswr(totalMoney);//精度计算处理
            }
        }
        boolean isAllChoice = false;
        // The select-all box is checked only when every loaded order is ticked and at least one
        // exists, so an empty list leaves it unchecked.
        if (buyZXOrderList.size() == totalNum && totalNum > 0) {
            isAllChoice = true;
        }
        layout_buyzx_sq_choice_all.setChecked(isAllChoice);
        // The double is shown through string concatenation, so a whole sum such as 120 appears as
        // 120.0.
        layout_buyzx_sq_choice_all_money.setText(totalMoney + "");
        layout_buyzx_sq_choice_all_num.setText("(" + totalNum + "单)");
    }
}
