/*
 * Lists voice conversion records fetched through MyOkGo and lets the user add, edit or delete
 * them. showDialog opens the dialog and requests the list. The add button and each row's edit
 * button open one shared YYSBYHEditDialog, whose submit callback reloads the list. A row's delete
 * button calls the delete endpoint and reloads when that succeeds. mList is the single buffer that
 * each reload clears and refills before the adapter is notified.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.YYSBYHAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.VoiceConversionListBean;

import java.util.ArrayList;
import java.util.List;

public class YYSBYHDialog extends BaseDialog {
    RecyclerView dialog_yysbyh_recyclerview;
    private Context mContext;
    private List<VoiceConversionListBean.VoiceConversionData> mList;
    private YYSBYHAdapter mAdapter;
    private YYSBYHEditDialog yysbyhEditDialog;

    public YYSBYHDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yysbyh);
        showCenter();
        ButterKnife.bind(this);
        // One edit dialog is created here and reused for every add and edit. Its submit listener
        // reloads this list so that a saved change appears.
        yysbyhEditDialog = new YYSBYHEditDialog(mContext);
        yysbyhEditDialog.setOnSubmitListener(new YYSBYHEditDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                getList();
            }
        });
        mList = new ArrayList<>();
        mAdapter = new YYSBYHAdapter(mList);
        dialog_yysbyh_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_yysbyh_recyclerview.setAdapter(mAdapter);
        // Only the edit and delete views inside a row are registered, so taps elsewhere on a row
        // do nothing.
        mAdapter.addChildClickViewIds(R.id.item_yysbyh_edit, R.id.item_yysbyh_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.item_yysbyh_edit:
                        yysbyhEditDialog.showDialog(mList.get(i));
                        break;
                    case R.id.item_yysbyh_delete:
                        // The delete request is sent at once with no confirmation. The row stays
                        // on screen until the reload that follows a successful response.
                        delete(mList.get(i).id);
                        break;
                }
            }
        });
    }

    /**
     * show() runs onCreate on first use, so mList and the adapter exist before the list callback
     * touches them.
     */
    public void showDialog() {
        show();
        getList();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_yysbyh_add:
                // Passing null makes the edit dialog start from a blank record with no id, which
                // it then saves as a new entry.
                yysbyhEditDialog.showDialog(null);
                break;
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    /**
     * Posts with no body. On success, mList is cleared even when data is null or empty, so the
     * list then shows its empty state, and the view scrolls back to the top.
     */
    private void getList() {
        MyOkGo.post(null, Api.VOICECONVERSION_LIST, mContext, new JsonCallback<VoiceConversionListBean>(mContext, false, VoiceConversionListBean.class) {
            @Override
            public void onJsonSuccess(VoiceConversionListBean conversionListBean, Response<VoiceConversionListBean> response) {
                mList.clear();
                List<VoiceConversionListBean.VoiceConversionData> dataList = conversionListBean.data;
                if (dataList != null && dataList.size() > 0) {
                    mList.addAll(dataList);
                }
                mAdapter.notifyDataSetChanged();
                dialog_yysbyh_recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * id is unboxed, so a null id throws before any request is sent.
     */
    private void delete(Long id) {
        HttpParams params = new HttpParams();
        params.put("id", id.longValue());
        MyOkGo.get(params, Api.VOICECONVERSION_DELETE, mContext, new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                // Shows the message from the response, then reloads the list so the deleted row
                // disappears.
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                getList();
            }
        });
    }

}
