/*
 * Binds each buyer order into one list row: payment and deposit status, totals, the clerk line,
 * and the buttons to void, restore or modify the order, plus share and print. Which action buttons
 * show depends on whether the logged-in user created the order, whether it has been settled
 * (accountBookId set), the user's type, the void flag and the payment state; history mode then
 * hides all three. A row tap, or the modified-order lookup, opens the one shared
 * OrderDetailInfoDialog. Share and print post EventBus events. Void, restore and modify first ask
 * for confirmation, then call the server, then notify onListener and post follow-up events.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.selvonix.yysc.bean.OrderPaymentModeListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.BuyerOrderXGEvent;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.eventbus.PrintOrderEvent;
import com.selvonix.yysc.eventbus.WXShareOrderEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 买家订单列表
 */
public class BuyerDetailOrderAdapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {
    /**
     * Set only by the constructors; when true each row shows the header and a nested product list.
     */
    private boolean isShowDetail = false;//是否展开详情
    /**
     * When false the choice icon is hidden; when shown, the icon mirrors item.isChoice.
     */
    private boolean isShowChoice = false;//是否展示选择
    /**
     * History mode: convert hides the modify, void and restore buttons as its last step,
     * overriding every earlier rule.
     */
    private boolean mIsHis = false;
    /**
     * Only matters for voided orders with isNullifyUpdate, where it reveals the line with the
     * modified order's item count and total.
     */
    private boolean isShowUpdateInfo = false;
    /**
     * One dialog shared by every row, created here with the caller's listener; a row tap and the
     * modified-order lookup both reuse it.
     */
    private OrderDetailInfoDialog orderDetailInfoDialog;

    /**
     * isShowChoice keeps its default of false with this constructor.
     */
    public BuyerDetailOrderAdapter(List<OrderBean.OrderData> data, boolean isShowDetail, Context context, OrderDetailInfoDialog.OnDialogClickListener listener) {
        super(R.layout.item_buyer_detail_order, data);
        this.isShowDetail = isShowDetail;
        orderDetailInfoDialog = new OrderDetailInfoDialog(context);
        orderDetailInfoDialog.setOnDialogClickListener(listener);
    }

    public BuyerDetailOrderAdapter(List<OrderBean.OrderData> data, boolean isShowDetail, boolean isShowChoice, Context context, OrderDetailInfoDialog.OnDialogClickListener listener) {
        super(R.layout.item_buyer_detail_order, data);
        this.isShowChoice = isShowChoice;
        this.isShowDetail = isShowDetail;
        orderDetailInfoDialog = new OrderDetailInfoDialog(context);
        orderDetailInfoDialog.setOnDialogClickListener(listener);
    }

    /**
     * These setters only store the flag and do not notify the adapter, so rows already on screen
     * change only when they are bound again.
     */
    public void setIsHis(boolean isHis) {
        mIsHis = isHis;
    }

    public void setIsShowChoice(boolean isShowChoice) {
        this.isShowChoice = isShowChoice;
    }

    public void setIsShowUpdateInfo(boolean isShowUpdateInfo) {
        this.isShowUpdateInfo = isShowUpdateInfo;
    }

    /**
     * Called back after a successful void/restore or modify request, so the owner can react, for
     * example by reloading.
     */
    public interface OnListener {
        void setIsNullifyListener();

        void setUpdateListener();
    }

    /**
     * Public and also set through setOnListener; while null, the server callbacks skip it.
     */
    public OnListener onListener;

