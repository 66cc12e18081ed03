/*
 * Edits two on/off defaults in the logged-in user's configuration, using the same flow as the
 * larger default-settings dialog. showDialog loads the stored config into the switches. submit
 * writes the switches back and posts the whole config object. A successful reply replaces the
 * stored config and closes the dialog. submit relies on mDefaultConfigData, which only showDialog
 * sets.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.bean.UserBean;

public class MRZPZFJYDialog extends BaseDialog {

    SwitchButton dialog_mrzpz_switch_znpp;
    SwitchButton dialog_mrzpz_switch_zdqd;

    private Context mContext;
    private UserAppDefaultConfigBean.UserAppDefaultConfigData mDefaultConfigData;

    public MRZPZFJYDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mrzpz_fjy);
        ButterKnife.bind(this);
        showCenter();
    }

    public void showDialog() {
        // show runs first so that onCreate has set the layout and bound both switches before they
        // are set.
        show();

        UserBean.UserData sInstance = MySingleCase.getLoginInfo(mContext);
        mDefaultConfigData = sInstance.defaultConfig;

        dialog_mrzpz_switch_znpp.setChecked(mDefaultConfigData.fjyZnppOpenDef);
        dialog_mrzpz_switch_zdqd.setChecked(mDefaultConfigData.fjyZdqdOpenDef);
    }

    public void myClick(View view){
        switch (view.getId()){
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
                submit();
                break;
        }
    }

    private void submit(){
        // Only these two fields change here. Every other field loaded in showDialog is sent back
        // unchanged.
        mDefaultConfigData.fjyZnppOpenDef = dialog_mrzpz_switch_znpp.isChecked();
        mDefaultConfigData.fjyZdqdOpenDef = dialog_mrzpz_switch_zdqd.isChecked();
        MyOkGo.post(MySingleCase.getGson().toJson(mDefaultConfigData), Api.userAppDefaultConfig_updateInfo, true, getContext(), new JsonCallback<UserAppDefaultConfigBean>(getContext(), true, UserAppDefaultConfigBean.class) {
            @Override
            public void onJsonSuccess(UserAppDefaultConfigBean bean , Response<UserAppDefaultConfigBean> response) {
                // The stored login data takes the config returned by the server. A toast then
                // shows the server message and the dialog closes.
                UserBean.UserData sInstance = MySingleCase.getLoginInfo(MRZPZFJYDialog.this.mContext);
                sInstance.defaultConfig = bean.data;
                MySingleCase.setLoginData(MRZPZFJYDialog.this.mContext,MySingleCase.getGson().toJson(sInstance));

                Toast.makeText(MRZPZFJYDialog.this.getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                MRZPZFJYDialog.this.dismiss();
            }
        });
    }

}
