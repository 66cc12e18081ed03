/*
 * Renders one sales receipt as a scrollable view from an order plus store, owner, operator and
 * app-config data. Construction inflates the layout, binds its widgets and attaches an adapter
 * that shares the list mList, so later calls only rewrite mList and notify. Both setData overloads
 * call setStoreAndHeadInfoData before setOrderData. That order matters because setOrderData may
 * hide the print_layout3_zsq_layout container that the first call has just shown. One overload
 * prints the whole order with summed totals; the other prints a single item picked by position
 * from a print event.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.selvonix.yysc.adapter.PrintLayout4Adapter;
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

public class PrintLayout4 extends ScrollView {

    // Views are bound by PrintLayout4$$ViewBinder
    TextView print_layout3_pay_state;
    TextView print_layout3_kaipiaoren;
    TextView print_layout3_danhao;
    TextView print_layout3_address;
    TextView print_layout3_title;
    TextView print_layout3_buyer;
    TextView print_layout3_mjdh;
    TextView print_layout3_head_zljs;
    TextView print_layout3_head_huokuan;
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

    private Context mContext;
    private PrintLayout4Adapter mAdapter;
    /**
     * Owned by this view and handed to the adapter once in init. It is cleared and refilled in
     * place, never replaced, so the adapter keeps seeing the same object.
     */
    private List<OrderCarBean.OrderCarData> mList;

    public PrintLayout4(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor. Inflating with this as root must come before ButterKnife.bind,
     * because binding looks the ids up in the inflated children and throws if any is missing. The
     * recycler view field is only usable after binding.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.print_layout4, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
        mList = new ArrayList<>();
        mAdapter = new PrintLayout4Adapter(mList);

        print_layout3_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout3_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Dereferences moneyOvercharge, orderCarList and every nested entity of storeAndHeadInfoData
     * without null checks. Returns this so calls can be chained.
     */
    public PrintLayout4 setData(OrderBean.OrderData orderData, StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {

        // Any nonzero value, positive or negative, shows the label; only exactly zero hides it.
        // INVISIBLE keeps its space in the layout.
        if (orderData.moneyOvercharge.doubleValue() == 0) {
            print_layout3_duoshou.setVisibility(View.INVISIBLE);
        } else {
            print_layout3_duoshou.setVisibility(View.VISIBLE);
        }
        if (orderData.arrearsPay) {
            print_layout3_lssq.setVisibility(View.VISIBLE);
        } else {
            print_layout3_lssq.setVisibility(View.INVISIBLE);
        }

        // A positive value prints with the 多收 prefix. A negative value prints with the 优惠 prefix
        // and its sign flipped, so -5.5 shows as 5.5. Zero also takes the else branch, but the
        // label is hidden above.
        if(orderData.moneyOvercharge > 0){
            print_layout3_duoshou.setText("多收：" + MyJiSuan.doubleTrans(orderData.moneyOvercharge) + "元");
        }else{
            double youhui = -orderData.moneyOvercharge;
            print_layout3_duoshou.setText("优惠：" + MyJiSuan.doubleTrans(youhui) + "元");
        }
        print_layout3_lssq.setText("历史赊欠：" + MyJiSuan.doubleTrans(orderData.moneyArrears) + "元");

        setStoreAndHeadInfoData(storeAndHeadInfoData);
        setOrderData(orderData);

        // Copies the order's items into the shared list. Later changes to orderCarList are not
        // seen until setData runs again.
        mList.clear();
        mList.addAll(orderData.orderCarList);

        // data1: total piece count, data2: total weight
        double data1 = 0;
        double data2 = 0;
        for( OrderCarBean.OrderCarData orderCarData : mList){
            data1 = MyJiSuan.jqJia(data1,orderCarData.buyWarehousingNum);
            data2 = MyJiSuan.jqJia(data2,orderCarData.buyWeight);
        }
        // The header depends on which sums are positive. For example, pieces 3 with weight 0 gives
        // 件数, and both positive gives 数量/件数. If neither is positive, the header stays empty.
        String titleName = "";
        if(data1 > 0 && data2 > 0){
            titleName = "数量/件数";
        }else if(data2 > 0){
            titleName = "数量";
        }else if(data1 > 0){
            titleName = "件数";
        }
        print_layout3_head_zljs.setText(titleName);
        mAdapter.setZLJS(data1,data2);
        mAdapter.notifyDataSetChanged();

        // The piece total appears only when the config enables it and the piece sum is positive.
        // Its text is set either way.
        if(storeAndHeadInfoData.userAppConfigEntity.isShowNumSum){
            if(data1 > 0){
                print_layout3_zjs.setVisibility(View.VISIBLE);
            }else{
                print_layout3_zjs.setVisibility(View.GONE);
            }
        }else{
            print_layout3_zjs.setVisibility(View.GONE);
        }
        print_layout3_zjs.setText("总件数：" + MyJiSuan.doubleTrans(data1));
        print_layout3_total.setText("总计：" + MyJiSuan.doubleTrans(orderData.moneyActual) + "元");

        return this;
    }

    /**
     * Pay type is made visible first, so a view hidden by an earlier unpaid order is restored;
     * only paymentState 1 hides it again. A nullified order gets its own state text whatever
     * paymentState holds. A paymentState outside 1 to 3 leaves the state text empty.
     */
    private void setOrderData(OrderBean.OrderData orderData) {
        print_layout3_notes.setVisibility(TextUtils.isEmpty(orderData.payNotes) ? INVISIBLE : VISIBLE);
        print_layout3_notes.setText("备注：" + orderData.payNotes);
        print_layout3_pay_type.setVisibility(VISIBLE);
        String paymentStateStr = "";
        if (orderData.isNullify) {
            paymentStateStr = "已作废";
        } else {
            switch (orderData.paymentState) {
                case 1:
                    paymentStateStr = "未付款";
                    print_layout3_pay_type.setVisibility(GONE);
                    break;
                case 2:
                    paymentStateStr = "已付款";
                    break;
                case 3:
                    paymentStateStr = "已还款";
                    break;
            }
        }
        print_layout3_pay_state.setText(paymentStateStr);
        print_layout3_danhao.setText(MyJiSuan.generateNo(orderData.dhMy));
        print_layout3_kaipiaoren.setText(orderData.createUserName);
        print_layout3_buyer.setText("买家：" + orderData.buyerUsername + "  " + MyJiSuan.generateNo(orderData.dhBuyer));
        print_layout3_mjdh.setText(MyJiSuan.generateNo(orderData.dhBuyer));

        // A non-empty paymentModeStr wins. Only when it is null or empty is the mode resolved
        // through PaymentMode.fromTypeName.
        if (!TextUtils.isEmpty(orderData.paymentModeStr)) {
            print_layout3_pay_type.setText("支付方式：" + orderData.paymentModeStr);
        } else {
            print_layout3_pay_type.setText("支付方式：" + PaymentMode.fromTypeName(orderData.paymentMode));
        }
        print_layout3_pay_time.setText("开单日期：" + orderData.createDate);
        if (orderData.printTimeIsCreateTime) {
            print_layout3_print_time.setText("打印时间：" + orderData.createDate);
        } else {
            print_layout3_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        }
        // createDate needs at least 10 characters here, or substring throws
        // StringIndexOutOfBoundsException.
        print_layout3_zsq_time.setText("截止" + orderData.createDate.substring(0,10) + "您在本商行");
        // Starts from moneyArrears only when arrearsPay is false. For a non-nullified order with
        // paymentState 1, it then adds moneyActual and rounds with MyJiSuan.sswr. For example,
        // arrearsPay false, moneyArrears 50 and an unpaid moneyActual of 20.5 give 70.5.
        double moneyZsq = 0;
        if (!orderData.arrearsPay) {
            moneyZsq = orderData.moneyArrears;
        }
        if (!orderData.isNullify) {
            if (orderData.paymentState == 1) {
                moneyZsq += orderData.moneyActual;
                moneyZsq = MyJiSuan.sswr(moneyZsq);
            }
        }
        // This only hides on zero and never shows. A nonzero amount keeps whatever visibility
        // isShowZsq gave in setStoreAndHeadInfoData.
        if (moneyZsq == 0) {
            print_layout3_zsq_layout.setVisibility(GONE);
        }
        print_layout3_zsq_money.setText("总欠：" + MyJiSuan.doubleTrans(moneyZsq) + "元");
    }

    /**
     * storeEntity, userEntity, userLoginEntity and userAppConfigEntity are all dereferenced
     * without checks. The config is also handed to the adapter ahead of setData's later notify.
     */
    private void setStoreAndHeadInfoData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        print_layout3_address.setText(storeEntity.printReceiptTitle);
        print_layout3_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout3_title.setText(storeEntity.name + "-销售凭证");
        print_layout3_store_headname.setText("档主：" + userEntity.username);
        print_layout3_store_headphone.setText("电话：" + userEntity.mobile);
        print_layout3_address_detail.setText("地址：" + storeEntity.address);
        print_layout3_kaipiaoren_name.setText("操作员：" + userLoginEntity.username);
        print_layout3_kaipiaoren_phone.setText("电话：" + userLoginEntity.mobile);
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            print_layout3_erweima.setVisibility(GONE);
        } else {
            print_layout3_erweima.setVisibility(VISIBLE);
            Bitmap qrCodeBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout3_erweima.setImageBitmap(qrCodeBitmap);
        }
        if (!TextUtils.isEmpty(userAppConfigEntity.printHint)) {
        }

        // The phone texts are written above and blanked here when the config turns them off. Their
        // views stay in the layout but read empty.
        if (!userAppConfigEntity.isShowDzdh) {
            print_layout3_store_headphone.setText("");
        }
        if (!userAppConfigEntity.isShowCzydh) {
            print_layout3_kaipiaoren_phone.setText("");
        }
        print_layout3_head_huokuan.setText(userAppConfigEntity.isShowHuokuan ? "货款" : "合计");
        mAdapter.setUserAppConfigData(userAppConfigEntity);
        print_layout3_hint.setText(userAppConfigEntity.printHint);
        print_layout3_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? View.GONE : View.VISIBLE);
        print_layout3_zsq_layout.setVisibility(userAppConfigEntity.isShowZsq ? View.VISIBLE : View.GONE);

    }

    /**
     * Prints one item chosen by event.orderCarDataPosition, which must be a valid index or get
     * throws. The overcharge and arrears labels are hidden and show zero. The piece total and sum
     * come from that one item.
     */
    public PrintLayout4 setData(OrderDataPrintEvent event, StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        print_layout3_duoshou.setVisibility(View.INVISIBLE);
        print_layout3_lssq.setVisibility(View.INVISIBLE);
        print_layout3_duoshou.setText("多收：" + 0 + "元");
        print_layout3_lssq.setText("历史赊欠：" + 0 + "元");
        setStoreAndHeadInfoData(storeAndHeadInfoData);
        OrderBean.OrderData orderData = event.data;
        setOrderData(orderData);
        OrderCarBean.OrderCarData orderCarData = orderData.orderCarList.get(event.orderCarDataPosition);
        // Unlike the whole-order overload, this shows the piece total whenever the config enables
        // it, even for a zero count.
        if(storeAndHeadInfoData.userAppConfigEntity.isShowNumSum){
            print_layout3_zjs.setVisibility(View.VISIBLE);
        }else{
            print_layout3_zjs.setVisibility(View.GONE);
        }
        print_layout3_zjs.setText("总件数：" + MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum));
        print_layout3_total.setText("合计：" + MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元");
        mList.clear();
        mList.add(orderCarData);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * The binder wires this to the title view, so tapping the title hides this whole layout. Other
     * ids fall through and do nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.print_layout3_title:
                this.setVisibility(GONE);
                break;
        }
    }
}
