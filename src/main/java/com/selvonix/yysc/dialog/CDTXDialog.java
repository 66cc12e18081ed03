/*
 * Shows a full-screen prompt with a title, a message and two buttons, and tells an optional
 * OnSubmit listener which button was pressed. showContent opens the dialog and fills in the texts.
 * The views are bound in onCreate, which the first show runs, so the texts are set only after
 * show.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

/**
 * 提示对话框，可选择继续或取消
 */
public class CDTXDialog extends BaseDialog {

    private Context mContext;

    public CDTXDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    TextView dialog_tips_title, dialog_tips_content, dialog_continue, dialog_cancel;

    private OnSubmit onSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cdtx);
        ButterKnife.bind(this);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Either button dismisses the dialog first and then calls the listener; with no listener set,
     * the button only closes the dialog.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_continue:
                this.dismiss();
                if (onSubmit != null) onSubmit.onSubmit();
                break;
            case R.id.dialog_cancel:
                this.dismiss();
                if (onSubmit != null) onSubmit.onCancel();
                break;
        }
    }

    /**
     * Falls back to fixed labels for the continue and cancel buttons.
     */
    public void showContent(String title, String content) {
        showContent(title, content, "继续下单", "取消");
    }

    public void showContent(String title, String content, String continueText, String cancelText) {
        this.show();
        dialog_tips_title.setText(title);
        dialog_tips_content.setText(content);
        dialog_continue.setText(continueText);
        dialog_cancel.setText(cancelText);
    }

    /**
     * onSubmit follows the continue button and onCancel follows the cancel button; closing the
     * dialog any other way calls neither.
     */
    public interface OnSubmit {
        void onSubmit();

        void onCancel();
    }

    public void setOnSubmit(OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

}
