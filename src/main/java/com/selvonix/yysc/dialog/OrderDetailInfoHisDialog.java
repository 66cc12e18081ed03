/*
 * Shows a read-only detail dialog for one past order, which it loads from the server by the
 * order's id. onCreate binds the views and attaches an empty list to the goods adapter. showDialog
 * then shows the dialog, scrolls to the top and starts the request. When the response arrives, the
 * state views are styled from the order's flags and payment state. The goods are numbered and
 * summed into count, piece and weight totals, and the shared list is refilled so the adapter
 * redraws.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderDetailInfoAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfoHisDialog extends BaseDialog {

    /**
     * The generated binder fills these fields when ButterKnife.bind runs in onCreate, so they are
     * null before the first show.
     */
    @Bind(R.id.dialog_title)
    TextView dialog_title;

    @Bind(R.id.dialog_order_detail_info_scrollview)
    ScrollView dialog_order_detail_info_scrollview;

    // 订单号
    @Bind(R.id.item_buyzx_order_mjdh)
    TextView item_buyzx_order_mjdh;
    // 状态
    @Bind(R.id.item_buyzx_order_state_bg)
    RelativeLayout item_buyzx_order_state_bg;
    @Bind(R.id.item_buyzx_order_state_money_tips)
    TextView item_buyzx_order_state_money_tips;
    // 状态文字
    @Bind(R.id.item_buyzx_order_state)
    TextView item_buyzx_order_state;
    // 客户名字
    @Bind(R.id.item_buyzx_order_buyer)
    TextView item_buyzx_order_buyer;
    // 总计
    @Bind(R.id.item_buyzx_order_zongji)
    TextView item_buyzx_order_zongji;
    // 总件数和总重量
    @Bind(R.id.item_buyzx_order_zjszzl)
    TextView item_buyzx_order_zjszzl;
    // 价格
    @Bind(R.id.item_buyzx_order_jiage)
    TextView item_buyzx_order_jiage;
    // 优惠
    @Bind(R.id.item_buyzx_order_youhui)
    TextView item_buyzx_order_youhui;
    // 下单时间
    @Bind(R.id.item_buyzx_order_time)
    TextView item_buyzx_order_time;
    // 备注
    @Bind(R.id.dialog_order_detail_info_notes)
    TextView dialog_order_detail_info_notes;
    @Bind(R.id.item_buyzx_order_recyclerview)
    MaxRecyclerView item_buyzx_order_recyclerview;

    /**
     * Used for the layout manager, the request and the colour lookups in the response callback.
     */
    private Context mContext;

    /**
     * Each response replaces it, and only the callback reads it.
     */
    private OrderBean.OrderData mOrderData;
    /**
     * This list is handed to the adapter in onCreate, and later updates clear and refill it
     * instead of assigning a new list.
     */
    private List<OrderCarBean.OrderCarData> mList;
    private OrderDetailInfoAdapter mAdapter;

    /**
     * The views do not exist yet, so the constructor can only pass the style and keep the context.
     */
    public OrderDetailInfoHisDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks up views in
        // the inflated layout.
        setContentView(R.layout.dialog_order_detail_info_his);
        ButterKnife.bind(this);
        showCenter();

        // The list starts empty, so the goods section shows no rows until a response arrives.
        mList = new ArrayList<>();
        mAdapter = new OrderDetailInfoAdapter(mList);
        item_buyzx_order_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        item_buyzx_order_recyclerview.setAdapter(mAdapter);
    }

    /**
     * 显示弹窗，不需要时，dismiss
     */
    public void showDialog(String title, OrderBean.OrderData orderData) {
        // show() must run first because a dialog's first show triggers onCreate, which binds the
        // views used below; setText before show would hit null fields.
        show();
        dialog_title.setText(title);

        // Posting defers the scroll until after the pending layout pass, so a reused dialog opens
        // at the top.
        dialog_order_detail_info_scrollview.post(new Runnable() {
            @Override
            public void run() {
                dialog_order_detail_info_scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // 获取订单详情
        getOrderDetail(orderData);
    }

    /**
     * 点击事件
     */
    @OnClick({
            R.id.dialog_close
    })
    public void myClick(View v) {
        // Only dialog_close is handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    /**
     * 获取Order详情
     */
    private void getOrderDetail(OrderBean.OrderData orderData) {
        final HttpParams params = new HttpParams();
        // orderData and its id must be non-null, because unboxing a null id throws before any
        // request is made.
        params.put("orderId", orderData.id.longValue());
        // The request is asynchronous and the views are filled only inside onJsonSuccess, so the
        // dialog first shows empty or earlier content.
        MyOkGo.get(params, Api.ORDER_getOneById, false, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean bean, Response response) {
                // bean.data must be non-null, because every read below goes through mOrderData.
                mOrderData = bean.data;
                item_buyzx_order_mjdh.setText(MyJiSuan.generateNo(mOrderData.dhBuyer));

                // Both strings default to empty, so a case that adds no extra text clears what an
                // earlier order left in those views.
                String money = "";
                String youhui = "";
                int sumSl = 0;
                double sumJs = 0d;
                double sumZzl = 0d;
                // isDelete is checked before isNullify, so an order with both flags set shows as
                // 已改单; the payment state is read only when neither flag is set.
                if (mOrderData.isDelete) {  // 已改单
                    item_buyzx_order_state_bg.setBackgroundResource(R.color.gray_4);
                    item_buyzx_order_state_money_tips.setText("改单金额：");
                    money = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                    // Example: a moneyOvercharge of -3.5 takes the second branch and shows 优惠 with
                    // 3.5, while exactly 0 leaves youhui empty.
                    if (mOrderData.moneyOvercharge > 0) {   // 多收金额大于0
                        youhui = "(多收" + MyJiSuan.doubleTrans(mOrderData.moneyOvercharge) + "元)";
                    } else if (mOrderData.moneyOvercharge < 0) {    // 多收金额小于0
                        youhui = "(优惠" + MyJiSuan.doubleTrans(-mOrderData.moneyOvercharge) + "元)";
                    }
                    item_buyzx_order_state.setText("已改单");
                    item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_4));

                } else if (mOrderData.isNullify) {  // 已作废
                    item_buyzx_order_state_bg.setBackgroundResource(R.color.gray_4);
                    item_buyzx_order_state_money_tips.setText("作废金额：");
                    money = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                    if (mOrderData.moneyOvercharge > 0) {   // 多收金额大于0
                        youhui = "(多收" + MyJiSuan.doubleTrans(mOrderData.moneyOvercharge) + "元)";
                    } else if (mOrderData.moneyOvercharge < 0) {    // 多收金额小于0
                        youhui = "(优惠" + MyJiSuan.doubleTrans(-mOrderData.moneyOvercharge) + "元)";
                    }
                    item_buyzx_order_state.setText("已作废");
                    item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.gray_4));

                } else {    // 正常状态
                    // A payment state matching none of the three cases leaves money and youhui
                    // empty, and the tips, state text and background stay as an earlier show left
                    // them.
                    switch (PaymentState.fromType(mOrderData.paymentState)) {
                        case SHEZHANG: // 未付款
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.red_1);
                            item_buyzx_order_state_money_tips.setText("赊欠金额：");
                            money = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                            // Only a positive repayment adds the 已还 note, and unpaid orders never
                            // show 多收 or 优惠.
                            if (mOrderData.repayAlreadyMoney > 0) {   // 还款金额大于0
                                youhui = "(已还" + MyJiSuan.doubleTrans(mOrderData.repayAlreadyMoney) + "元)";
                            }
                            item_buyzx_order_state.setText("未付款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.red_1));
                            break;
                        case FUKUAN: // 已付款
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.base_color);
                            item_buyzx_order_state_money_tips.setText("付款金额：");
                            money = MyJiSuan.doubleTrans(mOrderData.moneyActual) + "元";
                            if (mOrderData.moneyOvercharge > 0) {   // 多收金额大于0
                                youhui = "(多收" + MyJiSuan.doubleTrans(mOrderData.moneyOvercharge) + "元)";
                            } else if (mOrderData.moneyOvercharge < 0) {    // 多收金额小于0
                                youhui = "(优惠" + MyJiSuan.doubleTrans(-mOrderData.moneyOvercharge) + "元)";
                            }
                            item_buyzx_order_state.setText("已付款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.base_color));
                            break;
                        case HUANKUAN: // 已还款
                            item_buyzx_order_state_bg.setBackgroundResource(R.color.yellow_2);
                            item_buyzx_order_state_money_tips.setText("还款金额：");
                            // Unlike the other cases, the headline amount here is the repaid sum
                            // rather than moneyActual.
                            money = MyJiSuan.doubleTrans(mOrderData.repayAlreadyMoney) + "元";
                            // 欠款和实际付款的差价
                            double j = MyJiSuan.jqJian(mOrderData.repayAlreadyMoney, mOrderData.moneyActual);
                            // A positive j shows as 多收 and a negative one as 优惠 with the sign
                            // dropped; zero adds no note.
                            if (j > 0) {   // 多收金额大于0
                                youhui = "(多收" + MyJiSuan.doubleTrans(j) + "元)";
                            } else if (j < 0) {    // 多收金额小于0
                                youhui = "(优惠" + MyJiSuan.doubleTrans(-j) + "元)";
                            }
                            item_buyzx_order_state.setText("已还款");
                            item_buyzx_order_state.setTextColor(mContext.getResources().getColor(R.color.yellow_2));
                            break;
                    }
                }
                item_buyzx_order_jiage.setText(money);
                item_buyzx_order_youhui.setText(youhui);

                item_buyzx_order_buyer.setText(mOrderData.buyerUsername);

                // 总计，总件数，总重量
                List<OrderCarBean.OrderCarData> mOrderCarList = mOrderData.orderCarList;
                List<OrderCarBean.OrderCarData> list = new ArrayList<>();
                // A null or empty list leaves every total at zero and clears the goods rows.
                if (mOrderCarList != null && mOrderCarList.size() > 0) {
                    int p = 0;
                    for (int i = 0; i < mOrderCarList.size(); i++) {
                        OrderCarBean.OrderCarData data = mOrderCarList.get(i);
                        // p and sumSl each grow by one per item, so positions start at 1 and sumSl
                        // ends equal to the list size; three items get positions 1, 2, 3 and sumSl
                        // 3.
                        p++;
                        // position is written onto the response objects themselves, where the
                        // adapter can read it.
                        data.position = p;
                        sumSl++;
                        sumJs = MyJiSuan.jqJia(sumJs, data.buyWarehousingNum);
                        sumZzl = MyJiSuan.jqJia(sumZzl, data.buyWeight);
                        list.add(data);
                    }
                }

                // Refilling in place keeps the list the adapter was given, and
                // notifyDataSetChanged then redraws every row.
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();

                // The count is of items, not pieces, and the amount is moneyReceivable, while the
                // state line above uses moneyActual or the repaid sum.
                item_buyzx_order_zongji.setText(sumSl + "个商品共计" + MyJiSuan.doubleTrans(mOrderData.moneyReceivable) + "元");
                item_buyzx_order_zjszzl.setText("总件数：" + MyJiSuan.doubleTrans(sumJs) + "     总重量：" + MyJiSuan.doubleTrans(sumZzl));
                item_buyzx_order_time.setText(mOrderData.createDate + "    " + mOrderData.createUserName + "（" + MyJiSuan.generateNo(mOrderData.dhMy) + "）");
                // A null or empty payNotes leaves just the 备注： label.
                dialog_order_detail_info_notes.setText("备注：" + (!TextUtils.isEmpty(mOrderData.payNotes) ? mOrderData.payNotes : ""));
            }
        });
    }

}
