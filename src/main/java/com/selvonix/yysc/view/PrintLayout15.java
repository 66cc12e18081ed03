/*
 * Renders one sales order as a printable scrolling sheet. init inflates the layout, binds the
 * views and attaches an adapter over a list the view owns; setData then fills the header, rows and
 * footer from store info and the order. The order's item rows are copied into that shared list,
 * and their totals both choose the quantity column heading and go to the adapter before it
 * refreshes. Tapping the title hides the whole sheet.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout4Adapter;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderSaleBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 套打样式15
 */
public class PrintLayout15 extends ScrollView {

    /**
     * Shows a barcode that setData builds from the order ID.
     */
    ImageView print_layout15_txm;
    TextView print_layout15_address;

    TextView print_layout15_title;
    TextView print_layout15_mj;
    TextView print_layout15_head_zljs;

    MaxRecyclerView print_layout15_recyclerview;

    TextView print_layout15_bdyjze;//本单预计总额
    TextView print_layout15_xsy;//销售员

    TextView print_layout15_print_time;//打印时间

    private PrintLayout4Adapter mAdapter;
    /**
     * Backing list shared with mAdapter; setData clears and refills this same instance, so a
     * notify call is enough to refresh the rows.
     */
    private List<OrderCarBean.OrderCarData> mList;

    private Context mContext;

    public PrintLayout15(final Context context) {
        super(context);
        init(context);
    }

    public PrintLayout15(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout15(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflation must come before ButterKnife.bind, because the binder finds each field by ID
        // inside this view and fails if any is absent.
        LayoutInflater.from(context).inflate(R.layout.print_layout15, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);

        mList = new ArrayList<>();
        mAdapter = new PrintLayout4Adapter(mList);
        // The LinearLayoutManager stacks the order rows vertically in the MaxRecyclerView.
        print_layout15_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout15_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Expects non-null storeEntity and orderCarList; returns this so the caller can chain further
     * calls on the sheet.
     */
    public PrintLayout15 setData(StoreAndHeadInfoBean.StoreAndHeadInfoData data, OrderSaleBean.OrderSaleData orderSaleData) {
        StoreBean.StoreData storeEntity = data.storeEntity;
        UserBean.UserData userLoginEntity = data.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;

        // The barcode encodes orderSaleDid at a requested size of 920 by 200.
        Bitmap bitmap = QrCodeUtil.getBarcodeBitmap(orderSaleData.orderSaleDid, 920, 200);
        print_layout15_txm.setImageBitmap(bitmap);

        print_layout15_address.setText(storeEntity.printReceiptTitle);
        // TextUtils.isEmpty is true for null as well as for empty text, so a missing receipt title
        // collapses the row with GONE instead of leaving a blank line.
        print_layout15_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);

        print_layout15_title.setText(storeEntity.name + "-销售码单");

        mList.clear();
        mList.addAll(orderSaleData.orderCarList);

        // Both totals are accumulated through MyJiSuan.jqJia over every row before any text is
        // set.
        double zljs = 0;//总件数
        double zlzl = 0;//总数量
        for (OrderCarBean.OrderCarData o : mList) {
            zljs = MyJiSuan.jqJia(zljs, o.buyWarehousingNum);
            zlzl = MyJiSuan.jqJia(zlzl, o.buyWeight);
        }
        // The heading reflects which totals are positive. For example, zljs 4 with zlzl 0 gives
        // 件数, both positive gives 数量/件数, and neither positive leaves the heading empty.
        String text = "";
        if (zljs > 0 && zlzl > 0) {
            text = "数量/件数";
        } else if (zljs > 0) {
            text = "件数";
        } else if (zlzl > 0) {
            text = "数量";
        }
        print_layout15_head_zljs.setText(text);

        // The adapter receives the totals before notifyDataSetChanged, so the rows are redrawn
        // with the same values that chose the heading.
        mAdapter.setZLJS(zljs, zlzl);
        mAdapter.notifyDataSetChanged();

        print_layout15_mj.setText("买家：" + orderSaleData.buyerUsername);
        print_layout15_bdyjze.setText("本单预计总额：" + MyJiSuan.doubleTrans(orderSaleData.moneyTotal) + "元");
        print_layout15_xsy.setText("销售员：" + orderSaleData.createUsername + "  " + orderSaleData.createMobile);
        // The print time is taken when setData runs, not when the sheet is actually printed.
        print_layout15_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        return this;
    }


    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.print_layout15_title:
                // INVISIBLE hides the sheet but keeps its space in the parent layout, unlike GONE.
                setVisibility(View.INVISIBLE);
                break;
        }
    }
}
