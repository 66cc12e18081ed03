/*
 * Shows the details of one order in a right-styled dialog and offers the actions allowed on it.
 * showDialog stores the order id and calls getOrderDetail, which first hides every action button
 * and then fetches the order. Its callback picks the buttons or notice to show from ownership,
 * user type, filing, void and payment state. It then fills the header and item list and starts two
 * follow-up requests for repayment and payment records. Clicks go through myClick by view id; each
 * confirmed action sends one request and, on success, notifies the optional listener, posts
 * EventBus events and dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderDetailInfoAdapter;
import com.selvonix.yysc.adapter.PayOrderAdapter;
import com.selvonix.yysc.adapter.RepayOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderListBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.RepayOrderBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.HuanKuanSuccessEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintOrderDataEvent;
import com.selvonix.yysc.eventbus.WXShareOrderEvent;
import com.selvonix.yysc.utils.GlideUtils;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单中心 订单详情
 */
public class OrderDetailInfoDialog extends BaseDialog {
    ScrollView dialog_order_detail_info_scrollview;

    /**
     * The view fields below are package-private so the generated binder in this package can assign
     * them. They stay null until ButterKnife.bind runs in onCreate.
     */
    TextView item_buyzx_order_mjdh;
    /**
     * getOrderDetail sets this header background to a different color for each state.
     */
    RelativeLayout item_buyzx_order_state_bg;
    TextView item_buyzx_order_state_money_tips;
    TextView item_buyzx_order_state;
    TextView item_buyzx_order_buyer;
    TextView item_buyzx_order_zongji;
    TextView item_buyzx_order_zjszzl;
    TextView item_buyzx_order_jiage;
    TextView item_buyzx_order_youhui;
    TextView item_buyzx_order_time;
    TextView dialog_order_detail_info_notes;
    /**
     * Lists every cart entry of the order, including entries flagged isDelete.
     */
    MaxRecyclerView item_buyzx_order_recyclerview;
    LinearLayout dialog_order_detail_info_sqfj_layout;
    ImageView dialog_order_detail_info_sqfj_img;
    LinearLayout dialog_order_detail_info_xsy_layout;
    TextView dialog_order_detail_info_xsy_tv;
    /**
     * showDialog and getOrderRepayList both hide this section; it is shown only when the repayment
     * list comes back non-empty.
     */
    LinearLayout dialog_order_detail_info_hkjl_layout;

    MaxRecyclerView dialog_order_detail_info_hkjl_recyclerview;
    MaxRecyclerView dialog_order_detail_info_fkjl_recyclerview;

    /**
     * The action buttons start INVISIBLE on each load, and getOrderDetail reveals only the ones
     * this order and user allow.
     */
    TextView item_buyzx_order_zf;
    TextView item_buyzx_order_hf;
    TextView item_buyzx_order_xg;
    TextView item_buyzx_order_share;
    TextView dialog_order_detail_info_ggzt;
    TextView dialog_order_detail_info_czhk;
    TextView dialog_order_detail_info_cxhk;
    /**
     * Shown in place of actions when the order cannot be changed from this account, with the
     * reason set in getOrderDetail.
     */
    TextView dialog_order_detail_info_tishi;

    /**
     * The context passed to the constructor. It is used for requests, resources, toasts and child
     * dialogs.
     */
    private Context mContext;

    /**
     * Optional. Each success callback checks it for null before calling it.
     */
    private OnDialogClickListener onDialogClickListener;
    /**
     * Created once in onCreate. Its success listener reloads this order.
     */
    private RepayDialog repayDialog;//还款
    /**
     * The order from the latest detail response. It is null until the first response arrives, and
     * every action in myClick and the repayment callback read it.
     */
    private OrderBean.OrderData mOrderData;

    /**
     * Set by showDialog and sent by getOrderDetail, including when the repay listener reloads the
     * order.
     */
    private Long mOrderId = null;

    /**
     * Read once in onCreate. Its type chooses the TbUserType branch in getOrderDetail.
     */
    private UserBean.UserData loginUserData;

    private OrderDetailInfoAdapter mAdapter;
    /**
     * Handed to mAdapter, then refilled in place on each load before the adapter is notified.
     */
    private List<OrderCarBean.OrderCarData> mList;

