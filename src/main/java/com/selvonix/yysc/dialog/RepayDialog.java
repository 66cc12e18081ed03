/*
 * Collects a repayment for one buyer's selected credit orders. showDialog copies the orders, sums
 * each order's outstanding amount into owedTotal, lists the orders and resets the inputs. The five
 * payment-mode EditTexts, held in PaymentModeInputs, share one TextWatcher, so every edit
 * refreshes the paid and remaining labels. Tapping a label calls fillRest for that mode, and both
 * submit buttons run repay, which checks the amounts, builds a RepayData with every order and each
 * positive mode amount, and posts it as JSON. On success the dialog closes, the listener is told,
 * and the print button additionally posts a PrintRepayDetailEvent on EventBus.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BuyZXOrderTJBean;
import com.selvonix.yysc.bean.LongBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.PrintRepayDetailEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款：为买家勾选的赊欠订单还款，按付款方式分配本次收款，经 repay/repay 提交。
 */
public class RepayDialog extends BaseDialog {
    private Context mContext;
    private List<OrderBean.OrderData> mOrderList = new ArrayList<>();
    private UserBean.UserData mBuyer;
    /**
     * Sum of owed(order) over mOrderList, recomputed by each showDialog. It is the upper limit for
     * a repayment and the base of the remaining-amount label.
     */
    private double owedTotal;
    private OnRepayListener onRepayListener;
    /**
     * Time of the last accepted repay tap; it starts at 0, so the first tap always passes.
     */
    private long firstTime = 0;

    TextView dialog_repay_title;
    TextView dialog_repay_info;
    TextView dialog_repay_tj;
    ListView dialog_repay_listview;
    EditText dialog_repay_xianjin;
    EditText dialog_repay_wechat;
    EditText dialog_repay_alipay;
    EditText dialog_repay_yinlian;
    EditText dialog_repay_qita;
    TextView dialog_repay_bcsk;
    TextView dialog_repay_hq;
    EditText dialog_repay_notes;

    /**
     * Built in onCreate from the five payment fields and null before that, which refreshSum
     * checks.
     */
    private PaymentModeInputs modes;

