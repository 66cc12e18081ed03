/*
 * Lets the user activate AI identify on this device, or change its two automatic options, in one
 * dialog with two layouts. showDialog shows the window, stores the record it is given and calls
 * showData. showData picks the code-entry layout when the record is null and the info layout
 * otherwise. Activating posts the device id and the typed code; a reply with data replaces the
 * record, is broadcast as an AiIdentifySfDataEvent and switches the dialog to the info layout.
 * Saving posts the two checkbox states for the held record, copies them onto it on success,
 * broadcasts it and closes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AiIdentifySfBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.eventbus.AiIdentifySfDataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * AI识别激活：本设备无记录时提交激活码，有记录时设置自动识别、自动下单。
 */
public class ActivationSfDialog extends BaseDialog {

    /**
     * Set by the view binder. showData keeps exactly one of dialog_activation_sf_jh_layout and
     * dialog_activation_sf_info_layout visible, depending on whether a record is held.
     */
    LinearLayout dialog_activation_sf_jh_layout;
    EditText dialog_activation_sf_code;
    LinearLayout dialog_activation_sf_info_layout;
    TextView dialog_activation_sf_info;
    CheckBox dialog_activation_sf_zdsb;
    CheckBox dialog_activation_sf_zdxd;

    private Context mContext;
    /**
     * The record on display; null selects the activation layout. A successful activation replaces
     * it, and a successful save changes its two flags in place. The same object, not a copy, is
     * what postData hands to subscribers.
     */
    private AiIdentifySfBean.AiIdentifySfData mAiIdentifySfData;

    public ActivationSfDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activation_sf);
        // Binding has to follow setContentView because the binder looks every view up by id in the
        // dialog's content; before that, the lookups would fail.
        ButterKnife.bind(this);
        // Placement is applied after the content view exists, sizing the window to wrap its
        // content in the centre.
        showCenter();
    }

    /**
     * Reached only through the binder's listeners for the close, activate and save views. Any
     * other id falls through the switch and does nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_activation_sf_close:
                dismiss();
                break;
            case R.id.dialog_activation_sf_jihuo:
                activation();
                break;
            case R.id.dialog_activation_sf_save:
                update();
                break;
        }
    }

    /**
     * null means this device has no activation record yet.
     */
    public void showDialog(AiIdentifySfBean.AiIdentifySfData aiIdentifySfData) {
        // show() comes first because on the first call it runs onCreate, which binds the views
        // that showData writes to.
        show();
        mAiIdentifySfData = aiIdentifySfData;
        showData();
    }

    private void showData() {
        // With no record, the code field is cleared so a code typed during an earlier showing of
        // the same dialog does not reappear.
        if (mAiIdentifySfData == null) {
            dialog_activation_sf_jh_layout.setVisibility(View.VISIBLE);
            dialog_activation_sf_info_layout.setVisibility(View.GONE);
            dialog_activation_sf_code.setText("");
        } else {
            dialog_activation_sf_jh_layout.setVisibility(View.GONE);
            dialog_activation_sf_info_layout.setVisibility(View.VISIBLE);
            // Null code or date is shown as an empty string; plain concatenation would print the
            // word null.
            dialog_activation_sf_info.setText("激活码：" + (mAiIdentifySfData.activationCode == null ? "" : mAiIdentifySfData.activationCode)
                    + "\n激活时间：" + (mAiIdentifySfData.actDate == null ? "" : mAiIdentifySfData.actDate));
            // A box is checked only when the flag equals true; a false or null flag leaves it
            // clear.
            dialog_activation_sf_zdsb.setChecked(Boolean.TRUE.equals(mAiIdentifySfData.isAutoIdentify));
            dialog_activation_sf_zdxd.setChecked(Boolean.TRUE.equals(mAiIdentifySfData.isAutoPlaceOrder));
        }
    }

    /**
     * 提交激活码；结果以服务器返回为准，失败时显示服务器的提示。
     */
    private void activation() {
        // Trimming means input made only of spaces is treated as empty and rejected with a toast
        // before any request is made.
        String code = dialog_activation_sf_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(mContext, "请输入激活码", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("deviceUniqueCode", MySingleCase.getAndroidId(mContext));
        params.put("activationCode", code);
        // The code goes to the activation endpoint as form parameters with this device's id. Only
        // onJsonSuccess is overridden; anything on failure is left to JsonCallback.
        MyOkGo.post(params, Api.aiIdentifySf_activationAiIdentifySf, true, mContext, new JsonCallback<AiIdentifySfBean>(mContext, true, AiIdentifySfBean.class) {
            @Override
            public void onJsonSuccess(AiIdentifySfBean bean, Response<AiIdentifySfBean> response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // Without data in the reply, only the server message is shown and the dialog stays
                // on the code-entry layout. Otherwise the order matters: the record is stored
                // first so that both the event and showData use the new one.
                if (bean.data != null) {
                    mAiIdentifySfData = bean.data;
                    postData();
                    showData();
                }
            }
        });
    }

    /**
     * Reads id and deviceUniqueCode from the held record, so it expects to run in the info layout,
     * where a record exists.
     */
    private void update() {
        // A new object is sent instead of the held record, carrying just the id, the device code
        // and the two checkbox states.
        AiIdentifySfBean.AiIdentifySfData updateBean = new AiIdentifySfBean.AiIdentifySfData();
        updateBean.id = mAiIdentifySfData.id;
        updateBean.deviceUniqueCode = mAiIdentifySfData.deviceUniqueCode;
        updateBean.isAutoIdentify = dialog_activation_sf_zdsb.isChecked();
        updateBean.isAutoPlaceOrder = dialog_activation_sf_zdxd.isChecked();
        String json = MySingleCase.getGson().toJson(updateBean);
        MyOkGo.post(json, Api.aiIdentifySf_update, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response<BaseBean> response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // The held record changes only after the server accepts the save, so a failed
                // request leaves it as it was. The checkboxes keep the user's choice until
                // showData runs again.
                mAiIdentifySfData.isAutoIdentify = updateBean.isAutoIdentify;
                mAiIdentifySfData.isAutoPlaceOrder = updateBean.isAutoPlaceOrder;
                postData();
                dismiss();
            }
        });
    }

    /**
     * Subscribers receive the held object itself, so a later successful save changes the flags on
     * the same instance they were given.
     */
    private void postData() {
        AiIdentifySfDataEvent event = new AiIdentifySfDataEvent();
        event.aiIdentifySfData = mAiIdentifySfData;
        EventBus.getDefault().post(event);
    }
}