    private RepayOrderAdapter repayOrderAdapter;//还款记录
    /**
     * Refilled from the repayment request. The section holding it shows only when the result is
     * non-empty.
     */
    private List<RepayData.RepayOrderData> repayOrderDataList;

    private PayOrderAdapter payOrderAdapter;//付款记录
    /**
     * Refilled from the payment-record request and never filtered.
     */
    private List<OrderBean.OrderData> payList;

    /**
     * Uses the MyDialogRight style. The views do not exist until onCreate runs on the first show.
     */
    public OrderDetailInfoDialog(@NonNull Context context) {
        super(context, R.style.MyDialogRight);
        mContext = context;
    }

    /**
     * Binds the views after setContentView, because ButterKnife can only find ids in an inflated
     * layout. Then it builds the repay dialog and the three lists with their adapters. It runs
     * once per dialog instance, so later showDialog calls refill these lists rather than replace
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_detail_info);
        ButterKnife.bind(this);
        showRight();

        // Cached for the dialog's lifetime. The ownership check in getOrderDetail fetches the
        // login info again.
        loginUserData = MySingleCase.getLoginInfo(mContext);

        repayDialog = new RepayDialog(mContext);
        repayDialog.setOnRepayListener(new RepayDialog.OnRepayListener() {//还款成功
            @Override
            public void repaySuccess() {
                // The event tells other screens about the repayment. The reload brings this
                // dialog's state, amounts and buttons back in line with the server.
                EventBus.getDefault().post(new HuanKuanSuccessEvent());
                getOrderDetail();//再次请求 刷新订单数据
            }
        });

        mList = new ArrayList();
        mAdapter = new OrderDetailInfoAdapter(mList);
        item_buyzx_order_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        item_buyzx_order_recyclerview.setAdapter(mAdapter);

        //还款记录
        repayOrderDataList = new ArrayList<>();
        repayOrderAdapter = new RepayOrderAdapter(repayOrderDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // With stackFromEnd and reverse layout together, item 0 sits at the bottom, so the records
        // display in reverse list order.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        dialog_order_detail_info_hkjl_recyclerview.setLayoutManager(layoutManager);
        dialog_order_detail_info_hkjl_recyclerview.setAdapter(repayOrderAdapter);
        //付款记录
        payList = new ArrayList<>();
        payOrderAdapter = new PayOrderAdapter(mContext, payList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setStackFromEnd(true);
        layoutManager1.setReverseLayout(true);
        dialog_order_detail_info_fkjl_recyclerview.setLayoutManager(layoutManager1);
        dialog_order_detail_info_fkjl_recyclerview.setAdapter(payOrderAdapter);

        // The child-click listener only reports registered child ids, so each row's print view
        // must be listed here.
        mAdapter.addChildClickViewIds(R.id.item_order_detail_info_dy);//便于区分 监听
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
                if (view.getId() == R.id.item_order_detail_info_dy) {
                    OrderDataPrintEvent event = new OrderDataPrintEvent();
                    event.data = mOrderData;
                    // position is the 1-based number getOrderDetail gives each non-deleted entry,
                    // so subtracting 1 gives its index among those entries. For example, the third
                    // non-deleted entry has position 3 and is sent as 2.
                    event.orderCarDataPosition = mList.get(position).position - 1;
                    event.printerNum = 1;

                    EventBus.getDefault().post(event);
                }
            }
        });

    }

    /**
     * Needs a non-null orderData. Only its id is used; everything else is reloaded from the
     * server.
     */
    public void showDialog(final OrderBean.OrderData orderData) {
        showDialog(orderData.id);
    }

    /**
     * show() comes first because on the first call it triggers onCreate, which binds the views
     * this method then touches. The repayment section stays hidden until the new order's records
     * arrive.
     */
    public void showDialog(Long orderId) {
        show();
        dialog_order_detail_info_hkjl_layout.setVisibility(View.GONE);

        this.mOrderId = orderId;
        getOrderDetail();
    }

