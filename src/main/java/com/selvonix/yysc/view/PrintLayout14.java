/*
 * Shows the same kind of user summary as PrintLayout13, here fed by a PrintDbsqEvent, with two
 * extra rows built from the event's accountBookData. init inflates the layout, binds the views and
 * attaches a PrintLayout13Adapter over mList; every constructor runs it, so the views are bound
 * before setData is used. setData first decides whether the two extra rows are shown and what they
 * say, then refills mList and writes the count, sum, operator, time, QR code and hint. Clicking
 * the title hides the whole view.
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
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.PrintDbsqEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout14 extends ScrollView {
    private Context mContext;
    /**
     * The adapter class is shared with PrintLayout13, and it is built over this view's own mList.
     */
    private PrintLayout13Adapter mAdapter;
    private List<UserBean.UserData> mList;
    TextView print_layout14_address;
    TextView print_layout14_title;
    TextView print_layout14_dbr;
    TextView print_layout14_dbsjd;
    MaxRecyclerView print_layout14_recyclerview;
    TextView print_layout14_zrs;
    TextView print_layout14_zsq;
    TextView print_layout14_czy;
    TextView print_layout14_print_time;
    ImageView print_layout14_erweima;
    TextView print_layout14_hint;

    public PrintLayout14(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout14(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout14(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.print_layout14, this);
        // Binding must follow inflate, because the children it looks up exist only after the
        // layout has been added to this view.
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);   //去掉滚动条

        mList = new ArrayList<>();
        mAdapter = new PrintLayout13Adapter(mList);

        print_layout14_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout14_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Returns this for chaining. data, event, event.userList, accountBookData and the three
     * entities must all be non-null, or a field read or addAll throws NullPointerException.
     */
    public PrintLayout14 setData(StoreAndHeadInfoBean.StoreAndHeadInfoData data, PrintDbsqEvent event) {
        StoreBean.StoreData storeEntity = data.storeEntity;
        UserBean.UserData userLoginEntity = data.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;
        AccountBookListBean.AccountBookData accountBookData = event.accountBookData;

        // Both rows are reset to hidden on every call, so a view filled a second time does not
        // keep rows shown for an earlier account book.
        print_layout14_dbr.setVisibility(View.GONE);
        print_layout14_dbsjd.setVisibility(View.GONE);

        // There are three cases. If id and classUserId are both null, the rows stay hidden. If id
        // is null but classUserId is set, the range runs from startDate to the current time. If id
        // is set, it runs from startDate to endDate: with startDate "S" and endDate "E" the row
        // reads 时间段：S 至 E.
        if (accountBookData.id == null) {
            if (accountBookData.classUserId != null) {
                print_layout14_dbr.setVisibility(View.VISIBLE);
                print_layout14_dbsjd.setVisibility(View.VISIBLE);

                print_layout14_dbr.setText("当班员：" + accountBookData.classUsername);
                // With no id, endDate is not read here, and the range ends at whatever getNowTime
                // returns at the moment the view is filled.
                print_layout14_dbsjd.setText("时间段：" + accountBookData.startDate + " 至 " + DateTimeAndroidUtil.getNowTime());
            }
        } else {
            print_layout14_dbr.setVisibility(View.VISIBLE);
            print_layout14_dbsjd.setVisibility(View.VISIBLE);

            print_layout14_dbr.setText("当班员：" + accountBookData.classUsername);
            print_layout14_dbsjd.setText("时间段：" + accountBookData.startDate + " 至 " + accountBookData.endDate);
        }


        // Refilling in place keeps the list object the adapter was built with, and
        // notifyDataSetChanged makes the recycler redraw it.
        mList.clear();
        mList.addAll(event.userList);
        mAdapter.notifyDataSetChanged();

        double zsq = 0;
        print_layout14_address.setText(storeEntity.printReceiptTitle);
        print_layout14_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);
        print_layout14_title.setText(storeEntity.name + "-赊欠总览");
        // zsq starts at 0 and each user's orderSQMoneyActualSum is added through jqJia, so an
        // empty list leaves it at 0.
        for (UserBean.UserData ee : mList) {
            zsq = MyJiSuan.jqJia(zsq, ee.orderSQMoneyActualSum);
        }
        // The count is mList.size(), so a user who appears twice in userList is counted twice and
        // also summed twice above.
        print_layout14_zrs.setText("总人数：" + mList.size());
        print_layout14_zsq.setText("总赊欠：" + MyJiSuan.doubleTrans(zsq) + "元");
        print_layout14_czy.setText("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile);
        print_layout14_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
        //二维码
        Bitmap newBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
        print_layout14_erweima.setImageBitmap(newBitmap);

        print_layout14_hint.setText(userAppConfigEntity.printHint);
        return this;
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.print_layout14_title:
                // INVISIBLE hides this view but keeps its layout space. Clicks from any other id
                // match no case and do nothing.
                setVisibility(View.INVISIBLE);
                break;
        }
    }


}
