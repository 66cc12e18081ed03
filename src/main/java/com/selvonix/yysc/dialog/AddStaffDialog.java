/*
 * A full-screen dialog that creates or edits a staff user. The constructor inflates the layout,
 * binds the views and fills the role spinner with six user types. After that, showDialog loads a
 * user into the form, or a new user defaulted to TYPE2. A null id means add mode; any other id
 * means edit mode, where the mobile field is locked and the password may stay empty. Submit checks
 * the fields and posts them as a JSON body to the save/update endpoint. On success it dismisses
 * the dialog, shows the server's message and calls onRefresh. mUserData is set only by showDialog
 * and read by submit.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.TbUserType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 添加 修改员工
 */

public class AddStaffDialog extends BaseDialog {

    /**
     * Optional, and called only after a successful save.
     */
    private OnEventListener onEventListener;
    private Context mContext;
    /**
     * Null until showDialog runs. Its id decides add versus edit in both showDialog and submit.
     */
    private UserBean.UserData mUserData;

    /**
     * Spinner position i shows jueseList.get(i), so both showDialog and submit convert between
     * index and type through this list.
     */
    private List<TbUserType> jueseList = new ArrayList<>();

    TextView dialog_add_staff_title;
    EditText dialog_add_staff_mobile;
    EditText dialog_add_staff_username;
    MaterialSpinner dialog_add_staff_juese;
    EditText dialog_add_staff_password;

    public AddStaffDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.dialog_add_staff);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        // Binding comes before initView because initView uses the spinner field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This order is the spinner's display order. For example, TYPE3 is at index 2.
        jueseList.add(TbUserType.TYPE1);
        jueseList.add(TbUserType.TYPE2);
        jueseList.add(TbUserType.TYPE3);
        jueseList.add(TbUserType.TYPE4);
        jueseList.add(TbUserType.TYPE7);
        jueseList.add(TbUserType.TYPE8);

        dialog_add_staff_juese.setAdapter(new MaterialSpinnerAdapter(mContext, jueseList));
    }

    public void showDialog(UserBean.UserData userData) {
        show();
        if (userData == null) {
            // A null argument means adding: an empty UserData with a null id and the TYPE2 role,
            // so the spinner starts on index 1.
            userData = new UserBean.UserData();
            userData.type = TbUserType.TYPE2.getType();
        }
        mUserData = userData;
        if (mUserData.id == null) {
            dialog_add_staff_title.setText("添加员工");
            dialog_add_staff_mobile.setEnabled(true);
            dialog_add_staff_mobile.setFocusableInTouchMode(true);
        } else {
            dialog_add_staff_title.setText("修改员工");
            // In edit mode the mobile number stays as loaded and cannot be changed.
            dialog_add_staff_mobile.setEnabled(false);
            dialog_add_staff_mobile.setFocusableInTouchMode(false);
        }
        dialog_add_staff_mobile.setText(mUserData.mobile);
        dialog_add_staff_username.setText(mUserData.username);
        // Index stays 0, the first role, when the user's type matches no entry. If several entries
        // matched, the last one would win.
        int index = 0;
        for (int i = 0; i < jueseList.size(); i++) {
            if (userData.type == jueseList.get(i).getType()) {
                index = i;
            }
        }
        dialog_add_staff_juese.setSelectedIndex(index);
        // The password is always cleared, even in edit mode. Submit then allows it to be empty
        // when the user has an id.
        dialog_add_staff_password.setText("");
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed values are used, so input made only of spaces counts as empty.
        String mobile = dialog_add_staff_mobile.getText().toString().trim();
        String username = dialog_add_staff_username.getText().toString().trim();
        String password = dialog_add_staff_password.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A password is required only when adding. When editing, an empty password is still put
        // into the body.
        if (mUserData.id == null && TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put with a null value drops the key, so a new user's body has
            // no "id" entry.
            jsonObject.put("id", mUserData.id);
            jsonObject.put("mobile", mobile);
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            // Maps the spinner position back to its user type through jueseList.
            jsonObject.put("type", jueseList.get(dialog_add_staff_juese.getSelectedIndex()).getType());
        } catch (Exception e) {
        }
        // If a put throws, the keys added before it are kept and the request is still sent.
        String json = jsonObject.toString();
        MyOkGo.post(json, Api.SAVEUPDATEUSER, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                // The toast uses mContext, not the dialog, so it still shows after dismiss.
                AddStaffDialog.this.dismiss();
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                if (onEventListener != null) {
                    onEventListener.onRefresh();
                }
            }
        });
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {
        void onRefresh();
    }
}