    public RepayDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repay);
        ButterKnife.bind(this);

        // This needs the EditTexts that ButterKnife.bind has just set. The argument order fixes
        // the indexes 0 to 4 that the label taps in myClick pass on.
        modes = new PaymentModeInputs(dialog_repay_xianjin, dialog_repay_wechat, dialog_repay_alipay, dialog_repay_yinlian, dialog_repay_qita);
        // One watcher instance serves all five fields, because it recomputes from every field and
        // does not need to know which one changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSum();
            }
        };
        for (EditText et : modes.fields) {
            et.addTextChangedListener(watcher);
        }

        // MATCH_PARENT in both directions, together with zero decor padding, makes the dialog
        // window fill the whole screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_repay_close:
                dismiss();
                break;
            // Each label passes its field's position in the PaymentModeInputs constructor call,
            // together with owedTotal.
            case R.id.dialog_repay_xianjin_label:
                modes.fillRest(0, owedTotal);
                break;
            case R.id.dialog_repay_wechat_label:
                modes.fillRest(1, owedTotal);
                break;
            case R.id.dialog_repay_alipay_label:
                modes.fillRest(2, owedTotal);
                break;
            case R.id.dialog_repay_yinlian_label:
                modes.fillRest(3, owedTotal);
                break;
            case R.id.dialog_repay_qita_label:
                modes.fillRest(4, owedTotal);
                break;
            case R.id.dialog_repay_huankuan:
                repay(false);
                break;
            case R.id.dialog_repay_huankuan_print:
                repay(true);
                break;
        }
    }

    /**
     * show() runs first so that onCreate has bound the views. tjData may be null.
     */
    public void showDialog(List<OrderBean.OrderData> orderList, BuyZXOrderTJBean.BuyZXOrderTJData tjData, UserBean.UserData buyer) {
        show();
        mBuyer = buyer;
        // The caller's list is copied, so later changes to it do not affect what is submitted.
        mOrderList.clear();
        mOrderList.addAll(orderList);

        // Reset before summing, because the same instance can be shown again with other orders.
        owedTotal = 0;
        List<String> lineStrList = new ArrayList<>();
        for (OrderBean.OrderData order : mOrderList) {
            double owed = owed(order);
            owedTotal = MyJiSuan.jqJia(owedTotal, owed);
            lineStrList.add((order.createDate == null ? "" : order.createDate) + "  票号" + MyJiSuan.generateNo(order.dhBuyer)
                    + "  应还" + MyJiSuan.doubleTrans(owed) + "元");
        }
        dialog_repay_listview.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, lineStrList));

        // With a null buyer or username, only the suffix remains in the title.
        dialog_repay_title.setText((buyer == null || buyer.username == null ? "" : buyer.username) + " 还款");
        dialog_repay_info.setText("共" + mOrderList.size() + "单，应还" + MyJiSuan.doubleTrans(owedTotal) + "元");
        if (tjData != null) {
            dialog_repay_tj.setVisibility(View.VISIBLE);
            dialog_repay_tj.setText("赊欠合计：" + tjData.singularTotal + "单，" + MyJiSuan.doubleTrans(tjData.moneyTotal) + "元");
        } else {
            dialog_repay_tj.setVisibility(View.GONE);
        }
        // Clears notes left over from an earlier showing of this instance.
        dialog_repay_notes.setText("");

        // Runs only after owedTotal is final; refreshSum then makes the labels match the filled
        // defaults.
        modes.fillDefault(mContext, owedTotal);
        refreshSum();
    }

    /**
     * 订单还欠 = 实付 - 已还
     */
    private static double owed(OrderBean.OrderData order) {
        // Used both for the list text and for each RepayOrderData in repay, so every order's shown
        // and submitted amounts come from the same calculation.
        return MyJiSuan.jqJian(order.moneyActual, order.repayAlreadyMoney);
    }

    private void refreshSum() {
        // Returns early until onCreate has built modes.
        if (modes == null) return;
        double paid = modes.sum();
        dialog_repay_bcsk.setText(MyJiSuan.doubleTrans(paid) + "元");
        // The remaining amount is owedTotal reduced by the current total of the five inputs.
        dialog_repay_hq.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJian(owedTotal, paid)) + "元");
    }

    private void repay(final boolean isPrint) {
        long nowTime = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted one are ignored. For example, after a tap at
        // 5000 ms, a tap at 5600 ms returns here and one at 6100 ms goes through. The time is
        // stored before validation, so a rejected attempt also starts the window.
        if (nowTime - firstTime < 1000) {
            return;
        }
        firstTime = nowTime;

        List<RepayData.RepayPaymentModeData> paymentModeList = new ArrayList<>();
        for (int i = 0; i < modes.fields.length; i++) {
            double money = PaymentModeInputs.num(modes.fields[i]);
            // Any negative field cancels the whole submit. Zero fields are skipped, and only
            // positive ones become payment-mode entries, tagged with PaymentModeInputs.TYPES at
            // the same index.
            if (money < 0) {
                Toast.makeText(mContext, "请输入正确的还款金额", Toast.LENGTH_SHORT).show();
                return;
            }
            if (money > 0) {
                paymentModeList.add(new RepayData.RepayPaymentModeData(PaymentModeInputs.TYPES[i], MyJiSuan.doubleTrans(money)));
            }
        }
        // The paid total must be above 0 and at most owedTotal; paying only part of it is allowed.
        double paid = modes.sum();
        if (paid <= 0) {
            Toast.makeText(mContext, "还款金额要大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paid > owedTotal) {
            Toast.makeText(mContext, "还款金额不能大于应还金额", Toast.LENGTH_SHORT).show();
            return;
        }

        RepayData repayData = new RepayData();
        // Falls back to the first order's buyerUserId when no buyer id was given, so in that case
        // at least one order must be present.
        repayData.buyerId = mBuyer != null && mBuyer.id != null ? mBuyer.id : mOrderList.get(0).buyerUserId;
        repayData.repayReceivableMoney = owedTotal;
        repayData.repayRealityMoney = paid;
        repayData.repayNotes = dialog_repay_notes.getText().toString().trim();
        repayData.repayPaymentModeList = paymentModeList;
        List<RepayData.RepayOrderData> repayOrderList = new ArrayList<>();
        for (OrderBean.OrderData order : mOrderList) {
            // Each order is listed with its full outstanding amount, however much of owedTotal is
            // paid now.
            repayOrderList.add(new RepayData.RepayOrderData(order.id, owed(order), null));
        }
        repayData.repayOrderList = repayOrderList;

        String json = MySingleCase.getGson().toJson(repayData);
        MyOkGo.post(json, Api.repay_repay, true, mContext, new JsonCallback<LongBean>(mContext, true, LongBean.class) {
            @Override
            public void onJsonSuccess(LongBean bean, Response<LongBean> response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // The dialog is dismissed before the listener and the print event run.
                dismiss();
                if (onRepayListener != null) {
                    onRepayListener.repaySuccess();
                }
                // The response carries the new repayment's id, which the print handler loads.
                if (isPrint && bean.data != null) {
                    PrintRepayDetailEvent event = new PrintRepayDetailEvent();
                    event.repayId = bean.data;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    /**
     * Called once for each successful repay, after the dialog has been dismissed.
     */
    public interface OnRepayListener {
        void repaySuccess();
    }

    public void setOnRepayListener(OnRepayListener onRepayListener) {
        this.onRepayListener = onRepayListener;
    }
}
