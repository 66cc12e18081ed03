/*
 * Edits the logged-in user's default configuration. showDialog copies the stored defaults into two
 * unit fields, a credit field, five spinners and five switches. submit copies the widgets back
 * into the same object and posts it as JSON to the update endpoint. mDefaultConfigData is the
 * state shared by both halves: showDialog sets it and submit reads and writes it, so submit needs
 * showDialog to have run first. On a successful reply the stored login data takes the server's
 * config and the dialog closes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.CountMode;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.List;

public class MRZPZDialog extends BaseDialog {

    EditText dialog_mrzpz_xzhwmrzl_et;
    EditText dialog_mrzpz_xzhwmrjs_et;
    MaterialSpinner dialog_mrzpz_mrhk;
    MaterialSpinner dialog_mrzpz_mrfjf;
    MaterialSpinner dialog_mrzpz_mrzj;
    MaterialSpinner dialog_mrzpz_mrhkjsfs;
    MaterialSpinner dialog_mrzpz_mjmrzffs;
    MClearEditText dialog_mrzpz_mjmrzdsq;

    SwitchButton dialog_mrzpz_switch_qblsjg;
    SwitchButton dialog_mrzpz_switch_mjlsjg;
    SwitchButton dialog_mrzpz_switch_zdxrlsjg;
    SwitchButton dialog_mrzpz_switch_xshkkmjc;
    SwitchButton dialog_mrzpz_switch_spckcxs;

    /**
     * The context passed in by the caller. getContext() instead returns the themed wrapper that
     * Dialog builds from it and R.style.MyDialog1.
     */
    private Context mContext;
    /**
     * Filled in onCreate and used as the item source for four spinners. showDialog matches these
     * same entries against the stored type values.
     */
    private List<CountMode> countModeList = new ArrayList<>();
    private List<PaymentMode> paymentModeList = new ArrayList<>();
    private UserAppDefaultConfigBean.UserAppDefaultConfigData mDefaultConfigData;

    public MRZPZDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks the views up in
        // it and throws on any missing id.
        setContentView(R.layout.dialog_mrzpz);
        ButterKnife.bind(this);
        showCenter();

        // The order of these adds is the order the spinners display. A spinner whose stored type
        // matches no entry keeps its current selection.
        countModeList.add(CountMode.TYPE1);
        countModeList.add(CountMode.TYPE2);
        countModeList.add(CountMode.TYPE3);
        countModeList.add(CountMode.TYPE4);

        // Each spinner gets its own adapter over the shared list.
        dialog_mrzpz_mrhk.setAdapter(new MaterialSpinnerAdapter(mContext, countModeList));
        dialog_mrzpz_mrfjf.setAdapter(new MaterialSpinnerAdapter(mContext, countModeList));
        dialog_mrzpz_mrzj.setAdapter(new MaterialSpinnerAdapter(mContext, countModeList));
        dialog_mrzpz_mrhkjsfs.setAdapter(new MaterialSpinnerAdapter(mContext, countModeList));

        paymentModeList.add(PaymentMode.XIANJIN);
        paymentModeList.add(PaymentMode.WECHAT);
        paymentModeList.add(PaymentMode.ALIPAY);
        paymentModeList.add(PaymentMode.UNIONPAY);
        paymentModeList.add(PaymentMode.QITA);

        dialog_mrzpz_mjmrzffs.setAdapter(new MaterialSpinnerAdapter(mContext, paymentModeList));
    }

    public void showDialog() {
        // show comes first because on the first call it runs onCreate, which binds the widgets and
        // fills the lists that the loops below search.
        show();

        UserBean.UserData sInstance = MySingleCase.getLoginInfo(mContext);
        // Kept for submit, which writes the edited values into this same object before serialising
        // it.
        mDefaultConfigData = sInstance.defaultConfig;

        dialog_mrzpz_xzhwmrzl_et.setText(mDefaultConfigData.addProductDefWeightUnit);
        dialog_mrzpz_xzhwmrjs_et.setText(mDefaultConfigData.addProductDefNumUnit);
        // A null credit limit shows as an empty field, and submit maps an empty field back to
        // null.
        dialog_mrzpz_mjmrzdsq.setText(mDefaultConfigData.buyerMaxCreditDef == null ? "" : MyJiSuan.doubleTrans(mDefaultConfigData.buyerMaxCreditDef));

        // Each entry is compared by getType with four different stored fields. If two entries
        // shared a type, the later one would win. For example, addBuyerCountHkDef equal to
        // TYPE3.getType() selects TYPE3 in dialog_mrzpz_mrhk only.
        for (CountMode countMode : countModeList) {
            if (countMode.getType() == mDefaultConfigData.addBuyerCountHkDef) {
                dialog_mrzpz_mrhk.setSelectedItem(countMode);
            }
            if (countMode.getType() == mDefaultConfigData.addBuyerCountFjfDef) {
                dialog_mrzpz_mrfjf.setSelectedItem(countMode);
            }
            if (countMode.getType() == mDefaultConfigData.addBuyerCountZjDef) {
                dialog_mrzpz_mrzj.setSelectedItem(countMode);
            }
            if (countMode.getType() == mDefaultConfigData.hkjsCountDef) {
                dialog_mrzpz_mrhkjsfs.setSelectedItem(countMode);
            }
        }

        for (PaymentMode paymentMode : paymentModeList) {
            if (paymentMode.getType() == mDefaultConfigData.buyerPaymentModeDef) {
                dialog_mrzpz_mjmrzffs.setSelectedItem(paymentMode);
            }
        }

        dialog_mrzpz_switch_qblsjg.setChecked(mDefaultConfigData.allHisPriceOpen);
        dialog_mrzpz_switch_mjlsjg.setChecked(mDefaultConfigData.buyerHisPriceOpen);
        dialog_mrzpz_switch_zdxrlsjg.setChecked(mDefaultConfigData.autoWriteHisPriceOpen);
        dialog_mrzpz_switch_xshkkmjc.setChecked(mDefaultConfigData.showHkkMjcOpen);
        dialog_mrzpz_switch_spckcxs.setChecked(mDefaultConfigData.isProductCkcxs);
    }

    /**
     * Shared handler for the two buttons bound by the view binder. Any other id is ignored.
     */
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
        // Unit texts are trimmed, so " kg " is saved as "kg" and whitespace-only input becomes an
        // empty string.
        mDefaultConfigData.addProductDefWeightUnit = dialog_mrzpz_xzhwmrzl_et.getText().toString().trim();
        mDefaultConfigData.addProductDefNumUnit = dialog_mrzpz_xzhwmrjs_et.getText().toString().trim();

        // These casts assume each spinner's selected item comes from the list its adapter was
        // built with in onCreate.
        CountMode mrhk = (CountMode) dialog_mrzpz_mrhk.getSelectedItem();
        mDefaultConfigData.addBuyerCountHkDef = mrhk.getType();
        CountMode mrfjf = (CountMode) dialog_mrzpz_mrfjf.getSelectedItem();
        mDefaultConfigData.addBuyerCountFjfDef = mrfjf.getType();
        CountMode mrzj = (CountMode) dialog_mrzpz_mrzj.getSelectedItem();
        mDefaultConfigData.addBuyerCountZjDef = mrzj.getType();
        CountMode mrhkjsfs = (CountMode) dialog_mrzpz_mrhkjsfs.getSelectedItem();
        mDefaultConfigData.hkjsCountDef = mrhkjsfs.getType();

        PaymentMode mjmrzffs = (PaymentMode) dialog_mrzpz_mjmrzffs.getSelectedItem();
        mDefaultConfigData.buyerPaymentModeDef = mjmrzffs.getType();

        try{
            // An empty field sets the limit to null. Otherwise Double.valueOf parses the text, so
            // "1500" is stored as 1500.0.
            String creit = dialog_mrzpz_mjmrzdsq.getText().toString();
            if(TextUtils.isEmpty(creit)){
                mDefaultConfigData.buyerMaxCreditDef = null;
            }else{
                mDefaultConfigData.buyerMaxCreditDef = Double.valueOf(creit);
            }
        }catch (Exception e){

        }

        mDefaultConfigData.allHisPriceOpen = dialog_mrzpz_switch_qblsjg.isChecked();
        mDefaultConfigData.buyerHisPriceOpen = dialog_mrzpz_switch_mjlsjg.isChecked();
        mDefaultConfigData.autoWriteHisPriceOpen = dialog_mrzpz_switch_zdxrlsjg.isChecked();
        mDefaultConfigData.showHkkMjcOpen = dialog_mrzpz_switch_xshkkmjc.isChecked();
        mDefaultConfigData.isProductCkcxs = dialog_mrzpz_switch_spckcxs.isChecked();

        // The whole object is serialised with the shared Gson instance and posted, including
        // fields this dialog does not edit.
        MyOkGo.post(MySingleCase.getGson().toJson(mDefaultConfigData), Api.userAppDefaultConfig_updateInfo, true, getContext(), new JsonCallback<UserAppDefaultConfigBean>(getContext(), true, UserAppDefaultConfigBean.class) {
            @Override
            public void onJsonSuccess(UserAppDefaultConfigBean bean , Response<UserAppDefaultConfigBean> response) {
                // The reply's data, not the locally edited object, becomes the stored default
                // config. The login data is then re-serialised and saved. The dialog is dismissed
                // only here.
                UserBean.UserData sInstance = MySingleCase.getLoginInfo(MRZPZDialog.this.mContext);
                sInstance.defaultConfig = bean.data;
                MySingleCase.setLoginData(MRZPZDialog.this.mContext,MySingleCase.getGson().toJson(sInstance));

                Toast.makeText(MRZPZDialog.this.getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                MRZPZDialog.this.dismiss();
            }
        });
    }

}
