/*
 * A title bar that inflates its layout into itself, binds the title, time and back views, and
 * offers chainable setters for the title text and color. A click on the back view finishes the
 * hosting activity. Once startThread is called, a background thread sends a message every second
 * to a handler, and the handler writes the current time into the time view. This keeps the text
 * update on the handler's thread rather than on the sleeping one.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.BaseActivity;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;

public class BaseTitleLayout extends RelativeLayout {
    TextView base_head_title;
    TextView base_head_time;//此处为实时标题使用

    private Context context;

    public BaseTitleLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root adds the layout's views as children, and they must exist
        // before binding; until bind runs, the view fields are null.
        LayoutInflater.from(context).inflate(R.layout.activity_base_head, this);
        ButterKnife.bind(this);
    }

    /**
     * @param title 标题内容
     * @return 当前标题栏
     */
    public BaseTitleLayout setTitle(String title) {
        base_head_title.setText(title);
        return this;
    }

    /**
     * @param color 标题颜色的资源id
     * @return 当前标题栏
     */
    public BaseTitleLayout setTitleColor(int color) {
        base_head_title.setTextColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * @param v back键
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.base_head_back:
                ((BaseActivity) context).finish();
                break;
        }
    }

    /**
     * 此为启用时间标题的后台更新函数
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    base_head_time.setText(DateTimeAndroidUtil.getNowTimeString());
                    break;
            }
        }
    };

    /**
     * 启动子线程，对时间标题进行更新
     */
    private void startThread() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
