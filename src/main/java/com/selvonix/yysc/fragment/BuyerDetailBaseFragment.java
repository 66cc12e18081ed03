/*
 * Shows one buyer's summary figures above a paged, filterable list of that buyer's orders, as a
 * base for concrete fragments. initQBSQYHKZF must run before doQBSQYHKZFBusiness, because the
 * second reads dkygList and queryOrderDTO, which the first creates. All loading goes through the
 * refresh layout. Each filter change calls autoRefresh, whose onRefresh resets queryOrderDTO.page
 * to 1 and fetches both the buyer totals and the first order page; onLoadMore fetches the next
 * page with the same DTO. queryOrderDTO is the shared state that carries the paging and filter
 * values (creator, dates, search text) serialized into each list request.
 */
package com.selvonix.yysc.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BuyZXOrderTJBean;
import com.selvonix.yysc.bean.BuyerExpendCountBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.dto.QueryOrderDTO;
import com.selvonix.yysc.eventbus.WXShareBuyerExpentCountEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MClearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract so that concrete fragments decide when to set buyerData and call the init methods. They
 * may override getOrderListFinish to react after each list request.
 */
public abstract class BuyerDetailBaseFragment extends BaseFragment {
    public static String buyerDataStr="buyerData";

    //  和网络后台交互的数据
    protected QueryOrderDTO queryOrderDTO;

    /**
     * Backing list handed to buyerDetailOrderAdapter. getOrderList clears it on page 1 and appends
     * to it on later pages, then notifies the adapter.
     */
    protected List<OrderBean.OrderData> buyerDetailOrderList;
    protected BuyerDetailOrderAdapter buyerDetailOrderAdapter;
    /**
     * Must be non-null before initQBSQYHKZF, which renders it and copies its id into
     * queryOrderDTO.buyerUserId.
     */
    protected UserBean.UserData buyerData;
    /**
     * Holds the data from the most recent successful list response, whatever page it was for.
     */
    protected BuyZXOrderTJBean.BuyZXOrderTJData buyZXOrderTJData;
    /**
     * Entry 0 is always the placeholder user added before any fetched users, so spinner positions
     * index this list directly.
     */
    protected List<UserBean.UserData> dkygList;
    protected MaterialSpinnerAdapter dkygAdapter;
    /**
     * Both pickers are built in doQBSQYHKZFBusiness. onMyClick calls show on them, so they must
     * exist before the date views are tapped.
     */
    protected TimePickerView startTimePickerView;
    protected TimePickerView endTimePickerView;

    /**
     * These package-private fields are assigned by BuyerDetailBaseFragment$$ViewBinder and are
     * null before bind and after unbind.
     */
    TextView buyer_detail_gongji;
    TextView buyer_detail_heji;

    TextView item_buyzxmjlist_mjxm;
    TextView item_buyzxmjlist_mjdh;
    TextView item_buyzxmjlist_zcsq1;
    TextView item_buyzxmjlist_zcsq2;

    TextView item_buyzxmjlist_zhxf1;
    TextView item_buyzxmjlist_zhxf2;

    TextView item_buyzxmjlist_zddnum;
    TextView item_buyzxmjlist_zddmoney;

    TextView item_buyzxmjlist_sqnum;
    TextView item_buyzxmjlist_sqmoney;

    SmartRefreshLayout buyer_detail_refreshlayout;
    RecyclerView buyer_detail_recyclerview;
    MClearEditText buyer_detail_ssph;
    TextView buyer_detail_kssj;
    ImageView buyer_detail_kssj_clear;
    TextView buyer_detail_jssj;
    ImageView buyer_detail_jssj_clear;
    MaterialSpinner buyer_detail_huozhu;

