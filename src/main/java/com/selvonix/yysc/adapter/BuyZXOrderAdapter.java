/*
 * Lists a buyer's orders with their status and action buttons, plus a nested item list when detail
 * mode is on, and sends every row action either to the server or onto the EventBus. convert
 * rebinds each row from its OrderBean.OrderData and attaches fresh click listeners that capture
 * that row's data. Void, restore and modify first ask for confirmation through UIUtils.showTip,
 * then post to the API; on success they toast the server message and notify the optional
 * OnListener. No printing happens here: printOrder refetches the order by id and posts a
 * PrintOrderDataEvent, and per-item print posts an OrderDataPrintEvent, for subscribers elsewhere.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintOrderDataEvent;
import com.selvonix.yysc.eventbus.WXShareOrderEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyZXOrderAdapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {
    /**
     * The constructor builds one dialog that all rows share. Tapping a row's main layout shows it
     * with that row's order, and the dialog's button callbacks go to the listener passed in.
     */
    private OrderDetailInfoDialog orderDetailInfoDialog;//订单内容弹框
    private boolean isShowChoice = false;//是否展示选择状态
    private boolean isShowDetail;

    public BuyZXOrderAdapter(List<OrderBean.OrderData> data, boolean isShowDetail,
                             Context mContext, OrderDetailInfoDialog.OnDialogClickListener onDialogClickListener) {
        super(R.layout.item_buyzx_order, data);
        this.isShowDetail = isShowDetail;
        orderDetailInfoDialog = new OrderDetailInfoDialog(mContext);
        orderDetailInfoDialog.setOnDialogClickListener(onDialogClickListener);
    }

    public BuyZXOrderAdapter(List<OrderBean.OrderData> data, boolean isShowDetail, boolean isShowChoice,
                             Context mContext, OrderDetailInfoDialog.OnDialogClickListener onDialogClickListener) {
        super(R.layout.item_buyzx_order, data);
        this.isShowChoice = isShowChoice;
        this.isShowDetail = isShowDetail;
        orderDetailInfoDialog = new OrderDetailInfoDialog(mContext);
        orderDetailInfoDialog.setOnDialogClickListener(onDialogClickListener);
    }

    /**
     * Only stores the flag; rows show or hide the selection icon on their next bind, so the caller
     * must refresh the list after changing it.
     */
    public void setIsShowChoice(boolean isShowChoice) {
        this.isShowChoice = isShowChoice;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean.OrderData orderData) {
        holder.setGone(R.id.item_buyzx_order_choice, !isShowChoice);

        holder.setImageResource(R.id.item_buyzx_order_choice, orderData.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);

        // Listeners are reassigned on every bind because each closure captures the current row's
        // orderData; without this, a recycled holder would act on a previous order.
        holder.<LinearLayout>getView(R.id.item_buyzx_order_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailInfoDialog.showDialog(orderData);
            }
        });

        //买家单号
        holder.setText(R.id.item_buyzx_order_mjdh, MyJiSuan.generateNo(orderData.dhBuyer));
        // All three action buttons are hidden first so a recycled row starts clean. They are then
        // revealed only for orders that the logged-in user created and that have no accountBookId:
        // a voided order gets restore, an unpaid (1) or paid (2) one gets void and modify, and a
        // repaid (3) one gets none.
        holder.setGone(R.id.item_buyzx_order_xg, true);
        holder.setGone(R.id.item_buyzx_order_zf, true);
        holder.setGone(R.id.item_buyzx_order_hf, true);
        if (orderData.createUserId.equals(MySingleCase.getLoginInfo(getContext()).id) && orderData.accountBookId == null) {
            //是我自己下单的  且未记账
            if (orderData.isNullify) {
                holder.setGone(R.id.item_buyzx_order_hf, false);
            } else {
                if (orderData.paymentState == 1 || orderData.paymentState == 2) {
                    holder.setGone(R.id.item_buyzx_order_zf, false);
                    holder.setGone(R.id.item_buyzx_order_xg, false);
                }
            }
        }

        //状态
        if (orderData.isNullify) {
            holder.setText(R.id.item_buyzx_order_state, "已作废");
            holder.setTextColorRes(R.id.item_buyzx_order_state, R.color.gray_4);
        } else {
            // Non-voided orders map paymentState 1, 2 and 3 to a label and a colour; the voided
            // state takes priority over any payment state.
            switch (orderData.paymentState) {
                case 1://未付款
                    holder.setText(R.id.item_buyzx_order_state, "未付款");
                    holder.setTextColorRes(R.id.item_buyzx_order_state, R.color.red_1);

                    break;
                case 2://已付款

                    holder.setText(R.id.item_buyzx_order_state, "已付款");
                    holder.setTextColorRes(R.id.item_buyzx_order_state, R.color.base_color);
                    break;
                case 3://已还款
                    holder.setText(R.id.item_buyzx_order_state, "已还款");
                    holder.setTextColorRes(R.id.item_buyzx_order_state, R.color.yellow_2);
                    break;
            }
        }
        holder.setText(R.id.item_buyzx_order_buyer, "买家：" + orderData.buyerUsername);

        List<OrderCarBean.OrderCarData> orderCarList = orderData.orderCarList;

        //给未删除的商品编号
        if (orderCarList != null && orderCarList.size() > 0) {
            // Numbers the items that are not deleted from 1 upward. The numbers are written into
            // the shared item objects so that BuyZXOrderCarAdapter can show them and the print
            // handler below can convert them back. Deleted items keep whatever position they
            // already had; for items [kept, deleted, kept] the positions become 1, unchanged, 2.
            int index = 0;
            for (int i = 0; i < orderCarList.size(); i++) {
                if (!orderCarList.get(i).isDelete) {
                    index++;
                    orderCarList.get(i).position = index;
                }
            }
        }

        holder.setText(R.id.item_buyzx_order_zongji, orderData.orderCarNum + "个商品共计" + MyJiSuan.doubleTrans(orderData.moneyActual) + "元");
        holder.setText(R.id.item_buyzx_order_time, orderData.createDate + "    " + orderData.createUserName + "（" + MyJiSuan.generateNo(orderData.dhMy) + "）");

        holder.setGone(R.id.item_buyzx_order_head_layout, !isShowDetail);
        holder.setGone(R.id.item_buyzx_order_recyclerview, !isShowDetail);

        // In detail mode a new inner adapter is created on each bind, and a null item list becomes
        // an empty one so the RecyclerView still gets an adapter.
        if (isShowDetail) {
            //订单商品列表
            RecyclerView carRv = holder.getView(R.id.item_buyzx_order_recyclerview);
            BuyZXOrderCarAdapter buyZXOrderCarAdapter = new BuyZXOrderCarAdapter(orderCarList == null ? new ArrayList<>() : orderCarList);
            carRv.setLayoutManager(new LinearLayoutManager(getContext()));
            carRv.setAdapter(buyZXOrderCarAdapter);
            buyZXOrderCarAdapter.addChildClickViewIds(R.id.item_buyzx_order_car_dy);
            buyZXOrderCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    if (view.getId() == R.id.item_buyzx_order_car_dy) {
                        OrderDataPrintEvent printEvent = new OrderDataPrintEvent();
                        printEvent.data = orderData;
                        // The print event carries a zero-based index among the non-deleted items,
                        // not the adapter index i. With items [deleted, kept, kept], tapping the
                        // third row (i = 2, position 2) sends 1.
                        printEvent.orderCarDataPosition = orderCarList.get(i).position - 1;
                        printEvent.printerNum = 1;
                        EventBus.getDefault().post(printEvent);
                    }
                }
            });
        }

        // Void, restore and modify each run only after the user confirms the tip dialog.
        holder.getView(R.id.item_buyzx_order_zf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showTip(getContext(), "提示", "确认作废该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(orderData, true);
                    }
                });
            }
        });

        holder.getView(R.id.item_buyzx_order_hf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showTip(getContext(), "提示", "确认恢复该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(orderData, false);
                    }
                });
            }
        });

        holder.getView(R.id.item_buyzx_order_xg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showTip(getContext(), "提示", "确认修改该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setUpdate(orderData);
                    }
                });
            }
        });

        TextView shareTv = holder.getView(R.id.item_buyzx_order_share);
        // The background is gray once the order has been shared at least once and pink while
        // shareWechatNum is 0.
        shareTv.setBackgroundResource(orderData.shareWechatNum > 0 ? R.drawable.shape_gray1_5 : R.drawable.shape_pink1_5);

        holder.getView(R.id.item_buyzx_order_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised locally and the whole list is rebound, so this row's button
                // turns gray at once. The share itself is left to whoever subscribes to
                // WXShareOrderEvent.
                orderData.shareWechatNum++;
                BuyZXOrderAdapter.this.notifyDataSetChanged();
                WXShareOrderEvent wxShareOrderEvent = new WXShareOrderEvent();
                wxShareOrderEvent.orderId = orderData.id;
                EventBus.getDefault().post(wxShareOrderEvent);
            }
        });

        holder.getView(R.id.item_buyzx_order_dy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Prints one copy: printerNum 1 is forwarded in the PrintOrderDataEvent after the
              // order is refetched.
              printOrder(orderData.id, 1);
            }
        });
    }

    //作废/恢复
    private void setIsNullify(OrderBean.OrderData orderData, boolean isNullify) {
        // Posts the order id and the target flag to ORDER_SETISNULLIFY; the same call voids (true)
        // or restores (false).
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderData.id.longValue());
        httpParams.put("isNullify", isNullify);
        MyOkGo.post(httpParams, Api.ORDER_SETISNULLIFY, true, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(getContext(), baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onListener != null) {
                    onListener.setIsNullifyListener();
                }
                //作废后查询订单并发送打印事件
                if (isNullify) {
                    orderData.isNullify = true;
                    printOrder(orderData.id, 0);
                }
            }
        });
    }

    //修改
    private void setUpdate(OrderBean.OrderData orderData) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderData.id.longValue());
        MyOkGo.post(httpParams, Api.ORDER_UPDATE, true, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(getContext(), baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onListener != null) {
                    onListener.setUpdateListener();
                }
                //发送买家订单修改事件
                BuyerOrderXGEvent buyerOrderXGEvent = new BuyerOrderXGEvent();
                // The event carries a new UserData that holds only the buyer's id and name, taken
                // from the order, so subscribers can tell which buyer's orders changed.
                UserBean.UserData userData = new UserBean.UserData();
                userData.id = orderData.buyerUserId;
                userData.username = orderData.buyerUsername;
                buyerOrderXGEvent.buyerData = userData;
                EventBus.getDefault().post(buyerOrderXGEvent);
            }
        });
    }

    //根据id查询订单
    private void printOrder(long orderId, int printerNum) {
        // Refetches the full order by id instead of using the row's copy, so the data sent for
        // printing reflects the server state after any change. The result goes out as a
        // PrintOrderDataEvent tagged with the given printerNum.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        MyOkGo.get(httpParams, Api.ORDER_getOneById, false, getContext(), new JsonCallback<OrderBean>(getContext(), true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response response) {
                PrintOrderDataEvent printOrderDataEvent = new PrintOrderDataEvent();
                printOrderDataEvent.orderData = orderBean.data;
                printOrderDataEvent.printerNum = printerNum;
                EventBus.getDefault().post(printOrderDataEvent);
            }
        });
    }

    /**
     * Optional; every use checks it for null, so the actions still work without a listener, only
     * without the callback.
     */
    public OnListener onListener;

    public interface OnListener {
        //作废或恢复
        void setIsNullifyListener();

        //修改
        void setUpdateListener();
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
