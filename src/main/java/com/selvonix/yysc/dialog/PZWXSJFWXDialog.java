/*
 * Shows a full-screen grid of AccountBookAdditiveData entries. Tapping an entry toggles its
 * isChoice flag, and reset sets every flag to true. addAll copies only references, so each toggle
 * changes the caller's own objects. Save dismisses and then calls the registered OnSubmitClick,
 * which can read the new flags from the objects it passed in.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXDialogAdapter;
import com.selvonix.yysc.bean.AccountBookListBean;

import java.util.ArrayList;
import java.util.List;

public class PZWXSJFWXDialog extends BaseDialog {
    @Bind(R.id.dialog_pzwxsjfwx_recyclerview)
    RecyclerView dialog_pzwxsjfwx_recyclerview;

    private Context context;

    private List<AccountBookListBean.AccountBookAdditiveData> list;
    private SJZXDialogAdapter adapter;

    private OnSubmitClick onSubmitClick;

    public PZWXSJFWXDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pzwxsjfwx);
        ButterKnife.bind(this);
        initView();

        // MATCH_PARENT in both directions, together with zero decor padding, lets the dialog cover
        // the whole screen instead of the size the style gives.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initView(){
        list = new ArrayList<>();
        adapter = new SJZXDialogAdapter(list);
        // Three entries per row.
        dialog_pzwxsjfwx_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        dialog_pzwxsjfwx_recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Flips the tapped entry in place, then refreshes the whole adapter rather than
                // one item.
                list.get(position).isChoice = !list.get(position).isChoice;
                baseQuickAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Call only through this method: the first show() runs onCreate, which creates list and
     * adapter, so touching them before show() would hit null.
     */
    public void showDialog(List<AccountBookListBean.AccountBookAdditiveData> sjzxDialogData) {
        show();
        list.clear();
        list.addAll(sjzxDialogData);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.dialog_pzwxsjfwx_save,R.id.dialog_pzwxsjfwx_reset,R.id.dialog_pzwxsjfwx_close})
    public void myClick(View v){
        switch (v.getId()){
            case R.id.dialog_pzwxsjfwx_save:{
                // Dismisses before the callback runs; with no callback set, save only closes the
                // dialog.
                dismiss();
                if(onSubmitClick != null){
                    onSubmitClick.onClick();
                }
            } break;
            case R.id.dialog_pzwxsjfwx_reset:{
                for(AccountBookListBean.AccountBookAdditiveData data : list){
                    // Reset marks every entry as chosen and keeps the dialog open; it does not
                    // restore earlier values.
                    data.isChoice = true;
                }
                adapter.notifyDataSetChanged();
            }break;
            case R.id.dialog_pzwxsjfwx_close:{
                dismiss();
            } break;
        }
    }

    public interface OnSubmitClick{
        void onClick();
    }

    public void setOnSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }
}
