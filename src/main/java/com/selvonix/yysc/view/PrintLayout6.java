/*
 * Renders a single-product summary slip for printing. init inflates the layout, binds its views
 * and wires a one-row list once; setData then fills every text from store, user, app-config and
 * batch data. The adapter and this view share the same mList instance, so setData refills that
 * list in place and then notifies the adapter. The product shown is picked from the batch's
 * product list by the index carried in the event, and that same event is handed to the adapter
 * along with the display config.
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
import com.selvonix.yysc.adapter.PrintLayout6Adapter;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品汇总单打印
 */
public class PrintLayout6 extends ScrollView {
    private Context mContext;
    /**
     * These fields are package-private and are not assigned here, because the generated binder
     * fills them during ButterKnife.bind.
     */
    TextView print_layout6_pay_state;               //销售状态
    TextView print_layout6_address;                 //小票抬头
    TextView print_layout6_title;
    TextView print_layout6_seller;
    TextView print_layout6_pici;
    MaxRecyclerView print_layout6_recyclerview;     //商品列表
    TextView print_layout6_total;                   //合计
    TextView print_layout6_czy;                     //操作员
    TextView print_layout6_print_time;              //打印时间
    TextView print_layout6_bzqzqy;                  //签字区域
    ImageView print_layout6_erweima;                //二维码
    TextView print_layout6_hint;                    //打印备注

    private PrintLayout6Adapter mAdapter;
    private List<SPLBProductBean.SPLBProductData> mList;

    public PrintLayout6(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.print_layout6, this);
        // Must run after inflate, since the ids are looked up in the just-inflated children. Every
        // field used below is null until this returns.
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
        mList = new ArrayList<>();

        // The adapter keeps this list instance, which is why setData clears and refills it rather
        // than assigning a new list.
        mAdapter = new PrintLayout6Adapter(mList);
        print_layout6_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout6_recyclerview.setAdapter(mAdapter);

        //点击隐藏
        print_layout6_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the whole slip but keeps its layout space, unlike GONE.
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, SellerBatchNoDataPrintEvent sellerBatchNoDataPrintEvent) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = sellerBatchNoDataPrintEvent.sellerBatchNoData;
        // sellerBatchNoDataPosition must be a valid index into productList; otherwise get throws
        // before any view is updated.
        SPLBProductBean.SPLBProductData splbProductData = sellerBatchNoData.productList.get(sellerBatchNoDataPrintEvent.sellerBatchNoDataPosition);

        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        // 二维码
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            print_layout6_erweima.setVisibility(View.GONE);
        } else {
            print_layout6_erweima.setVisibility(View.VISIBLE);
            Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout6_erweima.setImageBitmap(bitmap);
        }
        TextUtils.isEmpty(userAppConfigEntity.printHint);
        userAppConfigEntity.isShowDzdh.booleanValue();
        userAppConfigEntity.isShowCzydh.booleanValue();

        mAdapter.setUserAppConfigData(userAppConfigEntity);
        mAdapter.setSellerBatchNoDataPrintEvent(sellerBatchNoDataPrintEvent);
        print_layout6_hint.setText(userAppConfigEntity.printHint);
        print_layout6_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? View.GONE : View.VISIBLE);
        String payState = "在售";
        // Only 2 changes the label. A value of 1, or any other value such as 0 or 3, keeps the
        // default on-sale text.
        switch (splbProductData.saleState) {
            case 1:
                payState = "在售";
                break;
            case 2:
                payState = "售完";
                break;
        }
        print_layout6_pay_state.setText(payState);
        print_layout6_address.setText(storeEntity.printReceiptTitle);
        print_layout6_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout6_title.setText(storeEntity.name + "-商品汇总单");
        // When isShowSeller is false the label still prints, followed by nothing.
        print_layout6_seller.setText("货主：" + (userAppConfigEntity.isShowSeller ? sellerBatchNoData.sellerUsername : ""));
        print_layout6_pici.setText("批次：" + (sellerBatchNoData.batchNo));
        mList.clear();
        // Exactly one row: the selected product.
        mList.add(splbProductData);
        mAdapter.notifyDataSetChanged();

        // The event flag picks which total is printed: buyPriceTotalZ when it is set,
        // buyPriceGoodsZ otherwise. Both go through MyJiSuan.doubleTrans before the currency
        // suffix is added.
        if (sellerBatchNoDataPrintEvent.isPrintFjfYj) {
            //显示分拣费佣金
            print_layout6_total.setText("合计：" + MyJiSuan.doubleTrans(splbProductData.buyPriceTotalZ) + "元");
        } else {
            //不显示分拣费佣金
            print_layout6_total.setText("合计：" + MyJiSuan.doubleTrans(splbProductData.buyPriceGoodsZ) + "元");
        }
        print_layout6_czy.setText("操作员：" + userLoginEntity.username);
        // The timestamp is taken when setData runs, so calling setData again refreshes it.
        print_layout6_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        print_layout6_bzqzqy.setText("签字区域：");
    }

}
