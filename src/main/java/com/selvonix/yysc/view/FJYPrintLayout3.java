/*
 * A ScrollView that inflates the fjy_print_layout3 print layout into itself and fills its fields
 * from one OrderCarFjData record, using the same field names and rules as FJYPrintLayout2. Each of
 * the three constructors goes through init, which inflates, binds the view fields and hides the
 * vertical scroll bar. After that, each setData call rewrites the text and visibility of every
 * field. A field is shown when its Show flag in the record is set, and the weight and count rows
 * also require a value above zero.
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

public class FJYPrintLayout3 extends ScrollView {

    /**
     * These fields are assigned by ButterKnife.bind in init and stay null until then.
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
    public FJYPrintLayout3(Context context) {
        super(context);
        init(context);
    }

    public FJYPrintLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYPrintLayout3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The order matters here: bind requires every field's view to exist, so the layout must be
     * inflated first.
     */
    private void init(Context context){
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.fjy_print_layout3, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
    }

    public void setData(OrderCarFjListBean.OrderCarFjData orderCarFjData){
        // Parts that are turned off become INVISIBLE rather than GONE, so they keep their space
        // and the printed layout does not shift between records.
        fjy_print_layout1_title.setVisibility(orderCarFjData.storeNameShow?VISIBLE:INVISIBLE);
        // Because this is string concatenation, a null storeName prints as the word null followed
        // by the fixed suffix.
        fjy_print_layout1_title.setText(orderCarFjData.storeName+"配送");
        fjy_print_layout1_product_name.setVisibility(orderCarFjData.productNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_product_name.setText(orderCarFjData.productName);
        fjy_print_layout1_dbfj.setVisibility(orderCarFjData.fjBSShow?VISIBLE:INVISIBLE);
        // The string in the middle keeps the numbers from being added: position 2 and total 5 give
        // the text 2/5.
        fjy_print_layout1_dbfj.setText(orderCarFjData.position+"/"+orderCarFjData.total);
        fjy_print_layout1_buyer_name.setVisibility(orderCarFjData.buyerNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_buyer_name.setText(orderCarFjData.buyerName);
        // The weight row needs both the flag and a positive weight. With fjWeight 0 or below, it
        // stays hidden even when fjWeightShow is true, but its text is still set below.
        if(orderCarFjData.fjWeightShow){
            if(orderCarFjData.fjWeight > 0){
                fjy_print_layout1_zl_layout.setVisibility(VISIBLE);
            }else{
                fjy_print_layout1_zl_layout.setVisibility(INVISIBLE);
            }
        }else{
            fjy_print_layout1_zl_layout.setVisibility(INVISIBLE);
        }
        fjy_print_layout1_zl_tv.setText(""+orderCarFjData.fjWeight);
        fjy_print_layout1_zl_unit.setText(orderCarFjData.fjWeightUnit);
        // Applies the same two-part rule to fjNumShow and fjNum.
        if(orderCarFjData.fjNumShow){
            if(orderCarFjData.fjNum > 0){
                fjy_print_layout1_js_layout.setVisibility(VISIBLE);
            }else{
                fjy_print_layout1_js_layout.setVisibility(INVISIBLE);
            }
        }else{
            fjy_print_layout1_js_layout.setVisibility(INVISIBLE);
        }
        fjy_print_layout1_js_tv.setText(""+orderCarFjData.fjNum);
        fjy_print_layout1_js_unit.setText(orderCarFjData.fjNumUnit);
        fjy_print_layout1_fjy_name.setVisibility(orderCarFjData.createUserNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_fjy_name.setText(orderCarFjData.createUserName);
        fjy_print_layout1_fjtime.setVisibility(orderCarFjData.createDateShow?VISIBLE:INVISIBLE);
        // createDate is read with the ALL_TIME pattern and then formatted with ONLY_DAY2, so the
        // label shows that second format rather than the raw string.
        Date createDate = DateTimeAndroidUtil.stringToDate(orderCarFjData.createDate, DateTimeAndroidUtil.DatePattern.ALL_TIME);
        String createDateStr = DateTimeAndroidUtil.dateToString(createDate,DateTimeAndroidUtil.DatePattern.ONLY_DAY2);
        fjy_print_layout1_fjtime.setText(createDateStr);
    }
}