    //重新刷新数据
    private void getOrderDetail() {
        // Hides every action and the notice before the request, so buttons from a previously shown
        // order cannot stay usable. INVISIBLE keeps their layout space, so the row does not shift
        // when some of them reappear.
        item_buyzx_order_xg.setVisibility(View.INVISIBLE);
        item_buyzx_order_zf.setVisibility(View.INVISIBLE);
        item_buyzx_order_hf.setVisibility(View.INVISIBLE);

        dialog_order_detail_info_ggzt.setVisibility(View.INVISIBLE);
        dialog_order_detail_info_czhk.setVisibility(View.INVISIBLE);
        dialog_order_detail_info_cxhk.setVisibility(View.INVISIBLE);
        dialog_order_detail_info_tishi.setVisibility(View.INVISIBLE);

        HttpParams params = new HttpParams();
        params.put("orderId", mOrderId, new boolean[0]);
        //获取订单详情
        MyOkGo.get(params, Api.ORDER_getOneById, false, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                mOrderData = orderBean.data;

                // The share button is gray once the order has been shared at least once and pink
                // otherwise. myClick applies the same rule right after a share.
                item_buyzx_order_share.setBackgroundResource(mOrderData.shareWechatNum > 0 ? R.drawable.shape_gray1_5 : R.drawable.shape_pink1_5);
                item_buyzx_order_mjdh.setText(MyJiSuan.generateNo(mOrderData.dhBuyer));

                //是否是当前登录账号开的单
                boolean isMyOrder = mOrderData.createUserId.equals(MySingleCase.getLoginInfo(OrderDetailInfoDialog.this.getContext()).id);
                // For orders opened by another account, only TYPE1 users get actions, and only
                // void or restore. Every other user type sees a notice whose wording depends on
                // whether accountBookId is set.
                if (!isMyOrder) {
                    switch (TbUserType.getUserTypeByType(loginUserData.type)) {
                        case TYPE1:
                            if (mOrderData.isNullify) {
                                item_buyzx_order_hf.setVisibility(View.VISIBLE);
                                break;
                            }
                            // Void is offered for a credit order with nothing repaid yet and for a
                            // paid order. A credit order with repayAlreadyMoney above 0, or any
                            // other state, gets no button.
                            switch (PaymentState.fromType(mOrderData.paymentState)) {
                                case SHEZHANG:
                                    if (mOrderData.repayAlreadyMoney > 0) {
                                        break;
                                    }
                                    item_buyzx_order_zf.setVisibility(View.VISIBLE);
                                    break;
                                case FUKUAN:
                                    item_buyzx_order_zf.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            if (mOrderData.accountBookId != null) {
                                dialog_order_detail_info_tishi.setVisibility(View.VISIBLE);
                                dialog_order_detail_info_tishi.setText("其他账号开单已交账，无法操作");
                                break;
                            }
                            dialog_order_detail_info_tishi.setVisibility(View.VISIBLE);
                            dialog_order_detail_info_tishi.setText("其他账号开单，无法操作");
                            break;
                    }
                } else if (mOrderData.accountBookId != null) {//已交账
                    switch (TbUserType.getUserTypeByType(loginUserData.type)) {
                        case TYPE1:
                            if (mOrderData.isNullify) {
                                item_buyzx_order_hf.setVisibility(View.VISIBLE);
                                break;
                            }
                            switch (PaymentState.fromType(mOrderData.paymentState)) {
                                case SHEZHANG:
                                    if (mOrderData.repayAlreadyMoney > 0) {
                                        break;
                                    }
                                    item_buyzx_order_zf.setVisibility(View.VISIBLE);
                                    break;
                                case FUKUAN:
                                    item_buyzx_order_zf.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            dialog_order_detail_info_tishi.setVisibility(View.VISIBLE);
                            dialog_order_detail_info_tishi.setText("该订单已交账，无法操作");
                            break;
                    }
                } else if (mOrderData.isNullify) {//已作废
                    item_buyzx_order_hf.setVisibility(View.VISIBLE);
                } else {
                    // Own, unfiled, live order. A credit order with a partial repayment, such as
                    // 30 repaid, gets only repay. A credit order with nothing repaid gets void,
                    // edit and repay. A paid order gets void, edit and change-state. A repaid
                    // order gets only the notice, and any other state shows nothing.
                    switch (PaymentState.fromType(mOrderData.paymentState)) {
                        case SHEZHANG:
                            if (mOrderData.repayAlreadyMoney > 0) {
                                dialog_order_detail_info_czhk.setVisibility(View.VISIBLE);
                                break;
                            }
                            item_buyzx_order_zf.setVisibility(View.VISIBLE);
                            item_buyzx_order_xg.setVisibility(View.VISIBLE);
                            dialog_order_detail_info_czhk.setVisibility(View.VISIBLE);
                            break;
                        case FUKUAN:
                            item_buyzx_order_zf.setVisibility(View.VISIBLE);
                            item_buyzx_order_xg.setVisibility(View.VISIBLE);
                            dialog_order_detail_info_ggzt.setVisibility(View.VISIBLE);
                            break;
                        case HUANKUAN:
                            dialog_order_detail_info_tishi.setVisibility(View.VISIBLE);
                            dialog_order_detail_info_tishi.setText("该订单已还款，无法作废修改");
                            break;
                        default:
                            break;
                    }
                }

                // Every path below assigns both strings, which the compiler requires before the
                // setText calls further down.
                String jiage;//金额
                String youhui;//多收/优惠
                // A voided order shows moneyActual. The sign of moneyOvercharge picks the label:
                // positive shows as overcharge, negative as a discount with the sign dropped. For
                // example, -5 gives the discount label with doubleTrans(5), and 0 gives no suffix.
                if (mOrderData.isNullify) {//已作废
                    item_buyzx_order_state_bg.setBackgroundResource(R.color.gray_4);
                    item_buyzx_order_state_money_tips.setText("作废金额：");
                    jiage = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                    if (mOrderData.moneyOvercharge > 0) {
                        youhui = "(多收" + MyJiSuan.doubleTrans(mOrderData.moneyOvercharge) + "元)";
                    } else if (mOrderData.moneyOvercharge < 0) {
                        youhui = "(优惠" + MyJiSuan.doubleTrans(-mOrderData.moneyOvercharge) + "元)";
                    } else {
                        youhui = "";
                    }
                    item_buyzx_order_state.setText("已作废");
                    item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_4));
                } else {
                    switch (PaymentState.fromType(mOrderData.paymentState)) {
                        case SHEZHANG://赊账
                            item_buyzx_order_state_money_tips.setText("赊欠金额：");
                            jiage = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                            // A credit order with some repayment shows as not fully repaid, and
                            // the repaid sum takes the place of the adjustment text.
                            if (mOrderData.repayAlreadyMoney > 0) {
                                youhui = "(已还" + MyJiSuan.doubleTrans(mOrderData.repayAlreadyMoney) + "元)";
                                item_buyzx_order_state_bg.setBackgroundResource(R.color.pink_1);
                                item_buyzx_order_state.setText("未还清");
                                item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.pink_1));
                                break;
                            }
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.red_1);
                            item_buyzx_order_state.setText("未付款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.red_1));
                            youhui = "";
                            break;
                        case FUKUAN://已付款
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.base_color);
                            item_buyzx_order_state_money_tips.setText("付款金额：");
                            jiage = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                            if (mOrderData.moneyOvercharge > 0) {
                                youhui = "(多收" + MyJiSuan.doubleTrans(mOrderData.moneyOvercharge) + "元)";
                            } else if (mOrderData.moneyOvercharge < 0) {
                                youhui = "(优惠" + MyJiSuan.doubleTrans(-mOrderData.moneyOvercharge) + "元)";
                            } else {
                                youhui = "";
                            }
                            item_buyzx_order_state.setText("已付款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.base_color));
                            break;
                        case HUANKUAN://已还款
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.yellow_2);
                            item_buyzx_order_state_money_tips.setText("还款金额：");
                            jiage = MyJiSuan.doubleTrans(mOrderData.repayAlreadyMoney) + "元";
                            // A repaid order shows the repaid total. The jqJian result of the
                            // repaid and actual amounts picks the label, positive as overcharge
                            // and negative as a discount with the sign dropped.
                            double overMoney = MyJiSuan.jqJian(mOrderData.repayAlreadyMoney, mOrderData.moneyActual);
                            if (overMoney > 0) {
                                youhui = "(多收" + MyJiSuan.doubleTrans(overMoney) + "元)";
                            } else if (overMoney < 0) {
                                youhui = "(优惠" + MyJiSuan.doubleTrans(-overMoney) + "元)";
                            } else {
                                youhui = "";
                            }
                            item_buyzx_order_state.setText("已还款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.yellow_2));
                            break;
                        // For an unrecognised state, both texts are emptied so the previous
                        // order's amounts do not stay on screen. The header color and state label
                        // are left as they were.
                        default:
                            jiage = "";
                            youhui = "";
                            break;
                    }
                }

