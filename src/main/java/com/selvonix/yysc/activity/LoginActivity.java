/*
 * Drives the login screen, which has a login panel, a forgotten-password panel and a registration
 * panel; myClick switches between them by changing visibility. Each submit first validates its
 * form fields, then posts JSON to an Api endpoint through MyOkGo, and acts only in the
 * onJsonSuccess callback. Four fields filled in by async callbacks shape later clicks:
 * docUrlResult, loginBackgroundData and the two SMS countdowns. While a callback has not yet
 * arrived, the clicks that depend on it do nothing. Shared preferences remember the first-launch
 * agreement dialog and the agreement checkbox state. A successful login stores the user data and
 * opens a screen chosen by user type.
 */
package com.selvonix.yysc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AppVersionBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.DocUrlResultBean;
import com.selvonix.yysc.bean.LoginBackgroundBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.BaseDialog;
import com.selvonix.yysc.dialog.Tips3Dialog;
import com.selvonix.yysc.dialog.UpdateDialog;
import com.selvonix.yysc.enums.SMSCode;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.GlideUtils;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.YZMCountTime;
import com.selvonix.yysc.websocket.WebSocketManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Views declared without private are assigned by LoginActivity$$ViewBinder, so they are null until
 * binding has happened.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key. If a caller sets it, its string is shown as a toast when the screen opens.
     */
    public static String INTENTMSG = "msg";

    ImageView login_background;//背景

    TextView login_login;
    TextView login_register;

    /**
     * This layout holds the login and forgotten-password panels. myClick toggles it against
     * login_register_layout, and toggles login_login_layout against login_forget_layout inside it.
     */
    RelativeLayout login_login_forget_layout;//登录注册forget布局
    RelativeLayout login_login_layout;//登录布局
    MaterialEditText login_login_mobile;//登录手机号
    MaterialEditText login_login_password;//登录密码

    LinearLayout login_forget_layout;//忘记密码布局
    MaterialEditText login_forget_mobile;//忘记密码手机号
    MaterialEditText login_forget_password;//忘记密码新密码
    MaterialEditText login_forget_password_again;//忘记密码再次确认密码
    MaterialEditText login_forget_code;//忘记密码验证码输入框
    TextView login_forget_code_get;//忘记密码获取验证码

    LinearLayout login_register_layout;//注册布局
    MaterialEditText login_register_mobile;//注册手机号
    MaterialEditText login_register_code;//注册验证码输入框
    TextView login_register_code_get;//注册获取验证码
    MaterialEditText login_register_username;//注册用户名
    MaterialEditText login_register_storename;//注册店铺名
    MaterialEditText login_register_password;//注册密码
    MaterialEditText login_register_password_again;//注册再次确认密码
    MaterialEditText login_register_yqm;//注册邀请码

    /**
     * Login is refused unless this box is ticked. Its state is saved under "is_choice_xieyi".
     */
    CheckBox login_yhxy_yszc_checkbox;

    TextView login_versionname;

    private UpdateDialog updateDialog;
    /**
     * One countdown per code button, so a running register countdown does not block the
     * forgotten-password button or the other way round.
     */
    private YZMCountTime yzmCountTimeForget;//倒计时
    private YZMCountTime yzmCountTimeRegister;//倒计时
    /**
     * Stays null until the background request succeeds. Until then, tapping the background does
     * nothing.
     */
    private LoginBackgroundBean.LoginBackgroundData loginBackgroundData = null;

    /**
     * Filled by getDocUrl on every resume. While it is null, the two agreement links in myClick
     * and in the first-launch dialog do nothing.
     */
    private DocUrlResultBean.DocUrlResult docUrlResult;

    @Override
    public int bindContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Any exception from reading the extra or showing it is swallowed, so opening the screen
        // without the extra does not stop initialisation.
        try {
            toast(getIntent().getStringExtra(INTENTMSG));
        } catch (Exception e) {
        }

        updateDialog = new UpdateDialog(this);

        // Each countdown gets 60 * 1000 = 60000 ms in total and a 1000 ms step, so it runs for 60
        // one-second ticks.
        yzmCountTimeForget = new YZMCountTime(login_forget_code_get, this, 60 * 1000, 1000);
        yzmCountTimeRegister = new YZMCountTime(login_register_code_get, this, 60 * 1000, 1000);

        login_versionname.setText("版本：V1.0.86");

        // When earlier login data is returned, the mobile and password fields are pre-filled from
        // it.
        UserBean.UserData userData = MySingleCase.getLoginInfoBefor(this);
        if(userData != null) {
            login_login_mobile.setText(userData.mobile);
            login_login_password.setText(userData.password);
        }

        // The cached background URL is shown at once, with R.mipmap.background as fallback.
        // getBackgroud then fetches a newer one and replaces it.
        GlideUtils.loadImageViewSaveC(this, MySingleCase.getLoginBackground(this), login_background, R.mipmap.background);
        getBackgroud();

        // The default is true, so the agreement dialog appears until the user accepts it once.
        boolean is_first_open = (boolean) AppSharePreferenceMgr.get(this, "is_first_open",true);
        if(is_first_open){
            UIUtils.showTip3(this, new Tips3Dialog.OnDialogClick() {

                @Override
                public void onPositive(BaseDialog dialog) {
                    // The flag is written before the dialog is dismissed and initXunFei is called,
                    // so a later launch skips the dialog.
                    AppSharePreferenceMgr.put(LoginActivity.this, "is_first_open", false);
                    dialog.dismiss();
                    ((MyApplication)getApplication()).initXunFei();
                }

                @Override
                public void onNegative(BaseDialog dialog) {
                    // Declining closes the screen without writing the flag, so the dialog appears
                    // again on the next launch.
                    finish();
                }

                @Override
                public void onClickYhxy() {
                    if(docUrlResult != null){
                        intentInternalWebView("用户协议", docUrlResult.yhxyUrl);
                    }
                }

                @Override
                public void onClickYszc() {
                    if(docUrlResult != null){
                        intentInternalWebView("隐私政策", docUrlResult.yszcUrl);
                    }
                }
            });
        }
        // The default is false, so on a fresh install the checkbox starts unticked.
        boolean is_choice_xieyi = (boolean) AppSharePreferenceMgr.get(this, "is_choice_xieyi",false);
        login_yhxy_yszc_checkbox.setChecked(is_choice_xieyi);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each tick or untick is saved at once. initView reads the value back on the next
        // creation.
        login_yhxy_yszc_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSharePreferenceMgr.put(LoginActivity.this, "is_choice_xieyi",isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so the update check and the agreement URLs refresh
        // whenever the user comes back to this screen.
        super.onResume();
        getNewestInfo();
        getDocUrl();
    }

    /**
     * Single click handler for every view the binder routes here. The case chosen depends only on
     * the clicked view's id, and ids with no case, such as login_layout, fall through with no
     * effect.
     */
    public void myClick(View view) {
        switch (view.getId()){
            case R.id.login_forget_code_get:{//忘记密码 获取验证码
                sendSms(login_forget_mobile.getEditValue(), SMSCode.FORGET.getCode());
                break;
            }
            case R.id.login_register_code_get:{//注册 获取验证码
                sendSms(login_register_mobile.getEditValue(), SMSCode.REGISTER.getCode());
                break;
            }
            // The login tab shows the login and forgotten-password container but does not reset
            // which of its two inner panels is visible.
            case R.id.login_login:{//登录
                showLoginForgetLayout();
                break;
            }
            // Swaps the inner panels only. The outer tab colours stay on login.
            case R.id.login_login_forget:{//忘记密码
                login_login_layout.setVisibility(View.GONE);
                login_forget_layout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.login_register:{//注册
                showRegisterLayout();
                break;
            }
            case R.id.login_login_submit:{//登录提交
                login();
                break;
            }
            case R.id.login_forget_submit:{//忘记密码  提交（重置密码）
                resetPassword();
                break;
            }
            case R.id.login_forget_login:{//忘记密码 返回登录
                login_login_layout.setVisibility(View.VISIBLE);
                login_forget_layout.setVisibility(View.GONE);
                break;
            }
            case R.id.login_register_submit:{//注册提交
                register();
                break;
            }
            // The click-through opens only when data has arrived and intentEnable equals exactly
            // 1. Any other value, or null data, ignores the tap.
            case R.id.login_background:{
                if(loginBackgroundData != null &&  loginBackgroundData.intentEnable == 1){
                    intentInternalWebView("", loginBackgroundData.intentUrl);
                }
                break;
            }
            case R.id.login_yhxy:{
                if(docUrlResult != null){
                    intentInternalWebView("用户协议", docUrlResult.yhxyUrl);
                }
                break;
            }
            case R.id.login_yszc:{
                if(docUrlResult != null){
                    intentInternalWebView("隐私政策", docUrlResult.yszcUrl);
                }
                break;
            }
        }
    }

    /**
     * Opens the in-app WebViewActivity with title and url as extras. The background click passes
     * an empty title.
     */
    private void intentInternalWebView(String title, String url){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_TITLE, title);
        intent.putExtra(WebViewActivity.INTENT_URL, url);
        startActivity(intent);
    }

    private void intentExternalWebView(String url){
        Intent intent= new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Steps: require the agreement checkbox, validate both fields, post mobile and password as a
     * JSON map, then on success persist the user and route by account type.
     */
    private void login(){
        if(!login_yhxy_yszc_checkbox.isChecked()){
            Toast.makeText(LoginActivity.this, "请阅读并同意四季云单的《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
            return;
        }

        // validate() on the MaterialEditText fields returns false when the field's own validators
        // fail, which stops before any request is sent.
        if(!login_login_mobile.validate()) return;
        if(!login_login_password.validate()) return;

        Map<String, String> param = new HashMap<>();
        param.put("mobile", login_login_mobile.getEditValue());
        param.put("password", login_login_password.getEditValue());

        // The map is turned into a JSON string with the shared Gson instance and sent as the body
        // of Api.LOGIN.
        MyOkGo.post(MySingleCase.getGson().toJson(param), Api.LOGIN, false, this, new JsonCallback<UserBean>(this, true, UserBean.class) {
            @Override
            public void onJsonSuccess(UserBean userBean, Response response) {
                UserBean.UserData loginData = userBean.data;
                // The response data is augmented with the typed password before it is saved, so
                // the stored user JSON also carries the password.
                loginData.password = login_login_password.getEditValue();
                MySingleCase.setLoginData(LoginActivity.this,MySingleCase.getGson().toJson(loginData));

                //删除登录前填入的注册登录信息
                login_register_mobile.setText("");
                login_register_code.setText("");
                login_register_username.setText("");
                login_register_storename.setText("");
                login_register_password.setText("");

                // getUserTypeByType maps the numeric loginData.type to a TbUserType constant.
                // TYPE3 goes to FJYActivity, TYPE8 is refused, and every other type is treated as
                // a normal user.
                switch (TbUserType.getUserTypeByType(loginData.type)){
                    case TYPE3:{
                        startActivity(new Intent(LoginActivity.this, FJYActivity.class));
                        break;
                    }
                    case TYPE8:{
                        Toast.makeText(LoginActivity.this, "当前账号为财务角色，请登录财务端", Toast.LENGTH_SHORT).show();
                        // return skips finish(), so a TYPE8 account stays on this screen after its
                        // data has already been saved above.
                        return;
                    }
                    default:{//用户
                        // The user id is set before connect() so the socket connects for this
                        // account. It is concatenated with "" to get a String.
                        WebSocketManager.setUserId(""+loginData.id);
                        WebSocketManager.getInstance().connect();

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        break;
                    }
                }

                // Closing the login screen after starting the target screen keeps Back from
                // returning here.
                finish();
            }
        });
    }

    /**
     * Only an empty mobile is rejected here; its format is left to the server. smsType selects
     * which countdown starts on success.
     */
    private void sendSms(String mobile, final int smsType){
        if(TextUtils.isEmpty(mobile)){
            toast("手机号不能为空");
            return;
        }

        HttpParams param = new HttpParams();
        param.put("mobile", mobile);
        param.put("type", smsType);

        // Countdowns start only inside the success callback, so a failed request leaves the button
        // free for another try. The two ifs are independent checks of the same value.
        MyOkGo.post(param, Api.GETCODE, false, this, new JsonCallback<BaseBean>(this, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                if(smsType == SMSCode.FORGET.getCode()){//找回密码短信
                    yzmCountTimeForget.start();
                }
                if(smsType == SMSCode.REGISTER.getCode()){//注册短信
                    yzmCountTimeRegister.start();
                }
            }
        });
    }

    /**
     * Validation stops at the first failing field, in the order mobile, code, username, store
     * name, password. The invite code is not validated and may be sent empty.
     */
    private void register(){
        if(!login_register_mobile.validate()) return;
        if(!login_register_code.validate()) return;
        if(!login_register_username.validate()) return;
        if(!login_register_storename.validate()) return;
        if(!login_register_password.validate()) return;

        // On a mismatch only the confirmation field is cleared, so the user retypes one value.
        if(!TextUtils.equals(login_register_password.getEditValue(), login_register_password_again.getEditValue())){
            toast("两次输入的密码不同");
            login_register_password_again.setText("");
            return;
        }

        // put() with String keys and values is not expected to throw here. Any JSONException is
        // ignored, and whatever keys were already added are still sent.
        JSONObject param = new JSONObject();
        try {
            param.put("mobile",login_register_mobile.getEditValue());
            param.put("code",login_register_code.getEditValue());
            param.put("username",login_register_username.getEditValue());
            param.put("storeName",login_register_storename.getEditValue());
            param.put("password",login_register_password.getEditValue());
            param.put("inviteCode",login_register_yqm.getEditValue());//邀请码
        }catch (Exception e){}

        MyOkGo.post(param.toString(), Api.REGISTER2, false, this, new JsonCallback<BaseBean>(this, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                toast(baseBean.msg);
                //删除登录前填入的注册登录信息
                login_register_mobile.setText("");
                login_register_code.setText("");
                login_register_username.setText("");
                login_register_storename.setText("");
                login_register_password.setText("");
                // After registering, the login tab is shown so the new account can sign in.
                showLoginForgetLayout();
            }
        });
    }

    /**
     * Same pattern as register: validate mobile, code and new password, check that the two
     * passwords match, then post to Api.RESETPASSWORD.
     */
    private void resetPassword(){
        if(!login_forget_mobile.validate()) return;
        if(!login_forget_code.validate()) return;
        if(!login_forget_password.validate()) return;

        if(!TextUtils.equals(login_forget_password.getEditValue(), login_forget_password_again.getEditValue())){
            toast("两次输入的密码不同");
            login_forget_password_again.setText("");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("mobile",login_forget_mobile.getEditValue());
            param.put("code",login_forget_code.getEditValue());
            param.put("password",login_forget_password.getEditValue());
        }catch (Exception e){}

        MyOkGo.post(param.toString(), Api.RESETPASSWORD, false, this, new JsonCallback<BaseBean>(this, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                toast(baseBean.msg);
                login_forget_mobile.setText("");
                login_forget_code.setText("");
                login_forget_password.setText("");
                // Success returns to the login panel inside the same tab container.
                login_login_layout.setVisibility(View.VISIBLE);
                login_forget_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Highlights the login tab text with base_color, greys the register tab, and shows the login
     * and forgotten-password container instead of the register panel.
     */
    private void showLoginForgetLayout(){
        login_login.setTextColor(getResources().getColor(R.color.base_color));
        login_register.setTextColor(getResources().getColor(R.color.text_gray));
        login_login_forget_layout.setVisibility(View.VISIBLE);
        login_register_layout.setVisibility(View.GONE);
    }

    /**
     * Mirror of showLoginForgetLayout: the register tab is highlighted and only the register panel
     * is visible.
     */
    private void showRegisterLayout(){
        login_login.setTextColor(getResources().getColor(R.color.text_gray));
        login_register.setTextColor(getResources().getColor(R.color.base_color));
        login_login_forget_layout.setVisibility(View.GONE);
        login_register_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the current background. On success it stores the data for click-through, caches
     * imgPath for the next launch and loads it into login_background.
     */
    private void getBackgroud(){
        MyOkGo.get(null, Api.BANNER_FIRSTINFO, false, this, new JsonCallback<LoginBackgroundBean>(this, false, LoginBackgroundBean.class) {
            @Override
            public void onJsonSuccess(LoginBackgroundBean loginBackgroundBean, Response response) {
                loginBackgroundData = loginBackgroundBean.data;
                MySingleCase.setLoginBackground(LoginActivity.this, loginBackgroundData.imgPath);
                GlideUtils.loadImageViewSaveC(LoginActivity.this, loginBackgroundData.imgPath, login_background, R.mipmap.background);
            }
        });
    }

    /**
     * Back is consumed and the task moves to the background instead of finishing, so the activity
     * is kept. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:{
                moveTaskToBack(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for audio, location, storage and phone-state permissions together through
     * XXPermissions. Only denial gives feedback.
     */
    private void requestPermissions(){
        XXPermissions.with(LoginActivity.this)
                .permission(Manifest.permission.RECORD_AUDIO, //语音输入
                        Manifest.permission.ACCESS_COARSE_LOCATION, //定位
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE //通话
                )
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when a permission was permanently denied. In that case the
                        // user is sent to the app's permission settings page, because a new
                        // request would not show a prompt.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * The server's versionCode is compared with the fixed value 86. For example, 87 > 86 passes
     * its data to updateDialog, while 86 or lower does nothing.
     */
    private void getNewestInfo(){
        MyOkGo.get(null, Api.GETNEWESTINFO, false, this, new JsonCallback<AppVersionBean>(this, false, AppVersionBean.class) {
            @Override
            public void onJsonSuccess(AppVersionBean bean, Response response) {
                AppVersionBean.AppVersionData data = bean.data;
                if(data.versionCode > 86){
                    updateDialog.setData(data);
                }
            }
        });
    }

    /**
     * Replaces docUrlResult on each success, so the agreement links use the latest URLs once the
     * response arrives.
     */
    private void getDocUrl(){
        MyOkGo.get(null, Api.COMMON_getDocUrl, false, this, new JsonCallback<DocUrlResultBean>(this, false, DocUrlResultBean.class) {
            @Override
            public void onJsonSuccess(DocUrlResultBean bean, Response response) {
                docUrlResult = bean.data;
            }
        });
    }
}
