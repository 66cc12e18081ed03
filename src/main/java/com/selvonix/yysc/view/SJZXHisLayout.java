/*
 * Shows one past accountbook record inside a LinearLayout. showData stores the chosen record,
 * writes its time range and title line, and requests the full record from the server. The response
 * fills the count, money and payment text fields, refills the RecyclerView list and makes the view
 * visible. Taps reach myClick through the ViewBinder and, depending on the id, post a print event,
 * hide the view, push a fragment into the host activity, or open one of the dialogs created in
 * init, some of them after another request keyed by the chosen record's id. Most click paths read
 * the record set by showData or the one set by the response, so showData has to come first.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.activity.BaseActivity;
import com.selvonix.yysc.adapter.SJZXAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.AccountBookOneBean;
import com.selvonix.yysc.bean.OrderListBean;
import com.selvonix.yysc.bean.RepayListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.SJZXDBXGDialog;
import com.selvonix.yysc.dialog.SJZXDialog;
import com.selvonix.yysc.dialog.SJZXHKJLDialog;
import com.selvonix.yysc.dialog.SJZXHKJSDialog;
import com.selvonix.yysc.dialog.SJZXZhiChuDialog;
import com.selvonix.yysc.dialog.SjzxDblssqhkDialog;
import com.selvonix.yysc.dialog.SjzxDbskDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.fragment.BaseFragment;
import com.selvonix.yysc.fragment.SJZXDBKDMainFragment;
import com.selvonix.yysc.fragment.SJZXSylbFragment;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史交帐
 */

public class SJZXHisLayout extends LinearLayout {
    /**
     * The constructor's context is kept for inflation, dialogs, requests and toasts, and as the
     * BaseActivity whose fragment manager intentFragment uses.
     */
    private Context mContext;
    /**
     * These view fields have no access modifier so the ViewBinder in this package can assign and
     * clear them. They stay null until init has called ButterKnife.bind.
     */
    TextView sjzx_his_accountbook_time;
    TextView sjzx_dbss_tv;
    TextView sjzx_dbss_money;
    RecyclerView sjzx_recyclerview;
    TextView sjzx_dbsj_money;


    //带帮状况
    TextView sjzx_dbkd_num;
    TextView sjzx_dbkd_money;
    TextView sjzx_dbsk_num;
    TextView sjzx_dbsk_money;
    TextView sjzx_dbsq_num;
    TextView sjzx_dbsq_money;
    TextView sjzx_dbhk_num;
    TextView sjzx_dbhk_money;
    TextView sjzx_dbzc_num;
    TextView sjzx_dbzc_money;
    TextView sjzx_dbxg_num;
    TextView sjzx_dbzf_num;

    //回款
    TextView sjzx_hkjs_num;
    TextView sjzx_hkjs_money;

    //客户订单
    TextView sjzx_lkhdd_renshu;
    TextView sjzx_lkhdd_money;
    TextView sjzx_xkhdd_renshu;
    TextView sjzx_xkhdd_money;

    //收银状况
    TextView sjzx_heji_money;
    TextView sjzx_xianjin_money;
    TextView sjzx_weixin_money;
    TextView sjzx_zhifubao_money;
    TextView sjzx_yinlian_money;
    TextView sjzx_qita_money;


    /**
     * Set only by showData. Its id keys every request in this class and is passed to several
     * dialogs and fragments.
     */
    private AccountBookListBean.AccountBookData mAccountBookDataChoice = null; //选中的交帐数据；
    /**
     * Null until a getHisData response arrives, and replaced by each later response. The print,
     * dbsk, dbhk and payment clicks read this field instead of the chosen record.
     */
    private AccountBookListBean.AccountBookData accountBookData = null;//服务器返回来的最新数据；
    private SJZXAdapter sjzxAdapter = null;
    /**
     * The adapter holds this same list instance. getHisData therefore clears and refills it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<AccountBookListBean.AccountBookAdditiveData> sjzxDataChoiceList = null;

    private SJZXDialog sjzxDialog = null;      //弹出订单详情类；
    private SJZXHKJLDialog sjzxhkjlDialog = null;      //弹出回款记录；
    private SJZXZhiChuDialog sjzxZhiChuDialog = null;      //弹出开支明细；
    private SJZXDBXGDialog sjzxdbxgDialog = null;      //弹出修改订单；
    private SJZXHKJSDialog sjzxhkjsDialog = null;      //弹出回款结算；
    private SjzxDbskDialog sjzxDbskDialog = null; // 代帮收款；
    private SjzxDblssqhkDialog sjzxDblssqhkDialog = null; // 代帮赊欠和回款
    /**
     * Refers to this view so the request callbacks and myClick can switch its visibility.
     */
    private SJZXHisLayout sjzxHisLayout = null;

