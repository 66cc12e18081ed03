/*
 * Lists sellers and the product batches that match a set of filters, all held in one shared
 * QueryBatchNoDTO. initDataView builds the lists, adapters, spinners and time pickers and
 * registers with EventBus; doBusiness then loads sellers and attaches the listeners, so
 * initDataView must run first. Every filter change (seller row, spinners, tab, start or end time)
 * writes into the DTO and calls autoRefresh. The refresh handler resets page to 1 and posts the
 * DTO as JSON through getBatchNoList, while load more posts the next page. onShow reloads the
 * spinner options, and two EventBus events also trigger a batch refresh.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinnerAdapter;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.MJZXAdapter;
import com.selvonix.yysc.adapter.MJZXPCAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.BuyZXBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.SellerBatchNoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.AddSellerDialog;
import com.selvonix.yysc.dialog.SellerZDYZDDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.dto.QueryBatchNoDTO;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.PingDan2Event;
import com.selvonix.yysc.eventbus.ReshelfEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.NumberIndex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 卖家在线
 */
public class SellZXFragment extends BaseFragment {


    MClearEditText mjzx_hzmc;//搜索关键字

    TextView mjzx_qbmj;//全部卖家
    TextView mjzx_zsmj;//最适卖家

    RecyclerView mjzx_recyclerview;//卖家recyclerview
    NumberIndex mjzx_numberindex;

    EasyIndicator mjzx_indicator;

    MaterialSpinner mjzx_spinner;//大客优果

    MaterialSpinner banci_spinner;//班次

    TextView mjzx_dingdan_starttime;
    TextView mjzx_dingdan_endtime;


    ImageView mjzx_dingdan_starttime_clear;
    ImageView mjzx_dingdan_endtime_clear;
    //时间选择器
    private TimePickerView startTimePickerView;
    private TimePickerView endTimePickerView;


    SmartRefreshLayout mjzx_pc_refreshlayout;

    RecyclerView mjzx_pc_recyclerview;

    /**
     * Backs mjzx_spinner. Index 0 is always the 全部 entry added before any server data, so spinner
     * positions map straight onto this list.
     */
    private List<UserBean.UserData> dkygList;
    private MaterialSpinnerAdapter dkygAdapter;
    /**
     * Rows of the seller list. isChoice marks the selected row, whose id is copied into
     * queryBatchNoDTO.sellerUserId.
     */
    private List<UserBean.UserData> mjzxDataList;
    private MJZXAdapter mjzxAdapter;

    /**
     * Index 0 is the 当班 entry with id -1 and index 1 is 全部; server shifts are appended after them.
     */
    private List<AccountBookListBean.AccountBookData> banciList;
    private MaterialSpinnerAdapter banciAdapter;

    private List<SellerBatchNoBean.SellerBatchNoData> mjzxpcList;
    private MJZXPCAdapter mjzxpcAdapter;
    /**
     * The same instance is handed to MJZXPCAdapter, so the adapter sees every filter change. page
     * is advanced only by a non-empty getBatchNoList reply and reset to 1 by onRefresh.
     */
    private QueryBatchNoDTO queryBatchNoDTO;

    //卖家手动添加
    private AddSellerDialog addSellerDialog;
    //批次自定义字段
    private SellerZDYZDDialog sellerZDYZDDialog;

    /**
     * Seller query mode sent as the state parameter: 1 is set by getSellAll and 2 by getSellZS.
     * getDKYGList sends 8 directly without touching this field.
     */
    private int state = 1;