                // Both requests start here. Once this callback finishes, the repayment response
                // can replace the amount texts set below for repaid orders.
                getOrderRepayList(mOrderData);
                getOrderHisList(mOrderData.id);

                // The text is set even when the name is empty, but the wrapper is hidden in that
                // case so it never shows.
                dialog_order_detail_info_xsy_tv.setText("销售员：" + mOrderData.salerUsername);
                if (TextUtils.isEmpty(mOrderData.salerUsername)) {
                    dialog_order_detail_info_xsy_layout.setVisibility(View.GONE);
                } else {
                    dialog_order_detail_info_xsy_layout.setVisibility(View.VISIBLE);
                }

                // The attachment row shows only when there is an image URL. img_bg is passed as
                // the fallback image.
                if (TextUtils.isEmpty(mOrderData.btsqlrImgUrl)) {
                    dialog_order_detail_info_sqfj_layout.setVisibility(View.GONE);
                } else {
                    dialog_order_detail_info_sqfj_layout.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewSaveC(mContext, mOrderData.btsqlrImgUrl, dialog_order_detail_info_sqfj_img, R.mipmap.img_bg);
                }

                item_buyzx_order_jiage.setText(jiage);
                item_buyzx_order_youhui.setText(youhui);
                item_buyzx_order_buyer.setText(mOrderData.buyerUsername);

