/*
 * Full-window, non-cancelable app update prompt. setData shows the dialog, keeps the version bean
 * and fills the version label and notes. Submit downloads the package with OkGo while a progress
 * bar replaces the button row, then asks AnyPermission to install the downloaded file. Cancel
 * dismisses, and a download error shows a message and dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.vector.update_app.view.NumberProgressBar;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.bean.AppVersionBean;

import java.io.File;

import per.goweii.anypermission.AnyPermission;
import per.goweii.anypermission.RequestListener;

/**
 * 版本更新
 */
public class UpdateDialog extends BaseDialog {
    private Context mContext;
    TextView dialog_update_gxbb;
    TextView dialog_update_msg;
    NumberProgressBar dialog_update_progressbar;
    LinearLayout dialog_update_submit_cancel_layout;

    //版本信息
    private AppVersionBean.AppVersionData mAppVersionData;

    public UpdateDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // With cancel disabled, the back key and outside taps do not close the dialog; in this
        // class it is dismissed only by the cancel button or a failed download.
        setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.CENTER);
    }

    public void myClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_update_cancel) {
            dismiss();
        } else if (id == R.id.dialog_update_submit) {
            downloadApk();
        }
    }

    public void setData(AppVersionBean.AppVersionData appVersionData) {
        // Showing first runs onCreate on the first call, which binds the views used below.
        show();
        mAppVersionData = appVersionData;
        dialog_update_gxbb.setText("V" + mAppVersionData.versionName);
        // An empty or null versionExplain is replaced with a default note in the bean itself, so
        // the caller's object also sees the change.
        if (TextUtils.isEmpty(mAppVersionData.versionExplain)) {
            mAppVersionData.versionExplain = "APP更新！";
        }
        dialog_update_msg.setText(mAppVersionData.versionExplain);
    }

    //下载apk
    private void downloadApk() {
        // Requires setData to have stored the bean first. With no download path, it only shows a
        // toast and leaves the buttons visible so the user can still cancel.
        if (TextUtils.isEmpty(mAppVersionData.versionDownloadUrl)) {
            Toast.makeText(mContext, "更新链接没有", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog_update_submit_cancel_layout.setVisibility(View.INVISIBLE);
        dialog_update_progressbar.setVisibility(View.VISIBLE);

        // The path is appended to Api.BASE, so versionDownloadUrl is expected to be relative to
        // that base. The request is tagged with the context.
        OkGo.<File>get(Api.BASE + mAppVersionData.versionDownloadUrl)
                .tag(mContext)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The downloaded file is passed straight to the install request; neither
                        // listener outcome changes the dialog, which stays on the progress bar.
                        File data = response.body();
                        //安装apk
                        AnyPermission.with(mContext).install(data).request(new RequestListener() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailed() {
                            }
                        });
                    }

                    @Override
                    public void downloadProgress(Progress p) {
                        super.downloadProgress(p);
                        // The cast comes before the division so the ratio stays fractional: 512 of
                        // 2048 bytes gives 0.25 × 100 = 25. If totalSize is 0, the division yields
                        // NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                        double doneNumber = (double) p.currentSize / p.totalSize * 100.0;
                        int ii = (int) doneNumber;
                        OkLogger.e("-------------当前下载的大小：" + p.currentSize + "-----------总大小：" + p.totalSize + "----------速度：" + p.speed + "-----------百分比：" + ii);
                        dialog_update_progressbar.setProgress(ii);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // On failure the dialog closes instead of bringing the buttons back.
                        Toast.makeText(mContext, "下载错误", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });
    }
}
