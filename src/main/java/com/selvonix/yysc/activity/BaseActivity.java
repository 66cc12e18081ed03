/*
 * Base activity lifecycle: onCreate inflates the layout id from bindContentView, sets it as
 * content, binds ButterKnife fields, registers with ManagerUtils, then calls initView and
 * doBusiness in that order. onDestroy unbinds, cancels the OkGo requests tagged with the activity
 * and removes the registration. toast and speakStr are helpers for subclasses.
 */
package com.selvonix.yysc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.selvonix.yysc.utils.ManagerUtils;
import com.selvonix.yysc.utils.xunfei.SpeedXunFei;

/**
 * Base for the app's activities: the layout is inflated and bound, then initView and doBusiness
 * run, as in fragment/BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept in contentView, so initView receives the same root that
        // is set as content.
        contentView = LayoutInflater.from(this).inflate(bindContentView(), null);
        setContentView(contentView);
        // Binding must follow setContentView, since the bound views are looked up in the
        // activity's content; initView below can then use the bound fields.
        ButterKnife.bind(this);
        ManagerUtils.getInstance().addActivity(this);
        initView(savedInstanceState, contentView);
        doBusiness(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        //OkGo: 取消所有以该Activity为TAG的网络请求
        OkGo.getInstance().cancelTag(this);
        ManagerUtils.getInstance().removeActivity(this);
    }

    public abstract int bindContentView();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doBusiness(Context mContext);

    /**
     * 可在任意线程调用
     */
    public void toast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * 语音播报，播报前停止听写
     */
    public void speakStr(String msg) {
        // The static recognizer and speaker may not have been created yet; in that case this stops
        // nothing or says nothing.
        if (SpeedXunFei.mIat != null) {
            SpeedXunFei.mIat.stopListening();
        }
        if (SpeedXunFei.mTts != null) {
            SpeedXunFei.mTts.startSpeaking(msg, null);
        }
    }
}
