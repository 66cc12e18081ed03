/*
 * Shows one calculation row made of an expression input fed by the app's Keyboard, the computed
 * result, a unit label, a selection marker and a clear icon. initView inflates the row, binds the
 * fields, turns off the system keyboard and keeps the caret at the end. setData copies an
 * SPLBPlaceOrderData into the views and, for the selected row, points the shared Keyboard at this
 * input. Key presses then write the expression and its result back into that data object and pass
 * the result to OnListener.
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
import com.selvonix.yysc.bean.SPLBPlaceOrderData;
import com.selvonix.yysc.utils.Calculate;

public class MEditText1 extends LinearLayout {
    private Context mContext;
    ImageView layout_custom_edit_text_img;
    EditText layout_custom_edit_text_input;
    TextView layout_custom_edit_text_result;
    TextView layout_custom_edit_text_unit;
    TextView layout_custom_edit_text_import_button;
    ImageView layout_custom_edit_text_clear;
    
    private SPLBPlaceOrderData splbPlaceOrderData;
    
    public MEditText1(Context context) {
        super(context);
        initView(context, null);
    }
    
    public MEditText1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }
    
    public MEditText1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }
    
    public MEditText1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, null);
    }
    
    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        View inflate = inflate(context, R.layout.layout_place_order_edittext1, this);
        // Binding must come before the listener setup below, which reads these fields.
        ButterKnife.bind(inflate);
        
        // Input comes only from the on-screen Keyboard, so focus no longer raises the system
        // keyboard.
        layout_custom_edit_text_input.setShowSoftInputOnFocus(false);
        
        layout_custom_edit_text_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space, so the row does not shift as text appears.
                if (TextUtils.isEmpty(s.toString())) {
                    layout_custom_edit_text_clear.setVisibility(View.INVISIBLE);
                } else {
                    layout_custom_edit_text_clear.setVisibility(View.VISIBLE);
                }
                // Keeps the caret at the end, matching Keyboard, which always appends.
                layout_custom_edit_text_input.setSelection(s.toString().length());
            }
        });
    
        layout_custom_edit_text_input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MEditText1.this.onListener != null) {
                    MEditText1.this.onListener.onInputTouch(v, event);
                }
                // Returning false lets the EditText still handle the touch for focus and caret.
                return false;
            }
        });
    }
    
    /**
     * Empty input gives "" and any exception from Calculate gives "0". × and ÷ become * and /, and
     * one trailing operator is dropped: "12+3×" becomes "12+3*", then "12+3". "1+-" goes in as
     * "1+".
     */
    public String getTextResult(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
    
        s = s.replace("×", "*");
        s = s.replace("÷", "/");
    
        if (s.endsWith("+") || s.endsWith("-") || s.endsWith("*") || s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        try {
            return Calculate.calculate(s);
        } catch (Exception e) {
        }
        return "0";
    }
    
    /**
     * Only when isChoice is true does it focus the input and take over the Keyboard; otherwise the
     * Keyboard stays bound as before. The keyboard's next key does nothing for this row.
     */
    public void setData(SPLBPlaceOrderData splbPlaceOrderData, Keyboard keyboard) {
        this.splbPlaceOrderData = splbPlaceOrderData;
        layout_custom_edit_text_img.setVisibility(splbPlaceOrderData.isChoice?VISIBLE:GONE);
    
        if(splbPlaceOrderData.isChoice){
            layout_custom_edit_text_input.requestFocus();
            layout_custom_edit_text_input.setSelection(layout_custom_edit_text_input.getText().length());
            keyboard.bindText(layout_custom_edit_text_input, new Keyboard.OnTextChange() {
                @Override
                public void onChange(String texts) {
                    MEditText1.this.splbPlaceOrderData.editStr = texts;
                    // Recomputed from the whole text on every key.
                    MEditText1.this.splbPlaceOrderData.returnResult= getTextResult(texts);
                    layout_custom_edit_text_result.setText(MEditText1.this.splbPlaceOrderData.returnResult);
                    if (MEditText1.this.onListener != null) {
                        MEditText1.this.onListener.onResultStrChange(MEditText1.this.splbPlaceOrderData.returnResult);
                    }
                }
            
                @Override
                public void onNext() {
                
                }
            });
        }
    
        // This setText bypasses Keyboard, so onChange does not fire and the saved result is shown
        // without being recomputed.
        layout_custom_edit_text_input.setText(this.splbPlaceOrderData.editStr);
        layout_custom_edit_text_input.setHint(this.splbPlaceOrderData.editHint);
        layout_custom_edit_text_result.setText(this.splbPlaceOrderData.returnResult);
        layout_custom_edit_text_unit.setText(this.splbPlaceOrderData.unitStr);
    }
    
    private OnListener onListener;
    
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }
    
    public interface OnListener {
        void onInputTouch(View v, MotionEvent event);
        
        void onResultStrChange(String result);
    }
}
