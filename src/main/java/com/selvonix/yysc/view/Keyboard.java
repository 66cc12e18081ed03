/*
 * Acts as an on-screen numeric keypad that writes into one bound EditText and reports each key
 * press. initView wires every key to insert, del or the next action. insert posts the key as a
 * SpeechContentEvent on the default EventBus, rewrites the bound text and calls
 * OnTextChange.onChange, then calls OnKeyboardClick.onInsert. Until bindText or bindEditText is
 * called, presses change no text and only the speech event and the OnKeyboardClick callbacks fire.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvonix.yysc.R;
import com.selvonix.yysc.eventbus.SpeechContentEvent;

import org.greenrobot.eventbus.EventBus;

public class Keyboard extends LinearLayout {
    private TextView text0;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;
    private TextView text7;
    private TextView text8;
    private TextView text9;
    private RelativeLayout textDel;
    private TextView textPoint;
    private TextView textAdd;
    private TextView textDuc;
    private TextView textX;
    private TextView text_next;

    /**
     * Set together with the target by bindText; it gets the full new text after each insert or
     * delete, and the next key.
     */
    private OnTextChange onTextChange;
    private OnKeyboardClick onKeyboardClick;
    /**
     * When true, the next insert replaces the whole text instead of appending, and insert clears
     * the flag after that one use.
     */
    private boolean editIsStartScratch;

    private EditText mEditText;

    public Keyboard(Context context) {
        super(context);
        View view = LinearLayout.inflate(context, R.layout.keyboard, this);
        initView(view);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.keyboard);
        // Index 0 of the keyboard styleable, default true; false hides the operator and next keys
        // below. The one-argument constructor skips this, so there those keys keep their layout
        // visibility.
        boolean showOrder = typedArray.getBoolean(0, true);
        View view = LinearLayout.inflate(context, R.layout.keyboard, this);
        initView(view);
        textAdd.setVisibility(showOrder ? VISIBLE : GONE);
        textDuc.setVisibility(showOrder ? VISIBLE : GONE);
        textX.setVisibility(showOrder ? VISIBLE : GONE);
        text_next.setVisibility(showOrder ? VISIBLE : GONE);
    }

    /**
     * Leaves the replace-on-first-key flag off, so presses append to the existing text.
     */
    public void bindText(EditText editText, OnTextChange onTextChange) {
        bindText(editText, false, onTextChange);
    }

    /**
     * Replaces any earlier binding, so only one EditText is served at a time. With
     * editIsStartScratch true, a prefilled "12" followed by 5 gives "5", and a further 6 gives
     * "56".
     */
    public void bindText(EditText editText, boolean editIsStartScratch, OnTextChange onTextChange) {
        this.mEditText = editText;
        this.editIsStartScratch = editIsStartScratch;
        this.onTextChange = onTextChange;
    }

    /**
     * Changes only the target: the earlier OnTextChange and replace flag stay, so onChange now
     * reports this EditText's text.
     */
    public void bindEditText(EditText editText) {
        this.mEditText = editText;
    }

    private void initView(View view) {
        // 绑定id
        text0 = view.findViewById(R.id.text_0);
        text1 = view.findViewById(R.id.text_1);
        text2 = view.findViewById(R.id.text_2);
        text3 = view.findViewById(R.id.text_3);
        text4 = view.findViewById(R.id.text_4);
        text5 = view.findViewById(R.id.text_5);
        text6 = view.findViewById(R.id.text_6);
        text7 = view.findViewById(R.id.text_7);
        text8 = view.findViewById(R.id.text_8);
        text9 = view.findViewById(R.id.text_9);
        textDel = view.findViewById(R.id.text_del);
        textPoint = view.findViewById(R.id.text_point);
        textAdd = view.findViewById(R.id.text_add);
        textDuc = view.findViewById(R.id.text_duc);
        textX = view.findViewById(R.id.text_x);
        text_next = view.findViewById(R.id.text_next);

        // Delete edits the text first, then tells OnKeyboardClick, so that listener sees the
        // shortened text.
        textDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                del();
                if (onKeyboardClick != null) {
                    onKeyboardClick.onDel();
                }
            }
        });

        textPoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert(".");
            }
        });

        textAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("+");
            }
        });

        textDuc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("-");
            }
        });

        textX.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("×");
            }
        });

        // Next changes no text and posts no speech event; it only forwards to both listeners.
        text_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTextChange != null)
                    onTextChange.onNext();

                if (onKeyboardClick != null) {
                    onKeyboardClick.onNext();
                }
            }
        });

        text0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("0");
            }
        });

        text1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("1");
            }
        });

        text2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("2");
            }
        });

        text3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("3");
            }
        });

        text4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("4");
            }
        });

        text5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("5");
            }
        });

        text6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("6");
            }
        });

        text7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("7");
            }
        });

        text8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("8");
            }
        });

        text9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                insert("9");
            }
        });
    }

    /**
     * Operator and point keys are mapped to Chinese words for the speech event, while digits are
     * spoken as themselves. The text and onInsert get the raw symbol, e.g. + posts 加 but appends
     * "+".
     */
    private void insert(String str) {
        String symbol;
        switch (str) {
            case "-":
                symbol = "减";
                break;
            case "+":
                symbol = "加";
                break;
            case "×":
                symbol = "乘";
                break;
            case "÷":
                symbol = "除";
                break;
            case ".":
                symbol = "点";
                break;
            default:
                symbol = str;
                break;
        }
        // Posted before the null check, so the key is announced even with no EditText bound.
        EventBus.getDefault().post(new SpeechContentEvent(symbol));
        if (mEditText != null) {
            // The current text is re-read on each press, so edits made elsewhere are kept: "3."
            // plus "5" gives "3.5". Nothing validates, so repeated operators or points are
            // appended as given.
            String string = editIsStartScratch ? str : mEditText.getText() + str;
            editIsStartScratch = false;
            // setText runs the EditText's own TextWatchers first, then onChange gets the same
            // string.
            mEditText.setText(string);
            if (onTextChange != null)
                onTextChange.onChange(string);
        }

        if (onKeyboardClick != null) {
            onKeyboardClick.onInsert(str);
        }
    }

    /**
     * With no EditText or an empty text nothing changes and onChange is not called.
     */
    private void del() {
        if (mEditText != null && !mEditText.getText().toString().isEmpty()) {
            // Drops one character from the end, e.g. "12+3" becomes "12+".
            String string = mEditText.getText().toString().substring(0, mEditText.getText().length() - 1);
            mEditText.setText(string);
            if (onTextChange != null)
                onTextChange.onChange(string);

        }

        // Announced in every case, even when nothing was deleted.
        EventBus.getDefault().post(new SpeechContentEvent("退位"));
    }

    /**
     * 点击键盘回调
     */
    public interface OnKeyboardClick {
        /**
         * onDel follows del, onInsert gets the raw symbol after the text update, and onNext comes
         * after OnTextChange.onNext.
         */
        void onDel();

        void onInsert(String str);

        void onNext();
    }


    /**
     * 输入框文本数据改变回调
     */
    public interface OnTextChange {

        /**
         * Receives the whole text after the change, not just the inserted key.
         */
        void onChange(String texts);

        void onNext();

    }

    /**
     * Kept across bindText calls, so it survives rebinding to another EditText.
     */
    public void setOnKeyboardClick(OnKeyboardClick onKeyboardClick) {
        this.onKeyboardClick = onKeyboardClick;
    }
}
