/*
 * Edits one text order conversion rule, a pair of before and after texts. showDialog fills the
 * title and both fields from the given record, or from a new blank one when null is passed. submit
 * checks that both trimmed texts are non-empty, writes them into that record and posts it as JSON.
 * The request goes to the save endpoint when the id is null and to update otherwise. On success
 * the dialog closes and the registered OnSubmitListener is called. The record object belongs to
 * the caller, so its fields are changed before the request completes.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.TextOrderConversionListBean;

// 文本下单转换编辑弹框
public class TextOrderConversionEditDialog extends BaseDialog {

    TextView dialog_yysbyh_edit_title;
    EditText dialog_yysbyh_edit_before;
    EditText dialog_yysbyh_edit_after;

    private Context mContext;
    private OnSubmitListener onSubmitListener;
    /**
     * Set by showDialog and read by submit, so submit relies on showDialog having run first.
     */
    private TextOrderConversionListBean.TextOrderConversionData mTextOrderConversionData;

    public TextOrderConversionEditDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_order_conversion_edit);
        showCenter();
        ButterKnife.bind(this);
    }

    public void showDialog(TextOrderConversionListBean.TextOrderConversionData mTextOrderConversionData) {
        // show() comes before any view access because the view fields are bound in onCreate, which
        // the first show() runs.
        show();
        // The parameter shadows the field; a null argument is replaced with a fresh record whose
        // null id selects add mode below.
        if (mTextOrderConversionData == null) {
            mTextOrderConversionData = new TextOrderConversionListBean.TextOrderConversionData();
        }
        this.mTextOrderConversionData = mTextOrderConversionData;
        if (this.mTextOrderConversionData.id == null) {
            dialog_yysbyh_edit_title.setText("新增文本下单转换");
        } else {
            dialog_yysbyh_edit_title.setText("编辑文本下单转换");
        }
        // Both fields are overwritten on every call, so text left from an earlier edit does not
        // carry over.
        dialog_yysbyh_edit_before.setText(this.mTextOrderConversionData.contentBeforeConversion);
        dialog_yysbyh_edit_after.setText(this.mTextOrderConversionData.contentAfterConversion);
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming means input of only spaces becomes empty and is rejected with the toast.
        String contentBeforeConversion = dialog_yysbyh_edit_before.getText().toString().trim();
        if (TextUtils.isEmpty(contentBeforeConversion)) {
            Toast.makeText(mContext, "转换前数据不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String contentAfterConversion = dialog_yysbyh_edit_after.getText().toString().trim();
        if (TextUtils.isEmpty(contentAfterConversion)) {
            Toast.makeText(mContext, "转换后数据不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The record is only changed after both checks pass, so a rejected submit leaves it as it
        // was.
        mTextOrderConversionData.contentBeforeConversion = contentBeforeConversion;
        mTextOrderConversionData.contentAfterConversion = contentAfterConversion;

        // A null id means the record is new and goes to save; any set id goes to update.
        String url = mTextOrderConversionData.id == null ? Api.textOrderConversion_SAVE : Api.textOrderConversion_UPDATE;
        String jsonString = MySingleCase.getGson().toJson(mTextOrderConversionData);
        MyOkGo.post(jsonString, url, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                // Dismissing happens before the listener runs, and the parent dialog's listener
                // then reloads its list.
                dismiss();
                if (onSubmitListener != null)
                    onSubmitListener.onSubmit();
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
