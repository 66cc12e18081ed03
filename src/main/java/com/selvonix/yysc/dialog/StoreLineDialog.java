/*
 * Presents a pickable list of lines in a dialog, with a side index for jumping to entries by
 * heading. showDialog calls show(), which runs onCreate to set up the adapter, and then fetches
 * the lines waiting to be sorted. Each response rebuilds mList with an "all lines" entry first and
 * then resets the index bar from that same list. Picking an item reports it, its position and the
 * whole list to the registered OnItemClick and closes the dialog.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.StoreLineAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.StoreLineListBean;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * <p>线路选择
 */
public class StoreLineDialog extends BaseDialog {

    TextView dialog_title;
    RecyclerView dialog_recyclerview;
    NumberIndex2 dialog_numberindex;

    private Context mContext;
    private StoreLineAdapter mAdapter;
    private List<StoreLineListBean.StoreLineData> mList;

    public StoreLineDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_line);
        ButterKnife.bind(this);
        showCenter();

        mList = new ArrayList<>();
        mAdapter = new StoreLineAdapter(mList);
        dialog_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(mContext));
        dialog_recyclerview.setAdapter(mAdapter);
        // The empty_msg layout is shown whenever mList has no items, for example before the first
        // response arrives.
        mAdapter.setEmptyView(R.layout.empty_msg);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(onItemClick != null){
                    onItemClick.OnItemClickListener(mList.get(position),position,mList);
                }
                // The dialog closes after any item tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void myClick(View v) {
        switch (v.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    public void showDialog() {
        show();
        getWaitSortList();
    }

    /**
     * 获取待归类线路列表
     */
    private void getWaitSortList() {
        MyOkGo.post(null, Api.storeLine_getWaitSortList, mContext, new JsonCallback<StoreLineListBean>(mContext, true, StoreLineListBean.class) {
            @Override
            public void onJsonSuccess(StoreLineListBean bean, Response response) {
                List<StoreLineListBean.StoreLineData> qlist = bean.data;
                mList.clear();
                // The "all lines" entry is put first on every refresh, so after a response mList
                // always has at least one item and server entries start at position 1.
                StoreLineListBean.StoreLineData qb = getQbStoreLineData();
                mList.add(qb);
                if (qlist != null ) {
                    mList.addAll(qlist);
                }
                mAdapter.notifyDataSetChanged();
                setNumberIndexData(mList);
            }
        });
    }

    private void setNumberIndexData(List<StoreLineListBean.StoreLineData> slist){
        if(slist != null && slist.size() > 0){
            // Headings are collected in list order, skipping nulls and repeats; for entries with
            // heads A, A, B and null, the index shows A and B.
            List<String> heads = slist.stream().filter(t -> t.lineNameHead != null)
                    .map(t -> t.lineNameHead)
                    .distinct()
                    .collect(Collectors.toList());
            String[] nums = new String[heads.size()];
            nums = heads.toArray(nums);
            dialog_numberindex.setNums(nums);
            // The listener holds slist, which is mList itself, so it searches whatever the last
            // response left in the list.
            dialog_numberindex.setOnNumberClickListener(new NumberIndex2.OnNumberClickListener() {
                @Override
                public void click(String n) {
                    if(slist != null && slist.size() > 0){
                        for(int i=0;i<slist.size();i++){
                            StoreLineListBean.StoreLineData bean = slist.get(i);
                            if(bean.lineNameHead != null && bean.lineNameHead.equals(n)){
                                // Scrolls to the first entry with the tapped heading; if the "all
                                // lines" entry has no heading and the list is [all lines, A1, A2,
                                // B1], tapping B scrolls to position 3.
                                dialog_recyclerview.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                }
            });
        }else {
            dialog_numberindex.setNums(new String[0]);
        }
    }

    /**
     * Builds the leading entry with id -1 and a fixed all-lines name; no lineNameHead is assigned
     * here.
     */
    public StoreLineListBean.StoreLineData getQbStoreLineData() {
        StoreLineListBean.StoreLineData qb = new StoreLineListBean.StoreLineData();
        qb.id = -1L;
        qb.lineName = "全部线路";
        return qb;
    }

    /**
     * Receives the picked item, its index in mList and mList itself; it may be null, in which case
     * taps only close the dialog.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void OnItemClickListener(StoreLineListBean.StoreLineData info, int position, List<StoreLineListBean.StoreLineData> sid);
    }

    public void setOnItemClick(OnItemClick l) {
        this.onItemClick = l;
    }

}
