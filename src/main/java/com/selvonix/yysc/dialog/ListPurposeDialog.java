/*
 * A dialog that shows a list of strings supplied by the caller, with a letter index beside it, and
 * hands the tapped entry to an OnItemClick listener before closing. showDialog rebuilds mList from
 * the strings, computes each entry's initial and refreshes the index and the adapter. Tapping a
 * letter scrolls to the first entry with that initial instead of filtering the list. No data is
 * fetched from the server.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ListAdapter;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListPurposeDialog extends BaseDialog {

    TextView dialog_list_title;
    RecyclerView dialog_list_recyclerview;
    NumberIndex dialog_list_numberindex;

    private Context mContext;
    private List<ListData> mList = null;
    private ListAdapter mAdapter = null;

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void OnItemClickListener(ListData listData);
    }

    public ListPurposeDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_list_purpose);
        ButterKnife.bind(this);
        // The list and adapter are created here, which is why showDialog must call show() before
        // it touches mList.
        mList = new ArrayList<>();
        mAdapter = new ListAdapter(mList);
        dialog_list_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_list_recyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_msg);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onItemClick != null) {
                    // position indexes mList, the same list the adapter was built on.
                    onItemClick.OnItemClickListener(mList.get(position));
                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_list_close:
                dismiss();
                break;
        }
    }

    /**
     * show() runs first so that onCreate has created mList and the adapter. A null or empty ss
     * leaves the list and the index empty and shows the empty view.
     */
    public void showDialog(String title, List<String> ss) {
        show();
        dialog_list_title.setText(title);
        mList.clear();
        if (ss != null && ss.size() > 0) {
            for (String purpose : ss) {
                mList.add(new ListData(purpose));
            }
        }
        setNumberIndexData();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 数字下标设置
     */
    private void setNumberIndexData() {
        if (mList != null && mList.size() > 0) {
            for (ListData listData : mList) {
                // Every entry's initial is recomputed from its content, replacing any value it had
                // before.
                listData.headChar = ChineseCharToEn.getPinYinHeadChar(listData.content);
            }
            // distinct keeps the first-seen order of initials, so the index follows list order and
            // is not sorted.
            List<String> list = mList.stream().map(listData -> listData.headChar).distinct().collect(Collectors.toList());
            dialog_list_numberindex.setNums(list.toArray(new String[list.size()]));
            dialog_list_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                @Override
                public void click(String text) {
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // Scrolls to the first row whose initial matches the tapped letter; a
                            // letter with no match leaves the scroll position unchanged.
                            if (mList.get(i).headChar.equals(text)) {
                                dialog_list_recyclerview.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                }
            });
        } else {
            dialog_list_numberindex.setNums(new String[0]);
        }
    }

    /**
     * The listener is read at tap time, so it can be set at any point before a row is tapped.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
