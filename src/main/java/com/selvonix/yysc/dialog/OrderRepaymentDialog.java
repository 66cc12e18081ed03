/*
 * Shows a full-screen dialog that lists a buyer's unpaid orders, lets the user pick which ones to
 * repay and a payment option, and posts the repayment to the server. The dialog is opened through
 * showDialog, which fills the list from the given repayment data and selects every order. It also
 * picks a payment option from the logged-in user's default config and keeps the data object, which
 * choicePayType and huankuan later write into. Tapping a row or a payment layout updates that
 * object and the summary texts. A repay click sends the object as JSON and, on success, notifies
 * the OnPayLisener and dismisses the dialog.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderRepaymentAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.ToBeRepardInfoBean;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

public class OrderRepaymentDialog extends BaseDialog {
    private Context mContext;
    private List<OrderBean.OrderData> mList;
    private OrderRepaymentAdapter mAdapter;
    /**
     * Public and also settable through setOnPayLisener. It may stay null, in which case a
     * successful repayment only shows the server message.
     */
    public OnPayLisener onPayLisener;
    /**
     * Request body for the repayment call, set by showDialog and changed in place: choicePayType
     * writes paymentMode and huankuan writes orderIds.
     */
    private ToBeRepardInfoBean.ToBeRepardInfoData toBeRepardInfoData;

    public OrderRepaymentDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    TextView dialog_order_repayment_username;
    TextView dialog_order_repayment_buy_num;
    TextView dialog_order_repayment_bdys;
    LinearLayout dialog_order_repayment_layout_xjzf;
    LinearLayout dialog_order_repayment_layout_wxzf;
    LinearLayout dialog_order_repayment_layout_zfbzf;
    LinearLayout dialog_order_repayment_layout_ylzf;
    RecyclerView dialog_order_repayment_recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_repayment);
        ButterKnife.bind(this);

        // The adapter shares this list instance, so rows are changed by mutating mList and then
        // notifying the adapter.
        mList = new ArrayList<>();
        mAdapter = new OrderRepaymentAdapter(mList);
        dialog_order_repayment_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_order_repayment_recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row flips its selection; the whole list is redrawn, and the count and
                // total are recomputed from the selected rows.
                OrderBean.OrderData dto = mList.get(position);
                dto.isChoice = !dto.isChoice;
                mAdapter.notifyDataSetChanged();

                refreshMsg();
            }
        });

        // Width and height set to MATCH_PARENT plus zero decor padding make the dialog window
        // cover the whole screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_order_repayment_close:
                dismiss();
                break;
            case R.id.dialog_order_repayment_layout_xjzf:
                choicePayType(true, false, false, false);
                break;
            case R.id.dialog_order_repayment_layout_wxzf:
                choicePayType(false, true, false, false);
                break;
            case R.id.dialog_order_repayment_layout_zfbzf:
                choicePayType(false, false, true, false);
                break;
            case R.id.dialog_order_repayment_layout_ylzf:
                choicePayType(false, false, false, true);
                break;
            case R.id.dialog_order_repayment_huankuan:
                huankuan(false);
                break;
            case R.id.dialog_order_repayment_huankuan_print:
                huankuan(true);
                break;
        }
    }

    /**
     * Ids of the selected orders are sent as strings. With none selected, a toast is shown and no
     * request is made.
     */
    private void huankuan(boolean isPrint) {
        List<String> ids = new ArrayList<>();
        for (OrderBean.OrderData dto : mList) {
            if (dto.isChoice) {
                ids.add(dto.id + "");
            }
        }
        if (ids.size() == 0) {
            Toast.makeText(mContext, "请至少选择一条要还款的订单", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each call overwrites orderIds with the current selection before the whole object is
        // serialized with Gson, including the paymentMode last set by choicePayType.
        toBeRepardInfoData.orderIds = ids;
        String json = MySingleCase.getGson().toJson(toBeRepardInfoData);
        MyOkGo.post(json, Api.ORDER_REPAYMENT, true, mContext, new JsonCallback<OrderBean>(mContext, true, OrderBean.class) {
            @Override
            public void onJsonSuccess(OrderBean response, Response<OrderBean> response2) {
                Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                if (onPayLisener != null) {
                    onPayLisener.onPaySuccess();
                }
                dismiss();
                // The print flag only adds a second toast after the success handling; both buttons
                // send the same request.
                if (isPrint){
                    Toast.makeText(mContext, "打印赊账开发中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showDialog(ToBeRepardInfoBean.ToBeRepardInfoData toBeRepardInfoData) {
        // show() comes first because onCreate runs on the first show and creates the views, mList
        // and mAdapter used below.
        show();

        // Stored before choicePayType, which writes paymentMode into it.
        this.toBeRepardInfoData = toBeRepardInfoData;
        UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData = MySingleCase.getLoginInfo(mContext).defaultConfig;
        // A default that matches none of the four PaymentMode types falls back to the same choice
        // as XIANJIN.
        if (userAppDefaultConfigData.buyerPaymentModeDef == PaymentMode.XIANJIN.getType()) {
            choicePayType(true, false, false, false);
        } else if (userAppDefaultConfigData.buyerPaymentModeDef == PaymentMode.WECHAT.getType()) {
            choicePayType(false, true, false, false);
        } else if (userAppDefaultConfigData.buyerPaymentModeDef == PaymentMode.ALIPAY.getType()) {
            choicePayType(false, false, true, false);
        } else if (userAppDefaultConfigData.buyerPaymentModeDef == PaymentMode.UNIONPAY.getType()) {
            choicePayType(false, false, false, true);
        } else {
            choicePayType(true, false, false, false);
        }

        mList.clear();
        mList.addAll(toBeRepardInfoData.orderList);
        // Every order starts selected, so with no taps the repayment covers the whole list.
        for (OrderBean.OrderData dto : mList) {
            dto.isChoice = true;
        }
        mAdapter.notifyDataSetChanged();

        dialog_order_repayment_username.setText(this.toBeRepardInfoData.buyerUsername);

        refreshMsg();
    }

    /**
     * Example: two selected orders with orderCarNum 3 and 2 give orderNum 2 and carNum 5, and
     * unselected rows are skipped. The running money sum goes through MyJiSuan.sswr after each
     * addition. The total is shown in Java's double-to-string form, so 10 prints as 10.0.
     */
    private void refreshMsg() {
        int orderNum = 0;
        long carNum = 0;
        double moneyActual = 0;
        for (OrderBean.OrderData dto : mList) {
            if (dto.isChoice) {
                orderNum++;
                carNum += dto.orderCarNum;
                moneyActual = MyJiSuan.sswr(moneyActual + dto.moneyActual);
            }
        }
        dialog_order_repayment_buy_num.setText("包含" + orderNum + "单" + carNum + "件商品");
        dialog_order_repayment_bdys.setText(moneyActual + "");
    }

    /**
     * Every caller passes exactly one true flag, so one layout gets the shape_gray5_choice
     * background and the others the plain one. paymentMode becomes 1, 2, 3 or 4 for the first,
     * second, third or fourth flag; for example, (false, true, false, false) sets it to 2.
     */
    private void choicePayType(boolean xjzf, boolean wxzf, boolean zfbzf, boolean ylzf) {
        dialog_order_repayment_layout_xjzf.setBackgroundResource(xjzf ? R.drawable.shape_gray5_choice : R.drawable.shape_gray5);
        dialog_order_repayment_layout_wxzf.setBackgroundResource(wxzf ? R.drawable.shape_gray5_choice : R.drawable.shape_gray5);
        dialog_order_repayment_layout_zfbzf.setBackgroundResource(zfbzf ? R.drawable.shape_gray5_choice : R.drawable.shape_gray5);
        dialog_order_repayment_layout_ylzf.setBackgroundResource(ylzf ? R.drawable.shape_gray5_choice : R.drawable.shape_gray5);

        if (xjzf) {
            toBeRepardInfoData.paymentMode = 1;
        }
        if (wxzf) {
            toBeRepardInfoData.paymentMode = 2;
        }
        if (zfbzf) {
            toBeRepardInfoData.paymentMode = 3;
        }
        if (ylzf) {
            toBeRepardInfoData.paymentMode = 4;
        }
    }

    /**
     * Called after the server reports a successful repayment, before the dialog is dismissed.
     */
    public interface OnPayLisener {
        void onPaySuccess();
    }

    public void setOnPayLisener(OnPayLisener listener) {
        this.onPayLisener = listener;
    }
}
