/*
 * Base for the screens in this package. Subclasses give a layout id and fill in initData,
 * initDataView and doBusiness, and this class inflates the layout, binds views with ButterKnife
 * and then calls those hooks from onViewCreated. Loading is lazy by default: initData runs once,
 * and only after both the view is ready (isPrepare) and setUserVisibleHint has reported the
 * fragment visible, whichever of the two comes last. onResume calls onShow every time but
 * needLazyLoadData only the first time. onDestroy unbinds the views and cancels OkGo requests
 * tagged with this fragment.
 */
package com.selvonix.yysc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.selvonix.yysc.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and the view ButterKnife binds against; it is null until
     * then.
     */
    protected View contentView;
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisible;

    //标志位 标志已经初始化完成
    protected boolean isPrepare;

    /**
     * Set in onViewCreated and never reset here, so onlyOneLazyLoad fires only on a visibility
     * change that comes after the view exists.
     */
    private boolean isViewCreated = false;//解决view创建的问题
    /**
     * Stays true after the first onResume, so needLazyLoadData runs once per instance.
     */
    private boolean hasDataLoaded = false;//用于标志是否第一次resume
    /**
     * Set in onAttach by casting the host, so every host must be a BaseActivity.
     */
    protected BaseActivity mActivity;
    /**
     * Cleared when onlyOneLazyLoad fires, so that hook runs at most once per instance.
     */
    private boolean onlyOneLoad = true;

    public BaseFragment() {
        isVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
            // onlyOneLazyLoad is only called from here, so if the visible hint arrives before the
            // view is created, it does not fire for that hint.
            if (isViewCreated && onlyOneLoad) {//等待onViewCreated后执行
                onlyOneLoad = false;
                onlyOneLazyLoad();
            }
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    //每个fragment只触发一次数据加载 生命周期内
    public void onlyOneLazyLoad() {
    }

    protected void onShow() {
    }

    public void needLazyLoadData() {
    }

    /**
     * 用户可见时执行的操作
     */
    public void onVisible() {
        onLazyLoad();
    }

    //第一次创建时生命周期内只触发一次
    private void onLazyLoad() {
        // isPrepare is cleared before initData, so later visibility changes do not reload. For
        // example, visible then view created gives one load from onViewCreated, and a later
        // hide/show cycle calls initData no more.
        if (isVisible && isPrepare) {//延迟加载 view创建 可见  所有数据准备完毕  只执行一次
            isPrepare = false;
            initData();
        }
    }

    /**
     * 用户不可见执行的操作
     */
    public void onInVisible() {
    }


    /**
     * A permission request this fragment made and that was wholly granted comes back through
     * onActivityResult with RESULT_OK and the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as with a cancelled request, counts as not granted, and each
        // entry must be PERMISSION_GRANTED: {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // The data intent is null on this path, so onActivityResult overrides must handle a
            // null intent.
            onActivityResult(requestCode, Activity.RESULT_OK, null);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    /**
     * 1-----开始创建Fragment
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 2---加载Fragment布局文件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root element are
        // not applied.
        contentView = inflater.inflate(bindContentView(), null);
        return contentView;
    }

    /**
     * 3-----初始化控件
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // initBefore runs before views are bound so subclasses can set fields first;
        // BaseMainFragment caches its host here.
        initBefore();//在ButterKnife.bind之前执行
        ButterKnife.bind(this, contentView);
        // In non-lazy mode initData runs before initDataView, and in lazy mode it does too when
        // the fragment is already visible, so initData must not rely on work done in initDataView.
        if (isLazyLoad()) {//默认懒加载模式
            isPrepare = true;
            onLazyLoad();
        } else {
            initData();//非懒加载模式，控件初始化后，直接加载数据
        }
        // getArguments may be null when no arguments were set.
        initDataView(getArguments());
        doBusiness();
    }

    public void initBefore() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
        if (!hasDataLoaded) {
            needLazyLoadData();
            hasDataLoaded = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views stay bound until here; the generated binder's unbind nulls the bound fields.
        ButterKnife.unbind(this);
        //OkGo: 取消所有以该Fragment为TAG的网络请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onHiddenChanged follows FragmentTransaction show/hide, so onShow also runs when a
            // hidden fragment is shown again, not only on resume.
            onShow();
        }
    }

    /**
     * 5----当Activity与Fragment取消 关联时调用
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 获取 Fragment 对应的 View 实例
     */
    public View getView(int layoutId) {
        // Inflates a new, unattached view on each call; this overload is separate from
        // Fragment.getView() and does not return contentView.
        return LayoutInflater.from(getActivity()).inflate(layoutId, null);
    }

    public abstract int bindContentView();

    /**
     * inits view
     */
    public abstract void initDataView(Bundle bundle);

    public abstract void initData();

    public abstract void doBusiness();

    /**
     * 是否懒加载
     */
    protected boolean isLazyLoad() {
        // Subclasses return false to have initData run directly in onViewCreated.
        return true;
    }

    /**
     * 播放音乐
     *
     * @param resId 音乐资源
     */
    protected MediaPlayer playMedia(int resId) {
        final MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), resId);
        // The player releases itself once playback completes, so callers must not use the returned
        // player after that.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.release();
                }
            }
        });
        mediaPlayer.start();
        return mediaPlayer;
    }

    public void toast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

}