    @Override
    public int bindContentView() {
        return R.layout.fragment_mjzx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber, so this method must run once per instance.
        EventBus.getDefault().register(this);

        queryBatchNoDTO = new QueryBatchNoDTO();
        // The default filter matches tab 0, which maps to batchNoState 1, starting at page 1.
        queryBatchNoDTO.batchNoState = 1;
        queryBatchNoDTO.page = 1;

        sellerZDYZDDialog = new SellerZDYZDDialog(getActivity());

        //********************** 大客优果 **********************
        dkygList = new ArrayList<>();
        dkygList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter(getActivity(), dkygList);
        mjzx_spinner.setAdapter(dkygAdapter);
        mjzx_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // position indexes dkygList directly because the adapter was built on this same
                // list; position 0 selects the 全部 entry.
                UserBean.UserData dkygData = dkygList.get(position);
                queryBatchNoDTO.createUserId = dkygData.id;
                mjzx_pc_refreshlayout.autoRefresh();
            }
        });

        //********************** 班次 **********************
        banciList = new ArrayList<>();
        banciList.add(new AccountBookListBean.AccountBookData("当班", -1l));
        banciList.add(new AccountBookListBean.AccountBookData("全部"));
        // 当班 is selected by default, so the first batch query is sent with accountBookId -1.
        queryBatchNoDTO.accountBookId = banciList.get(0).id;
        queryBatchNoDTO.accountBookData = banciList.get(0);
        banciAdapter = new MaterialSpinnerAdapter(getActivity(), banciList);
        banci_spinner.setAdapter(banciAdapter);
        banci_spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                AccountBookListBean.AccountBookData banciData = banciList.get(position);
                queryBatchNoDTO.accountBookId = banciData.id;
                queryBatchNoDTO.accountBookData = banciData;
                mjzx_pc_refreshlayout.autoRefresh();
            }
        });



        //********************** 卖家 **********************
        mjzxDataList = new ArrayList<>();
        mjzxAdapter = new MJZXAdapter(mjzxDataList);
        mjzx_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity()));
        mjzx_recyclerview.setAdapter(mjzxAdapter);
        mjzxAdapter.setEmptyView(R.layout.empty_msg);

        //卖家dialog
        addSellerDialog = new AddSellerDialog(getActivity());



        //********************** tab **********************
        mjzx_indicator.setTabTitles(new String[]{"在售批次", "售完批次", "全部批次", "结算批次"});


        //********************** 时间选择器 **********************
        //开始
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                queryBatchNoDTO.startDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                mjzx_dingdan_starttime.setText(queryBatchNoDTO.startDate);
                mjzx_pc_refreshlayout.autoRefresh();
                mjzx_dingdan_starttime_clear.setVisibility(View.VISIBLE);
            }
        }).setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒").build();

        //结束
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                queryBatchNoDTO.endDate = DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME);
                mjzx_dingdan_endtime.setText(queryBatchNoDTO.endDate);
                mjzx_pc_refreshlayout.autoRefresh();
                mjzx_dingdan_endtime_clear.setVisibility(View.VISIBLE);
            }
        }).setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年", "月", "日", "时", "分", "秒").build();


        //********************** 品次 **********************
        mjzxpcList = new ArrayList<>();
        // The adapter receives the DTO and the activity so its rows can read the current filters.
        mjzxpcAdapter = new MJZXPCAdapter(mjzxpcList, queryBatchNoDTO, getActivity());
        mjzx_pc_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjzx_pc_recyclerview.setAdapter(mjzxpcAdapter);
        mjzxpcAdapter.setEmptyView(R.layout.empty_msg);

    }

    @Override
    public void doBusiness() {
        //默认全部卖家
        getSellAll();

        //更新品次
        mjzxpcAdapter.setRefreshData(new MJZXPCAdapter.RefreshData() {
            @Override
            public void onRefresh() {
                mjzx_pc_refreshlayout.autoRefresh();
            }
        });

        sellerZDYZDDialog.setOnInitZDYZD(new SellerZDYZDDialog.OnInitZDYZD() {
            //初始化自定义字段
            @Override
            public void onClick() {
                mjzxpcAdapter.notifyDataSetChanged();
            }
        });

        addSellerDialog.setOnEventListener(new AddSellerDialog.OnEventListener() {
            @Override
            public void saveOrUpdate(UserBean.UserData userData) {
                saveUpdateUser(userData);
            }
        });
        mjzxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every isChoice before setting the tapped row, so at most one seller is
                // marked as selected.
                for (UserBean.UserData userData : mjzxDataList) {
                    userData.isChoice = false;
                }
                UserBean.UserData userData = mjzxDataList.get(position);
                userData.isChoice = true;

                queryBatchNoDTO.sellerUserId = userData.id;

                mjzxAdapter.notifyDataSetChanged();
                mjzx_pc_refreshlayout.autoRefresh();
            }
        });

        // Only the edit and delete icons of a row report child clicks.
        mjzxAdapter.addChildClickViewIds(R.id.item_mjzx_edit, R.id.item_mjzx_delete);
        mjzxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserBean.UserData mjzxData = mjzxDataList.get(position);
                switch (view.getId()) {
                    case R.id.item_mjzx_edit:
                        addSellerDialog.showDialog(mjzxData);
                        break;
                    case R.id.item_mjzx_delete:
                        // The seller is deleted only after the user confirms the tip dialog.
                        UIUtils.showTip(getContext(), "提示", "移除后会不显示该买家数据，新增此货主名称即可找回", new TipsDialog.OnSubmit() {
                            @Override
                            public void onClick() {
                                deleteUser(mjzxData);
                            }
                        });
                        break;
                }
            }
        });
        mjzx_indicator.setOnTabClickListener(new EasyIndicator.onTabClickListener() {
            @Override
            public void onTabClick(String string, int position) {
                // Positions 0 to 3 map to batchNoState 1 to 4. Any other position keeps the
                // previous state but still refreshes.
                switch (position) {
                    case 0:
                        queryBatchNoDTO.batchNoState = 1;
                        break;
                    case 1:
                        queryBatchNoDTO.batchNoState = 2;
                        break;
                    case 2:
                        queryBatchNoDTO.batchNoState = 3;
                        break;
                    case 3:
                        queryBatchNoDTO.batchNoState = 4;
                        break;
                }
                mjzx_pc_refreshlayout.autoRefresh();
            }
        });

        mjzx_pc_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBatchNoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getBatchNoList replace the list. Load more leaves page
                // as the last successful reply advanced it.
                queryBatchNoDTO.page = 1;
                getBatchNoList();
            }
        });


    }

    /**
     * Receives every click bound by the ViewBinder and dispatches on the view id.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.mjzx_hzmc_search:
                getMJList();
                break;
            case R.id.mjzx_qbmj:
                getSellAll();
                break;
            case R.id.mjzx_zsmj:
                getSellZS();
                break;
            case R.id.mjzx_add:
                addSellerDialog.showDialog(null);
                break;
            case R.id.mjzx_dingdan_starttime:
                //开始时间
                startTimePickerView.show();
                break;
            case R.id.mjzx_dingdan_endtime:
                //结束时间
                endTimePickerView.show();
                break;
            case R.id.mjzx_dingdan_starttime_clear:
                // Clearing a date resets it to an empty string, blanks the label, refreshes the
                // batches and hides the clear icon again.
                queryBatchNoDTO.startDate = "";
                mjzx_dingdan_starttime.setText("");
                mjzx_pc_refreshlayout.autoRefresh();
                mjzx_dingdan_starttime_clear.setVisibility(View.GONE);
                break;
            case R.id.mjzx_dingdan_endtime_clear:
                queryBatchNoDTO.endDate = "";
                mjzx_dingdan_endtime.setText("");
                mjzx_pc_refreshlayout.autoRefresh();
                mjzx_dingdan_endtime_clear.setVisibility(View.GONE);
                break;
            case R.id.mjzx_zdyzd:
                //自定义字段
                sellerZDYZDDialog.showDialog();
                break;

        }
    }

    //全部卖家
    private void getSellAll() {
        // Highlights the 全部卖家 label, grays the other one, and reloads sellers with state 1.
        mjzx_qbmj.setTextColor(getResources().getColor(R.color.base_color));
        mjzx_zsmj.setTextColor(getResources().getColor(R.color.text_gray));
        state = 1;
        getMJList();
    }

    //最适卖家
    private void getSellZS() {
        mjzx_qbmj.setTextColor(getResources().getColor(R.color.text_gray));
        mjzx_zsmj.setTextColor(getResources().getColor(R.color.base_color));
        state = 2;
        getMJList();
    }

    //卖家查询
    private void getMJList() {
        // Empties the list and drops the seller filter before the request, so until the reply
        // arrives no seller is selected.
        mjzxDataList.clear();
        mjzxAdapter.notifyDataSetChanged();
        queryBatchNoDTO.sellerUserId = null;

        HttpParams params = new HttpParams();
        params.put("state", state);
        params.put("username", mjzx_hzmc.getText().toString());
        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean mjzxBean, Response response) {
                List<UserBean.UserData> mjList = mjzxBean.data;
                if (mjList != null && mjList.size() > 0) {

                    // Example: if the reply is [A, B], A is marked as chosen and A.id becomes the
                    // seller filter before the batch refresh.
                    UserBean.UserData mjzxData = mjList.get(0);
                    mjzxData.isChoice = true;
                    queryBatchNoDTO.sellerUserId = mjzxData.id;

                    mjzxDataList.addAll(mjList);
                    mjzxAdapter.notifyDataSetChanged();

                    mjzx_pc_refreshlayout.autoRefresh();

                    // The index letters are the distinct usernameHead values in list order. For
                    // example, heads A, A, B, C give [A, B, C].
                    List<String> nums = mjzxDataList.stream().map(mJZXData -> mJZXData.usernameHead).distinct().collect(Collectors.toList());
                    mjzx_numberindex.setNums(nums.toArray(new String[nums.size()])); //更新索引
                    // Tapping a letter scrolls to the first seller whose usernameHead equals it; a
                    // letter with no match does nothing.
                    mjzx_numberindex.setOnNumberClickListener(new NumberIndex.OnNumberClickListener() {
                        @Override
                        public void click(String number) {
                            if (mjzxDataList.size() > 0) {
                                for (int i = 0; i < mjzxDataList.size(); i++) {
                                    UserBean.UserData msData = mjzxDataList.get(i);

                                    if (msData.usernameHead.equals(number)) {

                                        mjzx_recyclerview.smoothScrollToPosition(i);
                                        return;
                                    }
                                }
                            }
                        }
                    });

                } else {
                    //没有卖家时用-1查询批次
                    queryBatchNoDTO.sellerUserId = -1l;
                    mjzx_pc_refreshlayout.autoRefresh();

                    mjzx_numberindex.setNums(new String[]{});
                }
            }
        });
    }

    private void getBatchNoList() {

        // Posts the whole DTO as JSON. Example: if page 1 returns 20 rows, the list is replaced
        // and page becomes 2. If load more then returns no rows, a 没有数据了 toast shows, the list is
        // kept and page stays 2.
        MyOkGo.post(MySingleCase.getGson().toJson(queryBatchNoDTO), Api.PRODUCTBATCH_LIST, true, getActivity(), new JsonCallback<SellerBatchNoBean>(getActivity(), false, SellerBatchNoBean.class) {
            @Override
            public void onJsonSuccess(SellerBatchNoBean sellerBatchNoBean, Response response) {
                List<SellerBatchNoBean.SellerBatchNoData> data = sellerBatchNoBean.data;
                if (data != null && data.size() > 0) {
                    if (queryBatchNoDTO.page == 1) {
                        mjzxpcList.clear();
                    }
                    mjzxpcList.addAll(sellerBatchNoBean.data);
                    mjzxpcAdapter.notifyDataSetChanged();
                    queryBatchNoDTO.page++;
                } else {
                    if (queryBatchNoDTO.page == 1) {
                        mjzxpcList.clear();
                        mjzxpcAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish stops both the refresh and the load-more indicators whichever one
                // started the request, so neither spinner is left running after a reply ends.
                mjzx_pc_refreshlayout.finishRefresh();
                mjzx_pc_refreshlayout.finishLoadMore();
            }
        });
    }

    //保存修改买家信息
    private void saveUpdateUser(UserBean.UserData userData) {
        // Builds the JSON body by hand. mobile, username and remarks are trimmed, and type is
        // always TbUserType.TYPE5.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userData.id);
            jsonObject.put("mobile", userData.mobile.trim());
            jsonObject.put("username", userData.username.trim());
            jsonObject.put("remarks", userData.remarks.trim());
            jsonObject.put("type", TbUserType.TYPE5.getType());
        } catch (Exception e) {

        }
        MyOkGo.post(jsonObject.toString(), Api.SAVEUPDATEUSER, true, getActivity(), new JsonCallback<BaseBean>(getActivity(), true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean baseBean, Response response) {
                // On success the dialog closes and the seller list is reloaded in 全部 mode, which
                // resets the selection.
                toast(baseBean.msg);
                addSellerDialog.dismiss();
                getSellAll();
            }
        });
    }

    //移除买家
    private void deleteUser(UserBean.UserData mjzxData) {
        HttpParams params = new HttpParams();
        // Sends the id as a long together with isDelete true. On success the list is reloaded in
        // 全部 mode.
        params.put("id", mjzxData.id.longValue());
        params.put("isDelete", true);
        MyOkGo.post(params, Api.DELETEUSER, getActivity(), new JsonCallback<BuyZXBean>(getActivity(), true, BuyZXBean.class) {
            @Override
            public void onJsonSuccess(BuyZXBean mjzxBean, Response response) {
                addSellerDialog.dismiss();
                getSellAll();
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Reloads both spinners' options each time the fragment is shown.
        getDKYGList();

        getListByStoreId();
    }

    /**
     * 店客优果列表
     */
    private void getDKYGList() {
        // Re-adds the 全部 placeholder before the request. The adapter is notified in onFinish, so
        // the spinner is redrawn on success and on failure alike.
        dkygList.clear();
        dkygList.add(new UserBean.UserData("全部"));
        HttpParams params = new HttpParams();
        params.put("state", 8);
        MyOkGo.post(params, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {

            @Override
            public void onJsonSuccess(MJZXBean mjzxBean, Response response) {
                List<UserBean.UserData> sellDataList = mjzxBean.data;
                if (sellDataList != null && sellDataList.size() > 0) {
                    dkygList.addAll(sellDataList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dkygAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 班次
     */
    private void getListByStoreId() {
        // Rebuilds the two fixed entries first, so after each reload server shifts start at index
        // 2.
        banciList.clear();
        banciList.add(new AccountBookListBean.AccountBookData("当班", -1l));
        banciList.add(new AccountBookListBean.AccountBookData("全部"));
        MyOkGo.post(null, Api.ACCOUNTBOOK_GETLISTBYSTOREID, getActivity(), new JsonCallback<AccountBookListBean>(getActivity(), false, AccountBookListBean.class) {
            @Override
            public void onJsonSuccess(AccountBookListBean accountBookListBean, Response response) {
                List<AccountBookListBean.AccountBookData> data = accountBookListBean.data;
                if (data != null && data.size() > 0) {
                    banciList.addAll(data);

                    // The 当班 entry's startDate is copied from the first server shift's endDate.
                    banciList.get(0).startDate = data.get(0).endDate;
                    // If 当班 (id -1) is the current selection, accountBookData is pointed at the
                    // new 当班 object so the DTO carries the updated startDate.
                    if (queryBatchNoDTO.accountBookId != null) {
                        if (queryBatchNoDTO.accountBookId.equals(banciList.get(0).id)) {
                            queryBatchNoDTO.accountBookData = banciList.get(0);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                banciAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initDataView so EventBus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    //回货更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReshelfEvent event) {
        // A ReshelfEvent triggers a refresh of the batch list on the main thread.
        mjzx_pc_refreshlayout.autoRefresh();
    }

    //买家更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PingDan2Event event) {
        // A PingDan2Event also triggers a refresh of the batch list.
        mjzx_pc_refreshlayout.autoRefresh();
    }

}
