/*
 * Shows a five-column grid of ZdyzdData items read as JSON from shared preferences, lets the user
 * toggle each item's isChoice flag, and writes the whole list back as JSON on save. onCreate binds
 * the views, fills the grid in initView and then centers the dialog. The list field is shared by
 * the adapter, the item click handler and myClick, so the toggles made in the grid are exactly
 * what save serializes. After saving, the registered OnInitZDYZD callback is told, while reset
 * marks every item chosen without storing anything.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SellerZDYZDAdapter;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;

import java.util.List;

public class SellerZDYZDDialog extends BaseDialog {
    private Context context;
    private SellerZDYZDAdapter adapter;
    private List<ZdyzdData> list;

    @Bind(R.id.dialog_seller_zdyzd_recyclerview)
    RecyclerView dialog_seller_zdyzd_recyclerview;//列表

    private OnInitZDYZD onInitZDYZD;

    public SellerZDYZDDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seller_zdyzd);
        ButterKnife.bind(this);
        initView();
        showCenter();
    }

    private void initView() {
        //从本地读取保存的列表
        String json = (String) AppSharePreferenceMgr.get(context, MyApplication.SP_SELLERZYDZD, "");
        // An anonymous TypeToken subclass keeps the element type, so Gson builds ZdyzdData
        // objects; a plain List.class would lose it and yield generic maps.
        list = MySingleCase.getGson().fromJson(json, new TypeToken<List<ZdyzdData>>() {
        }.getType());
        // The adapter holds this same list instance, so in-place changes to isChoice show after
        // notifyDataSetChanged without building a new adapter.
        adapter = new SellerZDYZDAdapter(list);
        dialog_seller_zdyzd_recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        dialog_seller_zdyzd_recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly; for example, tapping the third cell flips
                // list.get(2), and tapping it again flips it back.
                list.get(position).isChoice = !list.get(position).isChoice;
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.dialog_seller_zdyzd_close, R.id.dialog_seller_zdyzd_save,R.id.dialog_seller_zdyzd_reset})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_seller_zdyzd_close:
                dismiss();
                break;
            case R.id.dialog_seller_zdyzd_save:
                // The list is stored before dismiss and before the callback, so a listener that
                // rereads SP_SELLERZYDZD in onClick sees the new choices.
                AppSharePreferenceMgr.put(context, MyApplication.SP_SELLERZYDZD, MySingleCase.getGson().toJson(list));
                dismiss();
                if (onInitZDYZD!=null){
                    onInitZDYZD.onClick();
                }
                break;
            case R.id.dialog_seller_zdyzd_reset://恢复
                // Reset changes only the items in memory; the choices reach storage only if save
                // is pressed afterwards.
                if (list != null) for (ZdyzdData data:list){
                    data.isChoice=true;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void showDialog() {
        show();
    }

    /**
     * Optional; when no listener is set, save still stores the list and dismisses but notifies no
     * one.
     */
    public void setOnInitZDYZD(OnInitZDYZD onInitZDYZD) {
        this.onInitZDYZD = onInitZDYZD;
    }

    /**
     * Fired once per save, after the list is stored and the dialog dismissed.
     */
    public interface OnInitZDYZD {
        void onClick();
    }
}
