/*
 * Shows a summary page built from a list of users carried by a PrintSQBuyerEvent, together with
 * the store's receipt title, a count and a summed amount, the operator, a timestamp, a QR code and
 * a hint. init inflates the layout, binds the views and gives the RecyclerView an adapter over
 * mList; every constructor runs init, so the fields are bound before setData can be called.
 * setData refills mList and writes every text field, and clicking the title hides the whole view.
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
import com.selvonix.yysc.adapter.PrintLayout13Adapter;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.PrintSQBuyerEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout13 extends ScrollView {
    private Context mContext;
    private PrintLayout13Adapter mAdapter;
    /**
     * Rows shown by the recycler. This exact list object is handed to the adapter, and setData
     * only ever refills it; it is never reassigned.
     */
    private List<UserBean.UserData> mList;
    TextView print_layout13_address;
    TextView print_layout13_title;
    MaxRecyclerView print_layout13_recyclerview;
    TextView print_layout13_zrs;
    TextView print_layout13_zsq;
    TextView print_layout13_czy;
    TextView print_layout13_print_time;
    ImageView print_layout13_erweima;
    TextView print_layout13_hint;

    public PrintLayout13(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout13(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout13(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.print_layout13, this);
        // Binding must come after inflate, because the binder looks up children that exist only
        // once the layout is attached to this view.
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);   //去掉滚动条

        mList = new ArrayList<>();
        mAdapter = new PrintLayout13Adapter(mList);

        print_layout13_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout13_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Returns this, so a caller can chain more calls on the filled view. data, event,
     * event.userList and the three entities read below must all be non-null, or the field reads or
     * addAll throw NullPointerException.
     */
    public PrintLayout13 setData(StoreAndHeadInfoBean.StoreAndHeadInfoData data, PrintSQBuyerEvent event) {
        StoreBean.StoreData storeEntity = data.storeEntity;
        UserBean.UserData userLoginEntity = data.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;

        // Refilling in place keeps mList the same object that was passed to PrintLayout13Adapter,
        // and notifyDataSetChanged then makes the recycler rebind its rows.
        mList.clear();
        mList.addAll(event.userList);
        mAdapter.notifyDataSetChanged();

        // zsq starts at 0, so an empty userList shows a count of 0 and the sum line shows
        // doubleTrans(0).
        double zsq = 0;
        print_layout13_address.setText(storeEntity.printReceiptTitle);
        // TextUtils.isEmpty treats null and "" alike, so in either case the address line is GONE
        // and takes no space.
        print_layout13_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout13_title.setText(storeEntity.name + "-赊欠总览");
        // Each user's orderSQMoneyActualSum is folded into zsq through jqJia. For two users with
        // 12.5 and 7.5, the calls are jqJia(0, 12.5) and then jqJia(that result, 7.5).
        for (UserBean.UserData ee : mList) {
            zsq = MyJiSuan.jqJia(zsq, ee.orderSQMoneyActualSum);
        }
        print_layout13_zrs.setText("总人数：" + mList.size());
        print_layout13_zsq.setText("总赊欠：" + MyJiSuan.doubleTrans(zsq) + "元");
        print_layout13_czy.setText("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile);
        print_layout13_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        //二维码
        Bitmap newBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
        print_layout13_erweima.setImageBitmap(newBitmap);

        print_layout13_hint.setText(userAppConfigEntity.printHint);
        return this;
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.print_layout13_title:
                // INVISIBLE hides the view but keeps its layout space. Any id other than the title
                // matches no case and does nothing.
                setVisibility(View.INVISIBLE);
                break;
        }
    }


}
