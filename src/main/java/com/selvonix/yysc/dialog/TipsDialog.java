/*
 * Two-button confirmation dialog. showContent shows it, so that onCreate binds the views, and then
 * fills the title, the message and both button labels. Continue runs the optional OnSubmit
 * callback and dismisses; cancel only dismisses, without calling back.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class TipsDialog extends BaseDialog {
    private Context mContext;

    TextView dialog_tips_title;
    TextView dialog_tips_content;
    TextView dialog_continue;
    TextView dialog_cancel;

    private OnSubmit onSubmit;


    public TipsDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
        showCenter();
    }

    public void myClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_continue) {
            if (onSubmit != null) {
                onSubmit.onClick();
            }
            // Dismissal happens whether or not a callback is set, and only after the callback
            // returns.
            dismiss();
        } else if (id == R.id.dialog_cancel) {
            dismiss();
        }
    }

    public void showContent(String title, String content, String sure, String cancel) {
        // show must come first, because the view fields stay null until onCreate has run
        // ButterKnife.bind on the first show.
        show();
        dialog_tips_title.setText(title);
        dialog_tips_content.setText(content);
        dialog_continue.setText(sure);
        dialog_cancel.setText(cancel);
    }

    public void setOnSubmit(OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    public interface OnSubmit {
        void onClick();
    }
}
