/*
 * Shows a filterable, paged list of order records and a summary grid of totals for the same
 * filters. Both are loaded by posting the JSON form of one shared QueryOrderCarAllListData to
 * server endpoints. initDataView builds the dialogs, adapters, spinner items and time pickers, and
 * doBusiness attaches listeners and starts the first refresh, so it relies on initDataView having
 * run. Each refresh copies all filter widgets into queryData, resets page to 1 and fires the count
 * and list requests; load more reuses queryData as the last response left it. Quick buttons,
 * pickers and clear icons all write the start and end texts that refresh reads.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.OrderDetailAdapter;
import com.selvonix.yysc.adapter.SJZLtjAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.CountOrderCarBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarListBean;
import com.selvonix.yysc.bean.QueryOrderCarAllListData;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MClearEditText;
import com.selvonix.yysc.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Owns all filter state in its widgets; queryData is only a snapshot taken at refresh time.
 */
public class SJZLFragment extends BaseFragment {

    /**
     * Assigned by SJZLFragment$$ViewBinder and set back to null by its unbind, so each field is
     * usable only between those two calls.
     */
    MClearEditText sjzl_hzmc;
    MClearEditText sjzl_pici;
    MClearEditText sjzl_spmc;
    MClearEditText sjzl_guige;
    MaterialSpinner sjzl_zt_spinner;
    MClearEditText sjzl_mjmc;
    MClearEditText sjzl_mjdh;
    MClearEditText sjzl_czy;
    MaterialSpinner sjzl_czy_spinner;
    MClearEditText sjzl_wddh;
    TextView sjzl_kssj_tv;
    ImageView sjzl_kssj_clear;
    TextView sjzl_jssj_tv;
    ImageView sjzl_jssj_clear;
    MClearEditText sjzl_pici_start;
    MClearEditText sjzl_pici_end;
    RecyclerView sjzl_tj_recyclerview;
    SyncHorizontalScrollView sjzl_title_hscrollview;
    SyncHorizontalScrollView sjzl_list_hscrollview;
    SmartRefreshLayout sjzl_list_refreshlayout;
    RecyclerView sjzl_list_recyclerview;
    LinearLayout sjzl_search_more_layout;
    TextView sjzl_search_gdsx;
    TextView sjzl_search_sqsx;
    TextView sjzl_cjsj_zuori;
    TextView sjzl_cjsj_jinri;
    ImageView sjzl_tj_zhankai;
    ImageView sjzl_tj_shousuo;

    private ListDialog listDialog;
    private OrderDetailInfoDialog orderDetailInfoDialog;

    /**
     * Single request object shared by the count and list calls. onRefresh overwrites its filters
     * and page, and each non-empty list response advances page, so load-more requests depend on it
     * not being rebuilt between pages.
     */
    private QueryOrderCarAllListData queryData;

    //时间选择器
    private TimePickerView startTimePickerView;
    private TimePickerView endTimePickerView;

    /**
     * sjzLtjEntityListAll holds every summary entry from the last count response, while
     * sjzLtjEntityList is what the adapter shows, either all entries or the first five. The
     * adapter keeps this same instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private List<SJZLtjEntity> sjzLtjEntityList;
    private List<SJZLtjEntity> sjzLtjEntityListAll;
    private SJZLtjAdapter sjzLtjAdapter;

    /**
     * Backing list of the order adapter, mutated in place for the same reason; it holds page after
     * page appended in request order.
     */
    private List<OrderCarBean.OrderCarData> orderCarDataList;
    private OrderDetailAdapter orderDetailAdapter;

    /**
     * Spinner items; the entry at index 0 carries a null state, which onRefresh passes on as no
     * state filter.
     */
    private List<StateEntity> stateEntityList;

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzl;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        listDialog = new ListDialog(getActivity());

        // Each scroll view is handed the other, so the pairing is set up in both directions.
        sjzl_title_hscrollview.setScrollView(sjzl_list_hscrollview);
        sjzl_list_hscrollview.setScrollView(sjzl_title_hscrollview);

