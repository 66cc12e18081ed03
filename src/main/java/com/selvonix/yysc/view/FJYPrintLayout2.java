/*
 * A ScrollView that inflates the fjy_print_layout2 print layout into itself and fills its text
 * fields from one OrderCarFjData record. Each of the three constructors runs init, which inflates
 * the layout, binds the view fields through ButterKnife and turns off the vertical scroll bar.
 * After that, setData can be called repeatedly, and every call overwrites the text and visibility
 * of every field. Each field's visibility follows its own Show flag in the record, and the weight
 * and count rows also need a positive value.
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

public class FJYPrintLayout2 extends ScrollView {

    /**
     * These fields are filled by ButterKnife.bind in init, so they are null until init has run.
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
    public FJYPrintLayout2(Context context) {
        super(context);
        init(context);
    }

    public FJYPrintLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYPrintLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflating has to come before bind, because binding requires each field's view to already be
     * a child of this view.
     */
    private void init(Context context){
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.fjy_print_layout2, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);
    }

    public void setData(OrderCarFjListBean.OrderCarFjData orderCarFjData){
        // Hidden parts are set to INVISIBLE rather than GONE, so they keep their space and the
        // label layout does not shift from one record to the next.
        fjy_print_layout1_title.setVisibility(orderCarFjData.storeNameShow?VISIBLE:INVISIBLE);
        // The value is joined by string concatenation, so a null storeName prints as the word null
        // followed by the fixed suffix.
        fjy_print_layout1_title.setText(orderCarFjData.storeName+"配送");
        fjy_print_layout1_product_name.setVisibility(orderCarFjData.productNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_product_name.setText(orderCarFjData.productName);
        fjy_print_layout1_dbfj.setVisibility(orderCarFjData.fjBSShow?VISIBLE:INVISIBLE);
        // The string between the two values keeps them from being added together: position 3 and
        // total 10 give the text 3/10.
        fjy_print_layout1_dbfj.setText(orderCarFjData.position+"/"+orderCarFjData.total);
        fjy_print_layout1_buyer_name.setVisibility(orderCarFjData.buyerNameShow?VISIBLE:INVISIBLE);
        fjy_print_layout1_buyer_name.setText(orderCarFjData.buyerName);
        // The row shows only when the flag is set and the weight is positive. fjWeightShow true
        // with fjWeight 0 still hides it. The number and unit text below are set in every case.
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
        // Uses the same two-part rule as the weight row, applied to fjNumShow and fjNum.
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
        // createDate is parsed with the ALL_TIME pattern and written back out with ONLY_DAY2, so
        // the label shows the date in that second pattern rather than the raw string.
        Date createDate = DateTimeAndroidUtil.stringToDate(orderCarFjData.createDate, DateTimeAndroidUtil.DatePattern.ALL_TIME);
        String createDateStr = DateTimeAndroidUtil.dateToString(createDate,DateTimeAndroidUtil.DatePattern.ONLY_DAY2);
        fjy_print_layout1_fjtime.setText(createDateStr);
    }
}
