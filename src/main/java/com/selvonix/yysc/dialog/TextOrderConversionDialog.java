/*
 * Lists text order conversion rules and lets the user add, edit or delete them. showDialog shows
 * the dialog and loads the list. Add and edit both open one shared TextOrderConversionEditDialog,
 * whose submit callback reloads the list. Delete sends the row id and reloads on success. Every
 * reload clears mList, refills it from the response, refreshes the adapter and scrolls back to the
 * top.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.TextOrderConversionAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.TextOrderConversionListBean;

import java.util.ArrayList;
import java.util.List;

// 文本下单转换弹框
public class TextOrderConversionDialog extends BaseDialog {

    RecyclerView dialog_yysbyh_recyclerview;

    private Context mContext;
    private List<TextOrderConversionListBean.TextOrderConversionData> mList;
    private TextOrderConversionAdapter mAdapter;

    public TextOrderConversionDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_order_conversion);
        showCenter();
        ButterKnife.bind(this);

        // The edit dialog is created once here and reused for every add and edit; its submit
        // listener reloads this list.
        textOrderConversionEditDialog = new TextOrderConversionEditDialog(mContext);
        textOrderConversionEditDialog.setOnSubmitListener(new TextOrderConversionEditDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                getList();
            }
        });

        mList = new ArrayList<>();
        mAdapter = new TextOrderConversionAdapter(mList);
        dialog_yysbyh_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_yysbyh_recyclerview.setAdapter(mAdapter);
        // Only taps on these two child ids reach the listener below; taps elsewhere in a row are
        // not delivered to it.
        mAdapter.addChildClickViewIds(R.id.item_yysbyh_edit, R.id.item_yysbyh_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_yysbyh_edit:
                        // The row object itself is passed on, so the edit dialog's submit writes
                        // the trimmed texts straight into this list entry before its request
                        // returns.
                        textOrderConversionEditDialog.showDialog(mList.get(position));
                        break;
                    case R.id.item_yysbyh_delete:
                        delete(mList.get(position).id);
                        break;
                }
            }
        });
    }

    public void showDialog() {
        show();
        getList();
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_yysbyh_add:
                // Passing null makes the edit dialog start a blank record with a null id, which it
                // then sends to the save endpoint rather than update.
                textOrderConversionEditDialog.showDialog(null);
                break;
        }
    }

    private void getList() {
        // No parameters are sent, so the whole list is requested each time.
        MyOkGo.post(null, Api.textOrderConversion_LIST, mContext, new JsonCallback<TextOrderConversionListBean>(mContext, false, TextOrderConversionListBean.class) {
            @Override
            public void onJsonSuccess(TextOrderConversionListBean textOrderConversionListBean, Response<TextOrderConversionListBean> response) {
                mList.clear();
                List<TextOrderConversionListBean.TextOrderConversionData> tempList = textOrderConversionListBean.data;
                // A null or empty result still leaves mList cleared, so deleting the last rule
                // empties the view.
                if (tempList != null && tempList.size() > 0) {
                    mList.addAll(tempList);
                }
                mAdapter.notifyDataSetChanged();
                // Each reload returns the view to the first row.
                dialog_yysbyh_recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    private void delete(Long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The delete request sends only the id, as a GET parameter.
        MyOkGo.get(params, Api.textOrderConversion_DELETE, mContext, new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response<BaseBean> response) {
                // The server's message is shown and the list reloads only when the callback
                // reports success.
                Toast.makeText(mContext, baseBean.msg, Toast.LENGTH_SHORT).show();
                getList();
            }
        });
    }

    private TextOrderConversionEditDialog textOrderConversionEditDialog;
}
