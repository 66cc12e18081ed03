/*
 * A full-screen dialog for changing a password: it collects the old password and the new one
 * twice, checks them, and hands the trimmed old and new values to a registered listener. Views are
 * bound in the constructor, so the inputs exist as soon as the dialog is built. showDialog shows
 * the dialog and clears all three inputs, and the cancel and submit buttons both arrive at
 * myClick.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.selvonix.yysc.R;

public class ResetPasswordDialog extends BaseDialog{
    private Context mContext;

    MaterialEditText dialog_reset_password_oldpassword;
    MaterialEditText dialog_reset_password_newpassword;
    MaterialEditText dialog_reset_password_newpassword_again;

    public ResetPasswordDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;

        // The layout must be set before binding, because the binder looks up the inputs and
        // buttons in the dialog's content and fails if any is missing.
        setContentView(R.layout.dialog_reset_password);
        ButterKnife.bind(this);
        initView();
        // Setting the window to match the parent in both directions and removing the decor padding
        // makes the dialog cover the whole screen.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initView(){}

    public void showDialog(){
        show();
        // The inputs are cleared on every show, so a reopened dialog does not keep the previous
        // attempt.
        dialog_reset_password_oldpassword.setText("");
        dialog_reset_password_newpassword.setText("");
        dialog_reset_password_newpassword_again.setText("");
    }

    //<editor-fold desc="MyClick">
    public void myClick(View v) {
        switch (v.getId()){
            case R.id.dialog_reset_password_cancel:
                dismiss();
                break;
            case R.id.dialog_reset_password_submit:
            {
                // 验证
                if(!dialog_reset_password_oldpassword.validate()){return;}
                if(!dialog_reset_password_newpassword.validate()){return;}
                if(!dialog_reset_password_newpassword_again.validate()){return;}

                // 获取值
                String oldPassword = dialog_reset_password_oldpassword.getText().toString().trim();
                String newPassword = dialog_reset_password_newpassword.getText().toString().trim();
                String newPassword_again = dialog_reset_password_newpassword_again.getText().toString().trim();

                if(TextUtils.isEmpty(oldPassword)){
                    Toast.makeText(mContext, "原密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(newPassword)){
                    Toast.makeText(mContext, "新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The values are compared after trimming, so 'abc ' and 'abc' count as the same.
                // Since the new password is already known to be non-empty, equality also rules out
                // an empty repeat.
                if(!newPassword.equals(newPassword_again)){
                    Toast.makeText(mContext, "两次密码不同", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog does not dismiss itself after a valid submit, so closing it is left
                // to the listener. With no listener set, a valid submit does nothing.
                if (onEventListener != null) {
                    onEventListener.saveOrUpdate(oldPassword, newPassword);
                }
            }
            break;
        }
    }
    //</editor-fold >

    //<editor-fold desc="OnEventListener">
    private OnEventListener onEventListener;
    public interface OnEventListener{
        void saveOrUpdate(String oldPassword, String newPassword);
    }

    public void setOnEventListener(OnEventListener onEventListener){
        this.onEventListener = onEventListener;
    }
    //</editor-fold>
}
