/*
 * Full-window notice dialog with a title, a message and one continue button. Callers use
 * showContent, which shows the dialog first so that onCreate has bound the views, then sets the
 * three texts. A continue tap runs the optional OnSubmit callback and then dismisses.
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

public class Tips2Dialog extends BaseDialog {
    private Context mContext;

    TextView dialog_tips_title;
    TextView dialog_tips_content;
    TextView dialog_continue;

    private OnSubmit onSubmit;


    public Tips2Dialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips2);
        ButterKnife.bind(this);
        // The window is stretched to MATCH_PARENT in both directions and the decor padding is
        // zeroed, so the layout fills the whole screen with centered gravity.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_continue) {
            if (onSubmit != null) {
                onSubmit.onClick();
            }
            // Dismissal follows the callback, so the callback runs while the dialog is still
            // showing, and it happens even when no callback is set.
            dismiss();
        }
    }

    public void showContent(String title, String content, String sure) {
        show();
        dialog_tips_title.setText(title);
        dialog_tips_content.setText(content);
        dialog_continue.setText(sure);
    }

    /**
     * Replaces any earlier callback; with null, the continue button only dismisses.
     */
    public void setOnSubmit(OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    public interface OnSubmit {
        void onClick();
    }
}
