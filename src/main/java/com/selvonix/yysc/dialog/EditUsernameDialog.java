/*
 * Lets the user edit a username and passes the trimmed value to an OnEventListener. Views are
 * bound in the constructor, so showDialog can fill the field immediately after show. Submit checks
 * for an empty value and reports a valid one, but does not close the dialog itself.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

public class EditUsernameDialog extends BaseDialog {

    private Context mContext;

    public EditUsernameDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        setContentView(R.layout.dialog_edit_username);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    EditText dialog_edit_username_username;

    private UserBean.UserData mjzxData = null;

    public void showDialog(UserBean.UserData mjzxData) {
        this.show();
        this.mjzxData = mjzxData;
        // A null username is shown as an empty field.
        dialog_edit_username_username.setText(mjzxData.username == null ? "" : mjzxData.username);
    }


    /**
     * Cancel closes the dialog. Submit trims the text; blank input shows a toast and leaves the
     * dialog open, and anything else goes to the listener while the dialog stays shown.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_username_cancel:
                this.dismiss();
                break;

            case R.id.dialog_edit_username_submit:
                String sqlysm = dialog_edit_username_username.getText().toString().trim();
                if (TextUtils.isEmpty(sqlysm)) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // When no listener is set, a valid submit has no effect.
                if (onEventListener != null) onEventListener.saveOrUpdate(sqlysm);
                break;
        }
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    private OnEventListener onEventListener;

    public interface OnEventListener {
        void saveOrUpdate(String value);
    }
}
