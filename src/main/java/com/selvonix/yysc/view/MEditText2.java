/*
 * Provides a LinearLayout that inflates an input row whose text is evaluated as an arithmetic
 * expression. On each edit, a text watcher shows or hides the clear icon, keeps the cursor at the
 * end, computes the result through getTextResult, shows it, and passes both the input and the
 * result to the optional listener. Touches on the input are also forwarded to that listener.
 * setData fills the row from an order item, and because setText runs the same watcher, the
 * listener is notified then too.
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

public class MEditText2 extends LinearLayout {

    /**
     * These five fields are filled by ButterKnife.bind in initView and stay null until it runs.
     */
    ImageView layout_custom_edit_text_img;
    EditText layout_custom_edit_text_input;
    TextView layout_custom_edit_text_result;
    TextView layout_custom_edit_text_import_button;
    ImageView layout_custom_edit_text_clear;

    private Context mContext;

    public MEditText2(Context context) {
        super(context);
        initView(context, null);
    }

    public MEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public MEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    public MEditText2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Passing this as root attaches the layout's children to this LinearLayout and returns
        // this, so view is the widget itself and MEditText2's binder is the one applied.
        View view = View.inflate(context, R.layout.layout_place_order_edittext2, this);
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
                // INVISIBLE rather than GONE keeps the icon's space when the text is empty, so the
                // input keeps its width.
                if (TextUtils.isEmpty(s.toString())) {
                    layout_custom_edit_text_clear.setVisibility(View.INVISIBLE);
                } else {
                    layout_custom_edit_text_clear.setVisibility(View.VISIBLE);
                }
                // Moves the cursor to the end after every change, including programmatic setText
                // from setData and myClick.
                layout_custom_edit_text_input.setSelection(s.toString().length());
                // The result is shown before the listener is called, so onResultStr receives the
                // string now on screen; empty input gives "".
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
                // Returning false lets the EditText still handle the touch, for focus and cursor
                // placement, after the listener has seen it.
                return false;
            }
        });
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.layout_custom_edit_text_clear:// 清空
                // Setting empty text runs the watcher, which hides this icon, blanks the result
                // and reports "" to the listener.
                layout_custom_edit_text_input.setText("");
                break;
        }
    }

    /**
     * Maps × and ÷ to * and / and drops one trailing operator before evaluating: "12×3+" becomes
     * "12*3". Any exception from Calculate.calculate gives "0". The method writes the result view
     * as well as returning the value.
     */
    public String getTextResult(String text) {
        if(TextUtils.isEmpty(text))
        {
            layout_custom_edit_text_result.setText("");
            return "";
        }
        text = text.replace("×", "*").replace("÷", "/");
        if(text.endsWith("+") || text.endsWith("-") || text.endsWith("*") || text.endsWith("/"))
        {
            text = text.substring(0,text.length() - 1);
        }
        try {
            String value = Calculate.calculate(text);
            layout_custom_edit_text_result.setText(value);
            return value;
        }
        catch (Exception e) {
            layout_custom_edit_text_result.setText("0");
            return "0";
        }
    }
    /**
     * setText below fires the watcher, which recomputes the result and notifies the listener. The
     * result view is then overwritten with the buyer's username when a buyer is set, so the
     * username is what stays shown.
     */
    public void setData(SPLBPlaceOrderData data) {
        layout_custom_edit_text_img.setVisibility(data.isChoice ? View.VISIBLE : View.GONE);
        if (data.isChoice) {
            // Focus and cursor are set before the new text; setText then runs the watcher, which
            // moves the cursor to the end of that text.
            layout_custom_edit_text_input.requestFocus();
            layout_custom_edit_text_input.setSelection(layout_custom_edit_text_input.getText().length());
        }
        layout_custom_edit_text_input.setText(data.editStr);
        layout_custom_edit_text_input.setHint(data.editHint);
        if (data.buyerUser != null) {
            layout_custom_edit_text_result.setText(data.buyerUser.username);
        }
    }

    /**
     * Holds at most one listener, and each setOnListener call replaces it. Every call site checks
     * for null, so callbacks are skipped until a listener is set.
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
