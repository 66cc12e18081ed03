/*
 * Dialog that displays a caller-supplied list of repayment records in the same layout SJZXDialog
 * uses, with a fixed title. Each record's toggle view flips that record's isShowOrder flag and
 * redraws the list. showDialog replaces the rows on each opening, and myClick closes the dialog.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.RepayRecordAdapter;
import com.selvonix.yysc.bean.RepayData;

import java.util.ArrayList;
import java.util.List;

public class SJZXHKJLDialog extends BaseDialog {
    TextView dialog_sjzx_record_title;

    RecyclerView dialog_sjzx_record_recyclerview;
    private List<RepayData> repayDataList;
    private RepayRecordAdapter repayRecordAdapter;

    private Context mContext;

    public SJZXHKJLDialog(Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sjzx_record);
        ButterKnife.bind(this);
        dialog_sjzx_record_title.setText("当班还款");

        repayDataList = new ArrayList();
        repayRecordAdapter = new RepayRecordAdapter(repayDataList,mContext);
        dialog_sjzx_record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_sjzx_record_recyclerview.setAdapter(repayRecordAdapter);
        repayRecordAdapter.setEmptyView(R.layout.empty_msg);
        // Child clicks are reported only for ids registered here, so the toggle id must be added
        // for the listener below to fire.
        repayRecordAdapter.addChildClickViewIds(R.id.item_repay_record_zhankai);
        repayRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_repay_record_zhankai) {
                    // The flag is stored on the RepayData item, so the expanded state is kept per
                    // record until showDialog replaces the rows.
                    repayDataList.get(position).isShowOrder = !repayDataList.get(position).isShowOrder;
                    repayRecordAdapter.notifyDataSetChanged();
                }
            }
        });
        repayRecordAdapter.setOnListener(new RepayRecordAdapter.OnListener() {
            @Override
            public void onRevokeRepay() {

            }
        });
        showCenter();
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sjzx_record_close:
                this.dismiss();
                break;
        }
    }

    public void showDialog(List<RepayData> repayDataList) {
        // show() comes first so that the first opening runs onCreate, which creates repayDataList
        // before it is cleared; the parameter shadows the field, which is why the field is reached
        // through this.
        this.show();
        this.repayDataList.clear();
        if (repayDataList != null) {
            this.repayDataList.addAll(repayDataList);
        }
        repayRecordAdapter.notifyDataSetChanged();
        dialog_sjzx_record_recyclerview.scrollToPosition(0);
    }

}
