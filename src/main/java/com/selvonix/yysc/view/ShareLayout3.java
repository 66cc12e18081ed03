/*
 * Template 3 renders one order: the buyer, a status badge, the total, the order number, the
 * creation time and a list of its line items. init binds the views and then attaches an adapter
 * that holds mList, the same list that setData refills later. Because that single list is shared,
 * notifyDataSetChanged refreshes the rows without a new adapter. ShareLayout calls setData and
 * then draws this view into a bitmap.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ShareLayout3Adapter;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

//模板3
public class ShareLayout3 extends LinearLayout {
    private Context mContext;

    TextView sharelayout3_buyername;//采购商名称
    TextView sharelayout3_state;//状态
    TextView sharelayout3_zongji;//总计
    TextView sharelayout3_danhao;//单号
    TextView sharelayout3_creattime;//制单时间
    RecyclerView sharelayout3_recyclerview;

    private ShareLayout3Adapter mAdapter;
    /**
     * Owned by this view and shared by reference with mAdapter, so it must be changed in place,
     * not replaced, or the adapter would keep showing the old list.
     */
    private List<OrderCarBean.OrderCarData> mList;

    public ShareLayout3(Context context) {
        super(context);
        init(context);
    }

    public ShareLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareLayout3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareLayout3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.share_layout3, this);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        mAdapter = new ShareLayout3Adapter(mList);
        // The linear layout manager stacks the item rows vertically.
        sharelayout3_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sharelayout3_recyclerview.setAdapter(mAdapter);
    }

    public void setData(OrderBean.OrderData data){
        sharelayout3_buyername.setText(data.buyerUsername);
        // A voided order shows the voided label in red, whatever its payment state.
        if (data.isNullify) {
            sharelayout3_state.setText("已作废");
            sharelayout3_state.setBackgroundResource(R.drawable.shape_red2);
        } else {
            // Only states 1 to 3 are handled; any other value leaves the text and background from
            // the layout, or from the previous setData call, as they were.
            switch (data.paymentState) {
                case 1:
                    sharelayout3_state.setText("未付款");
                    sharelayout3_state.setBackgroundResource(R.drawable.shape_red2);
                    break;
                case 2:
                    sharelayout3_state.setText("已付款");
                    sharelayout3_state.setBackgroundResource(R.drawable.shape_green1_5);
                    break;
                case 3:
                    sharelayout3_state.setText("已还款");
                    sharelayout3_state.setBackgroundResource(R.drawable.shape_yellow4);
                    break;
            }
        }
        sharelayout3_zongji.setText("本单共计：" + data.moneyActual + "元");
        // The number shown is the result of MyJiSuan.generateNo on dhBuyer, not the raw field.
        sharelayout3_danhao.setText("单号：" + MyJiSuan.generateNo(data.dhBuyer));
        sharelayout3_creattime.setText(data.createDate);

        // The list is cleared first so that repeated calls do not append to the previous order's
        // rows.
        mList.clear();
        for (OrderCarBean.OrderCarData orderCarData : data.orderCarList) {
            // Items flagged as deleted are skipped, so an order whose items are all deleted shows
            // an empty list.
            if (!orderCarData.isDelete) {
                mList.add(orderCarData);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