    /**
     * Fills the header from buyerData, seeds the creator spinner with the placeholder entry,
     * attaches an adapter over an empty order list, and creates the query DTO. The bound views and
     * buyerData must already be set.
     */
    protected void initQBSQYHKZF(){
        setBuyerData(buyerData);

        dkygList = new ArrayList<>();
        // Placeholder built from a name only. Whatever id the one-argument constructor leaves
        // becomes createUserId when it is selected.
        dkygList.add(new UserBean.UserData("全部"));
        dkygAdapter = new MaterialSpinnerAdapter(getActivity(), dkygList);
        buyer_detail_huozhu.setAdapter(dkygAdapter);

        buyerDetailOrderList = new ArrayList();
        // The dialog callbacks and the adapter listener below both call autoRefresh. After an
        // order is nullified or updated, the totals and page 1 therefore reload.
        buyerDetailOrderAdapter = new BuyerDetailOrderAdapter(buyerDetailOrderList,false,getActivity(),new OrderDetailInfoDialog.OnDialogClickListener() {
            @Override
            public void setIsNullifySuccess() {
                buyer_detail_refreshlayout.autoRefresh();
            }

            @Override
            public void updateOrderSuccess() {
                buyer_detail_refreshlayout.autoRefresh();
            }
        });
        buyer_detail_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        buyer_detail_recyclerview.setAdapter(buyerDetailOrderAdapter);
        buyerDetailOrderAdapter.setEmptyView(R.layout.empty_msg);

        buyerDetailOrderAdapter.setOnListener(new BuyerDetailOrderAdapter.OnListener() {
            @Override
            public void setIsNullifyListener() {
                buyer_detail_refreshlayout.autoRefresh();
            }

            @Override
            public void setUpdateListener() {
                buyer_detail_refreshlayout.autoRefresh();
            }
        });


        // The query starts on page 1 and stays tied to this buyer. Later filters only change
        // createUserId, the dates and dhBuyer.
        queryOrderDTO = new QueryOrderDTO();
        queryOrderDTO.page=1;
        queryOrderDTO.buyerUserId=buyerData.id;

    }
    /**
     * Wires the spinner, the date pickers, the refresh listener and the search box, all of which
     * write into queryOrderDTO and then trigger autoRefresh.
     */
    protected void doQBSQYHKZFBusiness(){
        buyer_detail_huozhu.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
                // The position indexes dkygList directly because dkygAdapter was built over that
                // same list. Position 0 is the placeholder.
                UserBean.UserData userData = dkygList.get(position);
                buyer_detail_huozhu.setText("开单员："+userData.username);
                queryOrderDTO.createUserId=userData.id;
                buyer_detail_refreshlayout.autoRefresh();
            }
        });
        // The starting filter is the placeholder entry, which matches the label set just below, so
        // the first refresh queries with its id.
        queryOrderDTO.createUserId=dkygList.get(0).id;
        buyer_detail_huozhu.setText("开单员："+dkygList.get(0).username);




        //开始时间
        startTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // setType shows only the year, month and day columns. The chosen date is stored as a
            // day-only string, shown in the text view, and the clear icon appears so the filter
            // can be removed.
            @Override
            public void onTimeSelected(Date date, View v) {
                //选中事件回调
                buyer_detail_kssj_clear.setVisibility(View.VISIBLE);
                queryOrderDTO.startDate= DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ONLY_DAY);
                buyer_detail_kssj.setText(queryOrderDTO.startDate);
                buyer_detail_refreshlayout.autoRefresh();
            }
        })
                .setType(true,true,true,false,false,false)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年","月","日","时","分","秒")
                .build();
        //结束时间
        endTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // Mirrors the start picker but writes endDate, so both bounds can be set on their own.
            @Override
            public void onTimeSelected(Date date, View v) {
                //选中事件回调
                buyer_detail_jssj_clear.setVisibility(View.VISIBLE);
                queryOrderDTO.endDate= DateTimeAndroidUtil.dateToString(date, DateTimeAndroidUtil.DatePattern.ONLY_DAY);
                buyer_detail_jssj.setText(queryOrderDTO.endDate);
                buyer_detail_refreshlayout.autoRefresh();
            }
        })
                .setType(true,true,true,false,false,false)
                .setContentTextSize(30)
                .setSubCalSize(30)
                .setTitleSize(30)
                .setLabel("年","月","日","时","分","秒")
                .build();


        //SmartRefreshLayout属性
        buyer_detail_refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Uses the page value as it stands; getOrderList advances it only after a page that
            // returned rows.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset first so that getOrderList replaces the list instead of
                // appending to it.
                queryOrderDTO.page=1;

                // Totals and orders are requested in parallel; each callback updates its own
                // views.
                getUserSumByBuyerId();
                getOrderList();
            }
        });

        // Clearing the search text reloads at once with an empty dhBuyer.
        buyer_detail_ssph.setOnListener(new MClearEditText.OnListener() {
            @Override
            public void onClear() {
                //点击X后，直接查查询
                buyer_detail_refreshlayout.autoRefresh();
            }
        });
        buyer_detail_ssph.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search IME action triggers a reload. Returning false leaves the event
                // unconsumed, so the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    buyer_detail_refreshlayout.autoRefresh();
                }
                return false;
            }
        });
    }


    /**
     * Fetches fresh totals for this buyer and renders them through setBuyerData. The buyerData
     * field itself is not reassigned.
     */
    protected void getUserSumByBuyerId() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", buyerData.id);

        MyOkGo.post(httpParams, Api.ORDER_getUserSumByBuyerId, true, getActivity(), new JsonCallback<UserBean>(getActivity(), false, UserBean.class) {
            @Override
            public void onJsonSuccess(UserBean userBean, Response response) {
                BuyerDetailBaseFragment.this.setBuyerData(userBean.data);
            }
        });
    }
    /**
     * Renders the given user, whose parameter shadows the field. A non-empty date is cut to its
     * first 10 characters, so "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd"; a shorter non-empty
     * string would make substring throw.
     */
    protected void setBuyerData(UserBean.UserData buyerData) {
        item_buyzxmjlist_mjxm.setText(buyerData.username);
        item_buyzxmjlist_mjdh.setText(buyerData.mobile);

        item_buyzxmjlist_zcsq1.setText("最长赊欠："+ (TextUtils.isEmpty(buyerData.minSQDate) ? "-" :buyerData.minSQDate.substring(0,10)));
        if (TextUtils.isEmpty(buyerData.minSQDate)){
            item_buyzxmjlist_zcsq2.setVisibility(View.GONE);
        }else {
            item_buyzxmjlist_zcsq2.setVisibility(View.VISIBLE);

            // Badge rule: 0 shows "今日" on base_color. Otherwise the count plus "日" is shown, with
            // base_color below 7, yellow_3 from 7 to 29 and red_1 from 30 up. For example, 12
            // gives "12日" on yellow_3.
            if (buyerData.minSQDateJLXZTS==0){
                item_buyzxmjlist_zcsq2.setText("今日");
                item_buyzxmjlist_zcsq2.setBackgroundResource(R.color.base_color);
            }else {
                item_buyzxmjlist_zcsq2.setText(buyerData.minSQDateJLXZTS+"日");
                if (buyerData.minSQDateJLXZTS<7){
                    item_buyzxmjlist_zcsq2.setBackgroundResource(R.color.base_color);
                }else if (buyerData.minSQDateJLXZTS<30){
                    item_buyzxmjlist_zcsq2.setBackgroundResource(R.color.yellow_3);
                }else {
                    item_buyzxmjlist_zcsq2.setBackgroundResource(R.color.red_1);
                }
            }
        }

        // Same badge rule for the last order date, except that an empty date leaves nothing after
        // the label instead of "-".
        item_buyzxmjlist_zhxf1.setText("最后消费："+(TextUtils.isEmpty(buyerData.maxPlaceDate) ? "" : buyerData.maxPlaceDate.substring(0,10)));
        if (TextUtils.isEmpty(buyerData.maxPlaceDate)){
            item_buyzxmjlist_zhxf2.setVisibility(View.GONE);
        }else {
            item_buyzxmjlist_zhxf2.setVisibility(View.VISIBLE);
            if (buyerData.maxPlaceDateJLXZTS==0){
                item_buyzxmjlist_zhxf2.setText("今日");
                item_buyzxmjlist_zhxf2.setBackgroundResource(R.color.base_color);
            }else {
                item_buyzxmjlist_zhxf2.setText(buyerData.maxPlaceDateJLXZTS+"日");
                if (buyerData.maxPlaceDateJLXZTS<7){
                    item_buyzxmjlist_zhxf2.setBackgroundResource(R.color.base_color);
                }else if (buyerData.maxPlaceDateJLXZTS<30){
                    item_buyzxmjlist_zhxf2.setBackgroundResource(R.color.yellow_3);
                }else {
                    item_buyzxmjlist_zhxf2.setBackgroundResource(R.color.red_1);
                }
            }
        }
        // Counts are wrapped in full-width brackets beside the money totals, which are formatted
        // by MyJiSuan.doubleTrans.
        item_buyzxmjlist_zddnum.setText("（"+buyerData.orderNumSum+"单）");
        item_buyzxmjlist_zddmoney.setText("总订单："+ MyJiSuan.doubleTrans(buyerData.orderMoneyActualSum)+"元");

        item_buyzxmjlist_sqnum.setText("（"+buyerData.orderSQNumSum+"单）");
        item_buyzxmjlist_sqmoney.setText("赊欠："+MyJiSuan.doubleTrans(buyerData.orderSQMoneyActualSum)+"元");
    }
    /**
     * Copies the trimmed search text into the DTO and posts the whole DTO as JSON, so every filter
     * set elsewhere rides along with the current page.
     */
    protected void getOrderList() {
        queryOrderDTO.dhBuyer= buyer_detail_ssph.getText().toString().trim();

        MyOkGo.post(MySingleCase.getGson().toJson(queryOrderDTO), Api.ORDER_GETLISTANDTJ2, true, getActivity(), new JsonCallback<BuyZXOrderTJBean>(getActivity(), false, BuyZXOrderTJBean.class) {
            @Override
            public void onJsonSuccess(BuyZXOrderTJBean buyyZXOrderTJBean, Response response) {
                buyZXOrderTJData=buyyZXOrderTJBean.data;

                // The count and total headers are rewritten on every response, including load-more
                // pages.
                buyer_detail_gongji.setText(buyZXOrderTJData.singularTotal+"");
                buyer_detail_heji.setText(MyJiSuan.doubleTrans(buyZXOrderTJData.moneyTotal));

                List<OrderBean.OrderData> orderList= buyZXOrderTJData.orderList;
                if (orderList!=null&&orderList.size()>0){
                    // Page 1 replaces the list and later pages append to it. The page advances
                    // only when rows arrive, so after an empty later page the next load-more asks
                    // for the same page again.
                    if (queryOrderDTO.page==1){
                        buyerDetailOrderList.clear();
                    }
                    buyerDetailOrderList.addAll(orderList);
                    buyerDetailOrderAdapter.notifyDataSetChanged();
                    queryOrderDTO.page++;
                }else {
                    //没有数据
                    if (queryOrderDTO.page==1){
                        buyerDetailOrderList.clear();
                        buyerDetailOrderAdapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(getActivity(),"没有数据了",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Runs after success or failure, so both refresh and load-more indicators always stop
            // before the subclass hook is called.
            @Override
            public void onFinish() {
                super.onFinish();
                buyer_detail_refreshlayout.finishRefresh();
                buyer_detail_refreshlayout.finishLoadMore();
                getOrderListFinish();
            }
        });

    }
    /**
     * Empty hook that subclasses may override to act once each list request finishes.
     */
    protected void getOrderListFinish(){

    }
    /**
     * Fetches share counts for the given buyer and posts them on the default EventBus together
     * with expendType, so subscribers can tell which request produced the data.
     */
    protected void getShareExpendCountByBuyer(Long buyerId,int expendType) {
        HttpParams httpParams = new HttpParams();

        httpParams.put("buyerId", buyerId);
        MyOkGo.get(httpParams, Api.share_expendCountByBuyer, getActivity(), new JsonCallback<BuyerExpendCountBean>(getActivity(), false, BuyerExpendCountBean.class) {
            @Override
            public void onJsonSuccess(BuyerExpendCountBean bean, Response response) {
                BuyerExpendCountBean.BuyerExpendCountData data =  bean.data;

                WXShareBuyerExpentCountEvent event = new WXShareBuyerExpentCountEvent();
                event.expendType=expendType;
                event.countData=data;
                EventBus.getDefault().post(event);
            }
        });
    }
    /**
     * Reloads the creator list each time BaseFragment calls onShow. dkygList must already exist,
     * so initQBSQYHKZF has to have run first.
     */
    @Override
    protected  void onShow(){
        super.onShow();

        getDKYGList();
    }
    /**
     * Resets the list to the placeholder alone before the request, then appends the fetched users.
     * The adapter is notified in onFinish, so on failure the spinner still shows the placeholder.
     */
    private void getDKYGList() {
        dkygList.clear();
        dkygList.add(new UserBean.UserData("全部"));

        HttpParams httpParams = new HttpParams();
        httpParams.put("state", 5);
        MyOkGo.post(httpParams, Api.GETUSERLIST, getActivity(), new JsonCallback<MJZXBean>(getActivity(), false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean mjzxBean, Response response) {
                List<UserBean.UserData> banksAllList = mjzxBean.data;
                if (banksAllList != null && banksAllList.size() > 0) {
                    dkygList.addAll(banksAllList);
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
     * Dispatches the four bound date views by id. Each text view opens its picker; each clear icon
     * empties its date, hides itself and reloads from page 1.
     */
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.buyer_detail_kssj:
                startTimePickerView.show();
                break;
            case R.id.buyer_detail_kssj_clear:
                // The date is set to an empty string rather than null, so the serialized DTO still
                // carries the field.
                queryOrderDTO.startDate="";
                buyer_detail_kssj.setText("");
                buyer_detail_kssj_clear.setVisibility(View.GONE);

                //开始时间
                buyer_detail_refreshlayout.autoRefresh();
                break;
            case R.id.buyer_detail_jssj:
                endTimePickerView.show();
                break;
            case R.id.buyer_detail_jssj_clear:
                queryOrderDTO.endDate="";
                buyer_detail_jssj.setText("");
                buyer_detail_jssj_clear.setVisibility(View.GONE);

                //结束时间
                buyer_detail_refreshlayout.autoRefresh();
                break;
            default:
                break;
        }
    }
}
