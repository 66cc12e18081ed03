/*
 * Receives an HTTP response as a string, parses it with the shared Gson into the given BaseBean
 * subclass, and routes it by its code field. Code 0 goes to onJsonSuccess. Code 10021 clears state
 * and opens the login screen. Code 501 shows a tip dialog. Any other code goes to onJsonFail, and
 * a missing body, parse error or network error goes to onFail. When isDialog is set, onStart shows
 * a loading dialog that onFinish dismisses; the dialog is created once and reused for later
 * requests through the same callback.
 */
package com.selvonix.yysc.api;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.xuexiang.xui.utils.WidgetUtils;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.utils.ManagerUtils;
import com.selvonix.yysc.utils.UIUtils;

public abstract class JsonCallback<T extends BaseBean> extends StringCallback {
    /**
     * Used for toasts, dialogs and starting the login activity, so it must be a context that can
     * host a dialog when isDialog is true.
     */
    private Context context;
    private boolean isDialog;
    /**
     * The concrete bean class that Gson parses the body into; it must extend BaseBean so code and
     * msg can be read.
     */
    private Class<T> clazz;
    /**
     * Created lazily by onStart and kept after dismissal so a repeated request can show it again.
     */
    public Dialog dialog;

    public JsonCallback(Context mContext, boolean mIsDialog, Class<T> clazz) {
        this.context = mContext;
        this.clazz = clazz;
        this.isDialog = mIsDialog;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        try {
            if (data == null) {
                onFail("无返回数据");
            } else {
                // Any exception from here on, including one thrown inside a subclass's
                // onJsonSuccess or onJsonFail, is caught below and reported as a parse failure.
                T bean = MySingleCase.getGson().fromJson(data, this.clazz);
                // The raw cast passes the original string response as Response<T>, so its body is
                // still the JSON string; handlers should read the parsed bean instead.
                if (bean.code == 0)
                    onJsonSuccess(bean, (Response) response);
                else if (bean.code == 10021) {
                    // For code 10021 neither onJsonSuccess nor onJsonFail runs; local data is
                    // cleared and the login screen opens with an expiry message.
                    ManagerUtils.getInstance().deleteAll();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra(LoginActivity.INTENTMSG, "token已过期，请重新登录");
                    context.startActivity(intent);
                } else if (bean.code == 501) {
                    // For code 501 the server message appears in a tip dialog rather than a toast,
                    // and onJsonFail is skipped.
                    UIUtils.showTip2(context, "提示", bean.msg, null);
                } else
                    onJsonFail(bean, (Response) response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail("数据解析失败");
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (isDialog) {
            // The window is made non-focusable before show and made focusable again after the
            // navigation flag is applied.
            if (null == dialog) {
                dialog = WidgetUtils.getLoadingDialog(context);
                dialog.setCancelable(true);
                dialog.getWindow().setGravity(Gravity.CENTER);
                focusNotAle(dialog.getWindow());
                dialog.show();
                hideNavigationBar(dialog.getWindow());
                clearFocusNotAle(dialog.getWindow());
            } else {
                if (dialog.isShowing() == false) {
                    dialog.show();
                }
            }
        }

    }

    /**
     * 隐藏底部和状态栏
     */
    private void fullScreenImmersive(View view) {
        // Combines the layout and hide flags with sticky immersion; below KITKAT nothing is
        // applied.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is only dismissed, not discarded, so the next onStart reuses it.
        if (isDialog) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Every transport error becomes the same generic message through onFail, without parsing
        // any body.
        onFail("网络请求失败");
    }

    /**
     * Called only when the parsed code is 0.
     */
    public abstract void onJsonSuccess(T bean, Response<T> response);

    /**
     * The default failure handling toasts the server's msg; subclasses can override it to react to
     * specific codes.
     */
    public void onJsonFail(T bean, Response<T> response) {
        Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached for a null body, a parse or handler exception, and a network error.
     */
    public void onFail(String errMsg) {
        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
    }

    private void hideNavigationBar(final Window window) {
        // 设置沉浸式
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //重新应用全屏模式
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int mUIFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // On KITKAT and above, sticky immersion keeps the bars hidden after a swipe; older
                // versions fall back to LOW_PROFILE.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    mUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                } else {
                    mUIFlag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;

                }
                window.getDecorView().setSystemUiVisibility(mUIFlag);
            }
        });
    }

    /**
     * sync内容为true 可以获得焦点
     */
    public void focusNotAle(Window window) {
        // Passing the same value as flag and mask sets only FLAG_NOT_FOCUSABLE and leaves the
        // other window flags unchanged.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /***
     * 操作完 必须清除标志不然当前页面会拦截所有事件操作
     */
    public void clearFocusNotAle(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
