/*
 * Shows a sorter's buyers filtered by store line, sorting state and a name search, and passes the
 * chosen buyer to an FJYMJFJLayout for its orders. initDataView registers for events and builds
 * the two-column list and the line-picker dialog; doBusiness uses the adapter created there, wires
 * item clicks and the search box, and loads the first list with state 1. Every filter change
 * (state tab, line pick, typed text, sort-success event) goes through getDFJBuyerList, which
 * rebuilds buyerList in place, the letter index and the selected buyer. The fields buyerList,
 * fjState, choiceStoreLineData and choiceBuyer are shared by all these callbacks.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.FJYMJFJBuyerAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.DFJBuyerReturnListBean;
import com.selvonix.yysc.bean.StoreLineListBean;
import com.selvonix.yysc.dialog.StoreLineDialog;
import com.selvonix.yysc.eventbus.BlueToothWeightEvent;
import com.selvonix.yysc.eventbus.FJSuccessEvent;
import com.selvonix.yysc.view.FJYMJFJLayout;
import com.selvonix.yysc.view.GridLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 分拣员按买家分拣
 */
public class FJYMJFJFragment extends BaseFragment {

    TextView fjy_mjfj_line_tv;

    ClearEditText fjy_mjfj_buyer_search;

    TextView fjy_mjfj_qb;

    TextView fjy_mjfj_dfj;

    TextView fjy_mjfj_yfj;

    TextView fjy_mjfj_yqh;


    RecyclerView fjy_mjfj_buyer_recyclerview;

    NumberIndex fjy_mjfj_buyer_numberindex;

    FJYMJFJLayout fjy_mjfj_layout;


    /**
     * Built on buyerList itself, so the list is always refilled in place and never reassigned, or
     * the adapter would keep showing the old contents.
     */
    private FJYMJFJBuyerAdapter buyerAdapter;

    /**
     * Sent to the server as the fjState filter and also passed to the layout together with the
     * chosen buyer.
     */
    private int fjState = 0;//分拣状态（0 全部    1 待分拣   2 已分拣   3 已取货）

    /**
     * Its id is sent as storeLineId, and its lineName is shown in fjy_mjfj_line_tv.
     */
    private StoreLineListBean.StoreLineData choiceStoreLineData;

    private List<DFJBuyerReturnListBean.DFJBuyerReturnData> buyerList;

    /**
     * Null while no buyer is selected; after each reload it is swapped for the matching object in
     * the new list, so the isChoice flag sits on an item the adapter actually shows.
     */
    private DFJBuyerReturnListBean.DFJBuyerReturnData choiceBuyer = null;

    private StoreLineDialog storeLineDialog;

    @Override
    public int bindContentView() {
        return R.layout.fragment_fjy_mjfj;
    }


    @Override
    public void initData() {

    }


    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // on the main thread.
        EventBus.getDefault().register(this);
        buyerList = new ArrayList<>();
        buyerAdapter = new FJYMJFJBuyerAdapter(buyerList);
        fjy_mjfj_buyer_recyclerview.setLayoutManager(new GridLayoutManagerWithScrollTop(getActivity(), 2));
        fjy_mjfj_buyer_recyclerview.setAdapter(buyerAdapter);
        buyerAdapter.setEmptyView(R.layout.empty_msg);

