/*
 * Lays out an order statement as a scrollable view for printing. init inflates the layout into
 * this view, binds its children and backs the order list with a PrintLayout9Adapter that holds
 * mList. setData fills every field from one OrderPrintSQData and returns the view so calls can be
 * chained: store and buyer names, the date range, the summed item count, the purchase, paid and
 * owed totals, the operator, the current time, a QR code and a hint. Tapping the store name hides
 * the whole layout.
 */
package com.selvonix.yysc.view;

import android.annotation.SuppressLint;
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
import com.selvonix.yysc.adapter.PrintLayout9Adapter;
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
 * 赊欠单打印布局
 */
public class PrintLayout9 extends ScrollView {
    private Context mContext;
    private PrintLayout9Adapter mAdapter;
    /**
     * The adapter holds this same list, so setData refills it in place and notifies the adapter
     * instead of replacing it.
     */
    private List<OrderBean.OrderData> mList;

    TextView print_layout9_store_name;

    //买家姓名
    TextView print_layout9_buyername;

    //起止时间
    TextView print_layout9_qzsj;

    //订单列表
    MaxRecyclerView print_layout9_recyclerview;

    //总数量
    TextView print_layout9_zsl;

    //采购金额
    TextView print_layout9_cgje;

    //已付
    TextView print_layout9_yifu;

    //赊欠
    TextView print_layout9_sheqian;

    //操作人员
    TextView print_layout9_czy;

    //打印时间
    TextView print_layout9_print_time;

    //二维码
    ImageView print_layout9_erweima;

    //提示内容
    TextView print_layout9_hint;

    public PrintLayout9(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout9(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.print_layout9, this);
        // Binding must follow the inflate, because the views it looks up exist only once the
        // layout is attached to this view. The recycler setup below dereferences the bound field.
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);//不显示滚动条

        mList = new ArrayList<>();
        mAdapter = new PrintLayout9Adapter(mList);
        print_layout9_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout9_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Every nested object read here must be non-null, or this throws: storeAndHeadInfoData, its
     * storeEntity, userLoginEntity and userAppConfigEntity, buyerInfo, orderList and each order's
     * orderCarList. Both date strings must also have at least ten characters for the substring
     * calls.
     */
    @SuppressLint("SetTextI18n")
    public PrintLayout9 setData(OrderPrintSQBean.OrderPrintSQData data) {
        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        UserBean.UserData userLoginEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        mList.clear();
        mList.addAll(data.orderList);
        mAdapter.notifyDataSetChanged();

        //设置店铺名称
        print_layout9_store_name.setText(storeAndHeadInfoData.storeEntity.name);
        //设置买家名称
        print_layout9_buyername.setText("买家：" + data.buyerInfo.username);
        //起止时间
        print_layout9_qzsj.setText("起止时间：" + data.sqStartTime.substring(0, 10) + " 至 " + data.sqEndTime.substring(0, 10));

        //计算总数量
        double sumNum = 0;
        // Sums buyWarehousingNum over every cart line of every order through MyJiSuan.jqJia.
        for (OrderBean.OrderData orderData : mList) {
            for (OrderCarBean.OrderCarData orderCarData : orderData.orderCarList) {
                sumNum = MyJiSuan.jqJia(sumNum, orderCarData.buyWarehousingNum);
            }
        }
        //根据参数显示总件数
        print_layout9_zsl.setVisibility(storeAndHeadInfoData.userAppConfigEntity.isShowNumSum ? VISIBLE : GONE);

        //总数量
        print_layout9_zsl.setText("总  件  数：" + MyJiSuan.doubleTrans(sumNum));
        //采购金额
        print_layout9_cgje.setText("采购金额：" + MyJiSuan.doubleTrans(data.moneyOrderSum) + "元");
        //已付
        print_layout9_yifu.setText("已　　付：" + MyJiSuan.doubleTrans(data.moneyYiFuSum) + "元");
        //赊欠
        print_layout9_sheqian.setText("赊　　欠：" + MyJiSuan.doubleTrans(data.moneySheQianSum) + "元");

        //操作人员
        print_layout9_czy.setText("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile);
        //打印时间
        print_layout9_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        //二维码
        Bitmap qrCodeBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
        print_layout9_erweima.setImageBitmap(qrCodeBitmap);
        //提示内容
        print_layout9_hint.setText(userAppConfigEntity.printHint);
        // The print time shown is the moment setData ran, not when the output is produced.
        return this;
    }

    /**
     * The view binder attaches this only to the store-name view. INVISIBLE hides the whole layout
     * but keeps its space in the parent, and any other id has no effect.
     */
    public void myClick(View view) {
        if (view.getId() == R.id.print_layout9_store_name) {
            setVisibility(View.INVISIBLE);
            return;
        }
    }
}
