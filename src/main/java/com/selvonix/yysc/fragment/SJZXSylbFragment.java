/*
 * Shows income for one account book split by payment mode, with two detail lists for the selected
 * mode. The summary request fills six fixed rows, marks the row whose type equals paymentMode, and
 * then fires the order-list and repay-list requests, both filtered by the selected row's type.
 * Clicking a row re-runs only those two list requests. Order-dialog callbacks and repay revocation
 * re-run the summary, so the whole chain reloads. myClick either removes the fragment or switches
 * which of the two lists is visible, and each adapter wraps a list field that later responses
 * clear and refill in place.
 */
package com.selvonix.yysc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.BuyerDetailOrderAdapter;
import com.selvonix.yysc.adapter.RepayRecordAdapter;
import com.selvonix.yysc.adapter.SJZXSylbAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.AccountBookMoneyTJBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.SjzxHksyBean;
import com.selvonix.yysc.bean.SjzxKdsyBean;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益流水
 */

public class SJZXSylbFragment extends BaseFragment {

    //应用账单
    RecyclerView sjzx_sylb_recyclerview;
    /**
     * The adapter wraps sylbDataList itself, so the list must be cleared and refilled in place and
     * then notified; assigning a new list to the field would leave the adapter showing the old
     * one.
     */
    private SJZXSylbAdapter sjzxSylbAdapter;
    private List<SylbData> sylbDataList;
    //订单收益
    private BuyerDetailOrderAdapter buyerDetailOrderAdapter;
    /**
     * Shared with buyerDetailOrderAdapter in the same way, and its contents are replaced on each
     * order-list response.
     */
    private List<OrderBean.OrderData> orderDataList;
    //还款收益
    private RepayRecordAdapter repayRecordAdapter;
    /**
     * Shared with repayRecordAdapter in the same way, and its contents are replaced on each
     * repay-list response.
     */
    private List<RepayData> repayDataList;

    //订单收益
    TextView sjzx_sylb_kdsy_title;
    //订单收益金额
    TextView sjzx_sylb_kdsy_money;
    TextView sjzx_sylb_hksy_title;
    TextView sjzx_sylb_hksy_money;
    RecyclerView sjzx_sylb_kdsy_recyclerview;
    RecyclerView sjzx_sylb_hksy_recyclerview;

    /**
     * Null until the first summary response or row click; while it is null, the two list requests
     * send no paymentMode filter.
     */
    private SylbData choiceSylbData = null;      //选中收益流水

    private AccountBookListBean.AccountBookData accountBookData;
    private Long createUserId;
    private int paymentMode;

    /**
     * The system uses this no-argument constructor when it recreates the fragment, and
     * initDataView then fills the fields from the arguments Bundle.
     */
    public SJZXSylbFragment() {
    }

    /**
     * The arguments are also stored in a Bundle, so the system can recreate this fragment after
     * process death. The account book must be non-null because every request reads its id. A
     * null createUserId only leaves that filter out of the requests. paymentMode picks which
     * summary row starts selected.
     */
    public SJZXSylbFragment(AccountBookListBean.AccountBookData accountBookData,Long createUserId,int paymentMode) {
        this.accountBookData = accountBookData;
        this.createUserId = createUserId;
        this.paymentMode = paymentMode;
        Bundle args = new Bundle();
        args.putSerializable("accountBookData", accountBookData);
        args.putSerializable("createUserId", createUserId);
        args.putInt("paymentMode", paymentMode);
        setArguments(args);
    }