        //状态
        stateEntityList = new ArrayList<>();
        // The first item, with null state, stands for no filter; resetGdsxSearch selects index 0
        // to return to it.
        stateEntityList.add(new StateEntity(null, "全部"));
        stateEntityList.add(new StateEntity(PaymentState.SHEZHANG.getType(), PaymentState.SHEZHANG.getMsg()));
        stateEntityList.add(new StateEntity(PaymentState.FUKUAN.getType(), PaymentState.FUKUAN.getMsg()));
        stateEntityList.add(new StateEntity(PaymentState.HUANKUAN.getType(), PaymentState.HUANKUAN.getMsg()));
        // The last entry uses the literal state 4 instead of a PaymentState constant.
        stateEntityList.add(new StateEntity(4, "已作废"));
        // StateEntity.toString returns its label, which supplies the spinner text, while
        // getSelectedItem later hands back the StateEntity itself.
        sjzl_zt_spinner.setItems(stateEntityList);

        queryData = new QueryOrderCarAllListData();
        orderDetailInfoDialog = new OrderDetailInfoDialog(getActivity());

        //统计
        sjzLtjEntityListAll = new ArrayList<>();
        sjzLtjEntityList = new ArrayList<>();
        sjzLtjAdapter = new SJZLtjAdapter(sjzLtjEntityList);
        // Five columns match the five entries showTop5Data keeps, so the collapsed summary fills
        // one row.
        sjzl_tj_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        sjzl_tj_recyclerview.setAdapter(sjzLtjAdapter);
        // The empty view appears while the displayed summary list is empty, for example before the
        // first count response arrives.
        sjzLtjAdapter.setEmptyView(R.layout.empty_msg);

        //列表
        orderCarDataList = new ArrayList<>();
        orderDetailAdapter = new OrderDetailAdapter(orderCarDataList);
        sjzl_list_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        sjzl_list_recyclerview.setAdapter(orderDetailAdapter);