                // Counts and numbers only the entries without isDelete, summing their quantities
                // and weights with jqJia. For example, entries A, B (deleted) and C give A
                // position 1, C position 2 and a count of 2, while B keeps whatever position it
                // had.
                int spgs = 0;//商品个数
                double zjjs = 0.0;//总件数
                double zjzl = 0.0;//总重量
                List<OrderCarBean.OrderCarData> orderCarList = mOrderData.orderCarList;
                if (orderCarList != null && orderCarList.size() > 0) {
                    int position = 0;
                    for (OrderCarBean.OrderCarData orderCarData : orderCarList) {
                        //跳过已删除的商品
                        if (!orderCarData.isDelete) {
                            spgs++;
                            position++;
                            orderCarData.position = position;

                            zjjs = MyJiSuan.jqJia(zjjs, orderCarData.buyWarehousingNum);
                            zjzl = MyJiSuan.jqJia(zjzl, orderCarData.buyWeight);
                        }
                    }
                }
                // mList receives every entry, deleted ones included, and the adapter is notified
                // after the refill.
                mList.clear();
                if (orderCarList != null) mList.addAll(orderCarList);
                mAdapter.notifyDataSetChanged();
                // The header total uses moneyReceivable, which can differ from the amount shown in
                // the status area.
                item_buyzx_order_zongji.setText(spgs + "个商品共计" + MyJiSuan.doubleTrans(mOrderData.moneyReceivable) + "元");
                item_buyzx_order_zjszzl.setText("总件数：" + MyJiSuan.doubleTrans(zjjs) + "     总重量：" + MyJiSuan.doubleTrans(zjzl));
                item_buyzx_order_time.setText(mOrderData.createDate + "    " + mOrderData.createUserName + "（" + MyJiSuan.generateNo(mOrderData.dhMy) + "）");

