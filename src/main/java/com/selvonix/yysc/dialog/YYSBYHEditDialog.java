/*
 * Edits one voice conversion record in a centred form made of a type spinner and before and after
 * texts. showDialog loads a record, or a blank one for null, and selects the spinner entry whose
 * type matches the record. submit checks both texts and writes the form back into that same
 * record. It then posts the record as JSON, to the save endpoint when the record has no id and to
 * the update endpoint otherwise. On success it closes the form and calls the OnSubmitListener so
 * the caller can reload.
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
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.VoiceConversionListBean;
import com.selvonix.yysc.enums.ConversionType;

import java.util.ArrayList;
import java.util.List;

public class YYSBYHEditDialog extends BaseDialog {
    TextView dialog_yysbyh_edit_title;
    MaterialSpinner dialog_yysbyh_type;
    EditText dialog_yysbyh_edit_before, dialog_yysbyh_edit_after;
    private Context mContext;
    private VoiceConversionListBean.VoiceConversionData mVoiceConversionData;
    private OnSubmitListener onSubmitListener;
    /**
     * Spinner positions map one to one onto this list, so the spinner's selected index is also an
     * index here.
     */
    private List<ConversionType> typeList = new ArrayList<>();

    public YYSBYHEditDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yysbyh_edit);
        showCenter();
        ButterKnife.bind(this);
        // The four types are added in a fixed order, and that order is the spinner's order.
        typeList.add(ConversionType.TYPE1);
        typeList.add(ConversionType.TYPE2);
        typeList.add(ConversionType.TYPE3);
        typeList.add(ConversionType.TYPE4);
        List<String> typeStringList = new ArrayList<>();
        for (ConversionType conversionType : typeList
        ) {
            typeStringList.add(conversionType.getMsg());
        }
        dialog_yysbyh_type.setAdapter(new MaterialSpinnerAdapter<String>(mContext, typeStringList));
    }

    public void showDialog(VoiceConversionListBean.VoiceConversionData conversionData) {
        show();
        if (conversionData == null) {
            conversionData = new VoiceConversionListBean.VoiceConversionData();
        }
        // The record is kept by reference. submit writes the form into it, so editing a row
        // changes the object held in the caller's list even before the request succeeds.
        mVoiceConversionData = conversionData;
        // Stays at the first type when no type matches the record's conversionType, as for a blank
        // new record. The loop does not break, so the last match wins.
        int selectIndex = 0;
        if (mVoiceConversionData.id == null) {
            dialog_yysbyh_edit_title.setText("新增语音识别转换");
        } else {
            dialog_yysbyh_edit_title.setText("编辑语音识别转换");
        }
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getType() == conversionData.conversionType) {
                selectIndex = i;
            }
        }
        dialog_yysbyh_type.setSelectedIndex(selectIndex);
        dialog_yysbyh_edit_before.setText(mVoiceConversionData.contentBeforeConversion);
        dialog_yysbyh_edit_after.setText(mVoiceConversionData.contentAfterConversion);
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_submit:
                submit();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }

    }

    private void submit() {
        // Both texts are trimmed before the empty check, so whitespace-only input is refused with
        // a toast and nothing is sent.
        if (TextUtils.isEmpty(dialog_yysbyh_edit_before.getText().toString().trim())) {
            Toast.makeText(mContext, "转换前数据不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dialog_yysbyh_edit_after.getText().toString().trim())) {
            Toast.makeText(mContext, "转换后数据不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected spinner position indexes typeList, which has the same order as the
        // spinner's items.
        mVoiceConversionData.conversionType = typeList.get(dialog_yysbyh_type.getSelectedIndex()).getType();
        mVoiceConversionData.contentBeforeConversion = dialog_yysbyh_edit_before.getText().toString().trim();
        mVoiceConversionData.contentAfterConversion = dialog_yysbyh_edit_after.getText().toString().trim();
        // A null id marks a new record. A blank record from showDialog(null) goes to save, and a
        // record from the list that has an id goes to update.
        String url = (mVoiceConversionData.id == null ? Api.VOICECONVERSION_SAVE : Api.VOICECONVERSION_UPDATE);
        // The record is serialised with the shared Gson instance and sent as the request body.
        // Only a successful response closes the dialog.
        MyOkGo.post(MySingleCase.getGson().toJson(mVoiceConversionData), url, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                // The form closes before the listener runs, so the caller's reload starts after
                // the dialog is gone.
                dismiss();
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit();
                }
            }
        });
    }

    /**
     * Only one listener is held; a later call replaces it.
     */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
