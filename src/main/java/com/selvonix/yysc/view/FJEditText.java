/*
 * A labelled input row with a title, an edit field and a unit. The field never raises the system
 * keyboard and keeps its cursor at the end. Touching the field marks it chosen: it takes focus and
 * hands the EditText to the choice listener, so the caller can supply the text through setInputMsg
 * or the EditText. Clicks on the field or its surrounding layout go through myClick to the layout
 * listener, and getResult returns whatever text the field holds.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class FJEditText extends LinearLayout {
    TextView layout_fj_edit_text_title;
    EditText layout_fj_edit_text_input;
    TextView layout_fj_edit_text_unit;

    private Context mContext;
    private boolean mIsChoice = false;    //默认不选择
    private MainEditText.OnChoiceClickListener onChoiceClickListener;
    private OnLayoutClickListener onLayoutClickListener;

    public FJEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public FJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FJEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_fj_edit_text, this);
        // Binding uses the inflated view, which with this as root is this same layout, so the
        // fields resolve against the row's children.
        ButterKnife.bind(view);

        // Focus no longer opens the soft keyboard, so text reaches the field only from code or a
        // hardware keyboard.
        layout_fj_edit_text_input.setShowSoftInputOnFocus(false);
        layout_fj_edit_text_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //保持光标在最后的位置
                layout_fj_edit_text_input.setSelection(s.toString().length());
            }
        });

        layout_fj_edit_text_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setChoiceView(true);//获取焦点 设置
                // Returning false lets the EditText still handle the touch itself, so its focus
                // and the click that reaches myClick still happen after the choice is set.
                return false;
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fj_edit_text_input://输入框
            case R.id.layout_fj_edit_layout://输入框外层LinerLayout
                // Without a registered layout listener, clicks on either view are ignored.
                if(onLayoutClickListener!=null){
                    onLayoutClickListener.click(view);
                }
                break;
        }
    }

    public void setInputMsg(String msg){
        layout_fj_edit_text_input.setText(msg);
    }

    public void setDefaultMsg(String title, String unit, String hint) {
        layout_fj_edit_text_title.setText(title);
        layout_fj_edit_text_unit.setText(unit);
        layout_fj_edit_text_input.setHint(hint);
    }

    public String getResult() {
        return layout_fj_edit_text_input.getText().toString();
    }

    /**
     * 设置选中状态，选中时获取焦点并通知监听
     */
    public void setChoiceView(boolean isChoice) {
        mIsChoice = isChoice;
        // Passing false only records the flag; it neither clears focus nor notifies the listener.
        if (isChoice) {//如果是选择的话
            layout_fj_edit_text_input.requestFocus();//获取焦点
            // Moves the cursor to the end, matching the watcher's rule.
            layout_fj_edit_text_input.setSelection(layout_fj_edit_text_input.getText().length());
        }
        if (isChoice) {
            if (onChoiceClickListener != null) {
                onChoiceClickListener.click(layout_fj_edit_text_input);
            }
        }
    }

    public void setOnChoiceClickListener(MainEditText.OnChoiceClickListener onChoiceClickListener) {
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public interface OnChoiceClickListener {
        void click(EditText view);

        void clearContent();
    }

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    public interface OnLayoutClickListener {
        void click(View view);
    }
}
