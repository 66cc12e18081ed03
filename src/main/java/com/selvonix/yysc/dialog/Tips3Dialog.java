/*
 * Consent dialog whose message ends in two clickable links. onCreate builds the text once: a plain
 * intro followed by a second builder that carries two ClickableSpans, each forwarding to its own
 * OnDialogClick method. Continue and cancel taps pass the dialog itself to onPositive or
 * onNegative and do not dismiss it, so the listener decides whether to close. While no listener is
 * set, any tap does nothing.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;

public class Tips3Dialog extends BaseDialog {
    private Context mContext;

    TextView dialog_tips_title;
    TextView dialog_tips_content;
    TextView dialog_continue;
    TextView dialog_cancel;


    private OnDialogClick onDialogClick;


    public Tips3Dialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips3);
        ButterKnife.bind(this);
        SpannableStringBuilder str = new SpannableStringBuilder(
                "欢迎使用四季云单！\n\n" +
                        "四季云单非常重视您的个人信息保护，为了更好的向用户提供服务，未经用户同意，不会自动收集、" +
                        "获取、共享或对外提供用户个人信息。您可以随时查看、更正或删除您的个人信息。\n\n"
        );
        // The spans are set on this second builder before it is appended, so offsets 10 to 16 and
        // 17 to 23 count from its own start; append keeps the spans and shifts them past the intro
        // text. Ends are exclusive, so the links cover characters 10–15 and 17–22 and character 16
        // stays plain. Editing this sentence means recounting both ranges.
        SpannableStringBuilder spannable = new SpannableStringBuilder("您可以点击查看完整的《用户协议》和《隐私政策》。");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Fully opaque ARGB red, with the default link underline removed.
                ds.setColor(0xffff0000);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onDialogClick != null) {
                    onDialogClick.onClickYhxy();
                }
            }
        }, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffff0000);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onDialogClick != null) {
                    onDialogClick.onClickYszc();
                }
            }
        }, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick; without
        // it the links render but do nothing.
        dialog_tips_content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_tips_content.setText(str.append(spannable));
        showCenter();
    }

    public void myClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_continue) {
            if (onDialogClick != null) {
                onDialogClick.onPositive(this);
            }
        } else if (id == R.id.dialog_cancel) {
            if (onDialogClick != null) {
                onDialogClick.onNegative(this);
            }
        }
    }

    public void showDialog() {
        show();
    }

    public void setOnDialogClick(OnDialogClick onSubmit) {
        this.onDialogClick = onSubmit;
    }

    public interface OnDialogClick {
        void onPositive(BaseDialog baseDialog);

        void onNegative(BaseDialog baseDialog);

        void onClickYhxy();

        void onClickYszc();
    }
}
