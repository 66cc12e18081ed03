/*
 * Renders a printable credit-summary receipt inside a ScrollView: init inflates print_layout10,
 * binds its views and attaches PrintLayout10Adapter over mList to a MaxRecyclerView. setData fills
 * the header, replaces the list contents and sums item quantities. It then writes the money
 * totals, operator, print time, QR code and hint from the given data, and returns this so calls
 * can be chained. Tapping the store name hides the whole receipt while keeping its space in the
 * layout.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout10Adapter;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderPrintSQBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赊欠回单
 */
public class PrintLayout10 extends ScrollView {

    private Context mContext;
    TextView print_layout10_store_name;
    TextView print_layout10_buyername;
    TextView print_layout10_qzsj;
    MaxRecyclerView print_layout10_recyclerview;
    TextView print_layout10_zsl;
    TextView print_layout10_sqds;
    TextView print_layout10_cgje;
    TextView print_layout10_yifu;
    TextView print_layout10_sheqian;
    TextView print_layout10_czy;
    TextView print_layout10_print_time;
    ImageView print_layout10_erweima;
    TextView print_layout10_hint;

    private PrintLayout10Adapter mAdapter;
    /**
     * The adapter is built over this list instance, and setData edits the same list in place and
     * then notifies the adapter.
     */
    private List<OrderBean.OrderData> mList;

    public PrintLayout10(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout10(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public PrintLayout10(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        init(context);
    }

    private void init(Context context){
        mContext=context;

        View view = LayoutInflater.from(context).inflate(R.layout.print_layout10, this);
        ButterKnife.bind(view);
        this.setVerticalScrollBarEnabled(false);//设置滚动条不显示
        //设置适配器
        mList=new ArrayList<>();
        mAdapter=new PrintLayout10Adapter(mList);
        // A MaxRecyclerView measures every row, so the whole order list is laid out inside the
        // ScrollView rather than scrolling on its own.
        print_layout10_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout10_recyclerview.setAdapter(mAdapter);
    }

    public PrintLayout10 setData(OrderPrintSQBean.OrderPrintSQData data){
        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        UserBean.UserData userData=storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigData=storeAndHeadInfoData.userAppConfigEntity;

        print_layout10_store_name.setText(storeAndHeadInfoData.storeEntity.name);

        print_layout10_buyername.setText("买家：" + data.buyerInfo.username);
        // Keeps the first ten characters of each time, for example "yyyy-MM-dd" from a value
        // formatted "yyyy-MM-dd HH:mm:ss". A string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        print_layout10_qzsj.setText("起止时间：" + data.sqStartTime.substring(0, 10) + " 至 " + data.sqEndTime.substring(0, 10));

        // Clearing before adding stops a second setData from appending to the orders of the first
        // call.
        mList.clear();
        mList.addAll(data.orderList);
        mAdapter.notifyDataSetChanged();

        //计算总件数
        double sumComm = 0;
        // Accumulates buyWarehousingNum across every cart entry of every order through
        // MyJiSuan.jqJia.
        for (OrderBean.OrderData od : mList) {
            for (OrderCarBean.OrderCarData ocd : od.orderCarList) {
                sumComm = MyJiSuan.jqJia(sumComm, ocd.buyWarehousingNum);
            }
        }
        // Only visibility depends on isShowNumSum; the total is written either way.
        print_layout10_zsl.setVisibility(storeAndHeadInfoData.userAppConfigEntity.isShowNumSum?View.VISIBLE:View.GONE);
        print_layout10_zsl.setText("总  件  数：" + MyJiSuan.doubleTrans(sumComm));
        // The order count comes from the list, while the money figures below come from the data's
        // totals rather than being recomputed from the orders.
        print_layout10_sqds.setText("赊欠单数：" + mList.size());
        print_layout10_cgje.setText("采购金额：" + MyJiSuan.doubleTrans(data.moneyOrderSum) + "元");
        print_layout10_yifu.setText("已　　付：" + MyJiSuan.doubleTrans(data.moneyYiFuSum) + "元");
        print_layout10_sheqian.setText("赊　　欠：" + MyJiSuan.doubleTrans(data.moneySheQianSum) + "元");

        print_layout10_czy.setText("操作人员：" + userData.username + "  " + userData.mobile);
        print_layout10_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());

        // The QR bitmap is generated from the configured printQrCode string on each setData call.
        Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigData.printQrCode, null);
        print_layout10_erweima.setImageBitmap(bitmap);

        print_layout10_hint.setText(userAppConfigData.printHint);
        return this;
    }

    public void myClick(View v){
        // Only the store-name id is handled, and other ids fall through. INVISIBLE hides the
        // receipt but keeps its space in the layout.
        switch (v.getId()){
            case R.id.print_layout10_store_name:{// 点击了的名称
                PrintLayout10.this.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }


}
