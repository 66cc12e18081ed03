/*
 * Shows a form for creating or editing a seller's name, mobile and remarks, and hands the result
 * to a listener without any network call. The layout is set and bound in the constructor, so
 * showDialog can fill the fields right after show(). On submit, the text is written into the
 * record loaded by showDialog, which is a new UserData when it was given null. The dialog does not
 * dismiss itself on submit.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

public class AddSellerDialog extends BaseDialog {

    public AddSellerDialog(Context context) {
        // The views are bound here rather than in onCreate, so the fields exist as soon as the
        // constructor returns.
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_addseller);
        ButterKnife.bind(this);
        initView();
    }

    private Context mContext;
    private UserBean.UserData mjzxData = null;
    TextView dialog_addseller_title;
    EditText dialog_addseller_uasername;
    EditText dialog_addseller_mobile;
    EditText dialog_addseller_remarks;

    private void initView() {

    }

    public void showDialog(UserBean.UserData userData) {
        show();
        if (userData == null) {
            dialog_addseller_title.setText("新增货主");
            userData = new UserBean.UserData();
        } else {
            dialog_addseller_title.setText("编辑货主");
        }
        mjzxData = userData;
        dialog_addseller_uasername.setText(mjzxData.username == null ? "" : mjzxData.username);
        dialog_addseller_mobile.setText(mjzxData.mobile == null ? "" : mjzxData.mobile);
        dialog_addseller_remarks.setText(mjzxData.remarks == null ? "" : mjzxData.remarks);
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_addseller_cancel:
                dismiss();
                break;
            case R.id.dialog_addseller_submit:
                // Only the name is required, and the values are copied untrimmed. With no listener
                // set, a tap changes mjzxData and nothing else happens.
                if (TextUtils.isEmpty(dialog_addseller_uasername.getText().toString())) {
                    Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                mjzxData.username = dialog_addseller_uasername.getText().toString();
                mjzxData.mobile = dialog_addseller_mobile.getText().toString();
                mjzxData.remarks = dialog_addseller_remarks.getText().toString();
                if (onEventListener != null) onEventListener.saveOrUpdate(mjzxData);
                break;
        }
    }

    private OnEventListener onEventListener;
    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }
    public interface OnEventListener {
        void saveOrUpdate(UserBean.UserData userData);
    }

}