    /**
     * All three constructors do the same work through init, so creating the view from XML or in
     * code gives the same result.
     */
    public SJZXHisLayout(Context context) {
        super(context);
        init(context);
    }

    public SJZXHisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJZXHisLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        // Inflates with this view as the root and attaches the children. This must happen before
        // bind, because bind looks the children up under this view.
        LayoutInflater.from(mContext).inflate(R.layout.layout_sjzx_his, this);
        // Fills the view fields and click listeners through the ViewBinder. A layout without one
        // of the bound ids throws here.
        ButterKnife.bind(this);
        sjzxHisLayout = this;
        // Each dialog is created once here and reused, so every tap calls showDialog on the same
        // instance.
        sjzxDbskDialog = new SjzxDbskDialog(mContext);
        sjzxDblssqhkDialog = new SjzxDblssqhkDialog(mContext);
        sjzxDialog = new SJZXDialog(mContext);
        sjzxhkjlDialog = new SJZXHKJLDialog(mContext);
        sjzxZhiChuDialog = new SJZXZhiChuDialog(mContext);
        sjzxdbxgDialog = new SJZXDBXGDialog(mContext);
        sjzxhkjsDialog = new SJZXHKJSDialog(mContext);
        sjzxDataChoiceList = new ArrayList<>();
        sjzxAdapter = new SJZXAdapter(sjzxDataChoiceList);
        // The RecyclerView is only configured after bind has assigned it; moved above bind, these
        // lines would hit a null field.
        sjzx_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_recyclerview.setAdapter(sjzxAdapter);
    }

    /**
     * The chosen record must be non-null and have an id, because both the header text and the
     * request use it. The view is not made visible here, only once the request returns data.
     */
    public void showData(AccountBookListBean.AccountBookData mAccountBookDataChoice, UserBean.UserData loginData){
        this.mAccountBookDataChoice = mAccountBookDataChoice;
        // A null or empty startDate shows as '-'. For example, an empty start and an end date E
        // give the two lines '- 至' and 'E'.
        sjzx_his_accountbook_time.setText((TextUtils.isEmpty(mAccountBookDataChoice.startDate) ? "-": mAccountBookDataChoice.startDate) + " 至 \n" + mAccountBookDataChoice.endDate);
        sjzx_dbss_tv.setText(mAccountBookDataChoice.classUsername + " 当班实收");
        // The detail fields keep whatever they showed before until this request succeeds.
        getHisData();
    }


    /**
     * 从选中的交帐单中获取历史数据；
     */
    private void getHisData() {
        final HttpParams httpParams = new HttpParams();
        // id is a boxed number, so longValue unboxes it and throws if it is null.
        httpParams.put("accountBookId", mAccountBookDataChoice.id.longValue());
        // Only the parsed success path is overridden here, and it runs on the callback after the
        // request returns.
        MyOkGo.post(httpParams, Api.ACCOUNTBOOK_GETONEBYID, mContext, new JsonCallback<AccountBookOneBean>(mContext, true, AccountBookOneBean.class) {
            @Override
            public void onJsonSuccess(AccountBookOneBean bean, Response response) {
                // This is assigned before the null check, so a response without data also clears
                // the record that print and the other clicks read.
                accountBookData = bean.data;
                if (accountBookData != null) {
                    // The view becomes visible only here. The close button is the only place in
                    // this class that hides it.
                    sjzxHisLayout.setVisibility(VISIBLE);
                    // Counts get a unit suffix, e.g. billNum 3 gives '3单'. Money values go through
                    // MyJiSuan.doubleTrans before the '元' suffix is added.
                    sjzx_dbkd_num.setText(accountBookData.billNum + "单");
                    sjzx_dbkd_money.setText(MyJiSuan.doubleTrans(accountBookData.billMoney) + "元");
                    sjzx_dbsk_num.setText(accountBookData.collectionNum + "单");
                    sjzx_dbsk_money.setText(MyJiSuan.doubleTrans(accountBookData.collectionMoney) + "元");
                    sjzx_dbsq_num.setText(accountBookData.creditNum + "单");
                    sjzx_dbsq_money.setText(MyJiSuan.doubleTrans(accountBookData.creditMoney) + "元");
                    sjzx_dbhk_num.setText(accountBookData.repaymentNum + "单");
                    sjzx_dbhk_money.setText(MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + "元");
                    sjzx_dbzc_num.setText(accountBookData.expendNum + "笔");
                    sjzx_dbzc_money.setText(MyJiSuan.doubleTrans(accountBookData.expendMoney) + "元");
                    sjzx_dbxg_num.setText(accountBookData.modifyNum + "笔");
                    sjzx_dbzf_num.setText(accountBookData.cancelNum + "单");

                    sjzx_hkjs_num.setText(accountBookData.settlementNum + "单");
                    sjzx_hkjs_money.setText(MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "元");

                    sjzx_lkhdd_renshu.setText(accountBookData.oldCustomerOrderNum + "人");
                    sjzx_lkhdd_money.setText(MyJiSuan.doubleTrans(accountBookData.oldCustomerOrderMoney) + "元");
                    sjzx_xkhdd_renshu.setText(accountBookData.newCustomerOrderNum + "人");
                    sjzx_xkhdd_money.setText(MyJiSuan.doubleTrans(accountBookData.newCustomerOrderMoney) + "元");
                    sjzx_heji_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyTotal) + "元");
                    sjzx_xianjin_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyCash) + "元");
                    sjzx_weixin_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyWechat) + "元");
                    sjzx_zhifubao_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyAlipay) + "元");
                    sjzx_yinlian_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyUnion) + "元");
                    sjzx_qita_money.setText(MyJiSuan.doubleTrans(accountBookData.moneyQita) + "元");
                    sjzx_dbss_money.setText(MyJiSuan.doubleTrans(accountBookData.netReceiptsMoney) + "元");
                    sjzx_dbsj_money.setText(MyJiSuan.doubleTrans(accountBookData.paidInMoney) + "元");
                    // The list is cleared first so rows from the previously shown record do not
                    // linger when the new one has no additive list.
                    sjzxDataChoiceList.clear();
                    if (accountBookData.additiveList != null && accountBookData.additiveList.size() > 0) {
                        sjzxDataChoiceList.addAll(accountBookData.additiveList);
                    }
                    // This runs even when the list stayed empty, so the RecyclerView drops rows
                    // left from the earlier record.
                    sjzxAdapter.notifyDataSetChanged();
                } else {
                    // With no data, the text fields keep their earlier values and the visibility
                    // does not change; only the toast reports it.
                    Toast.makeText(SJZXHisLayout.this.mContext, "该历史交帐不存在！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The ViewBinder calls this for all 18 click targets. The view id picks the action, and an id
     * not listed here does nothing.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.sjzx_his_print://打印
                AccountBookDataPrintEvent accountBookDataPrintEvent = new AccountBookDataPrintEvent();
                // Passes whatever the last response set, which is null before any response has
                // carried data.
                accountBookDataPrintEvent.accountBookData = accountBookData;
                // Every print from this view uses a printer count of 1.
                accountBookDataPrintEvent.printerNum = 1;
                // This view only posts the event; the printing is done by whichever EventBus
                // subscriber handles AccountBookDataPrintEvent.
                EventBus.getDefault().post(accountBookDataPrintEvent);
                break;

            case R.id.sjzx_his_close:
                sjzxHisLayout.setVisibility(GONE);
                break;

            // This case uses the chosen record, not the response, so it works before getHisData
            // has returned.
            case R.id.sjzx_dbkd_layout:
//                代帮开单
                intentFragment(new SJZXDBKDMainFragment(1, mAccountBookDataChoice, null, true));
                break;

            // The dialog call under this case reads accountBookData.id, so it depends on a
            // response with data having arrived.
            case R.id.sjzx_dbsk_layout:
//                代帮收款
                sjzxDbskDialog.showDialog(accountBookData.id, null, true);
                break;

            // The cases that call getSJZXDetail wait for another request. The number chooses the
            // list the server returns and is also passed to the dialog together with the title.
            case R.id.sjzx_dbsq_layout:
                getSJZXDetail(3, "当班赊欠");
                break;

            case R.id.sjzx_dbhk_layout://代帮回款
                sjzxDblssqhkDialog.showDialog(accountBookData, null);
                break;

            // Opens the dialog with a null first argument and the chosen record, and sends no
            // request.
            case R.id.sjzx_dbzc_layout:
                sjzxZhiChuDialog.showDialog(null, mAccountBookDataChoice);
                break;

            case R.id.sjzx_dbxg_layout:
                getSJZXDetail(6, "当班修改");
                break;

            case R.id.sjzx_dbzf_layout:
                getSJZXDetail(7, "当班作废");
                break;

            case R.id.sjzx_hkjs_layout:
//                回款结算；
                sjzxhkjsDialog.showDialog(null, mAccountBookDataChoice, true);
                break;

            case R.id.sjzx_lkhdd_layout:
                getSJZXDetail(9, "老客户订单");
                break;

            case R.id.sjzx_xkhdd_layout:
                getSJZXDetail(10, "新增客户订单");
                break;

            // The six payment containers all open SJZXSylbFragment with the latest response and
            // differ only in the PaymentMode type.
            case R.id.sjzx_heji_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.ZONGJI.getType()));
                break;

            case R.id.sjzx_xianjin_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.XIANJIN.getType()));
                break;

            case R.id.sjzx_weixin_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.WECHAT.getType()));
                break;

            case R.id.sjzx_zhifubao_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.ALIPAY.getType()));
                break;

            case R.id.sjzx_yinlian_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.UNIONPAY.getType()));
                break;

            case R.id.sjzx_qita_layout:
                intentFragment(new SJZXSylbFragment(accountBookData, null, PaymentMode.QITA.getType()));
                break;
        }
    }


    /**
     * 进入其他fragment页面；
     */
    private void intentFragment(BaseFragment fragment) {
        // The cast requires this view to have been created with a BaseActivity context; any other
        // context throws ClassCastException here.
        FragmentManager fragmentManager = ((BaseActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add stacks the fragment over whatever is already in the container instead of replacing
        // it, and nothing goes on the back stack. The container id has to exist in the activity's
        // view hierarchy.
        transaction.add(R.id.sjzx_main_fragment, fragment);
        // commit schedules the transaction instead of running it at once, and it throws if the
        // activity has already saved its state.
        transaction.commit();
    }

    /**
     * 根据账单id获取回款记录；
     */
    private void getSJZXHKJL() {
        // Requests the RepayListBean list for the chosen record and gives it to the dialog created
        // in init once it has been parsed.
        final HttpParams httpParams = new HttpParams();
        httpParams.put("accountBookId", mAccountBookDataChoice.id.longValue());
        MyOkGo.post(httpParams, Api.ACCOUNTBOOK_getRepayListByAccountBook, mContext, new JsonCallback<RepayListBean>(mContext, true, RepayListBean.class) {
            @Override
            public void onJsonSuccess(RepayListBean bean, Response response) {
                sjzxhkjlDialog.showDialog(bean.data);
            }
        });
    }


    /**
     * 根据账单id和类型来获取该类型的订单详情；
     */
    private void getSJZXDetail(final int type, final String title) {
        // type and title are final so the callback can still pass them to the dialog after the
        // response arrives.
        final HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("accountBookId", mAccountBookDataChoice.id.longValue());
        MyOkGo.post(httpParams, Api.ACCOUNTBOOK_LISTBYTYPE, mContext, new JsonCallback<OrderListBean>(mContext, true, OrderListBean.class) {
            @Override
            public void onJsonSuccess(OrderListBean bean, Response response) {
                // The dialog gets the list for this type along with both the response record and
                // the chosen record's id, so it knows which record the list belongs to.
                sjzxDialog.showDialog(type, accountBookData, title, bean.data, mAccountBookDataChoice.id, true);
            }
        });
    }
}
