/*
 * Lets the user edit a bound phone number and passes the trimmed value to an OnEventListener.
 * Views are bound in the constructor, so showDialog can fill the field right after show. Submit
 * checks the value and reports it, but leaves closing the dialog to whoever handles the event.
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

public class EditBindPhoneDialog extends BaseDialog {

    private Context mContext;

    public EditBindPhoneDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        setContentView(R.layout.dialog_edit_bindphone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    EditText dialog_edit_bindphone_phone;

    private UserBean.UserData mjzxData = null;

    /**
     * A null mobile is shown as an empty field rather than as text.
     */
    public void showDialog(UserBean.UserData mjzxData) {
        this.show();
        this.mjzxData = mjzxData;
        dialog_edit_bindphone_phone.setText(mjzxData.mobile == null ? "" : mjzxData.mobile);
    }


    /**
     * Cancel dismisses the dialog. Submit trims the text: if the result is empty it shows a toast
     * and keeps the dialog open, otherwise it hands the value to the listener without dismissing.
     * Surrounding spaces never reach the listener.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_bindphone_cancel:
                this.dismiss();
                break;

            case R.id.dialog_edit_bindphone_submit:
                String sqlysm = dialog_edit_bindphone_phone.getText().toString().trim();
                if (TextUtils.isEmpty(sqlysm)) {
                    Toast.makeText(mContext, "绑定手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no listener set, a valid submit does nothing visible.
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