        //选择时间
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // Picking a start time clears the yesterday/today highlight, because a hand-picked
            // time no longer matches a quick range. It shows the clear icon and writes the date in
            // the ALL_TIME pattern with all six fields from year to second enabled. myClick parses
            // the same pattern back, so format and parse must stay in step.
            @Override
            public void onTimeSelected(Date date, View v) {
                resetCjsjTextView();
                sjzl_kssj_clear.setVisibility(View.VISIBLE);
                sjzl_kssj_tv.setText(DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME));
            }
        })
                .setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)// 时间选择器中确定和取消文字字体大小
                .setTitleSize(30)// 自定义对话框中的标题字体大小 ,单位:px
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // Same builder settings as the start picker, but it writes the end text view and its clear
        // icon.
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                resetCjsjTextView();
                sjzl_jssj_clear.setVisibility(View.VISIBLE);
                sjzl_jssj_tv.setText(DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ALL_TIME));
            }
        })
                .setType(true, true, true, true, true, true)
                .setContentTextSize(30)
                .setSubCalSize(30)// 时间选择器中确定和取消文字字体大小
                .setTitleSize(30)// 自定义对话框中的标题字体大小 ,单位:px
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @Override
    public void doBusiness() {
        // Choosing an item in the list dialog copies its content into sjzl_mjmc; no search runs
        // until the next refresh.
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int type, ListData listData, int index, List<ListData> datas) {
                sjzl_mjmc.setText(listData.content);
            }
        });

        orderDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes orderCarDataList directly, which holds because the adapter was
                // built on that same list.
                orderDetailInfoDialog.showDialog(orderCarDataList.get(position).orderId);
            }
        });

        //刷新
        sjzl_list_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // SmartRefreshLayout calls onRefresh for a pull-down or autoRefresh, and onLoadMore
            // for a pull-up.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more does not reread the filter widgets. It posts queryData as the last
                // refresh left it, with page already advanced by the previous response, so edits
                // made since then apply only after a new refresh.
                getOrderCarList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every text filter is read as plain text, so a cleared field is sent as an empty
                // string rather than left out.
                queryData.sellerUsername = sjzl_hzmc.getText().toString();
                queryData.batchNo = sjzl_pici.getText().toString();
                queryData.productName = sjzl_spmc.getText().toString();
                queryData.specs = sjzl_guige.getText().toString();
                StateEntity stateEntity = (StateEntity) sjzl_zt_spinner.getSelectedItem();
                if (stateEntity != null) {
                    queryData.state = stateEntity.state;
                } else {
                    queryData.state = null;
                }
                queryData.buyerUsername = sjzl_mjmc.getText().toString();
                queryData.mjdh = sjzl_mjdh.getText().toString();
                queryData.createUsername = sjzl_czy.getText().toString();
                queryData.wddh = sjzl_wddh.getText().toString();
                // The time texts are sent exactly as displayed, for example a full-day range from
                // 00:00:00 to 23:59:59, or as empty strings after the clear icons were used.
                queryData.startDate = sjzl_kssj_tv.getText().toString();
                queryData.endDate = sjzl_jssj_tv.getText().toString();
                queryData.batchNoStart = sjzl_pici_start.getText().toString();
                queryData.batchNoEnd = sjzl_pici_end.getText().toString();

                // Page goes back to 1 before both requests so the list response replaces old rows
                // instead of appending; the two requests are independent and may finish in either
                // order.
                queryData.page = 1;
                getOrderCarListCount();
                getOrderCarList();
            }
        });

        orderDetailInfoDialog.setOnDialogClickListener(new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void updateOrderSuccess() {
                // After the detail dialog updates or voids an order, autoRefresh reruns onRefresh,
                // which reloads both the summary and the list from page 1 with the current
                // filters.
                sjzl_list_refreshlayout.autoRefresh();
            }

            @Override
            public void setIsNullifySuccess() {
                sjzl_list_refreshlayout.autoRefresh();
            }
        });


        // Filters are reset first so the initial load uses the yesterday range and empty filters.
        resetAllSearch();
        sjzl_list_refreshlayout.autoRefresh();
    }

    /**
     * Single click handler for every view the binder wires, chosen by view id; a new clickable
     * view needs both binder wiring and a case here, and ids without a case are ignored.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.sjzl_mjmc_daoru:
                listDialog.showDialog(7);
                break;
            case R.id.sjzl_cjsj_zuori:
                setYesterdayTime();
                break;
            case R.id.sjzl_cjsj_jinri:
                setTodayTime();
                break;
            case R.id.sjzl_jssj:
                // If an end time is already shown, it is parsed back with the ALL_TIME pattern so
                // the picker opens on it; with empty text the picker keeps its current date.
                if (!TextUtils.isEmpty(sjzl_jssj_tv.getText().toString())) {
                    endTimePickerView.setDate(DateTimeAndroidUtil.getCalendarByStr(sjzl_jssj_tv.getText().toString(), DateTimeAndroidUtil.DatePattern.ALL_TIME.getValue()));
                }
                endTimePickerView.show();
                break;
            // Clearing also drops the quick-range highlight and hides the icon, leaving an empty
            // end date for the next refresh.
            case R.id.sjzl_jssj_clear:
                resetCjsjTextView();
                sjzl_jssj_tv.setText("");
                sjzl_jssj_clear.setVisibility(View.GONE);
                break;
            case R.id.sjzl_kssj:
                if (!TextUtils.isEmpty(sjzl_kssj_tv.getText().toString())) {
                    startTimePickerView.setDate(DateTimeAndroidUtil.getCalendarByStr(sjzl_kssj_tv.getText().toString(), DateTimeAndroidUtil.DatePattern.ALL_TIME.getValue()));
                }
                startTimePickerView.show();
                break;
            case R.id.sjzl_kssj_clear:
                resetCjsjTextView();
                sjzl_kssj_tv.setText("");
                sjzl_kssj_clear.setVisibility(View.GONE);
                break;
            // shousuo collapses the grid to five entries and zhankai expands it to all; each
            // method also swaps which of the two icons is visible.
            case R.id.sjzl_tj_shousuo:
                showTop5Data();
                break;
            case R.id.sjzl_tj_zhankai:
                showAllData();
                break;
            // gdsx shows the extra filter panel and swaps to sqsx, which hides it again; the
            // fields inside keep their values while hidden and are still sent on refresh.
            case R.id.sjzl_search_gdsx:
                sjzl_search_more_layout.setVisibility(View.VISIBLE);
                sjzl_search_gdsx.setVisibility(View.GONE);
                sjzl_search_sqsx.setVisibility(View.VISIBLE);
                break;
            case R.id.sjzl_search_sqsx:
                sjzl_search_more_layout.setVisibility(View.GONE);
                sjzl_search_gdsx.setVisibility(View.VISIBLE);
                sjzl_search_sqsx.setVisibility(View.GONE);
                break;
            // Reset only changes the filter widgets; the shown results stay until the next search
            // or refresh.
            case R.id.sjzl_search_reset:
                resetAllSearch();
                break;
            // Search goes through autoRefresh so the normal onRefresh path reads the filters and
            // restarts at page 1.
            case R.id.sjzl_search:
                sjzl_list_refreshlayout.autoRefresh();
                break;
        }
    }


    //重置全部搜索
    private void resetAllSearch() {
        // Clears sjzl_wddh and sjzl_mjmc, restores the yesterday range, then clears the panel
        // filters through resetGdsxSearch.
        sjzl_wddh.setText("");
        sjzl_mjmc.setText("");
        setYesterdayTime();
        resetGdsxSearch();
    }

    //重置更多属性搜索
    private void resetGdsxSearch() {
        sjzl_hzmc.setText("");
        sjzl_pici.setText("");
        sjzl_spmc.setText("");
        sjzl_guige.setText("");
        // Index 0 is the null-state entry, so this removes the state filter.
        sjzl_zt_spinner.setSelectedIndex(0);
        sjzl_mjdh.setText("");
        sjzl_czy.setText("");
        sjzl_pici_start.setText("");
        sjzl_pici_end.setText("");
    }

    //重置创建时间控件
    private void resetCjsjTextView() {
        // Puts both quick-range buttons back to the unselected look; every path that changes a
        // time calls this first, so at most one button stays highlighted.
        sjzl_cjsj_zuori.setTextColor(getResources().getColor(R.color.text_black));
        sjzl_cjsj_zuori.setBackgroundResource(R.drawable.shape_white_5);
        sjzl_cjsj_jinri.setTextColor(getResources().getColor(R.color.text_black));
        sjzl_cjsj_jinri.setBackgroundResource(R.drawable.shape_white_5);
    }


    //创建时间<昨日>
    private void setYesterdayTime() {
        // Highlights the yesterday button after clearing both, then fills a full-day range.
        resetCjsjTextView();
        sjzl_cjsj_zuori.setTextColor(getResources().getColor(R.color.white));
        sjzl_cjsj_zuori.setBackgroundResource(R.drawable.shape_blue3_5);

        // A date D gives start D 00:00:00 and end D 23:59:59, and both clear icons become visible.
        String time = DateTimeAndroidUtil.getYesterdayStr();
        sjzl_kssj_tv.setText(time + " 00:00:00");
        sjzl_kssj_clear.setVisibility(View.VISIBLE);
        sjzl_jssj_tv.setText(time + " 23:59:59");
        sjzl_jssj_clear.setVisibility(View.VISIBLE);
    }

    //创建时间<今日>
    private void setTodayTime() {
        resetCjsjTextView();
        sjzl_cjsj_jinri.setTextColor(getResources().getColor(R.color.white));
        sjzl_cjsj_jinri.setBackgroundResource(R.drawable.shape_blue3_5);

        // Same full-day range as setYesterdayTime, but using today's date and highlighting the
        // today button.
        String time = DateTimeAndroidUtil.getTodayStr();
        sjzl_kssj_tv.setText(time + " 00:00:00");
        sjzl_kssj_clear.setVisibility(View.VISIBLE);
        sjzl_jssj_tv.setText(time + " 23:59:59");
        sjzl_jssj_clear.setVisibility(View.VISIBLE);
    }


    /**
     * Posts the same JSON body as the list request. On success it rebuilds the summary list from
     * scratch and collapses the grid to five entries, even if it was expanded before.
     */
    private void getOrderCarListCount() {
        MyOkGo.post(MySingleCase.getGson().toJson(queryData), Api.ORDERCAR_getAllCountByQuery, true, getActivity(), new JsonCallback<CountOrderCarBean>(getActivity(), true, CountOrderCarBean.class) {
            @Override
            public void onJsonSuccess(CountOrderCarBean bean, Response response) {
                CountOrderCarBean.CountOrderCarData data = bean.data;
                // Cleared first so repeated refreshes do not stack entries.
                sjzLtjEntityListAll.clear();
                //条数：<条数>
                sjzLtjEntityListAll.add(new SJZLtjEntity("条数：", data.listNums));
                //件数：<件数>
                sjzLtjEntityListAll.add(new SJZLtjEntity("件数：", data.numSum));
                //重量：<重量>
                sjzLtjEntityListAll.add(new SJZLtjEntity("重量：", data.weightSum));
                //均价：<均价>
                sjzLtjEntityListAll.add(new SJZLtjEntity("均价：", data.priceAvg));
                //货款：<货款>元
                sjzLtjEntityListAll.add(new SJZLtjEntity("货款：", data.goodsSellerSum + "元"));
                //货款零差：<货款零差>元
                sjzLtjEntityListAll.add(new SJZLtjEntity("货款零差：", data.goodsLcSum + "元"));
                // Six fixed entries come first, then one per additive item, one per deposit item
                // and a final total. For example, two additives and one deposit give 6 + 2 + 1 + 1
                // = 10 entries, and the collapsed grid shows the first five, all fixed ones. With
                // both lists null the null checks skip them, leaving 7.
                List<OrderCarBean.OrderCarAdditiveData> additiveListSum = data.additiveListSum;
                if (additiveListSum != null) {
                    for (OrderCarBean.OrderCarAdditiveData additiveData : additiveListSum) {
                        //<科目>：<金额>元
                        sjzLtjEntityListAll.add(new SJZLtjEntity(additiveData.projectName + "：", MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotalZ) + "元"));
                    }
                }
                List<OrderCarBean.OrderCarDepositData> depositListSum = data.depositListSum;
                if (depositListSum != null) {
                    for (OrderCarBean.OrderCarDepositData depositData : depositListSum) {
                        //<科目>：<金额>元
                        sjzLtjEntityListAll.add(new SJZLtjEntity(depositData.projectName + "：", MyJiSuan.doubleTrans(depositData.depositTotalMoneyZ) + "元"));
                    }
                }
                //合计：<合计>元
                sjzLtjEntityListAll.add(new SJZLtjEntity("合计：", data.priceTotalSum + "元"));

                showTop5Data();
            }
        });
    }

    //显示全部数据
    private void showAllData() {
        // Copies every entry; with an empty full list the grid stays empty and the empty view
        // shows.
        sjzLtjEntityList.clear();
        if (sjzLtjEntityListAll.size() > 0) {
            sjzLtjEntityList.addAll(sjzLtjEntityListAll);
        }
        sjzLtjAdapter.notifyDataSetChanged();
        sjzl_tj_zhankai.setVisibility(View.GONE);
        sjzl_tj_shousuo.setVisibility(View.VISIBLE);
    }

    //显示前5条数据
    private void showTop5Data() {
        // Copies min(size, 5) entries in order: 10 entries show indices 0 to 4, 3 entries show all
        // 3, and 0 show none.
        sjzLtjEntityList.clear();
        if (sjzLtjEntityListAll.size() > 0) {
            int top5 = sjzLtjEntityListAll.size();
            if (top5 > 5) {
                top5 = 5;
            }
            for (int i = 0; i < top5; i++) {
                sjzLtjEntityList.add(sjzLtjEntityListAll.get(i));
            }
        }
        sjzLtjAdapter.notifyDataSetChanged();
        sjzl_tj_zhankai.setVisibility(View.VISIBLE);
        sjzl_tj_shousuo.setVisibility(View.GONE);
    }


    //获取车辆订单列表
    private void getOrderCarList() {
        // Data on page 1 replaces the list, data on a later page is appended, and page is
        // incremented only after non-empty data, so the next load more asks for the following
        // page. For example, a refresh returns rows and page becomes 2; a later empty reply for
        // page 2 leaves page at 2 and shows a toast.
        MyOkGo.post(MySingleCase.getGson().toJson(queryData), Api.ORDERCAR_getAllListByQuery, true, getActivity(), new JsonCallback<OrderCarListBean>(getActivity(), false, OrderCarListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarListBean bean, Response response) {
                List<OrderCarBean.OrderCarData> data = bean.data;
                if (data != null && data.size() > 0) {
                    if (queryData.page == 1) {
                        orderCarDataList.clear();
                    }
                    orderCarDataList.addAll(bean.data);
                    orderDetailAdapter.notifyDataSetChanged();
                    queryData.page++;
                } else {
                    // An empty first page clears the old rows so results from a previous filter do
                    // not stay visible.
                    if (queryData.page == 1) {
                        orderCarDataList.clear();
                        orderDetailAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), "没有数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Stops both the refresh and load-more indicators whatever the outcome, since this one
            // method serves both gestures.
            @Override
            public void onFinish() {
                super.onFinish();
                sjzl_list_refreshlayout.finishRefresh();
                sjzl_list_refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Spinner item pairing a nullable state value with its label; as a non-static inner class,
     * each instance holds a reference to this fragment.
     */
    public class StateEntity {
        public Integer state;
        public String content;

        public StateEntity(Integer state, String content) {
            this.state = state;
            this.content = content;
        }

        @Override
        public String toString() {
            return content;
        }
    }

    //统计实体类
    public class SJZLtjEntity {
        /**
         * One summary cell: a label ending in a colon, and the value text, with a unit suffix
         * appended for amounts.
         */
        public String title;
        public String content;

        public SJZLtjEntity(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
