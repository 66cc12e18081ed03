/*
 * Template 2 shows only a buyer's unpaid total: the buyer name, the unpaid order count and amount,
 * and a date range. Like template 1, it inflates and binds in every constructor and takes the same
 * data type. It reads a different pair of date fields.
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

//模板2
public class ShareLayout2 extends LinearLayout {
    private Context mContext;

    TextView sharelayout2_buyername;//采购商名称
    TextView sharelayout2_wfk;//未付款
    TextView sharelayout2_time;//时间段

    public ShareLayout2(Context context) {
        super(context);
        init(context);
    }

    public ShareLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.share_layout2, this);
        ButterKnife.bind(this);
    }

    public void setData(BuyerExpendCountBean.BuyerExpendCountData data) {
        sharelayout2_buyername.setText(data.buyerName);
        sharelayout2_wfk.setText("（" + data.wfkNum + "单）" + data.wfkMoney + "元");
        // Uses the SQ date fields rather than the order dates used by template 1, and shows each
        // empty or null one as "-". For example, with only the end missing the text ends in "至-".
        sharelayout2_time.setText("时间段：" + (TextUtils.isEmpty(data.firstSQOrderDate) ? "-" : data.firstSQOrderDate) + "至" + (TextUtils.isEmpty(data.lastSQOrderDate) ? "-" : data.lastSQOrderDate));
    }
}