    @Override
    public int bindContentView() {
        return R.layout.fragment_sjzx_sylb;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDataView(Bundle savedInstanceState) {
        // Reading back from the arguments makes an instance built with the no-argument constructor
        // behave like the original. A missing paymentMode key reads as 0.
        Bundle args = getArguments();
        if (args != null) {
            accountBookData = (AccountBookListBean.AccountBookData) args.getSerializable("accountBookData");
            createUserId = (Long) args.getSerializable("createUserId");
            paymentMode = args.getInt("paymentMode");
        }
        //应用账单
        sylbDataList = new ArrayList<>();
        sjzxSylbAdapter = new SJZXSylbAdapter(sylbDataList);
        sjzx_sylb_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        sjzx_sylb_recyclerview.setAdapter(sjzxSylbAdapter);
        // Each adapter shows the empty_msg layout while its list has no items, which is the state
        // until the first responses arrive.
        sjzxSylbAdapter.setEmptyView(R.layout.empty_msg);

        //订单收益
        orderDataList = new ArrayList<>();
        // These callbacks fire after an order is voided or updated. Re-running the summary
        // refreshes the totals and, through its callback, both lists.
        buyerDetailOrderAdapter = new BuyerDetailOrderAdapter(orderDataList, false,getActivity(), new OrderDetailInfoDialog.OnDialogClickListener() {//订单条目代用
            @Override
            public void setIsNullifySuccess() {
                getAccountBookMoneyTJ();
            }

            @Override
            public void updateOrderSuccess() {
                getAccountBookMoneyTJ();
            }
        });
        sjzx_sylb_kdsy_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        sjzx_sylb_kdsy_recyclerview.setAdapter(buyerDetailOrderAdapter);
        buyerDetailOrderAdapter.setEmptyView(R.layout.empty_msg);

        //还款收益
        repayDataList = new ArrayList<>();
        repayRecordAdapter = new RepayRecordAdapter(repayDataList, getActivity());
        sjzx_sylb_hksy_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        sjzx_sylb_hksy_recyclerview.setAdapter(repayRecordAdapter);
        repayRecordAdapter.setEmptyView(R.layout.empty_msg);

    }

    @Override
    public void doBusiness() {
        //应用账单点击
        sjzxSylbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //清除选中
                for (SylbData sylbData:sylbDataList) {
                    sylbData.isChoice = false;
                }
                //v设置当前数据选中
                choiceSylbData = sylbDataList.get(position);
                choiceSylbData.isChoice = true;
                //通知界面更新
                sjzxSylbAdapter.notifyDataSetChanged();
                //加载订单收益列表
                getKdsyList();
                //加载还款收益列表
                getHksyList();
            }
        });
        //还款作废点击
        repayRecordAdapter.setOnListener(new RepayRecordAdapter.OnListener() {
            @Override
            public void onRevokeRepay() {
                getAccountBookMoneyTJ();
            }
        });
        // Starts the load chain: the summary first, then the two lists from its callback.
        getAccountBookMoneyTJ();
    }

    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.close://关闭收益界面
                // getActivity() returns null once the fragment is detached, so this relies on the
                // click arriving while it is attached. commit() schedules the removal instead of
                // running it immediately.
                FragmentManager f = getActivity().getSupportFragmentManager();
                FragmentTransaction t = f.beginTransaction();
                t.remove(this);
                t.commit();
                break;
            case R.id.sjzx_sylb_kdsy_layout://订单收益
                // The two layouts act as tabs. One list is shown and its title takes base_color,
                // while the other list is gone and its title is text_gray. Both lists are still
                // fetched on every reload, whichever one is visible.
                sjzx_sylb_kdsy_recyclerview.setVisibility(View.VISIBLE);
                sjzx_sylb_hksy_recyclerview.setVisibility(View.GONE);
                sjzx_sylb_kdsy_title.setTextColor(getResources().getColor(R.color.base_color));
                sjzx_sylb_hksy_title.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case R.id.sjzx_sylb_hksy_layout://还款收益
                sjzx_sylb_kdsy_recyclerview.setVisibility(View.GONE);
                sjzx_sylb_hksy_recyclerview.setVisibility(View.VISIBLE);
                sjzx_sylb_kdsy_title.setTextColor(getResources().getColor(R.color.text_gray));
                sjzx_sylb_hksy_title.setTextColor(getResources().getColor(R.color.base_color));
                break;
        }
    }

    //各账单金额统计
    private void getAccountBookMoneyTJ() {
        HttpParams params = new HttpParams();
        // Each filter is added only when its value is present, so a null id or createUserId sends
        // the request without that parameter.
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id.longValue());
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId.longValue());
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_getAccountBookMoneyTJ, getActivity(), new JsonCallback<AccountBookMoneyTJBean>(getActivity(), false, AccountBookMoneyTJBean.class) {
            @Override
            public void onJsonSuccess(AccountBookMoneyTJBean data, Response response) {
                AccountBookMoneyTJBean.AccountBookMoneyTJDTOData accountBookMoneyTJDTOData = data.data;
                //应该账单
                sylbDataList.clear();
                sylbDataList.add(new SylbData(PaymentMode.ZONGJI.getType(), PaymentMode.ZONGJI.getMsg(), R.mipmap.pay_money,accountBookMoneyTJDTOData.moneySum));
                sylbDataList.add(new SylbData(PaymentMode.XIANJIN.getType(), PaymentMode.XIANJIN.getMsg(), R.mipmap.pay_xianjin,accountBookMoneyTJDTOData.xianjinMoneySum));
                sylbDataList.add(new SylbData(PaymentMode.WECHAT.getType(), PaymentMode.WECHAT.getMsg(), R.mipmap.pay_wechat,accountBookMoneyTJDTOData.wechatMoneySum));
                sylbDataList.add(new SylbData(PaymentMode.ALIPAY.getType(), PaymentMode.ALIPAY.getMsg(), R.mipmap.pay_alipay,accountBookMoneyTJDTOData.alipayMoneySum));
                sylbDataList.add(new SylbData(PaymentMode.UNIONPAY.getType(), PaymentMode.UNIONPAY.getMsg(), R.mipmap.pay_yinlian,accountBookMoneyTJDTOData.unionMoneySum));
                sylbDataList.add(new SylbData(PaymentMode.QITA.getType(), PaymentMode.QITA.getMsg(), R.mipmap.pay_other,accountBookMoneyTJDTOData.qitaMoneySum));
                //设置选中
                for (SylbData sylbData : sylbDataList) {
                    if (sylbData.type == paymentMode) {
                        sylbData.isChoice = true;
                        choiceSylbData = sylbData;
                    }
                }
                sjzxSylbAdapter.notifyDataSetChanged();

                //加载订单收益列表
                getKdsyList();
                //加载还款收益列表
                getHksyList();
            }
        });
    }

    //订单收益
    private void getKdsyList() {
        HttpParams params = new HttpParams();
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id.longValue());
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId.longValue());
        }
        // Uses the same accountBookId and createUserId filters as the summary, plus the selected
        // mode when there is one.
        if (choiceSylbData != null && choiceSylbData.type != null) {
            params.put("paymentMode", choiceSylbData.type.intValue());
        }
        // The order and repay requests run independently. Whichever answers first updates only its
        // own list and total, so their arrival order does not matter.
        MyOkGo.post(params, Api.ACCOUNTBOOK_getKdsyList, getActivity(), new JsonCallback<SjzxKdsyBean>(getActivity(), false, SjzxKdsyBean.class) {
            @Override
            public void onJsonSuccess(SjzxKdsyBean data, Response response) {
                //订单收益
                orderDataList.clear();
                // The bracketed total comes from this response's moneySum, formatted by
                // MyJiSuan.doubleTrans.
                sjzx_sylb_kdsy_money.setText("("+ MyJiSuan.doubleTrans(data.data.moneySum)+"元)");
                orderDataList.addAll(data.data.orderList);
                buyerDetailOrderAdapter.notifyDataSetChanged();
            }
        });
    }

    //还款收益
    private void getHksyList() {
        HttpParams params = new HttpParams();
        if (accountBookData.id != null) {
            params.put("accountBookId", accountBookData.id.longValue());
        }
        if (createUserId != null) {
            params.put("createUserId", createUserId.longValue());
        }
        if (choiceSylbData != null && choiceSylbData.type != null) {
            params.put("paymentMode", choiceSylbData.type.intValue());
        }
        MyOkGo.post(params, Api.ACCOUNTBOOK_getHksyList, getActivity(), new JsonCallback<SjzxHksyBean>(getActivity(), false, SjzxHksyBean.class) {
            @Override
            public void onJsonSuccess(SjzxHksyBean data, Response response) {
                //还款收益
                repayDataList.clear();
                sjzx_sylb_hksy_money.setText("("+MyJiSuan.doubleTrans(data.data.moneySum)+"元)");
                repayDataList.addAll(data.data.repayList);
                repayRecordAdapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * Model for one summary row per payment mode. As a non-static inner class, each instance holds
     * a reference to the fragment. The click and summary handlers rewrite isChoice, and type is
     * compared with paymentMode and sent as the list filter.
     */
    public class SylbData {
        //付款方式
        public Integer type;
        public String title;
        public int imageResource;
        public double moneySum;
        public boolean isChoice;//是否选中

        public SylbData(Integer type, String title, int imageResource,double moneySum) {
            this.type = type;
            this.title = title;
            this.imageResource = imageResource;
            this.moneySum = moneySum;
        }

        public SylbData(Integer type, String title, int imageResource,double moneySum, boolean isChoice) {
            this.type = type;
            this.title = title;
            this.imageResource = imageResource;
            this.moneySum = moneySum;
            this.isChoice = isChoice;
        }
    }
}
