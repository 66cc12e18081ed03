/*
 * Lays out one label as a scroll view whose text fields setData fills from a single item bean,
 * ready to be rendered to a bitmap for printing. init inflates the label layout into this view and
 * binds the twelve child views, so setData works only once construction has finished.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarFjListBean;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;

import java.util.Date;

/**自定义Printlayout1
 */

public class FJYPrintLayout1 extends ScrollView {

    /**
     * Assigned by the generated binder, which is why these fields are not private.
     */
    TextView fjy_print_layout1_title;
    TextView fjy_print_layout1_product_name;
    TextView fjy_print_layout1_dbfj;
    TextView fjy_print_layout1_buyer_name;
    LinearLayout fjy_print_layout1_zl_layout;
    TextView fjy_print_layout1_zl_tv;
    TextView fjy_print_layout1_zl_unit;
    LinearLayout fjy_print_layout1_js_layout;
    TextView fjy_print_layout1_js_tv;
    TextView fjy_print_layout1_js_unit;
    TextView fjy_print_layout1_fjy_name;
    TextView fjy_print_layout1_fjtime;

    private Context mContext;

    public FJYPrintLayout1(Context context) {
        super(context);
        init(context);
    }

    public FJYPrintLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYPrintLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.fjy_print_layout1, this);
        ButterKnife.bind(this);
        // With no scrollbar, the drawn bitmap holds only the label contents.
        setVerticalScrollBarEnabled(false);
    }

    public void setData(OrderCarFjListBean.OrderCarFjData data){
        // Hidden parts use INVISIBLE rather than GONE, so they keep their space and the other
        // fields stay at the same positions on every label.
        fjy_print_layout1_title.setVisibility(data.storeNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_title.setText(data.storeName+"配送");

        fjy_print_layout1_product_name.setVisibility(data.productNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_product_name.setText(data.productName);

        fjy_print_layout1_dbfj.setVisibility(data.fjBSShow?VISIBLE:INVISIBLE);
        // Shows the item's place in its group, for example 2/5 for the second of five items as
        // numbered by FJYPrintLayout.
        fjy_print_layout1_dbfj.setText(data.position+"/"+data.total);

        fjy_print_layout1_buyer_name.setVisibility(data.buyerNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_buyer_name.setText(data.buyerName);

        // The weight row appears only when its flag is set and the weight is above zero; a zero or
        // negative weight hides the row even when the flag asks to show it.
        if (data.fjWeightShow) {
            if(data.fjWeight > 0){
                fjy_print_layout1_zl_layout.setVisibility(VISIBLE);
            }else{
                fjy_print_layout1_zl_layout.setVisibility(INVISIBLE);
            }
        }else{
            fjy_print_layout1_zl_layout.setVisibility(INVISIBLE);
        }
        // The texts are set even when the row is hidden, so the reused view never keeps the
        // previous label's values.
        fjy_print_layout1_zl_tv.setText(data.fjWeight+"");
        fjy_print_layout1_zl_unit.setText(data.fjWeightUnit);

        if(data.fjNumShow){
            if(data.fjNum>0){
                fjy_print_layout1_js_layout.setVisibility(VISIBLE);
            }else{
                fjy_print_layout1_js_layout.setVisibility(INVISIBLE);
            }
        }else{
            fjy_print_layout1_js_layout.setVisibility(INVISIBLE);
        }
        fjy_print_layout1_js_tv.setText(data.fjNum+"");
        fjy_print_layout1_js_unit.setText(data.fjNumUnit);

        fjy_print_layout1_fjy_name.setVisibility(data.createUserNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_fjy_name.setText(data.createUserName);

        fjy_print_layout1_fjtime.setVisibility(data.createDateShow?VISIBLE:INVISIBLE);
        // The stored date text is parsed with the ALL_TIME pattern and reformatted with ONLY_DAY2,
        // both from DateTimeAndroidUtil.
        Date fjDate = DateTimeAndroidUtil.stringToDate(data.createDate, DateTimeAndroidUtil.DatePattern.ALL_TIME);
        String fjDateText = DateTimeAndroidUtil.dateToString(fjDate, DateTimeAndroidUtil.DatePattern.ONLY_DAY2);
        fjy_print_layout1_fjtime.setText(fjDateText);




    }
}
