package com.selvonix.yysc.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.selvonix.yysc.R;

/**
 * description：验证码倒数计时
 */

public class YZMCountTime extends CountDownTimer {
    private TextView textView; // 倒计时显示区域
    private Activity activity;

    /**
     * CountDownTimer.
     *
     * @param textView          倒计时显示区域
     * @param activity          运行界面
     * @param millisInFuture    总时长，毫秒
     * @param countDownInterval 回调间隔，毫秒
     */
    public YZMCountTime(TextView textView, Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onFinish() {  // Timer timeout
        textView.setText("获取验证码");
        textView.setClickable(true);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_blue4);
    }

    @Override
    public void onTick(long millisUntilFinished) {  // 每个间隔回调一次
        // Blocks repeat requests while the countdown runs.
        textView.setClickable(false);
        // Whole seconds, truncated, so 9500 ms shows as 9.
        long time = millisUntilFinished / 1000;
        // Zero padding keeps the number at two characters, which the red span below depends on.
        if (time < 10) {
            textView.setText("0" + time + "秒后重试");
        } else {
            textView.setText(time + "秒后重试");
        }
        textView.setBackgroundResource(R.drawable.shape_gray5);
        textView.setTextColor(activity.getResources().getColor(R.color.text_gray));
        SpannableString spannableString = new SpannableString(textView.getText().toString()); //String converted to processing SpannableString type
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED); // 倒计时数字显示为红色
        // Colors only characters 0 to 2, the two-digit seconds; a value of 100 or more would color
        // only part of the number.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //specified code range (including begin, but no end) will be displayed in the color span
        textView.setText(spannableString);
    }
}
