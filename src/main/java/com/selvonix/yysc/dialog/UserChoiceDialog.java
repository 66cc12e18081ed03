/*
 * Shows a centred dialog that lets the user pick one user from a list, or an 'all' entry, and
 * passes the choice to an OnItemClick callback before closing. onCreate builds the views, the
 * 'all' entry and an adapter over mList. showDialog then refills mList and rebuilds a side index
 * from each user's head letter. Clicking a letter in that index scrolls the list to the first
 * matching user. showDialog calls show() first, so onCreate has already run before the views and
 * mList are touched.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.UserChoiceAdapter;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class UserChoiceDialog extends BaseDialog {
    TextView dialog_title;
    TextView dialog_user_choice_all;
    RecyclerView dialog_user_choice_recyclerview;
    NumberIndex2 dialog_user_choice_numberindex;

    private Context mContext;

    private OnItemClick onItemClick;
    private List<UserBean.UserData> mList = null;
    private UserChoiceAdapter mAdapter = null;

    public UserChoiceDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_choice);
        ButterKnife.bind(this);
        showCenter();
        // allUserData is a made-up entry whose username is the 'all' label shown on the row. It
        // goes to the callback unchanged when that row is tapped.
        allUserData = new UserBean.UserData("全部");
        dialog_user_choice_all.setText(allUserData.username);
        mList = new ArrayList<>();
        mAdapter = new UserChoiceAdapter(mList);
        dialog_user_choice_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(mContext));
        dialog_user_choice_recyclerview.setAdapter(mAdapter);
        // The adapter shows the empty_msg layout while the list has no users.
        mAdapter.setEmptyView(R.layout.empty_msg);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The callback is optional; without one, a tap only closes the dialog.
                if (onItemClick != null) {
                    onItemClick.OnItemClickListener(mList.get(i));
                }
                dismiss();
            }
        });
    }

    private UserBean.UserData allUserData = null;

    /**
     * Handles the two clicks wired by the view binder. The 'all' row reports allUserData and then
     * closes; the close button just closes. Any other id is ignored.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_user_choice_all:
                if (onItemClick != null) {
                    onItemClick.OnItemClickListener(allUserData);
                }
                dismiss();
                break;
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    public void showDialog(String title, List<UserBean.UserData> list) {
        show();
        dialog_title.setText(title);
        mList.clear();
        // A null list throws here; an empty one leaves the index blank. The adapter is
        // notified once the list is refilled.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setNumberIndexData();
    }

    /**
     * Fills in any missing usernameHead from the pinyin initial of the username, then gives the
     * distinct heads to the index. A head that is already set is kept as it is. For example, heads
     * A, B, A, C give the index A, B, C, and clicking B scrolls to the second user.
     */
    private void setNumberIndexData() {
        if (mList != null && mList.size() > 0) {
            for (UserBean.UserData userData : mList
            ) {
                if (TextUtils.isEmpty(userData.usernameHead)) {
                    userData.usernameHead = ChineseCharToEn.getPinYinHeadChar(userData.username);
                }
            }
            // distinct keeps the first occurrence of each head in list order, and the result is
            // not sorted, so the index order follows mList.
            List<String> strings = mList.stream().map(userData -> userData.usernameHead).distinct().collect(Collectors.toList());
            dialog_user_choice_numberindex.setNums(strings.toArray(new String[strings.size()]));
            dialog_user_choice_numberindex.setOnNumberClickListener(new NumberIndex2.OnNumberClickListener() {
                @Override
                public void click(String num) {
                    // Scrolls to the first user whose head equals the clicked label; a label with
                    // no match does nothing.
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).usernameHead.equals(num)) {
                                dialog_user_choice_recyclerview.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                }
            });
        } else {
            // With no users the index is emptied, so letters from an earlier call do not remain.
            dialog_user_choice_numberindex.setNums(new String[0]);
        }
    }

    /**
     * A later call replaces the earlier listener; null is allowed.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void OnItemClickListener(UserBean.UserData userData);
    }
}