        storeLineDialog = new StoreLineDialog(getActivity());
        // Seeds the line filter from the dialog before the user picks one, so the first request
        // already has a storeLineId and the label has text.
        choiceStoreLineData = storeLineDialog.getQbStoreLineData();
        fjy_mjfj_line_tv.setText(choiceStoreLineData.lineName);
        // Choosing a line updates the label and reloads the buyers with the current state and
        // search text.
        storeLineDialog.setOnItemClick(new StoreLineDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(StoreLineListBean.StoreLineData item, int type, List<StoreLineListBean.StoreLineData> lineList) {
                choiceStoreLineData = item;
                fjy_mjfj_line_tv.setText(choiceStoreLineData.lineName);
                getDFJBuyerList();
            }
        });
    }

    @Override
    public void doBusiness() {
        buyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选中买家
                for (DFJBuyerReturnListBean.DFJBuyerReturnData buyer : buyerList) {
                    buyer.isChoice = false;
                }

                // The adapter position is used directly as an index into buyerList, the list the
                // adapter was built on.
                choiceBuyer = buyerList.get(position);
                choiceBuyer.isChoice = true;
                buyerAdapter.notifyDataSetChanged();

                fjy_mjfj_layout.setOrderCarList(choiceBuyer, fjState, choiceStoreLineData);

            }
        });
        fjy_mjfj_buyer_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including clearing the box, so each keystroke sends
                // a new request with the full current text.
                getDFJBuyerList();
            }
        });
        // The first load uses state 1 and highlights its tab.
        choiceDfj();
    }

    /**
     * Dispatches on the clicked view's id; an id not listed here does nothing.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.fjy_mjfj_qb:
                choiceQb();
                break;
            case R.id.fjy_mjfj_dfj:
                choiceDfj();
                break;
            case R.id.fjy_mjfj_yfj:
                choiceYfj();
                break;
            case R.id.fjy_mjfj_yqh:
                choiceYqh();
                break;
            case R.id.fjy_mjfj_line_layout:
                storeLineDialog.showDialog();
                break;
        }
    }


    /**
     * 获取待分拣买家列表
     */
    private void getDFJBuyerList() {
        // The request body is this map as JSON: buyerName is the raw search text (empty when
        // nothing is typed), plus fjState and storeLineId.
        Map<String, Object> map = new HashMap<>();
        map.put("buyerName", fjy_mjfj_buyer_search.getText().toString());
        map.put("fjState", fjState);
        map.put("storeLineId", choiceStoreLineData.id);
        MyOkGo.post(MySingleCase.getGson().toJson(map), Api.ORDERCARFJ_getDFJBuyerList, true, getActivity(), new JsonCallback<DFJBuyerReturnListBean>(getActivity(), true, DFJBuyerReturnListBean.class) {
            @Override
            public void onJsonSuccess(DFJBuyerReturnListBean obj, Response response) {
                // Cleared before the data check, so an empty or null reply leaves the list empty.
                buyerList.clear();
                if (obj.data != null && obj.data.size() > 0) {
                    buyerList.addAll(obj.data);

                    // One index entry per distinct buyerNameHead, in order of first appearance:
                    // heads A, A, B, A give the index A, B.
                    List<String> indexStr = buyerList.stream()
                            .map(b -> b.buyerNameHead)
                            .distinct().collect(Collectors.toList());

                    fjy_mjfj_buyer_numberindex.setNums(indexStr.toArray(new String[indexStr.size()]));
                    // Clicking an index entry scrolls to the first buyer whose head matches, for
                    // example heads A, A, B with B clicked scroll to position 2.
                    fjy_mjfj_buyer_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String str) {
                            if (buyerList.size() > 0) {
                                for (int i = 0; i < buyerList.size(); i++) {
                                    if (buyerList.get(i).buyerNameHead
                                            .equals(str)) {
                                        fjy_mjfj_buyer_recyclerview.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // With no data the index is emptied, and the listener kept from an earlier
                    // load finds buyerList empty at its size check, so it does nothing.
                    fjy_mjfj_buyer_numberindex.setNums(new String[]{});
                }
                buyerAdapter.notifyDataSetChanged();
                // A previous selection is kept only if a buyer with the same buyerId is still in
                // the new list; otherwise the layout is given null.
                if (choiceBuyer != null) {
                    boolean isFind = false;
                    if (buyerList.size() > 0) {
                        for (DFJBuyerReturnListBean.DFJBuyerReturnData buyer : buyerList) {
                            // The loop does not break, so if two entries share a buyerId the later
                            // one becomes choiceBuyer.
                            if (buyer.buyerId.equals(choiceBuyer.buyerId)) {
                                isFind = true;
                                choiceBuyer = buyer;
                                choiceBuyer.isChoice = true;
                            }
                        }
                    }
                    if (isFind) {
                        fjy_mjfj_layout.setOrderCarList(choiceBuyer, fjState, choiceStoreLineData);
                    } else {
                        choiceBuyer = null;
                        fjy_mjfj_layout.setOrderCarList(choiceBuyer, fjState, choiceStoreLineData);
                    }
                } else {
                    choiceBuyer = null;
                    fjy_mjfj_layout.setOrderCarList(choiceBuyer, fjState, choiceStoreLineData);
                }
            }
        });
    }


    /**
     * 分拣完成 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FJSuccessEvent event) {
        getDFJBuyerList();
    }

    /**
     * 接收蓝牙秤重
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlueToothWeightEvent blueToothWeightEvent) {
        // Passes the scale reading to the layout as received.
        fjy_mjfj_layout.setBlueToothWeightEvent(blueToothWeightEvent);
    }

    /**
     * Each tab method grays all four tabs, highlights its own, and sets fjState before
     * getDFJBuyerList reads it for the request.
     */
    private void choiceQb() {
        initChoice();
        fjy_mjfj_qb.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 0;
        getDFJBuyerList();
    }

    private void choiceDfj() {
        initChoice();
        fjy_mjfj_dfj.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 1;
        getDFJBuyerList();
    }

    private void choiceYfj() {
        initChoice();
        fjy_mjfj_yfj.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 2;
        getDFJBuyerList();
    }

    private void choiceYqh() {
        initChoice();
        fjy_mjfj_yqh.setTextColor(getResources().getColor(R.color.bg_1));
        fjState = 3;
        getDFJBuyerList();
    }

    /**
     * Resets all four state tabs to the gray color before one is highlighted again.
     */
    private void initChoice() {
        fjy_mjfj_qb.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_mjfj_dfj.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_mjfj_yfj.setTextColor(getResources().getColor(R.color.text_gray));
        fjy_mjfj_yqh.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep this fragment as a subscriber after it is destroyed and
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
    }
}