    /**
     * Loaded on the first bind and then reused for the user-type checks.
     */
    private UserBean.UserData loginUserData;

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.OrderData item) {
        if (loginUserData == null) {
            loginUserData = MySingleCase.getLoginInfo(getContext());
        }

        // Rows are recycled, so each bind sets every view that can vary (icon, texts,
        // visibilities) instead of relying on defaults.
        helper.setGone(R.id.item_buyzx_order_choice, !isShowChoice);
        helper.setImageResource(R.id.item_buyzx_order_choice, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);

        helper.getView(R.id.item_buyzx_order_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailInfoDialog.showDialog(item);
            }
        });

        // The dialog is given a new OrderData whose only field set here is the modified order's
        // id, not the current item.
        helper.getView(R.id.item_buyzx_order_xgh_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.orderIdUpdate == null) {
                    Toast.makeText(getContext(), "没有修改后的订单", Toast.LENGTH_SHORT).show();
                    return;
                }
                OrderBean.OrderData orderData = new OrderBean.OrderData();
                orderData.id = item.orderIdUpdate;
                orderDetailInfoDialog.showDialog(orderData);
            }
        });

        helper.setText(R.id.item_buyzx_order_mjdh, MyJiSuan.generateNo(item.dhBuyer));
        helper.setGone(R.id.item_buyzx_isbtsq, !item.isBtsqlr);
        // The modified marker shows only when pid is non-null.
        helper.setGone(R.id.item_buyzx_isupdate, item.pid == null);
        helper.setText(R.id.item_buyzx_notes, TextUtils.isEmpty(item.payNotes) ? "" : "备注：" + item.payNotes);

        // The tip is cleared and the three action buttons hidden first, so the rules below only
        // need to reveal them; otherwise a recycled row would keep a previous order's buttons.
        helper.setText(R.id.item_buyzx_order_tishi, "");

        helper.setGone(R.id.item_buyzx_order_xg, true);
        helper.setGone(R.id.item_buyzx_order_zf, true);
        helper.setGone(R.id.item_buyzx_order_hf, true);

        // Orders created by another account: createUserId must be non-null, since equals is called
        // on it. Only a TYPE1 login user gets a button here, and it is never modify: restore when
        // the order is voided, otherwise void for paid orders or credit orders with nothing
        // repaid.
        if (!item.createUserId.equals(MySingleCase.getLoginInfo(getContext()).id)) {
            if (item.accountBookId != null) {
                helper.setText(R.id.item_buyzx_order_tishi, "其他账号操作已交账");
            } else {
                helper.setText(R.id.item_buyzx_order_tishi, "其他账号操作");
            }
            switch (TbUserType.getUserTypeByType(loginUserData.type)) {
                case TYPE1:
                    if (item.isNullify) {
                        helper.setGone(R.id.item_buyzx_order_hf, false);
                    } else {
                        //拍或者挂账
                        switch (PaymentState.fromType(item.paymentState)) {
                            case SHEZHANG:
                                if (item.repayAlreadyMoney > 0) {

                                } else {
                                    helper.setGone(R.id.item_buyzx_order_zf, false);
                                }
                                break;
                            case FUKUAN:
                                helper.setGone(R.id.item_buyzx_order_zf, false);
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Own order that is already settled: the same TYPE1-only rule as for another account's
            // order, with the tip changed to the settled text.
            if (item.accountBookId != null) {
                helper.setText(R.id.item_buyzx_order_tishi, "已交账");

                switch (TbUserType.getUserTypeByType(loginUserData.type)) {
                    case TYPE1:
                        if (item.isNullify) {
                            helper.setGone(R.id.item_buyzx_order_hf, false);
                        } else {
                            //拍或者挂账
                            switch (PaymentState.fromType(item.paymentState)) {
                                case SHEZHANG:
                                    if (item.repayAlreadyMoney > 0) {

                                    } else {
                                        helper.setGone(R.id.item_buyzx_order_zf, false);
                                    }
                                    break;
                                case FUKUAN:
                                    helper.setGone(R.id.item_buyzx_order_zf, false);
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                //未交账
                if (item.isNullify) {
                    helper.setGone(R.id.item_buyzx_order_hf, false);
                } else {
                    //拍或者挂账
                    switch (PaymentState.fromType(item.paymentState)) {
                        case SHEZHANG:
                            if (item.repayAlreadyMoney > 0) {
                                helper.setText(R.id.item_buyzx_order_tishi, "已部分还款");
                            } else {
                                helper.setGone(R.id.item_buyzx_order_zf, false);
                                helper.setGone(R.id.item_buyzx_order_xg, false);
                            }
                            break;
                        case FUKUAN:
                            helper.setGone(R.id.item_buyzx_order_zf, false);
                            helper.setGone(R.id.item_buyzx_order_xg, false);
                            break;
                    }
                }
            }
        }

        // All optional amount layouts start hidden and the owed text starts empty, then only the
        // branch for this state reveals its own.
        helper.setVisible(R.id.item_buyzx_order_sq_layout, false);
        helper.setVisible(R.id.item_buyzx_order_sq_yh_layout, false);
        helper.setVisible(R.id.item_buyzx_order_yjq_layout, false);
        helper.setVisible(R.id.item_buyzx_order_xgh_layout, false);

        helper.setText(R.id.item_buyzx_order_xiaqian, "");
        // A voided order shows the voided state in gray in place of its payment state.
        if (item.isNullify) {
            helper.setText(R.id.item_buyzx_order_state, "已作废");
            helper.setTextColorRes(R.id.item_buyzx_order_state, R.color.gray_4);
            if (item.isNullifyUpdate) {
                if (isShowUpdateInfo) {
                    helper.setVisible(R.id.item_buyzx_order_xgh_layout, true);
                    helper.setText(R.id.item_buyzx_order_xgh_tv, "修改后：" + item.orderCarNumUpdate + "个商品共计" + MyJiSuan.doubleTrans(item.moneyReceivableUpdate) + "元");
                }
            }
        } else {
            // Switches on the raw paymentState numbers 2, 1 and 3, as labelled inline.
            switch (item.paymentState) {
                case 2://已付款
                    helper.setText(R.id.item_buyzx_order_state, "已付款");
                    helper.setTextColorRes(R.id.item_buyzx_order_state, R.color.base_color);

                    helper.setVisible(R.id.item_buyzx_order_yjq_layout, true);
                    // Shows moneyCollection unless it is 0, in which case moneyActual is used;
                    // e.g. collection 0 and actual 120 shows 120.
                    helper.setText(R.id.item_buyzx_order_yjq, MyJiSuan.doubleTrans(item.moneyCollection == 0 ? item.moneyActual : item.moneyCollection));
                    //支付明细
                    List<OrderPaymentModeListBean.OrderPaymentModeData> orderPaymentModeList = item.paymentModeList;
                    if (orderPaymentModeList != null && orderPaymentModeList.size() > 0) {
                        helper.setGone(R.id.item_buyzx_order_zfmx, false);
                        // Joins each payment entry as mode name plus amount, separated by the
                        // full-width comma; two entries give "name1amount1，name2amount2".
                        String zfmx = "";
                        for (int i = 0; i < orderPaymentModeList.size(); i++) {
                            OrderPaymentModeListBean.OrderPaymentModeData orderPaymentModeData = orderPaymentModeList.get(i);
                            if (i != 0) {
                                zfmx += "，";
                            }
                            zfmx += PaymentMode.fromTypeName(orderPaymentModeData.paymentMode) + MyJiSuan.doubleTrans(orderPaymentModeData.payMoney);
                        }
                        helper.setText(R.id.item_buyzx_order_zfmx, zfmx);
                    } else {
                        helper.setGone(R.id.item_buyzx_order_zfmx, true);
                    }
                    break;
                case 1://赊账
                    // The label shows unpaid while nothing has been repaid and not fully repaid
                    // otherwise. The owed amount is moneyActual minus repayAlreadyMoney via
                    // jqJian, e.g. 100 and 30 show 70. The repaid layout appears only when
                    // something was repaid.
                    if (item.repayAlreadyMoney == 0) {
                        helper.setText(R.id.item_buyzx_order_state, "未付款");//应收
                        helper.setTextColorRes(R.id.item_buyzx_order_state, R.color.red_1);
                    } else {
                        helper.setText(R.id.item_buyzx_order_state, "未还清");
                        helper.setTextColorRes(R.id.item_buyzx_order_state, R.color.pink_1);
                    }
                    helper.setVisible(R.id.item_buyzx_order_sq_layout, true);
                    helper.setText(R.id.item_buyzx_order_xiaqian, MyJiSuan.doubleTrans(MyJiSuan.jqJian(item.moneyActual, item.repayAlreadyMoney)));
                    helper.setText(R.id.item_buyzx_order_yihuan, MyJiSuan.doubleTrans(item.repayAlreadyMoney));
                    if (item.repayAlreadyMoney > 0) {
                        helper.setVisible(R.id.item_buyzx_order_sq_yh_layout, true);
                    }
                    break;
                case 3://已还款
                    helper.setText(R.id.item_buyzx_order_state, "已还款");
                    helper.setTextColorRes(R.id.item_buyzx_order_state, R.color.yellow_2);

                    helper.setVisible(R.id.item_buyzx_order_yjq_layout, true);
                    helper.setText(R.id.item_buyzx_order_yjq, MyJiSuan.doubleTrans(item.moneyCollection == 0 ? item.moneyActual : item.moneyCollection));
                    //支付明细
                    helper.setGone(R.id.item_buyzx_order_zfmx, true);
                    break;
            }
        }

        helper.setText(R.id.item_buyzx_order_buyer, "买家：" + item.buyerUsername);

        List<OrderCarBean.OrderCarData> orderCarListData = item.orderCarList;
        if (orderCarListData != null && orderCarListData.size() > 0) {
            int j = 0;
            for (int i = 0; i < orderCarListData.size(); i++) {
                if (!orderCarListData.get(i).isDelete) {
                    ++j;
                    orderCarListData.get(i).position = j;
                }
            }
        }
        helper.setText(R.id.item_buyzx_order_zongji, item.orderCarNum + "个商品共计" + MyJiSuan.doubleTrans(item.moneyReceivable) + "元");

        helper.setText(R.id.item_buyzx_order_time, "开票员：" + item.createUserName + "（" + MyJiSuan.generateNo(item.dhMy) + "）" + "  " + item.createDate);

        // In detail mode a fresh product adapter is built on every bind. Its print icon posts
        // OrderDataPrintEvent for one line, using position minus 1 as the zero-based index among
        // the non-deleted lines numbered above.
        helper.setGone(R.id.item_buyzx_order_head_layout, !isShowDetail);
        helper.setGone(R.id.item_buyzx_order_recyclerview, !isShowDetail);
        if (isShowDetail) {
            RecyclerView buyZXOrderCarRecyclerview = helper.getView(R.id.item_buyzx_order_recyclerview);
            BuyZXOrderCarAdapter buyZXOrderCarAdapter = new BuyZXOrderCarAdapter(orderCarListData == null ? new ArrayList() : orderCarListData);
            buyZXOrderCarRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            buyZXOrderCarRecyclerview.setAdapter(buyZXOrderCarAdapter);
            buyZXOrderCarAdapter.addChildClickViewIds(R.id.item_buyzx_order_car_dy);
            buyZXOrderCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.item_buyzx_order_car_dy) {
                        OrderDataPrintEvent orderDataPrintEvent = new OrderDataPrintEvent();
                        orderDataPrintEvent.data = item;
                        orderDataPrintEvent.orderCarDataPosition = orderCarListData.get(position).position - 1;
                        orderDataPrintEvent.printerNum = 1;
                        EventBus.getDefault().post(orderDataPrintEvent);
                    }
                }
            });
        }
        // The deposit label shows only when depositMoney is above 0 and depositState is 1 to 4;
        // any other state clears it.
        if (item.depositMoney > 0) {
            switch (item.depositState) {
                case 1:
                    helper.setText(R.id.item_buyer_detail_order_yjzt, "押金\n未收");
                    helper.setTextColorRes(R.id.item_buyer_detail_order_yjzt, R.color.text_gray);
                    break;
                case 2:
                    helper.setText(R.id.item_buyer_detail_order_yjzt, "押金\n待退");
                    helper.setTextColorRes(R.id.item_buyer_detail_order_yjzt, R.color.base_color);
                    break;
                case 3:
                    helper.setText(R.id.item_buyer_detail_order_yjzt, "押金\n已退");
                    helper.setTextColorRes(R.id.item_buyer_detail_order_yjzt, R.color.red_1);
                    break;
                case 4:
                    helper.setText(R.id.item_buyer_detail_order_yjzt, "押金\n部分退");
                    helper.setTextColorRes(R.id.item_buyer_detail_order_yjzt, R.color.pink_1);
                    break;
                default:
                    helper.setText(R.id.item_buyer_detail_order_yjzt, "");
                    break;
            }
        } else {
            helper.setText(R.id.item_buyer_detail_order_yjzt, "");
        }

        // Void, restore and modify each wait for the confirmation dialog's OK before sending the
        // request.
        helper.getView(R.id.item_buyzx_order_zf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showTip(getContext(), "提示", "确认作废该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(item, true);
                    }
                });
            }
        });
        helper.getView(R.id.item_buyzx_order_hf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showTip(getContext(), "提示", "确认恢复该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsNullify(item, false);
                    }
                });
            }
        });
        helper.getView(R.id.item_buyzx_order_xg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showTip(getContext(), "提示", "确认修改该订单？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setUpdate(item);
                    }
                });
            }
        });
        // The share button turns gray once the order has been shared at least once. A click bumps
        // the local counter and redraws every row, so the color updates before the share event is
        // posted.
        TextView textView = helper.getView(R.id.item_buyzx_order_share);
        textView.setBackgroundResource(item.shareWechatNum > 0 ? R.drawable.shape_gray1_5 : R.drawable.shape_pink1_5);
        helper.getView(R.id.item_buyzx_order_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.shareWechatNum++;
                notifyDataSetChanged();
                WXShareOrderEvent wxShareOrderEvent = new WXShareOrderEvent();
                wxShareOrderEvent.orderId = item.id;
                EventBus.getDefault().post(wxShareOrderEvent);
            }
        });

        // Prints the whole order on printer 1 through the event bus.
        helper.getView(R.id.item_buyzx_order_dy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintOrderEvent printOrderEvent = new PrintOrderEvent();
                printOrderEvent.orderId = item.id;
                printOrderEvent.printerNum = 1;
                EventBus.getDefault().post(printOrderEvent);
            }
        });

        // Applied after every other rule so that history rows never offer void, restore or modify.
        if (mIsHis) {
            helper.setGone(R.id.item_buyzx_order_xg, true);
            helper.setGone(R.id.item_buyzx_order_zf, true);
            helper.setGone(R.id.item_buyzx_order_hf, true);
        }
    }

    /**
     * Sends orderId and the wanted flag to the void endpoint. On success it shows the server
     * message and calls back. Only when voiding does it mark the local item voided and post
     * PrintOrderEvent without setting printerNum; restoring leaves the local flag as it is.
     */
    private void setIsNullify(OrderBean.OrderData orderData, final boolean isNullify) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id, new boolean[0]);
        params.put("isNullify", isNullify, new boolean[0]);
        MyOkGo.post(params, Api.ORDER_SETISNULLIFY, true, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {

            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(getContext(), baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onListener != null) {
                    onListener.setIsNullifyListener();
                }
                if (isNullify) {
                    orderData.isNullify = true;
                    PrintOrderEvent printOrderEvent = new PrintOrderEvent();
                    printOrderEvent.orderId = orderData.id;
                    EventBus.getDefault().post(printOrderEvent);
                }
            }

        });
    }

    /**
     * Sends orderId to the modify endpoint. On success it shows the server message, calls back,
     * and posts BuyerOrderXGEvent carrying a UserData that holds only the buyer's id and name.
     */
    private void setUpdate(OrderBean.OrderData orderData) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderData.id, new boolean[0]);
        MyOkGo.post(params, Api.ORDER_UPDATE, true, getContext(), new JsonCallback<BaseBean>(getContext(), true, BaseBean.class) {

            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(getContext(), baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onListener != null) {
                    onListener.setUpdateListener();
                }
                BuyerOrderXGEvent orderXGEvent = new BuyerOrderXGEvent();
                UserBean.UserData userData = new UserBean.UserData();
                userData.id = orderData.buyerUserId;
                userData.username = orderData.buyerUsername;
                orderXGEvent.buyerData = userData;
                EventBus.getDefault().post(orderXGEvent);
            }

        });
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
}
