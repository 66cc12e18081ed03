/*
 * Shows one paged list of buyers filtered by buyerType, with totals above it and a first-letter
 * index beside it. autoRefresh in doBusiness starts the flow: onRefresh resets query.page to 1 and
 * calls getSum and getList, which post the shared query and fill the labels and buyerList.
 * Load-more calls getList alone, with the page already advanced. Tapping a row opens
 * BuyerDetailFragment over the list; long-pressing opens AddBuyerDialog, and a save, delete or
 * restore there reloads every BuyZXMJListFragment in the same fragment manager. initDataView must
 * run before doBusiness, because the listeners use the query, adapter and dialog it creates.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyZXMJListAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.SumByBuyerResultBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.bean.UserListByBuyerResultBean;
import com.selvonix.yysc.dialog.AddBuyerDialog;
import com.selvonix.yysc.dto.SumByBuyerQuery;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家列表（全部 1 / 赊欠 2 / 移除 3）：分页买家、合计，点击进入买家详情，长按编辑。
 */
public class BuyZXMJListFragment extends BaseFragment {

    /**
     * Argument key for the buyer type. A missing key and a missing bundle both give 1.
     */
    public static String buyerTypeStr = "buyerType";

    /**
     * BuyZXMJListFragment$$ViewBinder assigns these fields directly, so they must not be private.
     */
    TextView mjlist_buyernum;
    TextView mjlist_ordernum;
    TextView mjlist_ordermoney;
    EditText mjlist_search;
    SmartRefreshLayout mjlist_refreshlayout;
    RecyclerView mjlist_recyclerview;
    NumberIndex mjlist_numberindex;

    private int buyerType;
    /**
     * The totals request and the list request both serialize this one object, so they always send
     * the same page, type and name filter.
     */
    private SumByBuyerQuery query;
    /**
     * The adapter is handed this same list instance, so each clear or addAll here changes what it
     * shows once notifyDataSetChanged runs.
     */
    private List<UserBean.UserData> buyerList;
    private BuyZXMJListAdapter buyZXMJListAdapter;
    private AddBuyerDialog addBuyerDialog;

    @Override
    public int bindContentView() {
        return R.layout.fragment_buyzx_mjlist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle bundle) {
        buyerType = bundle == null ? 1 : bundle.getInt(buyerTypeStr, 1);
        query = new SumByBuyerQuery();
        query.page = 1;
        query.buyerType = buyerType;

        buyerList = new ArrayList<>();
        buyZXMJListAdapter = new BuyZXMJListAdapter(buyerList);
        mjlist_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjlist_recyclerview.setAdapter(buyZXMJListAdapter);
        // The empty_msg layout appears whenever buyerList is empty, including after a first-page
        // reply that has no rows.
        buyZXMJListAdapter.setEmptyView(R.layout.empty_msg);
        addBuyerDialog = new AddBuyerDialog(getActivity());
    }

