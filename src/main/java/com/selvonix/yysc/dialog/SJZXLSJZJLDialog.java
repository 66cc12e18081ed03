/*
 * Shows a centred, paged list of one user's history records and hands a tapped record to a
 * caller-supplied listener. The caller sets the listener, then calls showDialog with the user,
 * which stores the user, sets the title and starts a refresh. The refresh layout turns that into
 * getData for page 1. Pulling up for more calls getData with the current page. Each non-empty
 * response appends rows to mList, which the adapter shares, and advances page.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SJZXLSJZJLAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SJZXLSJZJLDialog extends BaseDialog {

    TextView dialog_sjzx_lsjzjl_title;

    SmartRefreshLayout dialog_sjzx_lsjzjl_refreshlayout;

    RecyclerView dialog_sjzx_lsjzjl_recyclerview;

    /**
     * Backs the adapter directly, so item positions in click callbacks index into this list.
     */
    private List<AccountBookListBean.AccountBookData> mList;
    private SJZXLSJZJLAdapter mAdapter;
    /**
     * Next page to request; reset to 1 on refresh and advanced only after a non-empty response.
     */
    private int page = 1;
    private Context mContext;

    private UserBean.UserData mChoiceUser;

    private OnClickListener onClickListener;

    public SJZXLSJZJLDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_sjzx_lsjzjl);
        ButterKnife.bind(this);

        mList = new ArrayList<>();
        mAdapter = new SJZXLSJZJLAdapter(mList);
        dialog_sjzx_lsjzjl_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_sjzx_lsjzjl_recyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_msg);

        dialog_sjzx_lsjzjl_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page so that getData replaces the list; load
                // more keeps the page left by the last non-empty fetch.
                page = 1;
                getData();
            }
        });

        mAdapter.addChildClickViewIds(R.id.item_sjzx_lsjzjl_cz);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener gets the record at the tapped position; the dialog is dismissed
                // after any child click, even when no listener is set.
                if (view.getId() == R.id.item_sjzx_lsjzjl_cz) {
                    if (onClickListener != null) {
                        onClickListener.seeHisData(mList.get(position));
                    }
                }

                dismiss();
            }
        });

        showCenter();
    }

    public void showDialog(UserBean.UserData userData) {
        // show() comes first because the first show runs onCreate, which binds the views used
        // below; userData must be non-null since its username and id are read here and in getData.
        show();

        mChoiceUser = userData;
        dialog_sjzx_lsjzjl_title.setText(mChoiceUser.username + "的历史交帐记录");

        // autoRefresh goes through onRefresh, so page is reset to 1 before the request.
        dialog_sjzx_lsjzjl_refreshlayout.autoRefresh();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        // A null id leaves classUserId out of the request instead of unboxing null.
        if (mChoiceUser.id != null) {
            params.put("classUserId", mChoiceUser.id.longValue());
        }
        params.put("page", page);

        MyOkGo.post(params, Api.ACCOUNTBOOK_GETHISTORYLIST, mContext, new JsonCallback<AccountBookListBean>(mContext, false, AccountBookListBean.class) {
            @Override
            public void onJsonSuccess(AccountBookListBean data, Response response) {
                // Example: page 1 returns 10 rows, so the list is replaced with them and page
                // becomes 2. A later load more that returns none shows a toast and leaves page at
                // 2, so the next pull asks for page 2 again. An empty page 1 empties the list so
                // the empty view shows.
                if (data.data != null && data.data.size() > 0) {
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(data.data);
                    mAdapter.notifyDataSetChanged();

                    page++;
                } else {
                    if (page == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "没有数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog_sjzx_lsjzjl_refreshlayout.finishRefresh();
                dialog_sjzx_lsjzjl_refreshlayout.finishLoadMore();
            }
        });
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void seeHisData(AccountBookListBean.AccountBookData accountBookData);
    }
}
