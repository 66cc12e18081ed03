/*
 * A compound input row that inflates layout_custom_edit_text into itself and binds its child views
 * with ButterKnife. Its EditText has the soft keyboard suppressed, so the caller supplies the
 * text, for example through addInputStr from a key grid. Touching the input, tapping the row or
 * tapping the clear icon each end in setChoiceView(true). That call marks the row selected, shows
 * the selection image, focuses the input and notifies OnChoiceClickListener. setTextResult
 * evaluates the input expression with Calculate into the result view, while setTextResult1 and
 * setDefaultMsg write the result text directly.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.selvonix.yysc.utils.Calculate;

/**
 * 主界面的输入框
 */
public class MainEditText extends LinearLayout {

    private Context context;
    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * them.
     */
    ImageView layout_custom_edit_text_img;
    EditText layout_custom_edit_text_input;
    TextView layout_custom_edit_text_result;
    TextView layout_custom_edit_text_unit;
    TextView layout_custom_edit_text_import_button;
    ImageView layout_custom_edit_text_clear;

    // 回调
    private OnChoiceClickListener onChoiceClickListener;
    private OnLayoutClickListener onLayoutClickListener;
    /**
     * Written only by setChoiceView and read by getIsChoice; a new row starts unselected.
     */
    private boolean mIsChoice=false;

