/*
 * Settles a buyer's order at the till in a full-screen dialog. showDialog lists the non-deleted
 * lines, shows the receivable and deposit, sets the actual amount to the receivable and puts all
 * of it into the default payment mode. A shared text watcher recomputes the owed amount, the
 * actual minus the sum of the five mode fields, on every edit; a label click fills one mode with
 * what is left, and another button zeroes them all. pay validates the amounts, writes them onto
 * the order object it was given and posts it as JSON. On success it closes, notifies the host and
 * posts a refresh and an optional print event. Line deletion is only collected here and handed to
 * the host.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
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
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderPaymentModeListBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.eventbus.OrderDataEvent;
import com.selvonix.yysc.eventbus.PrintOrderDataEvent;
import com.selvonix.yysc.eventbus.PrintOrderEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算收银：显示订单明细和合计，按付款方式分配实收，未收部分记为赊欠，经 order/saveOrder 保存。
 */
public class OrderDialog extends BaseDialog {
    private Context mContext;
    private OrderBean.OrderData mOrderData;
    /**
     * Rebuilt by each showDialog from the non-deleted lines, in list order, so position i in the
     * list view is lineList.get(i); deleteLines depends on that match to turn checked rows into
     * ids.
     */
    private List<OrderCarBean.OrderCarData> lineList = new ArrayList<>();
    /**
     * Chooses a multiple-choice list and a visible delete button in showDialog; deleteLines checks
     * it again before reading selections.
     */
    private boolean isCanDelete;
    private OnPayLisener onPayLisener;
    private OnDeleteOrderListener onDeleteOrderListener;
    /**
     * Time of the last pay click that got past the one-second guard; 0 lets the first click
     * through.
     */
    private long firstTime = 0;

    TextView dialog_order_buyer;
    TextView dialog_order_ysje;
    TextView dialog_order_yajin;
    ListView dialog_order_listview;
    TextView dialog_order_delete;
    EditText dialog_order_sfje;
    EditText dialog_order_xianjin;
    EditText dialog_order_wechat;
    EditText dialog_order_alipay;
    EditText dialog_order_yinlian;
    EditText dialog_order_qita;
    TextView dialog_order_sqje;
    EditText dialog_order_notes;

    /**
     * Created in onCreate, so it is null until the dialog is first shown; refreshSq returns early
     * in that case.
     */
    private PaymentModeInputs modes;

