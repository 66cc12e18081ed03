/*
 * Fills template 1 with a buyer's spending summary: the name, three lines of order count and
 * amount, and a date range. Every constructor inflates and binds the view, so setData can be
 * called right after construction. ShareLayout calls it and then renders this view to a bitmap.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.BuyerExpendCountBean;

//模板1
public class ShareLayout1 extends LinearLayout {
    private Context mContext;

    TextView sharelayout1_buyername;//采购商名称
    /**
     * This and the next field use the same count-and-amount format as the unpaid line.
     */
    TextView sharelayout1_zxf;
    TextView sharelayout1_yfk;
    TextView sharelayout1_wfk;//未付款
    TextView sharelayout1_time;//时间段

    public ShareLayout1(Context context) {
        super(context);
        init(context);
    }

    public ShareLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareLayout1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.share_layout1, this);
        ButterKnife.bind(this);
    }

    public void setData(BuyerExpendCountBean.BuyerExpendCountData data) {
        sharelayout1_buyername.setText(data.buyerName);
        // Values are concatenated as they are, so a zxfNum of 3 and a zxfMoney of 150.5 show as
        // "（3单）150.5元".
        sharelayout1_zxf.setText("（" + data.zxfNum + "单）" + data.zxfMoney + "元");
        sharelayout1_yfk.setText("（" + data.yfkNum + "单）" + data.yfkMoney + "元");
        sharelayout1_wfk.setText("（" + data.wfkNum + "单）" + data.wfkMoney + "元");
        // An empty or null date is replaced by "-", so a record with neither date shows "时间段：-至-".
        sharelayout1_time.setText("时间段：" + (TextUtils.isEmpty(data.firstOrderDate) ? "-" : data.firstOrderDate) + "至" + (TextUtils.isEmpty(data.lastOrderDate) ? "-" : data.lastOrderDate));
    }
}
