/*
 * Renders an order as a scrolling receipt view: store and operator details at the top, order lines
 * in a RecyclerView, then totals, payment state, QR code and outstanding balance. init inflates
 * the layout, binds the fields and attaches an adapter to a list the view owns. Each setData
 * overload fills the header through setStoreAndHeadInfoData, then the order fields through
 * setOrderData, then refills the list and notifies the adapter, returning this for chaining.
 * Clicking the title hides the view.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout3Adapter;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout3 extends ScrollView {
    private Handler mHandler = null;
    private Context mContext;
    /**
     * Handed to the adapter once in init; setData only clears and refills this same instance, so
     * the adapter keeps seeing the current lines.
     */
    private List<OrderCarBean.OrderCarData> mList;
    private PrintLayout3Adapter mAdapter;
    /**
     * Package-private so PrintLayout3$$ViewBinder can assign them; they stay null until init's
     * bind call.
     */
    TextView print_layout3_pay_state;
    TextView print_layout3_kaipiaoren;
    TextView print_layout3_danhao;
    TextView print_layout3_address;
    TextView print_layout3_title;
    TextView print_layout3_buyer;
    TextView print_layout3_mjdh;
    MaxRecyclerView print_layout3_recyclerview;
    LinearLayout print_layout3_list_layout;
    TextView print_layout3_notes;
    TextView print_layout3_duoshou;
    TextView print_layout3_lssq;
    TextView print_layout3_zjs;
    TextView print_layout3_total;
    ImageView print_layout3_erweima;
    TextView print_layout3_pay_type;
    TextView print_layout3_pay_time;
    TextView print_layout3_print_time;
    TextView print_layout3_store_headname;
    TextView print_layout3_kaipiaoren_name;
    TextView print_layout3_store_headphone;
    TextView print_layout3_kaipiaoren_phone;
    TextView print_layout3_address_detail;
    TextView print_layout3_hint;
    LinearLayout print_layout3_zsq_layout;
    TextView print_layout3_zsq_time;
    TextView print_layout3_zsq_money;

    public PrintLayout3(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before bind runs, because bind
     * requires every id, and the RecyclerView field is only usable after bind.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.print_layout3, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
        mHandler = new Handler(Looper.getMainLooper());
        mList = new ArrayList<>();
        mAdapter = new PrintLayout3Adapter(mList);
        print_layout3_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout3_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Fills the receipt from a full order, counting and listing every line; order.orderCarList and
     * the config entity are dereferenced directly and must be non-null.
     */
    public PrintLayout3 setData(OrderBean.OrderData order, StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        // INVISIBLE rather than GONE keeps the row's space, so the receipt does not shift when
        // there is no overcharge.
        if (order.moneyOvercharge == 0) {
            print_layout3_duoshou.setVisibility(View.INVISIBLE);
        } else {
            print_layout3_duoshou.setVisibility(View.VISIBLE);
        }
        if (order.arrearsPay) {
            print_layout3_lssq.setVisibility(View.VISIBLE);
        } else {
            print_layout3_lssq.setVisibility(View.INVISIBLE);
        }
        // Positive values are shown as overcharge, anything else is negated and shown as discount;
        // for example -5 gives a discount line of 5 and +5 an overcharge line of 5.
        if (order.moneyOvercharge > 0) {
            print_layout3_duoshou.setText("多收：" + MyJiSuan.doubleTrans(order.moneyOvercharge) + "元");
        } else {
            double d = -order.moneyOvercharge;
            print_layout3_duoshou.setText("优惠：" + MyJiSuan.doubleTrans(d) + "元");
        }
        print_layout3_lssq.setText("历史赊欠：" + MyJiSuan.doubleTrans(order.moneyArrears) + "元");
        // The header is filled before the order data because setOrderData may hide the zsq layout
        // after setStoreAndHeadInfoData made it visible from config; swapping the calls would let
        // config show a zero balance.
        setStoreAndHeadInfoData(storeAndHeadInfoData);
        setOrderData(order);
        if (storeAndHeadInfoData.userAppConfigEntity.isShowNumSum) {
            print_layout3_zjs.setVisibility(VISIBLE);
        } else {
            print_layout3_zjs.setVisibility(GONE);
        }
        // The item count is built with jqJia over each line's buyWarehousingNum; an empty list
        // leaves it at 0.
        double zjs = 0;
        for (int i = 0; i < order.orderCarList.size(); i++) {
            zjs = MyJiSuan.jqJia(zjs, order.orderCarList.get(i).buyWarehousingNum);
        }
        print_layout3_zjs.setText("总件数：" + MyJiSuan.doubleTrans(zjs));
        print_layout3_total.setText("总计：" + MyJiSuan.doubleTrans(order.moneyActual) + "元");

        mList.clear();
        mList.addAll(order.orderCarList);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Prints one order line chosen by event.orderCarDataPosition, which must lie within
     * event.data.orderCarList or get throws; the total label uses that line's priceTotal instead
     * of the order amount.
     */
    public PrintLayout3 setData(OrderDataPrintEvent event, StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        // Overcharge and history arrears do not apply to a single line, so both rows are hidden
        // with zero text.
        print_layout3_duoshou.setVisibility(View.INVISIBLE);
        print_layout3_lssq.setVisibility(View.INVISIBLE);
        print_layout3_duoshou.setText("多收：0元");
        print_layout3_lssq.setText("历史赊欠：0元");
        setStoreAndHeadInfoData(storeAndHeadInfoData);
        setOrderData(event.data);
        OrderCarBean.OrderCarData orderCarData = event.data.orderCarList.get(event.orderCarDataPosition);
        if (storeAndHeadInfoData.userAppConfigEntity.isShowNumSum) {
            // With the count setting on, the count still stays hidden when this line's
            // buyWarehousingNum is 0 or less.
            if (orderCarData.buyWarehousingNum > 0) {
                print_layout3_zjs.setVisibility(VISIBLE);
            } else {
                print_layout3_zjs.setVisibility(GONE);
            }
        } else {
            print_layout3_zjs.setVisibility(GONE);
        }
        print_layout3_zjs.setText("总件数：" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum));
        print_layout3_total.setText("合计：" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元");
        mList.clear();
        mList.add(orderCarData);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Fills store, head and operator text and applies the per-user display settings; it also
     * passes the settings to the adapter, which must happen before setData notifies the adapter.
     */
    private void setStoreAndHeadInfoData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        UserBean.UserData storeHead = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData store = storeAndHeadInfoData.storeEntity;
        UserBean.UserData kaipiaoren = storeAndHeadInfoData.userLoginEntity;
        print_layout3_address.setText(store.printReceiptTitle);
        print_layout3_address.setVisibility(TextUtils.isEmpty(store.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout3_title.setText(store.name + "-销售凭证");
        print_layout3_store_headname.setText("档主：" + storeHead.username);
        print_layout3_store_headphone.setText("电话：" + storeHead.mobile);
        print_layout3_address_detail.setText("地址：" + store.address);
        print_layout3_kaipiaoren_name.setText("操作员：" + kaipiaoren.username);
        print_layout3_kaipiaoren_phone.setText("电话：" + kaipiaoren.mobile);
        UserAppConfigBean.UserAppConfigData userAppConfigData = storeAndHeadInfoData.userAppConfigEntity;
        // A QR bitmap is generated only when printQrCode is non-empty; otherwise the image view is
        // hidden.
        if (TextUtils.isEmpty(userAppConfigData.printQrCode)) {
            print_layout3_erweima.setVisibility(GONE);
        } else {
            print_layout3_erweima.setVisibility(VISIBLE);
            Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigData.printQrCode, null);
            print_layout3_erweima.setImageBitmap(bitmap);
        }
        // These clear the phone text set a few lines above, so the settings override the store
        // data while the rows keep their place.
        if (!userAppConfigData.isShowDzdh) {
            print_layout3_store_headphone.setText("");
        }
        if (!userAppConfigData.isShowCzydh) {
            print_layout3_kaipiaoren_phone.setText("");
        }
        mAdapter.setUserAppConfigData(userAppConfigData);
        print_layout3_hint.setText(userAppConfigData.printHint);
        print_layout3_hint.setVisibility(TextUtils.isEmpty(userAppConfigData.printHint) ? GONE : VISIBLE);
        // Only a starting value; setOrderData later hides the layout when the computed amount owed
        // is 0.
        print_layout3_zsq_layout.setVisibility(userAppConfigData.isShowZsq ? VISIBLE : GONE);
    }

    private void setOrderData(OrderBean.OrderData order) {
        print_layout3_notes.setVisibility(TextUtils.isEmpty(order.payNotes) ? View.INVISIBLE : View.VISIBLE);
        print_layout3_notes.setText("备注：" + order.payNotes);
        // Reset to VISIBLE on every call because the unpaid case below hides it, and the view may
        // be filled again for another order.
        print_layout3_pay_type.setVisibility(View.VISIBLE);
        String paysta;
        if (order.isNullify) {
            paysta = "已作废";
        } else {
            switch (order.paymentState) {
                case 2:
                    paysta = "已付款";
                    break;
                case 1:
                    paysta = "未付款";
                    print_layout3_pay_type.setVisibility(View.GONE);
                    break;
                case 3:
                    paysta = "已还款";
                    break;
                default:
                    paysta = "";
            }
        }
        print_layout3_pay_state.setText(paysta);
        print_layout3_danhao.setText(MyJiSuan.generateNo(order.dhMy));
        print_layout3_kaipiaoren.setText(order.createUserName);
        print_layout3_buyer.setText("买家：" + order.buyerUsername);
        print_layout3_mjdh.setText(MyJiSuan.generateNo(order.dhBuyer));
        // paymentModeStr wins when present; otherwise the paymentMode code is turned into a name
        // by PaymentMode.fromTypeName.
        if(TextUtils.isEmpty(order.paymentModeStr)){
            print_layout3_pay_type.setText("支付方式：" + PaymentMode.fromTypeName(order.paymentMode));
        }else{
            print_layout3_pay_type.setText("支付方式：" + order.paymentModeStr);
        }
        print_layout3_pay_time.setText("开单时间：" + order.createDate);
        if (order.printTimeIsCreateTime) {
            print_layout3_print_time.setText("打印时间：" + order.createDate);
        } else {
            print_layout3_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        }
        // Takes the first ten characters of createDate, so createDate must be at least that long
        // or substring throws.
        print_layout3_zsq_time.setText("截止" + order.createDate.substring(0, 10) + "您在本商行");
        // When arrearsPay is set, earlier arrears count as settled and start at 0. Example:
        // moneyArrears 100, unpaid, moneyActual 30 gives 130; the same order paid gives 100; with
        // arrearsPay and unpaid it gives 30.
        double zsq = order.arrearsPay ? 0 : order.moneyArrears;
        // An unpaid order adds its own amount to the outstanding total
        if (!order.isNullify && order.paymentState == 1) {
            zsq = zsq + order.moneyActual;
            zsq = MyJiSuan.sswr(zsq);
        }
        // Only hides; a nonzero amount leaves the visibility chosen from isShowZsq in
        // setStoreAndHeadInfoData.
        if (zsq == 0) {
            print_layout3_zsq_layout.setVisibility(GONE);
        }
        print_layout3_zsq_money.setText("总欠：" + MyJiSuan.doubleTrans(zsq) + "元");
    }

    /**
     * Bound to the title by the binder; tapping the title hides this whole view.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.print_layout3_title:
                setVisibility(GONE);
                break;
        }
    }
}
