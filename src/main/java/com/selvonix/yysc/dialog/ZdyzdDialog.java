/*
 * Lets the user toggle a list of ZdyzdData entries in a five-column grid and saves the result as
 * JSON under a preference key the caller chooses. The caller must use showDialog, whose show()
 * call runs onCreate so that views are bound and mList and the adapter exist before the list is
 * refilled. Tapping an item flips its isChoice flag, and reset turns every flag back on. Save
 * writes the list, closes the dialog, then fires OnInitZDYZD so the caller can reload from
 * preferences.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvonix.yysc.MyApplication;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SellerZDYZDAdapter;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;

import java.util.ArrayList;
import java.util.List;

public class ZdyzdDialog extends BaseDialog {

    private List<ZdyzdData> mList;//自定义字段数据
    private SellerZDYZDAdapter mAdapter;//自定义字段适配器

    RecyclerView dialog_seller_zdyzd_recyclerview;

    /**
     * Set by showDialog, then used by save both as the storage key and to decide whether the last
     * item is dropped.
     */
    private String mSharePreferenceKey = "";//SP缓存key
    private Context context;
    public ZdyzdDialog(Context context) {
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

    private void initView(){
        mList = new ArrayList<>();
        mAdapter = new SellerZDYZDAdapter(mList);
        dialog_seller_zdyzd_recyclerview.setLayoutManager(new GridLayoutManager(context,5));
        dialog_seller_zdyzd_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mList, the list the adapter was built from; the flip changes
                // the caller's own ZdyzdData object, because showDialog copies only references, so
                // it sticks even if the dialog is closed without saving.
                ZdyzdData data = mList.get(position);
                data.isChoice = !data.isChoice;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void myClick(View view){
        switch (view.getId()) {
            case R.id.dialog_seller_zdyzd_close:
                dismiss();
                break;
            case R.id.dialog_seller_zdyzd_reset:
                // Reset turns every flag on rather than restoring the state the list was shown
                // with.
                for(ZdyzdData item:mList){
                    item.isChoice = true;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.dialog_seller_zdyzd_save:{
                // The copy lets the last entry be left out of what is saved while the grid keeps
                // showing it.
                List<ZdyzdData> list = new ArrayList<>();
                list.addAll(mList);
                if(mSharePreferenceKey.equals(MyApplication.ZDYZD_DBXSMX)){
                    //该类型不保存最后一项
                    list.remove(list.size()-1);
                }
                // Written before dismiss and before the callback, so a listener that reads this
                // key already sees the new selection.
                AppSharePreferenceMgr.put(context,mSharePreferenceKey, MySingleCase.getGson().toJson(list));
                dismiss();
                if(onInitZDYZD!=null){
                    onInitZDYZD.onClick();
                }
                break;
            }
        }
    }

    /**
     * 展示dialog
     * @param sharePreferenceKey
     * @param list
     */
    public void showDialog(String sharePreferenceKey,List<ZdyzdData> list){
        show();
        // Refilled in place rather than replaced, so mList stays the instance handed to the
        // adapter in initView.
        this.mSharePreferenceKey = sharePreferenceKey;
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Optional; save skips the callback when this is null.
     */
    private OnInitZDYZD onInitZDYZD;
    public interface OnInitZDYZD{
        void onClick();
    }
    public void setOnInitZDYZD(OnInitZDYZD onInitZDYZD) {
        this.onInitZDYZD = onInitZDYZD;
    }
}
