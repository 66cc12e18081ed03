/*
 * Shows a settings panel for the logged-in user and routes each button through myClick to an edit
 * sub-dialog, an in-app web page or a confirmation tip. showDialog loads the stored login into
 * userData and starts fetching document links into docUrlResult, and later clicks read both
 * fields. Profile edits go through updateMyInfo, which sends only the changed fields to the server
 * and, on success, saves the full local record and posts a UserDataEvent. Logout and account
 * removal both clear stored login data, disconnect the WebSocket, open LoginActivity and finish
 * the host Activity.
 */
package com.selvonix.yysc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.activity.WebViewActivity;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.DocUrlResultBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.UserDataEvent;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.websocket.WebSocketManager;

import org.greenrobot.eventbus.EventBus;

public class GRZXSettingDialog extends BaseDialog {

    /**
     * Used to start activities and, on the exit paths, cast to Activity and finished, so the
     * dialog must be built with an Activity context.
     */
    private Context mContext;

    public GRZXSettingDialog(Context  context) {
        super(context, R.style.MyDialogRight);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_grzx_setting);
        // Binding needs the content view set on the line before; the generated binder attaches
        // myClick to all nine buttons here.
        ButterKnife.bind(this);
        showRight();
    }

    public void showDialog() {
        // show() runs onCreate on its first call, so the views are bound before any data is
        // loaded.
        show();
        userData= MySingleCase.getLoginInfo(mContext);
        // The request is asynchronous, and until it succeeds docUrlResult stays null and the two
        // document buttons do nothing.
        getDocUrl();
    }

    /**
     * 关闭窗口及各设置项的点击处理
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.close2:
                dismiss();
                break;
            case R.id.setting_xxbj:
                showUsernameDialog();
                break;
            case R.id.setting_zhgb:
                showMobileDialog();
                break;
            case R.id.setting_xgmm:
                showPasswordDialog();
                break;
            case R.id.setting_yhxy:
                // Covers a tap that arrives before getDocUrl's response, or after it failed, when
                // no links are known yet.
                if (docUrlResult!=null){
                    intentInternalWebView("\u7528\u6237\u534f\u8bae",docUrlResult.yhxyUrl);
                }
                break;
            case R.id.setting_yszc:
                if (docUrlResult!=null){
                    intentInternalWebView("\u9690\u79c1\u653f\u7b56",docUrlResult.yszcUrl);
                }
                break;
            case R.id.setting_zhuxiao:
                zhuxiao();
                break;
            case R.id.setting_tcdl:
                exitLogin();
                break;
        }
    }

    /*退出登录*/
    private void exitLogin() {
        UIUtils.showTip(getContext(), "\u63d0\u793a", "\u786e\u8ba4\u5c06\u9000\u51fa\u767b\u5f55\u5e76\u8fdb\u5165\u767b\u5f55\u9875\u9762", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // Stored login is cleared and the WebSocket closed before LoginActivity opens, and
                // the host Activity is then finished so Back does not return to it.
                MySingleCase.removeLoginData(mContext);
                WebSocketManager.getInstance().disconnect();
                Intent intent=new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                ((Activity)mContext).finish();
            }
        });
    }
    /*修改用户名*/
    private void showUsernameDialog(){
        EditUsernameDialog dialog=new EditUsernameDialog(mContext);
        dialog.showDialog(userData);
        dialog.setOnEventListener(new EditUsernameDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String username) {
                //修改成功，自动保存
                UserBean.UserData saveUserData= MySingleCase.getLoginInfo(mContext);
                saveUserData.username=username;
                UserBean.UserData updateDataEntity=new UserBean.UserData();
                updateDataEntity.username=username;
                updateMyInfo(updateDataEntity,dialog,saveUserData);
            }
        });
    }
    /*修改手机号*/
    private void showMobileDialog(){
        EditBindPhoneDialog dialog=new EditBindPhoneDialog(mContext);
        dialog.showDialog(userData);
        dialog.setOnEventListener(new EditBindPhoneDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String mobile) {
                //修改成功，自动保存
                UserBean.UserData saveUserData= MySingleCase.getLoginInfo(mContext);
                saveUserData.mobile=mobile;
                UserBean.UserData updateDataEntity=new UserBean.UserData();
                updateDataEntity.mobile=mobile;
                updateMyInfo(updateDataEntity,dialog,saveUserData);
            }
        });
    }
    /*修改密码*/
    private void showPasswordDialog(){
        ResetPasswordDialog dialog=new ResetPasswordDialog(mContext);
        dialog.showDialog();
        dialog.setOnEventListener(new ResetPasswordDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(String oldPassword, String password) {
                // The request sends the old and new passwords as separate fields, and the new one
                // is also set on the local record that updateMyInfo stores on success.
                UserBean.UserData saveUserData= MySingleCase.getLoginInfo(mContext);
                saveUserData.password=password;
                UserBean.UserData updateDataEntity=new UserBean.UserData();
                updateDataEntity.oldPassword=oldPassword;
                updateDataEntity.newPassword=password;
                updateMyInfo(updateDataEntity,dialog,saveUserData);
            }
        });
    }

    /*注销*/
    private void zhuxiao(){
        UIUtils.showTip(getContext(), "\u63d0\u793a","\u6ce8\u9500\u540e\u5c06\u65e0\u6cd5\u767b\u5f55\uff0c\u786e\u5b9a\u6ce8\u9500\uff1f",new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // Unlike exitLogin, local cleanup happens only in onJsonSuccess, so if this
                // request fails the user stays logged in.
                MyOkGo.post(null, Api.LOGOFF,mContext,new JsonCallback<BaseBean>(mContext,true,BaseBean.class) {
                    @Override
                    public void onJsonSuccess(BaseBean baseBean, Response response) {
                        MySingleCase.removeLoginData(mContext);
                        WebSocketManager.getInstance().disconnect();
                        Intent intent=new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                });
            }
        });

    }

    /*提交修改资料*/
    private void updateMyInfo(UserBean.UserData updateDataEntity, Dialog mDialog, UserBean.UserData saveUserData){
        // The partial entity is serialised with the shared Gson, and mDialog, the edit dialog that
        // started the request, is closed only on a successful reply.
        MyOkGo.post(MySingleCase.getGson().toJson(updateDataEntity), Api.USER_UPDATEMYINFO,true,mContext,new JsonCallback<BaseBean>(mContext,true,BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                Toast.makeText(mContext, baseBean.msg,Toast.LENGTH_SHORT).show();
                if (mDialog!=null){
                    mDialog.dismiss();
                }
                // Overwrites stored login data with the whole updated record, then notifies
                // EventBus subscribers that user data changed.
                MySingleCase.setLoginData(mContext, MySingleCase.getGson().toJson(saveUserData));
                EventBus.getDefault().post(new UserDataEvent());
            }
        });
    }
    /*获取系统文档链接*/
    private void getDocUrl(){
        MyOkGo.get(null, Api.COMMON_getDocUrl,false,mContext, new JsonCallback<DocUrlResultBean>(mContext,false,DocUrlResultBean.class) {
            @Override
            public void onJsonSuccess(DocUrlResultBean docUrlResultBean, Response response) {
                // Keeps only the nested data object; each showDialog fetches again and replaces
                // any earlier result.
                docUrlResult=docUrlResultBean.data;
            }
        });
    }
    private void intentInternalWebView(String title,String url){
        Intent intent=new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_TITLE,title);
        intent.putExtra(WebViewActivity.INTENT_URL,url);
        mContext.startActivity(intent);
    }
    private void intentExternalWebView(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }


    /**
     * Null until showDialog reads the stored login; handed to the username and mobile edit
     * dialogs.
     */
    private UserBean.UserData userData=null;
    /**
     * Null until getDocUrl succeeds; holds the yhxyUrl and yszcUrl that myClick opens.
     */
    private DocUrlResultBean.DocUrlResult docUrlResult;

}
