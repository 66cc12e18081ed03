/*
 * Provides a LinearLayout that inflates an editable row for an order additive, with its type,
 * name, a computed result and a pay-type badge. Each edit evaluates the text as arithmetic, shows
 * the value, toggles the clear icon and passes the input and result to the optional listener.
 * setData fills the row from the item's additive data. Its setText call runs that watcher first,
 * and the stored total then replaces the computed result on screen.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBPlaceOrderData;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.utils.Calculate;

public class MEditText3 extends LinearLayout {

    /**
     * These seven fields are filled by ButterKnife.bind in initView and stay null until it runs.
     */
    ImageView layout_custom_edit_text_img;
    EditText layout_custom_edit_text_input;
    ImageView layout_custom_edit_text_clear;
    TextView layout_custom_additive_type;// 附加项类型
    TextView layout_custom_additive_name;// 附加项名称
    TextView layout_custom_edit_text_result;
    TextView layout_custom_edit_text_import_button;


    private Context mContext;

    public MEditText3(Context context) {
        super(context);
        initView(context, null);
    }

    public MEditText3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public MEditText3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    public MEditText3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Passing this as root makes inflate return this widget, so the bind call below applies
        // MEditText3's binder to it.
        View view = View.inflate(context, R.layout.layout_place_order_edittext3, this);
        // Binding must come before the listeners below, because they dereference the bound fields.
        ButterKnife.bind(view);
        layout_custom_edit_text_input.setShowSoftInputOnFocus(false);// 获取焦点时不弹出软键盘
        layout_custom_edit_text_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space when the text is empty, so the input's width
                // does not change.
                if (TextUtils.isEmpty(s.toString())) {
                    layout_custom_edit_text_clear.setVisibility(View.INVISIBLE);
                } else {
                    layout_custom_edit_text_clear.setVisibility(View.VISIBLE);
                }
                // Keeps the cursor at the end after every change, including setText from setData
                // and from the clear button.
                layout_custom_edit_text_input.setSelection(s.toString().length());
                // Unlike MEditText2's getTextResult, this one does not touch the result view, so
                // this line is the only place an edit updates it.
                String result = getTextResult(s.toString());
                layout_custom_edit_text_result.setText(result);
                if(onListener!=null) {
                    onListener.onInputStr(s.toString());
                    onListener.onResultStr(result);
                }
            }
        });
        layout_custom_edit_text_input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(onListener!=null) {
                    onListener.onInputTouch(v, event);
                }
                // Returning false lets the EditText still handle focus and cursor placement after
                // the listener sees the touch.
                return false;
            }
        });
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.layout_custom_edit_text_import_button:// 导入
                break;
            case R.id.layout_custom_edit_text_clear:// 清空
                // Clearing runs the watcher, which hides the icon, sets the result to "" and
                // reports "" to the listener.
                layout_custom_edit_text_input.setText("");
                break;
        }
    }

    /**
     * Example: "7÷2-" becomes "7/2-" after the symbol swap, then "7/2" once the single trailing
     * operator is dropped, and "7/2" is passed to Calculate.calculate. Empty text returns ""
     * without evaluating, and any exception gives "0".
     */
    public String getTextResult(String text) {
        if(TextUtils.isEmpty(text))
        {
            return "";
        }
        text = text.replace("×", "*").replace("÷", "/");
        if(text.endsWith("+") || text.endsWith("-") || text.endsWith("*") || text.endsWith("/"))
        {
            text = text.substring(0,text.length() - 1);
        }
        try {
            return Calculate.calculate(text);
        }
        catch (Exception e) {
            return "0";
        }
    }

    public void setData(SPLBPlaceOrderData data) {
        layout_custom_edit_text_img.setVisibility(data.isChoice ? View.VISIBLE : View.GONE);
        // The cursor is placed on the old text; the setText below runs the watcher, which moves it
        // to the end of the new text.
        if (data.isChoice) {
            layout_custom_edit_text_input.requestFocus();
            layout_custom_edit_text_input.setSelection(layout_custom_edit_text_input.getText().length());
        }
        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = data.orderCarAdditiveData;
        layout_custom_edit_text_input.setHint(data.editHint);
        // This runs the watcher, so the listener receives priceTaxRate and its computed result
        // before the lines below fill the other views.
        layout_custom_edit_text_input.setText(orderCarAdditiveData.priceTaxRate);
        layout_custom_additive_type.setText(AdditiveType.fromTypeName(orderCarAdditiveData.additiveType).getMsg());
        layout_custom_additive_name.setText(orderCarAdditiveData.projectName + "：");
        // The stored total replaces the computed value on screen; the listener has already
        // received the computed one.
        layout_custom_edit_text_result.setText(orderCarAdditiveData.moneyTaxRateTotal + "");
        // Only payType 1 and 2 change the badge; any other value leaves its current text and
        // background as they were.
        switch (orderCarAdditiveData.payType) {
            case 1:
                layout_custom_edit_text_import_button.setText("买家出");
                layout_custom_edit_text_import_button.setBackgroundResource(R.drawable.shape_gray1_5);
                break;
            case 2:
                layout_custom_edit_text_import_button.setText("包出门");
                layout_custom_edit_text_import_button.setBackgroundResource(R.drawable.shape_green1_5);
                break;
        }
    }

    /**
     * Holds at most one listener, and setOnListener replaces it. Every callback site checks for
     * null first.
     */
    private OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
    public interface OnListener {
        void onInputTouch(View view, MotionEvent event);
        void onInputStr(String inputStr);
        void onResultStr(String resultStr);
    }
}