    /**
     * click receives the input EditText each time the row becomes selected. clearContent fires
     * after the clear icon has emptied both the input and the result.
     */
    public interface OnChoiceClickListener {
        void click(EditText v);//输入框被点击
        void clearContent();//内容已被清空
    }
    public interface OnLayoutClickListener {
        void click(View v);//其它控件被点击
    }
    public MainEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public MainEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public MainEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Inflating must come before binding, because bind searches the inflated children, and binding
     * must come before any field below is used.
     */
    private void initView(Context context, AttributeSet attr) {
        this.context=context;
        View view = View.inflate(context, R.layout.layout_custom_edit_text, this);
        // With a non-null root, View.inflate returns that root, so this binds this object's own
        // fields.
        ButterKnife.bind(view);

        //禁止弹出自带输入法
        this.layout_custom_edit_text_input.setShowSoftInputOnFocus(false);
        //内容变化时光标移到末尾
        this.layout_custom_edit_text_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after every change, including programmatic setText
                // calls. For example, text "12" puts the selection at 2.
                MainEditText.this.layout_custom_edit_text_input.setSelection(s.toString().length());//新增光标
            }
        });
        //监听触摸
        this.layout_custom_edit_text_input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event, not only on the press, so selection and its callback
                // can fire several times per gesture. Returning false lets the EditText still
                // handle the touch itself.
                setChoiceView(true);
                return false;
            }
        });
        // When built from code (attr is null), the hint, the unit and the import button keep
        // whatever the layout file sets.
        if (attr != null) {
            // Attributes are read by index within the styleable: 0 is the hint, 1 is the
            // import-button flag and 2 is the unit.
            TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.input);
            String inputHint = attributes.getString(0);
            String inputUnit = attributes.getString(2);
            boolean inputButtonFlag = attributes.getBoolean(1, false);//默认不显示导入按钮
            this.layout_custom_edit_text_input.setHint(inputHint);
            this.layout_custom_edit_text_unit.setText(inputUnit);
            if(inputButtonFlag) {
                this.layout_custom_edit_text_import_button.setVisibility(VISIBLE);
            }else{
                this.layout_custom_edit_text_import_button.setVisibility(GONE);
            }
        }
        // 输入结果变化
        this.layout_custom_edit_text_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                // Only hides the clear icon; a non-empty result leaves its visibility as it is.
                if (TextUtils.isEmpty(result)) {
                    MainEditText.this.layout_custom_edit_text_clear.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Reached through the binder's listeners. Clearing the input and result also triggers the
     * watchers above, which hide the clear icon. The listeners are then called, and
     * setChoiceView(true) finally calls onChoiceClickListener.click after clearContent.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.layout_custom_edit_text_clear: { //清空
                this.layout_custom_edit_text_input.setText("");
                this.layout_custom_edit_text_result.setText("");
                if(onChoiceClickListener!=null){
                    onChoiceClickListener.clearContent();
                }
                if(onLayoutClickListener!=null){
                    onLayoutClickListener.click(v);
                }
                setChoiceView(true);
                break;
            }
            case R.id.layout_custom_edit_text_layout:{//点击整个对象

                if(onLayoutClickListener!=null){
                    onLayoutClickListener.click(v);
                }
                setChoiceView(true);
                break;
            }
        }
    }

    /**
     * 选中的状态
     */
    public void setChoiceView(boolean flag) {
        // A false flag only hides the image and records the state; it changes no focus and calls
        // no listener.
        mIsChoice=flag;
        if(flag) {
            this.layout_custom_edit_text_img.setVisibility(VISIBLE);
        }else{
            this.layout_custom_edit_text_img.setVisibility(GONE);
        }
        if(flag){
            this.layout_custom_edit_text_input.requestFocus();
            layout_custom_edit_text_input.setSelection(layout_custom_edit_text_input.getText().length());//新增光标
        }
        if(flag) {
            if (onChoiceClickListener != null) {
                onChoiceClickListener.click(this.layout_custom_edit_text_input);
            }
        }
    }
    /**
     *获取选中状态
     */
    public boolean getIsChoice(){
        return mIsChoice;
    }

    /**
     * 设置计算结果
     */
    public String setTextResult(String val) {
        // A null or empty input blanks the result and returns "" without calling Calculate.
        if(TextUtils.isEmpty(val)){
            layout_custom_edit_text_result.setText("");
            return "";
        }
        // Maps the display operators to the ASCII ones that Calculate is given.
        val = val.replace("×", "*");
        val = val.replace("÷", "/");


        // 去掉结尾的运算符 + - * /
        if(val.endsWith("+") || val.endsWith("-") || val.endsWith("*") || val.endsWith("/")){
            val = val.substring(0, val.length()-1);
        }

        // Any exception from Calculate shows and returns "0". In every branch, the returned string
        // matches what the result view displays.
        try{
            val = Calculate.calculate(val);
            this.layout_custom_edit_text_result.setText(val);
            return val;
        }catch (Exception e){
            this.layout_custom_edit_text_result.setText("0");
            return "0";
        }

    }
    //直接设置结果，不做计算
    public String setTextResult1(String val) {
        this.layout_custom_edit_text_result.setText(val);
        return val;
    }

    /**
     * 设置默认显示
     */
    public void setDefaultMsg(String val,String unit) {
        // Clearing the input also moves the caret through the input watcher; the result is shown
        // exactly as given.
        this.layout_custom_edit_text_result.setText(val);
        this.layout_custom_edit_text_unit.setText(unit);
        this.layout_custom_edit_text_input.setText("");
    }
    public void setInputDefault(String val) {
        this.layout_custom_edit_text_result.setText(val);
        this.layout_custom_edit_text_input.setText(val);
    }

    public String getInputStr(){
        // Surrounding whitespace is trimmed from the returned text; the field itself is left
        // unchanged.
        String val = this.layout_custom_edit_text_input.getText().toString().trim();
        return val;
    }

    public String addInputStr(String val){
        // Appends to the trimmed current text, so " 1 " plus "2" becomes "12". Returns the full
        // new input.
        val = this.layout_custom_edit_text_input.getText().toString().trim()+val;
        this.layout_custom_edit_text_input.setText(val);
        this.layout_custom_edit_text_input.setSelection(this.layout_custom_edit_text_input.getText().length());//新增光标
        return val;
    }

    /**
     * Holds one listener, so each call replaces the previous one; null stops the callbacks.
     */
    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener){
        this.onChoiceClickListener=onChoiceClickListener;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener){
        this.onLayoutClickListener=onLayoutClickListener;
    }
}