    public OrderDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order);
        ButterKnife.bind(this);

        // Field order must match PaymentModeInputs.TYPES, because pay pairs fields[i] with
        // TYPES[i], and the indexes 0 to 4 in myClick's label cases rely on it too.
        modes = new PaymentModeInputs(dialog_order_xianjin, dialog_order_wechat, dialog_order_alipay, dialog_order_yinlian, dialog_order_qita);
        // One watcher serves the actual-amount field and all five mode fields, so any edit,
        // including the setText calls in showDialog, updates the owed amount at once.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSq();
            }
        };
        dialog_order_sfje.addTextChangedListener(watcher);
        for (EditText et : modes.fields) {
            et.addTextChangedListener(watcher);
        }

        // The window fills the whole screen with its decor padding removed, rather than using one
        // of BaseDialog's placements.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_order_close:
                dismiss();
                break;
            case R.id.dialog_order_delete:
                deleteLines();
                break;
            case R.id.dialog_order_xianjin_label:
                // fillRest gives this mode the actual amount minus the other modes, counting
                // non-numeric entries as 0 and never going below 0. Example: actual 100 with the
                // second field at 30 sets cash to 70; with the second at 30 and the third at 80 it
                // sets cash to 0.
                modes.fillRest(0, PaymentModeInputs.num(dialog_order_sfje));
                break;
            case R.id.dialog_order_wechat_label:
                modes.fillRest(1, PaymentModeInputs.num(dialog_order_sfje));
                break;
            case R.id.dialog_order_alipay_label:
                modes.fillRest(2, PaymentModeInputs.num(dialog_order_sfje));
                break;
            case R.id.dialog_order_yinlian_label:
                modes.fillRest(3, PaymentModeInputs.num(dialog_order_sfje));
                break;
            case R.id.dialog_order_qita_label:
                modes.fillRest(4, PaymentModeInputs.num(dialog_order_sfje));
                break;
            // With every mode at 0 the owed amount equals the actual amount, so pay records the
            // order in the credit state with no collected payment.
            case R.id.dialog_order_shezhang:
                for (EditText et : modes.fields) {
                    et.setText("0");
                }
                break;
            case R.id.dialog_order_pay:
                pay(false);
                break;
            case R.id.dialog_order_pay_print:
                pay(true);
                break;
        }
    }

    /**
     * show() runs first so that onCreate has bound the views.
     */
    public void showDialog(OrderBean.OrderData orderData, boolean isCanDelete) {
        show();
        this.mOrderData = orderData;
        this.isCanDelete = isCanDelete;

        // Clearing first stops lines from an earlier order staying in the list when the same
        // dialog is reused.
        lineList.clear();
        List<String> lineStrList = new ArrayList<>();
        if (orderData.orderCarList != null) {
            for (OrderCarBean.OrderCarData car : orderData.orderCarList) {
                // Deleted lines are skipped, and numbering uses the size after adding, so rows are
                // numbered without gaps. Example: A deleted, then B and C, gives rows "1. B" and
                // "2. C".
                if (Boolean.TRUE.equals(car.isDelete)) continue;
                lineList.add(car);
                lineStrList.add(lineList.size() + ". " + str(car.productName) + "  "
                        + MyJiSuan.doubleTrans(car.buyWarehousingNum) + str(car.buyWarehousingUnit)
                        + "(" + MyJiSuan.doubleTrans(car.buyWeight) + str(car.buyWeightUnit) + ")  "
                        + MyJiSuan.doubleTrans(car.buyPrice) + "元  合计" + MyJiSuan.doubleTrans(car.priceTotal) + "元");
            }
        }
        // Choice mode and row layout switch together, so checkboxes appear only when lines can be
        // deleted.
        dialog_order_listview.setChoiceMode(isCanDelete ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        dialog_order_listview.setAdapter(new ArrayAdapter<>(mContext,
                isCanDelete ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, lineStrList));
        dialog_order_delete.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);

        // The count covers only lines that are not deleted.
        dialog_order_buyer.setText("结算：" + str(orderData.buyerUsername) + "（" + lineList.size() + "件商品）");
        dialog_order_ysje.setText(MyJiSuan.doubleTrans(orderData.moneyReceivable) + "元");
        dialog_order_yajin.setText(MyJiSuan.doubleTrans(orderData.depositMoney) + "元");
        dialog_order_notes.setText("");
        // Prefilling the actual amount with the receivable, and then putting the same amount into
        // the default mode, makes the owed amount start at 0. Example: receivable 250 puts 250 in
        // the default field and 0 in the other four.
        dialog_order_sfje.setText(MyJiSuan.doubleTrans(orderData.moneyReceivable));

        modes.fillDefault(mContext, orderData.moneyReceivable);
        refreshSq();
    }

    /**
     * Null text becomes an empty string, so the row and header concatenations never show the word
     * null.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }

    private void refreshSq() {
        if (modes == null) return;
        // Example: actual 100, cash 60 and second mode 30 give 10 owed. A non-numeric field counts
        // as -1 on either side, and collecting more than the actual amount shows a negative owed
        // value.
        dialog_order_sqje.setText(MyJiSuan.doubleTrans(MyJiSuan.jqJian(PaymentModeInputs.num(dialog_order_sfje), modes.sum())) + "元");
    }

    private void deleteLines() {
        if (!isCanDelete) return;
        // getCheckedItemPositions returns null when the choice mode is NONE, hence the null check
        // in the loop.
        SparseBooleanArray checked = dialog_order_listview.getCheckedItemPositions();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lineList.size(); i++) {
            if (checked != null && checked.get(i)) {
                ids.add(lineList.get(i).id + "");
            }
        }
        // Only rows inside lineList are checked, and ids come out in row order as strings.
        if (ids.size() == 0) {
            Toast.makeText(mContext, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing is deleted here; after confirmation the selected ids go to the host, and the
        // dialog closes even when no listener is set.
        UIUtils.showTip(mContext, "提示", "确认删除选中的" + ids.size() + "件商品？", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // The order is rebuilt by the host after the delete, so this one is closed.
                if (onDeleteOrderListener != null) {
                    onDeleteOrderListener.onDeleteOrder(ids);
                }
                dismiss();
            }
        });
    }

    private void pay(final boolean isPrint) {
        long nowTime = System.currentTimeMillis();
        // The guard runs before validation, so a click rejected by a check below still starts the
        // one-second window. Example: a failed click at 0 ms blocks a retry at 500 ms, but not one
        // at 1000 ms.
        if (nowTime - firstTime < 1000) {
            return;
        }
        firstTime = nowTime;

        double actual = PaymentModeInputs.num(dialog_order_sfje);
        // num returns -1 for text that is not a number, so an unparsable actual amount is rejected
        // here as well as a negative one.
        if (actual < 0) {
            Toast.makeText(mContext, "请输入正确的实付金额", Toast.LENGTH_SHORT).show();
            return;
        }
        List<OrderPaymentModeListBean.OrderPaymentModeData> paymentModeList = new ArrayList<>();
        Integer paymentMode = null;
        for (int i = 0; i < modes.fields.length; i++) {
            double money = PaymentModeInputs.num(modes.fields[i]);
            if (money < 0) {
                Toast.makeText(mContext, "请输入正确的收款金额", Toast.LENGTH_SHORT).show();
                return;
            }
            // Zero amounts are left out of the list. paymentMode is the first mode with money in
            // TYPES order: cash 0, second 30, third 70 gives two entries and paymentMode TYPES[1].
            if (money > 0) {
                paymentModeList.add(new OrderPaymentModeListBean.OrderPaymentModeData(PaymentModeInputs.TYPES[i], MyJiSuan.doubleTrans(money)));
                if (paymentMode == null) paymentMode = PaymentModeInputs.TYPES[i];
            }
        }
        double paid = modes.sum();
        // Arrears is actual minus collected; a negative result means more was collected than the
        // buyer owes for this payment, which is rejected before anything is written to the order.
        double arrears = MyJiSuan.jqJian(actual, paid);
        if (arrears < 0) {
            Toast.makeText(mContext, "收款金额不能大于实付金额", Toast.LENGTH_SHORT).show();
            return;
        }

        // These writes change the order object the caller passed in, before the request is sent,
        // so they stay on it even when the save fails.
        mOrderData.moneyActual = actual;
        // Actual minus receivable, negative when the buyer pays less. Example: receivable 250 and
        // actual 240 give -10.
        mOrderData.moneyOvercharge = MyJiSuan.jqJian(actual, mOrderData.moneyReceivable);
        mOrderData.moneyCollection = paid;
        // Whatever is not collected now stays owed, as a credit (赊账) order.
        mOrderData.paymentState = arrears > 0 ? PaymentState.SHEZHANG.getType() : PaymentState.FUKUAN.getType();
        // When no mode holds money, as after zeroing all modes, the order is recorded under QITA.
        mOrderData.paymentMode = paymentMode == null ? PaymentMode.QITA.getType() : paymentMode;
        mOrderData.paymentModeList = paymentModeList;
        mOrderData.payNotes = dialog_order_notes.getText().toString().trim();

        // The whole order, with the fields just set, is sent as one JSON body to ORDER_SAVEORDER.
        String json = MySingleCase.getGson().toJson(mOrderData);
        MyOkGo.post(json, Api.ORDER_SAVEORDER, true, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean orderBean, Response<OrderBean> response) {
                Toast.makeText(mContext, orderBean.msg, Toast.LENGTH_SHORT).show();
                // On success the steps run in order: close, host callback, OrderDataEvent, then
                // the print event if one was asked for.
                dismiss();
                if (onPayLisener != null) {
                    onPayLisener.onPaySuccess();
                }
                EventBus.getDefault().post(new OrderDataEvent());
                if (isPrint) {
                    // When the reply carries an id, printing is requested by that id; otherwise
                    // the print event carries the local order data as sent.
                    if (orderBean.data != null && orderBean.data.id != null) {
                        PrintOrderEvent printOrderEvent = new PrintOrderEvent();
                        printOrderEvent.orderId = orderBean.data.id;
                        EventBus.getDefault().post(printOrderEvent);
                    } else {
                        PrintOrderDataEvent printOrderDataEvent = new PrintOrderDataEvent();
                        printOrderDataEvent.orderData = mOrderData;
                        EventBus.getDefault().post(printOrderDataEvent);
                    }
                }
            }
        });
    }

    /**
     * Called only after the server accepts the save, once the dialog has closed.
     */
    public interface OnPayLisener {
        void onPaySuccess();
    }

    public void setOnPayLisener(OnPayLisener onPayLisener) {
        this.onPayLisener = onPayLisener;
    }

    /**
     * Receives the ids of the lines the user confirmed; the host does the deleting, since this
     * dialog only closes afterwards.
     */
    public interface OnDeleteOrderListener {
        void onDeleteOrder(List<String> orderCarIds);
    }

    public void setOnDeleteOrderListener(OnDeleteOrderListener onDeleteOrderListener) {
        this.onDeleteOrderListener = onDeleteOrderListener;
    }
}
