/*
 * Renders a detail slip for one product of a seller batch. init inflates the layout, binds the
 * views and attaches an adapter to a shared list. setData fills the header, the product's name and
 * specs, the per-entry rows and the computed totals. Rows come from the event's orderCarDataList
 * and are copied into the shared list in place, so the adapter sees them after
 * notifyDataSetChanged. The goods total is derived once from two product fields and reused for
 * both average prices and the printed total; a zero or negative count or weight leaves that
 * average at 0.0.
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
import com.selvonix.yysc.adapter.PrintLayout7Adapter;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.ProductDetailPrintEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品明细单打印
 */
public class PrintLayout7 extends ScrollView {
    private Context mContext;
    /**
     * Package-private so the generated binder can assign them; all are null until ButterKnife.bind
     * runs in init.
     */
    TextView print_layout7_pay_state;               //销售状态
    TextView print_layout7_address;                 //小票抬头
    TextView print_layout7_title;
    TextView print_layout7_seller;
    TextView print_layout7_pici;
    TextView print_layout7_productname;             //商品
    TextView print_layout7_guige;                   //规格
    MaxRecyclerView print_layout7_recyclerview;     //商品列表
    TextView print_layout7_junjia;                  //均价
    TextView print_layout7_zzl;                     //总重量
    TextView print_layout7_zjs;                     //总件数
    TextView print_layout7_zhk;                     //总货款
    TextView print_layout7_czy;                     //操作员
    TextView print_layout7_print_time;              //打印时间
    TextView print_layout7_bzqzqy;                  //签字区域
    ImageView print_layout7_erweima;                //二维码
    TextView print_layout7_hint;                    //打印备注

    private PrintLayout7Adapter mAdapter;
    /**
     * Owned here and shared with the adapter by reference; it is refilled, never replaced.
     */
    private List<OrderCarBean.OrderCarData> mList;

    public PrintLayout7(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout7(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.print_layout7, this);
        // Has to follow inflate so the ids resolve; the recycler setup below depends on it.
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
        mList = new ArrayList<>();

        mAdapter = new PrintLayout7Adapter(mList);
        print_layout7_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout7_recyclerview.setAdapter(mAdapter);

        //点击隐藏
        print_layout7_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the slip while keeping its space, because an INVISIBLE view still takes
                // part in layout.
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData, ProductDetailPrintEvent productDetailPrintEvent) {
        SellerBatchNoBean.SellerBatchNoData sellerBatchNoData = productDetailPrintEvent.sellerBatchNoData;
        // The event's position must be a valid index into productList; an out-of-range value makes
        // get throw before any view changes.
        SPLBProductBean.SPLBProductData splbProductData = productDetailPrintEvent.sellerBatchNoData.productList.get(productDetailPrintEvent.sellerBatchNoDataPosition);

        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        // 二维码
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            print_layout7_erweima.setVisibility(View.GONE);
        } else {
            print_layout7_erweima.setVisibility(View.VISIBLE);
            Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout7_erweima.setImageBitmap(bitmap);
        }

        TextUtils.isEmpty(userAppConfigEntity.printHint);
        userAppConfigEntity.isShowDzdh.booleanValue();
        userAppConfigEntity.isShowCzydh.booleanValue();

        // Unlike the summary slip, only the display config is passed to the adapter, not the
        // event.
        mAdapter.setUserAppConfigData(userAppConfigEntity);
        print_layout7_hint.setText(userAppConfigEntity.printHint);
        print_layout7_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? View.GONE : View.VISIBLE);
        String payState = "在售";
        // Only saleState 2 switches to the sold-out text; every other value, such as 0 or 3,
        // prints the on-sale default.
        switch (splbProductData.saleState) {
            case 1:
                payState = "在售";
                break;
            case 2:
                payState = "售完";
                break;
        }
        print_layout7_pay_state.setText(payState);
        print_layout7_address.setText(storeEntity.printReceiptTitle);
        print_layout7_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout7_title.setText(storeEntity.name + "-商品明细单");
        print_layout7_seller.setText("货主：" + (userAppConfigEntity.isShowSeller ? sellerBatchNoData.sellerUsername : ""));
        print_layout7_pici.setText("批次：" + (sellerBatchNoData.batchNo));

        print_layout7_productname.setText("商品：" + (splbProductData.name));
        print_layout7_guige.setText("规格：" + (splbProductData.specs));
        mList.clear();
        // Copies the event's rows in order. Duplicates are kept, and an empty list leaves the
        // table with no rows.
        mList.addAll(productDetailPrintEvent.orderCarDataList);
        mAdapter.notifyDataSetChanged();

        // Combines buyPriceGoodsZ and buyPriceGoodsLcZ through MyJiSuan.jian. The result feeds
        // both averages and the printed total.
        Double buyPriceGoodsZ = MyJiSuan.jian(splbProductData.buyPriceGoodsZ, splbProductData.buyPriceGoodsLcZ, 2, 4);

        Double junjian = 0.0;
        // Guards the division: when buyWarehousingNumZ is 0, the per-piece average stays 0.0
        // instead of dividing by zero.
        if (splbProductData.buyWarehousingNumZ > 0) {
            junjian = MyJiSuan.chu(buyPriceGoodsZ, splbProductData.buyWarehousingNumZ, 2, 4);
        }
        Double junjia = 0.0;
        // The same guard for weight, so a product with buyWeightZ of 0 keeps 0.0 as its per-weight
        // average.
        if (splbProductData.buyWeightZ > 0) {
            junjia = MyJiSuan.chu(buyPriceGoodsZ, splbProductData.buyWeightZ, 2, 4);
        }
        // Both averages share one line, per-piece first and per-weight second, each followed by
        // its unit name from the product.
        print_layout7_junjia.setText("均价：" + MyJiSuan.doubleTrans(junjian) + "元/" + splbProductData.warehousingUnit + " " + MyJiSuan.doubleTrans(junjia) + "元/" + splbProductData.weightUnit);
        print_layout7_zzl.setText("总数量：" + MyJiSuan.doubleTrans(splbProductData.buyWeightZ) + splbProductData.weightUnit);
        print_layout7_zjs.setText("总件数：" + MyJiSuan.doubleTrans(splbProductData.buyWarehousingNumZ) + splbProductData.warehousingUnit);
        // Shows the total derived above, not the raw buyPriceGoodsZ field.
        print_layout7_zhk.setText("总货款：" + MyJiSuan.doubleTrans(buyPriceGoodsZ) + "元");

        print_layout7_czy.setText("操作员：" + userLoginEntity.username);
        // The timestamp is taken when setData runs.
        print_layout7_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        print_layout7_bzqzqy.setText("签字区域：");
    }

}
