/*
 * Renders a sales detail or summary sheet as a scrollable view. Construction inflates
 * print_layout12, binds its views and wires the summary-list adapter. setData fills the header,
 * date range, list rows, grand totals, operator, print time, QR code and hint, reading from a Gson
 * round-trip copy of the incoming event rather than from the event itself. The list rows live in
 * xshzdList, which the adapter receives at construction and setData refills in place. Tapping the
 * title hides the whole view.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout12XSHZDAdapter;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout12 extends ScrollView {

    private Context mContext;

    //抬头
    TextView print_layout12_address;
    //标题
    TextView print_layout12_title;
    //时间段
    TextView print_layout12_account_book_time;

    MaxRecyclerView print_layout12_recyclerview;

    //全部总件数
    TextView print_layout12_num_sum;
    //全部总数量
    TextView print_layout12_weight_sum;
    //全部总货款
    TextView print_layout12_hk_sum;

    //操作员
    TextView print_layout12_czy;
    //打印时间
    TextView print_layout12_print_time;
    //签字区域
    TextView print_layout12_bzqzqy;
    //二维码
    ImageView print_layout12_erweima;

    //提示语
    TextView print_layout12_hint;

    /**
     * Handed once to the adapter in init; setData clears and refills this object rather than
     * assigning a new list.
     */
    private List<PrintDbdkXsmxHzEvent.XshzdData> xshzdList;
    private PrintLayout12XSHZDAdapter xshzdAdapter;

    public PrintLayout12(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout12(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout12(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reached through the binder's listener on the title view. INVISIBLE hides the sheet while
     * keeping its layout space, and any other id does nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.print_layout12_title: //隐藏页面
                setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Every constructor ends here. Inflating must come before ButterKnife.bind, which finds the
     * fields among the inflated children. bind must come before the recycler setup, which would
     * otherwise hit a null field.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.print_layout12, this);
        ButterKnife.bind(this);

        xshzdList = new ArrayList<>();
        xshzdAdapter = new PrintLayout12XSHZDAdapter(xshzdList);
        print_layout12_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout12_recyclerview.setAdapter(xshzdAdapter);

        setVerticalScrollBarEnabled(false);
    }

    /**
     * These must be non-null because each is dereferenced unchecked: storeAndHeadInfoData with its
     * storeEntity, userLoginEntity and userAppConfigEntity, and the event with its
     * accountBookData, xshzdDataList and productList. Only orderCarList may be null.
     */
    public void setData(StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData,
                               PrintDbdkXsmxHzEvent printDbdkXsmxHzEvent) {

        /*******************基础信息************************/
        UserBean.UserData userEntity = storeAndHeadInfoData.userEntity;
        StoreBean.StoreData storeEntity = storeAndHeadInfoData.storeEntity;
        final UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        //抬头
        print_layout12_address.setText(storeEntity.printReceiptTitle);
        // The text is set first, and the view is hidden only when printReceiptTitle is null or
        // empty, which TextUtils.isEmpty treats alike.
        print_layout12_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? GONE : VISIBLE);

        //通过Gson复制一份事件数据
        final PrintDbdkXsmxHzEvent printDbdkXsmxHzEvent1 = MySingleCase.getGson().fromJson(MySingleCase
                .getGson().toJson(printDbdkXsmxHzEvent), PrintDbdkXsmxHzEvent.class);

        //销售明细单
        if (printDbdkXsmxHzEvent1.orderCarList != null
                && printDbdkXsmxHzEvent1.orderCarList.size() > 0) {
            // A non-empty orderCarList selects the detail-sheet suffix; a null or empty one
            // selects the summary suffix.
            print_layout12_title.setText(storeEntity.name + "-销售明细单");
        } else {
            //销售汇总单
            print_layout12_title.setText(storeEntity.name + "-销售汇总单");
        }

        //时间段
        AccountBookListBean.AccountBookData accountBookData = printDbdkXsmxHzEvent1.accountBookData;
        // There are three cases. An account book with an id shows its own startDate to endDate.
        // One without an id but with a classUserId runs from startDate to the current time. With
        // neither, the line is hidden.
        if (accountBookData.id == null) {
            if (accountBookData.classUserId != null) {
                print_layout12_account_book_time.setVisibility(VISIBLE);
                print_layout12_account_book_time.setText("时间段：" + accountBookData.startDate + " 至 " +
                        DateTimeAndroidUtil.getNowTime());
            } else {
                print_layout12_account_book_time.setVisibility(GONE);
            }
        } else {
            print_layout12_account_book_time.setVisibility(VISIBLE);
            print_layout12_account_book_time.setText("时间段：" + accountBookData.startDate + " 至 " +
                    accountBookData.endDate);
        }

        // Clearing first makes repeated setData calls replace the previous rows instead of
        // appending to them.
        xshzdList.clear();
        xshzdList.addAll(printDbdkXsmxHzEvent1.xshzdDataList);
        xshzdAdapter.notifyDataSetChanged();

        // Three running totals, each starting at 0, fold in every product's buyWarehousingNumZ,
        // buyWeightZ and buyPriceGoodsSellerZ through MyJiSuan.jqJia. They come from productList,
        // not from the rows shown in the list, and an empty productList prints formatted zeros.
        double zsl = 0;
        double zzsl = 0;
        double hksl = 0;
        for (SPLBProductBean.SPLBProductData productData : printDbdkXsmxHzEvent1.productList) {
            zsl = MyJiSuan.jqJia(zsl, productData.buyWarehousingNumZ);
            zzsl = MyJiSuan.jqJia(zzsl, productData.buyWeightZ);
            hksl = MyJiSuan.jqJia(hksl, productData.buyPriceGoodsSellerZ);
        }

        //全部总件数
        print_layout12_num_sum.setText("全部总件数：" + MyJiSuan.doubleTrans(zsl));
        //全部总数量
        print_layout12_weight_sum.setText("全部总数量：" + MyJiSuan.doubleTrans(zzsl));
        //全部总货款
        print_layout12_hk_sum.setText("全部总货款：" + MyJiSuan.doubleTrans(hksl));

        //操作员
        print_layout12_czy.setText("操作员：" + userLoginEntity.username + "  " + userLoginEntity.mobile);

        //打印时间
        print_layout12_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());

        //签字区域
        print_layout12_bzqzqy.setText("签字区域：");

        //二维码
        final UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        // A null or empty printQrCode hides the image and skips building a bitmap. Otherwise the
        // view is made visible again, which matters when an earlier call had hidden it.
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)) {
            print_layout12_erweima.setVisibility(GONE);
        } else {
            print_layout12_erweima.setVisibility(VISIBLE);
            Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout12_erweima.setImageBitmap(bitmap);

        }

        // The hint's text and visibility follow printHint the same way the header title follows
        // printReceiptTitle.
        print_layout12_hint.setText(userAppConfigEntity.printHint);
        print_layout12_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? GONE : VISIBLE);
    }

}
