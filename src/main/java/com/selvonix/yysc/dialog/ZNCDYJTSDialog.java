/*
 * Shows a full-screen dialog where the user edits three values of their app configuration and
 * saves them to the server. showDialog shows the window, which runs onCreate to bind the views,
 * and then fetches the config. A successful fetch keeps the returned object and copies its three
 * fields into the EditTexts. Submit copies the trimmed text back into that same object and posts
 * all of it, so fields the dialog does not show go back as they were loaded. Cancel only
 * dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.UserAppConfigBean;

public class ZNCDYJTSDialog extends BaseDialog {
    EditText dialog_zncdyjts_price_les_his;
    EditText dialog_zncdyjts_average_weight_les_his;
    EditText dialog_zncdyjts_average_weight_gre_his;

    private Context mContext;
    private UserAppConfigBean.UserAppConfigData mUserAppConfigData = null;

    public ZNCDYJTSDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zncdyjts);
        ButterKnife.bind(this);

        // This is an empty placeholder until getUserAppConfig succeeds and replaces it with the
        // server copy. Each load clears it first; while it is cleared a submit only shows a
        // message and sends nothing.
        mUserAppConfigData = new UserAppConfigBean.UserAppConfigData();

        // Setting the window to MATCH_PARENT in both directions and zeroing the decor padding lets
        // the layout fill the screen instead of taking the theme's dialog size.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
                updateFeiEConfig();
                break;
        }
    }

    /**
     * show() must come first because on first show the dialog runs onCreate, which binds the
     * EditTexts that the fetch callback writes into. Each call fetches again, so when the fetch
     * succeeds, reopening the dialog puts the server values over any unsaved text.
     */
    public void showDialog() {
        show();
        getUserAppConfig();
    }

    /**
     * 获取用户APP配置
     */
    private void getUserAppConfig() {
        mUserAppConfigData = null;
        MyOkGo.<UserAppConfigBean>post(null, Api.USERAPPCONFIG_GETBYUSERINFO, mContext,
                new JsonCallback<UserAppConfigBean>(mContext, false, UserAppConfigBean.class) {
                    @Override
                    public void onJsonSuccess(UserAppConfigBean dataBean, Response<UserAppConfigBean> response) {
                        // The fields are filled only on success. If the request fails, the object
                        // stays null and the boxes keep whatever they showed before.
                        mUserAppConfigData = dataBean.data;

                        //价格
                        dialog_zncdyjts_price_les_his.setText(mUserAppConfigData.zncdyjPriceLesHis);
                        //平均重量小于
                        dialog_zncdyjts_average_weight_les_his.setText(mUserAppConfigData.zncdyjAverageWeightLesHis);
                        //平均重量大于
                        dialog_zncdyjts_average_weight_gre_his.setText(mUserAppConfigData.zncdyjAverageWeightGreHis);
                    }
                }
        );
    }

    /**
     * 修改配置
     */
    private void updateFeiEConfig() {
        if (mUserAppConfigData == null) {
            Toast.makeText(mContext, "配置未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        //价格
        mUserAppConfigData.zncdyjPriceLesHis = dialog_zncdyjts_price_les_his.getText().toString().trim();
        //平均重量小于
        mUserAppConfigData.zncdyjAverageWeightLesHis = dialog_zncdyjts_average_weight_les_his.getText().toString().trim();
        //平均重量大于
        mUserAppConfigData.zncdyjAverageWeightGreHis = dialog_zncdyjts_average_weight_gre_his.getText().toString().trim();

        // Gson serialises the whole loaded object, including its id and every other setting as it
        // came from the server, together with the three edited strings. An empty box is sent as an
        // empty string, not null.
        String json = MySingleCase.getGson().toJson(mUserAppConfigData);

        MyOkGo.<BaseBean>post(json, Api.USERAPPCONFIG_UPDATE, true, mContext,
                new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean dataBean, Response<BaseBean> response) {
                        Toast.makeText(mContext, dataBean.msg, Toast.LENGTH_SHORT).show();
                        // The dialog closes only after a successful answer, so after a failed save
                        // the edits stay on screen for another try.
                        dismiss();
                    }
                }
        );
    }
}
