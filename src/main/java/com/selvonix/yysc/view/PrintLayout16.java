/*
 * Renders a printable per-user repayment summary for a shift. init inflates the layout, binds its
 * views and sets up an adapter over a user list the view owns. setData fills the sheet from store,
 * login and app-config info plus an event that carries an account-book record and the users. The
 * shift rows show either a live shift up to now or a recorded one with its end date, and the
 * footer totals the users' repayments. Tapping the title hides the sheet.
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
import com.selvonix.yysc.adapter.PrintLayout16Adapter;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.PrintDblssqhkEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 套打样式16
 */
public class PrintLayout16 extends ScrollView {

    TextView print_layout14_address;
    TextView print_layout14_title;
    TextView print_layout14_dbr;
    TextView print_layout14_dbsjd;

    MaxRecyclerView print_layout14_recyclerview;

    TextView print_layout14_zrs;//总人数
    TextView print_layout14_zsq;//总还款
    TextView print_layout14_czy;//操作员
    TextView print_layout14_print_time;//打印时间
    ImageView print_layout14_erweima;
    TextView print_layout14_hint;

    private PrintLayout16Adapter mAdapter;
    /**
     * Owned by this view and shared with mAdapter; setData clears and refills it in place.
     */
    private List<UserBean.UserData> mList;

    private Context mContext;

    public PrintLayout16(final Context context) {
        super(context);
        init(context);
    }

    public PrintLayout16(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout16(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout must be inflated into this view before ButterKnife.bind, which looks up each
        // field's ID here.
        LayoutInflater.from(context).inflate(R.layout.print_layout16, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);

        mList = new ArrayList<>();
        mAdapter = new PrintLayout16Adapter(mList);
        print_layout14_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout14_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Expects non-null accountBookData and userList, plus store, login and app-config entries;
     * returns this for chaining.
     */
    public PrintLayout16 setData(StoreAndHeadInfoBean.StoreAndHeadInfoData data, PrintDblssqhkEvent printDblssqhkEvent) {
        StoreBean.StoreData storeEntity = data.storeEntity;
        UserBean.UserData userLoginEntity = data.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = data.userAppConfigEntity;

        AccountBookListBean.AccountBookData accountBookEntity = printDblssqhkEvent.accountBookData;
        // Both shift rows start hidden, so a reused sheet does not keep rows from a previous call.
        print_layout14_dbr.setVisibility(View.GONE);
        print_layout14_dbsjd.setVisibility(View.GONE);
        // A null id selects the open-shift case, where the period ends at the current time;
        // without a classUserId the rows stay hidden.
        if (accountBookEntity.id == null) {
            if (accountBookEntity.classUserId != null) {//有当班员时才显示当班信息，截止到当前时间
                print_layout14_dbr.setVisibility(View.VISIBLE);
                print_layout14_dbsjd.setVisibility(View.VISIBLE);
                print_layout14_dbr.setText("当班员：" + accountBookEntity.classUsername);
                print_layout14_dbsjd.setText("时间段：" + accountBookEntity.startDate + " 至 " + DateTimeAndroidUtil.getNowTime());
            }
        } else {
            // A non-null id marks a recorded shift, so its stored endDate closes the period
            // instead of the current time.
            print_layout14_dbr.setVisibility(View.VISIBLE);
            print_layout14_dbsjd.setVisibility(View.VISIBLE);
            print_layout14_dbr.setText("当班员：" + accountBookEntity.classUsername);
            print_layout14_dbsjd.setText("时间段：" + accountBookEntity.startDate + " 至 " + accountBookEntity.endDate);
        }

        mList.clear();
        // notifyDataSetChanged follows the refill so the RecyclerView redraws from the new rows.
        mList.addAll(printDblssqhkEvent.userList);
        mAdapter.notifyDataSetChanged();

        print_layout14_address.setText(storeEntity.printReceiptTitle);
        print_layout14_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? View.GONE : View.VISIBLE);

        print_layout14_title.setText(storeEntity.name + "-当班历史赊欠还款总览");

        // zsq gathers each user's orderLssqhkMoneyActualSum through MyJiSuan.jqJia; with no users
        // it stays 0.
        double zsq = 0;
        for (UserBean.UserData u : mList) {
            zsq = MyJiSuan.jqJia(zsq, u.orderLssqhkMoneyActualSum);
        }

        // The head count is the row count; for example, three users print 总人数：3.
        print_layout14_zrs.setText("总人数：" + mList.size());
        print_layout14_zsq.setText("总还款：" + MyJiSuan.doubleTrans(zsq) + "元");

        // The operator line uses the logged-in user, not the shift's user.
        print_layout14_czy.setText("操作人员：" + userLoginEntity.username + "  " + userLoginEntity.mobile);
        print_layout14_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());

        // The QR image encodes the configured printQrCode string; null is passed as the second
        // argument of QrCodeUtil.getQrCodeBitmap.
        Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
        print_layout14_erweima.setImageBitmap(bitmap);
        print_layout14_hint.setText(userAppConfigEntity.printHint);
        return this;
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.print_layout14_title://隐藏
                // INVISIBLE hides the sheet while keeping its space in the parent.
                setVisibility(View.INVISIBLE);
                break;
        }
    }
}
