/*
 * Full-screen dialog that lets the user toggle ZdyzdData entries shown in a five-column grid. The
 * list is parsed from shared-preference JSON when the dialog is created, and each tap flips an
 * entry's isChoice flag in memory. Reset sets every flag to true. Save writes the whole list back
 * under the same key, dismisses, and then notifies the registered OnInitZDYZD listener.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SellerZDYZDAdapter;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;

import java.lang.reflect.Type;
import java.util.List;

public class OrderDetailZDYZDDialog extends BaseDialog {

    RecyclerView dialog_seller_zdyzd_recyclerview;

    private List<ZdyzdData> list;
    private SellerZDYZDAdapter adapter;
    private Context context;
    private OnInitZDYZD onInitZDYZD;

    public OrderDetailZDYZDDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_zdyzd);
        // Binding must happen before initView, which uses the recycler view field filled in here.
        ButterKnife.bind(this);

        initView();

        // MATCH_PARENT on both axes plus zero decor padding makes the dialog cover the whole
        // screen edge to edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initView() {
        // The list is read only here in onCreate, so toggles left unsaved stay in memory if the
        // same dialog instance is shown again.
        String json = (String) AppSharePreferenceMgr.get(context, MyApplication.SP_SELLER_DDMX, "");
        Type type = new TypeToken<List<ZdyzdData>>() {
        }.getType();
        list = MySingleCase.getGson().fromJson(json, type);
        adapter = new SellerZDYZDAdapter(list);
        dialog_seller_zdyzd_recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        dialog_seller_zdyzd_recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int postion) {
                // Flips the flag on the shared list object that save serialises. The whole grid is
                // redrawn, not just the tapped cell.
                list.get(postion).isChoice = !list.get(postion).isChoice;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_seller_zdyzd_close://关闭
                dismiss();
                break;
            case R.id.dialog_seller_zdyzd_save://保存
                // Serialises the in-memory list, isChoice flags included, back under the key it
                // was read from.
                AppSharePreferenceMgr.put(context, MyApplication.SP_SELLER_DDMX, MySingleCase.getGson().toJson(list));
                dismiss();
                // The listener fires after the preference is written, so one that rereads it gets
                // the new selection.
                if (onInitZDYZD != null)
                    onInitZDYZD.onClick();
                break;
            case R.id.dialog_seller_zdyzd_reset://重置
                // Reset only changes memory; nothing is stored until save is pressed.
                if (list != null)
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).isChoice = true;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void showDialog() {
        show();
    }

    //设置点击接口
    public void setOnInitZDYZD(OnInitZDYZD onInitZDYZD) {
        this.onInitZDYZD = onInitZDYZD;
    }

    /**
     * Signals that the saved selection changed; only the save branch calls it.
     */
    public interface OnInitZDYZD {
        void onClick();
    }

}