    @Override
    public void doBusiness() {
        buyZXMJListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showBuyerDetail(buyerList.get(position));
            }
        });
        buyZXMJListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                addBuyerDialog.showDialog(buyerList.get(position));
                return true;
            }
        });
        addBuyerDialog.setOnEventListener(new AddBuyerDialog.OnEventListener() {
            @Override
            public void saveOrUpdateSuccessListener(UserBean.UserData userData) {
                refreshBuyerLists();
            }

            @Override
            public void deleteOrRestoreSuccessListener(UserBean.UserData userData) {
                refreshBuyerLists();
            }
        });
        mjlist_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
            @Override
            public void click(String s) {
                // Only loaded pages can be scrolled to.
                for (int i = 0; i < buyerList.size(); i++) {
                    // Searches for the first loaded buyer whose usernameHead equals the tapped
                    // label. If none matches, the list does not move.
                    if (s.equals(buyerList.get(i).usernameHead)) {
                        mjlist_recyclerview.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });
        mjlist_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The last non-empty reply already advanced query.page, so this call fetches the
                // following page.
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page must be reset before getList is called, so that the reply clears the old
                // rows and rebuilds the letter index.
                query.page = 1;
                getSum();
                getList();
            }
        });
        // Goes through the layout's onRefresh, so the first load also shows the refresh header.
        mjlist_refreshlayout.autoRefresh();
    }

    /**
     * A buyer edited here may move between the 全部/赊欠/移除 pages, so every buyer list reloads.
     */
    private void refreshBuyerLists() {
        // getFragments includes this fragment, so it reloads too. Each list reloads through its
        // own autoRefresh and so restarts at page 1.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof BuyZXMJListFragment) {
                ((BuyZXMJListFragment) fragment).mjlist_refreshlayout.autoRefresh();
            }
        }
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.mjlist_search_btn:
                String name = mjlist_search.getText().toString().trim();
                // A blank search sets the filter to null, and Gson leaves null fields out of the
                // JSON by default, so the request carries no name. The refresh then applies the
                // filter to both the totals and the list.
                query.buyerUserName = TextUtils.isEmpty(name) ? null : name;
                mjlist_refreshlayout.autoRefresh();
                break;
        }
    }

    /**
     * 买家详情放在外层容器里，关闭时由它自己移除。
     */
    private void showBuyerDetail(UserBean.UserData buyer) {
        BuyerDetailFragment buyerDetailFragment = new BuyerDetailFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires UserData to be Serializable. buyerType 2 selects tab 0, while 1
        // and 3 select tab 1.
        bundle.putSerializable(BuyerDetailFragment.buyerDataStr, buyer);
        // Tab 0 is the credit orders, tab 1 all orders.
        bundle.putInt(BuyerDetailFragment.tabPositionStr, buyerType == 2 ? 0 : 1);
        buyerDetailFragment.setArguments(bundle);
        // Uses the activity's fragment manager and add rather than replace, so this list stays
        // underneath the detail. Nothing is put on the back stack.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.buyzx_main_fragment, buyerDetailFragment);
        transaction.commit();
    }

    private void getSum() {
        // Posts the whole query as JSON, page included, to the per-buyer totals endpoint.
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.ORDER_getSumByBuyer, true, getActivity(), new JsonCallback<SumByBuyerResultBean>(getActivity(), false, SumByBuyerResultBean.class) {
            @Override
            public void onJsonSuccess(SumByBuyerResultBean bean, Response<SumByBuyerResultBean> response) {
                // With no data, the three labels keep their previous text.
                if (bean.data == null) return;
                mjlist_buyernum.setText("买家：" + bean.data.buyerNumSum + "人");
                mjlist_ordernum.setText("订单：" + bean.data.orderNumSum + "单");
                mjlist_ordermoney.setText("金额：" + MyJiSuan.doubleTrans(bean.data.orderMoneyActualSum) + "元");
            }
        });
    }

    /**
     * page is the next page to request and advances only when rows arrive.
     */
    private void getList() {
        MyOkGo.post(MySingleCase.getGson().toJson(query), Api.ORDER_getUserListByBuyer, true, getActivity(), new JsonCallback<UserListByBuyerResultBean>(getActivity(), false, UserListByBuyerResultBean.class) {
            @Override
            public void onJsonSuccess(UserListByBuyerResultBean bean, Response<UserListByBuyerResultBean> response) {
                List<UserBean.UserData> tList = bean.data == null ? null : bean.data.buyerList;
                // Only a first-page reply rebuilds the list and the letter index; replies for
                // later pages only append.
                if (query.page == 1) {
                    buyerList.clear();
                    List<String> heads = bean.data == null ? null : bean.data.buyerUsernameHeadList;
                    // Null heads produce an empty index rather than a null array.
                    mjlist_numberindex.setNums(heads == null ? new String[]{} : heads.toArray(new String[0]));
                }
                if (tList != null && tList.size() > 0) {
                    buyerList.addAll(tList);
                    // For example, a refresh that returns rows moves page from 1 to 2. A later
                    // load-more that returns nothing shows the toast and leaves page at 2, so the
                    // next pull asks for page 2 again.
                    query.page++;
                } else if (query.page > 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                // Runs on every reply, even an empty one, so a cleared first page shows the empty
                // view.
                buyZXMJListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both animations are stopped because this callback serves refresh and load-more
                // alike and does not know which one started it.
                mjlist_refreshlayout.finishRefresh();
                mjlist_refreshlayout.finishLoadMore();
            }
        });
    }
}