                // A missing note shows as an empty note rather than the text null.
                String payNotes = TextUtils.isEmpty(mOrderData.payNotes) ? "" : mOrderData.payNotes;
                dialog_order_detail_info_notes.setText("备注：" + payNotes);
            }

            @Override
            public void onFinish() {
                // The scroll is posted so it runs after the new content is laid out; scrolling at
                // once would use the old height.
                super.onFinish();
                //回到顶部
                dialog_order_detail_info_scrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog_order_detail_info_scrollview.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
    }

    /**
     * Clears the list and notifies first, so the previous order's payment records vanish at once.
     * The response data is then appended and the adapter notified again.
     */
    private void getOrderHisList(Long orderId) {
        payList.clear();
        payOrderAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        params.put("orderId", orderId, new boolean[0]);
        //获取 付款记录
        MyOkGo.post(params, Api.ORDER_getOrderHisList, true, mContext, new JsonCallback<OrderListBean>(mContext, false, OrderListBean.class) {
            @Override
            public void onJsonSuccess(OrderListBean OrderListBean, Response response) {
                payList.addAll(OrderListBean.data);
                payOrderAdapter.notifyDataSetChanged();
            }
        });
    }


    //获取还款记录
    private void getOrderRepayList(OrderBean.OrderData orderBean) {
        // Hides the section and clears its list before the request, so an order with no records
        // keeps the section hidden.
        dialog_order_detail_info_hkjl_layout.setVisibility(View.GONE);
        repayOrderDataList.clear();
        repayOrderAdapter.notifyDataSetChanged();
        HttpParams params = new HttpParams();
        params.put("orderId", orderBean.id, new boolean[0]);
        //获取 还款记录
        MyOkGo.post(params, Api.repay_getOrderRepayList, true, mContext, new JsonCallback<RepayOrderBean>(mContext, false, RepayOrderBean.class) {
            @Override
            public void onJsonSuccess(RepayOrderBean RepayOrderBean, Response response) {
                // A null or empty result leaves the section hidden and the amount texts untouched.
                if (RepayOrderBean.data != null && RepayOrderBean.data.size() > 0) {
                    dialog_order_detail_info_hkjl_layout.setVisibility(View.VISIBLE);

                    repayOrderDataList.addAll(RepayOrderBean.data);
                    repayOrderAdapter.notifyDataSetChanged();

                    double hkjg = 0;//还款价格
                    double yhjg = 0;//优惠价格
                    String yh = "";//优惠
                    // For repaid orders the amounts are rebuilt from the records: each non-deleted
                    // record adds repayRealityMoney to the total and repayOverMoney to the
                    // adjustment. For example, records of 100 with -5 and 50 with 0 give a total
                    // of 150 and the discount label with doubleTrans(5). A zero adjustment adds no
                    // suffix.
                    if (mOrderData.paymentState == PaymentState.HUANKUAN.getType()) {//已还款
                        for (RepayData.RepayOrderData data : repayOrderDataList) {
                            if (!data.repayIsDelete) {//不是已经删除 的还款记录
                                hkjg = MyJiSuan.jqJia(hkjg, data.repayRealityMoney);
                                yhjg = MyJiSuan.jqJia(yhjg, data.repayOverMoney);
                            }
                        }
                        if (yhjg > 0) {
                            yh = "(多收" + MyJiSuan.doubleTrans(yhjg) + "元)";
                        } else if (yhjg < 0) {
                            yh = "(优惠" + MyJiSuan.doubleTrans(-yhjg) + "元)";
                        }
                        item_buyzx_order_jiage.setText(MyJiSuan.doubleTrans(hkjg) + "元");
                        item_buyzx_order_youhui.setText(yh);
                    }
                }
            }
        });

    }

    /**
     * Single click handler for every bound view, chosen by id. Every case except close and close2
     * reads mOrderData, which is set only after a detail response arrives. Actions that change the
     * order ask for confirmation through UIUtils.showTip and run only from its submit callback.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            // Confirming sends state 2 to the server through setState.
            case R.id.dialog_order_detail_info_cxhk://撤销还款
                UIUtils.showTip(getContext(), "提示", "确定撤销还款？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setState(mOrderData, 2);
                    }
                });
                break;
            // Repays this single order, passing a buyer that holds only id and username. On
            // success, the listener set in onCreate posts HuanKuanSuccessEvent and reloads the
            // order.
            case R.id.dialog_order_detail_info_czhk://还款
                List<OrderBean.OrderData> orderDataList = new ArrayList<>();
                orderDataList.add(mOrderData);
                UserBean.UserData buyer = new UserBean.UserData();
                buyer.id = mOrderData.buyerUserId;
                buyer.username = mOrderData.buyerUsername;
                repayDialog.showDialog(orderDataList, null, buyer);
                break;
            // Confirming sends state 1 to the server through setState.
            case R.id.dialog_order_detail_info_ggzt://更改状态
                UIUtils.showTip(getContext(), "提示", "确定更改成未付款？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setState(mOrderData, 1);
                    }
                });
                break;
            case R.id.dialog_order_detail_info_sqfj_img://申请附件
                new ImgPreviewDialog(mContext).showDialog(GlideUtils.imgurl(mOrderData.btsqlrImgUrl));
                break;
            // Posts a print request for the whole order with printerNum 1, as the per-row print
            // does. The dialog stays open.
            case R.id.item_buyzx_order_dy:
                PrintOrderDataEvent event = new PrintOrderDataEvent();
                event.orderData = mOrderData;
                event.printerNum = 1;

                EventBus.getDefault().post(event);
                break;
            case R.id.item_buyzx_order_hf:
                UIUtils.showTip(getContext(), "提示", "确认撤销作废该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(mOrderData, false);
                    }
                });
                break;
            case R.id.item_buyzx_order_share:
                // Counts the share locally so the button turns gray at once. The next detail load
                // replaces this count with the server's value.
                mOrderData.shareWechatNum++;
                item_buyzx_order_share.setBackgroundResource(mOrderData.shareWechatNum > 0 ? R.drawable.shape_gray1_5 : R.drawable.shape_pink1_5);

                WXShareOrderEvent wxShareOrderEvent = new WXShareOrderEvent();
                wxShareOrderEvent.orderId = mOrderData.id;

                EventBus.getDefault().post(wxShareOrderEvent);
                break;
            case R.id.item_buyzx_order_xg:
                UIUtils.showTip(getContext(), "提示", "确认修改该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setUpdate(mOrderData);
                    }
                });
                break;
            case R.id.item_buyzx_order_zf:
                UIUtils.showTip(getContext(), "提示", "确认作废该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(mOrderData, true);
                    }
                });
                break;
            // Both close views only dismiss the dialog; no request is sent.
            case R.id.close:
            case R.id.close2:
                this.dismiss();
                break;
            default:
                break;
        }
    }


    //更改订单状态
    private void setState(final OrderBean.OrderData orderData, final int paymentState) {
        // Sends orderId and the given state. On success it shows the server message, reports
        // through setIsNullifySuccess (the same callback void and restore use) and closes. No
        // local state is changed, so reopening the dialog loads fresh data.
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id, new boolean[0]);
        params.put("state", paymentState, new boolean[0]);
        MyOkGo.post(params, Api.ORDER_setState, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();

                if (onDialogClickListener != null) onDialogClickListener.setIsNullifySuccess();

                dismiss();
            }
        });
    }

    //作废订单
    private void setIsNullify(final OrderBean.OrderData orderData, final boolean isNullify) {
        // On success, voiding marks the local order as voided before posting it in a
        // PrintOrderDataEvent, so the posted order carries the voided flag. Restoring posts
        // nothing. printerNum is not set on this event.
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id, new boolean[0]);
        params.put("isNullify", isNullify, new boolean[0]);
        MyOkGo.post(params, Api.ORDER_SETISNULLIFY, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();

                if (onDialogClickListener != null) onDialogClickListener.setIsNullifySuccess();

                if (isNullify) {//是作废
                    orderData.isNullify = true;
                    PrintOrderDataEvent event = new PrintOrderDataEvent();
                    event.orderData = orderData;

                    EventBus.getDefault().post(event);
                }
                dismiss();
            }
        });
    }

    //修改订单
    private void setUpdate(final OrderBean.OrderData orderData) {
        // Sends only orderId. On success it reports updateOrderSuccess, posts a BuyerOrderXGEvent
        // with a buyer built from the order's buyer id and name, and closes.
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id, new boolean[0]);
        MyOkGo.post(params, Api.ORDER_UPDATE, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();

                if (onDialogClickListener != null) onDialogClickListener.updateOrderSuccess();

                BuyerOrderXGEvent event = new BuyerOrderXGEvent();
                UserBean.UserData buyer = new UserBean.UserData();
                buyer.id = orderData.buyerUserId;
                buyer.username = orderData.buyerUsername;
                event.buyerData = buyer;

                EventBus.getDefault().post(event);
                dismiss();
            }
        });
    }

    /**
     * Optional, and it may be set before or after showing, because only request callbacks read it.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * setIsNullifySuccess fires after a state change, void or restore succeeds. updateOrderSuccess
     * fires after an edit request succeeds.
     */
    public interface OnDialogClickListener {
        void setIsNullifySuccess();

        void updateOrderSuccess();
    }
}
