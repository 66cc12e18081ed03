/*
 * A LinearLayout panel that shows the current shift's account-book totals for one selected user
 * and lets those figures be opened in dialogs and fragments or submitted. init inflates the
 * layout, binds it, builds every dialog once and connects their callbacks back to getTatolData or
 * jisuan. getTatolData stores the server's totals in accountBookData, writes them into the
 * TextViews and then calls jisuan to derive the paid-in amount. choiceUserInfo and accountBookData
 * are shared state read by most click handlers; several return early while accountBookData is
 * still null, which lasts until the first getTatolData response. accountFor posts the book, then
 * reloads totals and fetches the saved book to post it on EventBus.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.AccountBookOneBean;
import com.selvonix.yysc.bean.OrderListBean;
import com.selvonix.yysc.bean.RepayListBean;
import com.selvonix.yysc.bean.StringBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.dialog.PZWXSJFWXDialog;
import com.selvonix.yysc.dialog.SJZXChoiceUserDialog;
import com.selvonix.yysc.dialog.SJZXDBXGDialog;
import com.selvonix.yysc.dialog.SJZXDialog;
import com.selvonix.yysc.dialog.SJZXHKJLDialog;
import com.selvonix.yysc.dialog.SJZXHKJSDialog;
import com.selvonix.yysc.dialog.SJZXLSJZJLDialog;
import com.selvonix.yysc.dialog.SJZXZhiChuDialog;
import com.selvonix.yysc.dialog.SjzxDblssqhkDialog;
import com.selvonix.yysc.dialog.SjzxDbskDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.fragment.BaseFragment;
import com.selvonix.yysc.fragment.SJZXDBKDMainFragment;
import com.selvonix.yysc.fragment.SJZXSylbFragment;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are assigned by SJZXNowLayout$$ViewBinder and are only usable after ButterKnife.bind has
 * run in init.
 */
public class SJZXNowLayout extends LinearLayout {

    // 视图与点击事件由 SJZXNowLayout$$ViewBinder 绑定
    LinearLayout sjzx_dbss_layout;
    TextView sjzx_dbss_tv;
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
    TextView sjzx_hkjs_num;
    TextView sjzx_hkjs_money;
    TextView sjzx_lkhdd_renshu;
    TextView sjzx_lkhdd_money;
    TextView sjzx_xkhdd_renshu;
    TextView sjzx_xkhdd_money;
    TextView sjzx_heji_money;
    TextView sjzx_xianjin_money;
    TextView sjzx_weixin_money;
    TextView sjzx_zhifubao_money;
    TextView sjzx_yinlian_money;
    TextView sjzx_qita_money;
    TextView sjzx_dbss_money;
    TextView sjzx_dbsj_money;
    /**
     * Lists the additive items whose isChoice flag was set, as collected by jisuan.
     */
    RecyclerView sjzx_recyclerview;
    /**
     * Hidden by choiceUser whenever the selected user has a null id.
     */
    TextView sjzx_jiaozhang;

    /**
     * Must be a BaseActivity, because intentFragment casts it to reach the fragment manager.
     */
    private Context mContext;
    private SJZXAdapter sjzxAdapter = null;
    /**
     * jisuan clears and refills this list in place and then notifies the adapter it was handed to,
     * so the field is never reassigned after init.
     */
    private List<AccountBookListBean.AccountBookAdditiveData> sjzxDataChoiceList = null;

    /**
     * Null until the first getTatolData success and replaced on each later one; jisuan rewrites
     * its paidInMoney and accountFor stamps classUserId onto it before posting.
     */
    private AccountBookListBean.AccountBookData accountBookData = null;

    /**
     * Shown with the book's additiveList; its submit reruns jisuan so the paid-in amount follows
     * the items' isChoice flags.
     */
    private PZWXSJFWXDialog pzwxsjfwxDialog = null;
    // 历史记账记录
    private SJZXLSJZJLDialog sjzxlsjzjlDialog = null;
    /**
     * One instance is reused for every getSJZXDetail type, and its refresh callback reloads the
     * totals.
     */
    private SJZXDialog sjzxDialog = null;
    // 还款记录
    private SJZXHKJLDialog sjzxhkjlDialog = null;
    // 支出
    private SJZXZhiChuDialog sjzxZhiChuDialog = null;
    // 还款结算
    private SJZXHKJSDialog sjzxhkjsDialog = null;
    /**
     * Created in init but not opened from myClick.
     */
    private SJZXDBXGDialog sjzxdbxgDialog = null;
    /**
     * Opened for the shift-collection row with the book id and the selected user's id.
     */
    private SjzxDbskDialog sjzxDbskDialog = null;
    /**
     * Opened for the repayment row with the whole book and the selected user's id.
     */
    private SjzxDblssqhkDialog sjzxDblssqhkDialog = null;
    // 选择用户
    private SJZXChoiceUserDialog choiceUserDialog = null;
    // 当前选择的用户
    private UserBean.UserData choiceUserInfo = null;

    /**
     * Each constructor calls init once, so every instance inflates, binds and builds its dialogs
     * the same way.
     */
    public SJZXNowLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * This two-argument form is the one Android uses when the view is declared in an XML layout.
     */
    public SJZXNowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJZXNowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here: inflate must come before bind so the ids exist, and bind must come
     * before any use of sjzx_recyclerview, sjzx_dbss_layout or the TextViews set by choiceUser.
     */
    private void init(Context mContext) {
        this.mContext = mContext;

        // 设置布局
        LayoutInflater.from(mContext).inflate(R.layout.layout_sjzx_now, this);
        // 拿到UI对象
        ButterKnife.bind(this);

        sjzxDbskDialog = new SjzxDbskDialog(mContext);
        sjzxDblssqhkDialog = new SjzxDblssqhkDialog(mContext);
        sjzxlsjzjlDialog = new SJZXLSJZJLDialog(mContext);
        // A past book picked in the history dialog is handed outward with the currently selected
        // user; nothing happens if no listener has been set.
        sjzxlsjzjlDialog.setOnClickListener(new SJZXLSJZJLDialog.OnClickListener() {
            @Override
            public void seeHisData(AccountBookListBean.AccountBookData accountBookData) {
                if (onClickListener != null) {
                    onClickListener.intentHisLayout(accountBookData, choiceUserInfo);
                }
            }
        });

        choiceUserDialog = new SJZXChoiceUserDialog(mContext);
        // Choosing a user updates the label and the submit button, then reloads totals for that
        // user; a user whose id is null makes getTatolData omit createUserId.
        choiceUserDialog.setOnSubmitClick(new SJZXChoiceUserDialog.OnSubmitClick() {
            @Override
            public void onClick(UserBean.UserData userData) {
                choiceUser(userData);
                getTatolData();
            }
        });

        pzwxsjfwxDialog = new PZWXSJFWXDialog(mContext);
        pzwxsjfwxDialog.setOnSubmitClick(new PZWXSJFWXDialog.OnSubmitClick() {
            @Override
            public void onClick() {
                jisuan();
            }
        });

        // 初始化RecyclerView
        sjzxDataChoiceList = new ArrayList<>();
        // The raw ArrayList cast holds because the list was created as an ArrayList on the line
        // above.
        sjzxAdapter = new SJZXAdapter((ArrayList) sjzxDataChoiceList);
        sjzx_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        sjzx_recyclerview.setAdapter(sjzxAdapter);

        sjzxDialog = new SJZXDialog(mContext);
        sjzxhkjlDialog = new SJZXHKJLDialog(mContext);
        sjzxZhiChuDialog = new SJZXZhiChuDialog(mContext);
        sjzxhkjsDialog = new SJZXHKJSDialog(mContext);
        sjzxdbxgDialog = new SJZXDBXGDialog(mContext);

        // “全部”用户选项
        UserBean.UserData data = new UserBean.UserData();
        data.id = null;
        data.username = "全部";

        // 只有 TYPE1 用户可以切换用户
        UserBean.UserData userData = MySingleCase.getLoginInfo(mContext);
        // Both branches start with the logged-in user; only a TYPE1 login keeps sjzx_dbss_layout
        // enabled, so only that user can open the chooser through myClick.
        if (userData.type == TbUserType.TYPE1.getType()) {
            choiceUser(userData);
            sjzx_dbss_layout.setEnabled(true);
        } else {
            choiceUser(userData);
            sjzx_dbss_layout.setEnabled(false);
        }
        // After the detail dialog asks for a refresh, the totals are fetched again.
        sjzxDialog.setOnRefreshListener(new SJZXDialog.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTatolData();
            }
        });
        // After the expense dialog changes data, the totals are fetched again; getTatolData then
        // pushes the new book back into that dialog if it is still showing.
        sjzxZhiChuDialog.setOnRefreshDataListener(new SJZXZhiChuDialog.OnRefreshDataListener() {
            @Override
            public void onRefreshData() {
                getTatolData();
            }
        });

    }

    /**
     * Called by the binder for every clickable id. Guards differ by case: some return while
     * accountBookData is null, the fragment cases rely on intentFragment's own check, and the
     * detail, expense, history and settlement cases open even before totals have loaded. Every
     * case reads choiceUserInfo, which init always sets.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.sjzx_dbss_layout:
                // 选择用户
                choiceUserDialog.showDialog(choiceUserInfo);
                break;
            case R.id.sjzx_lsjzjl:
                // 历史记账记录
                sjzxlsjzjlDialog.showDialog(choiceUserInfo);
                break;
            case R.id.sjzx_pzwxsjfyx_layout:
                // The additive dialog needs additiveList, which exists only after the totals have
                // loaded.
                if (accountBookData == null) {
                    break;
                }
                pzwxsjfwxDialog.showDialog(accountBookData.additiveList);
                break;
            case R.id.sjzx_dbkd_layout:
                // 当班开单
                intentFragment(new SJZXDBKDMainFragment(1, accountBookData, choiceUserInfo.id, false));
                break;
            case R.id.sjzx_dbsk_layout:
                // 当班收款
                if (accountBookData == null) {
                    break;
                }
                sjzxDbskDialog.showDialog(accountBookData.id, choiceUserInfo.id, false);
                break;
            case R.id.sjzx_dbsq_layout:
                // 当班赊欠
                getSJZXDetail(3, "当班赊欠");
                break;
            case R.id.sjzx_dbhk_layout:
                // 当班还款
                if (accountBookData == null) {
                    break;
                }
                sjzxDblssqhkDialog.showDialog(accountBookData, choiceUserInfo.id);
                break;
            case R.id.sjzx_dbzc_layout:
                // 当班支出
                sjzxZhiChuDialog.showDialog(choiceUserInfo, accountBookData);
                break;
            case R.id.sjzx_dbxg_layout:
                // 当班修改
                getSJZXDetail(6, "当班修改");
                break;
            case R.id.sjzx_dbzf_layout:
                // 当班作废
                getSJZXDetail(7, "当班作废");
                break;
            case R.id.sjzx_hkjs_layout:
                // 还款结算
                sjzxhkjsDialog.showDialog(choiceUserInfo, null, false);
                break;
            case R.id.sjzx_lkhdd_layout:
                // 老客户订单
                getSJZXDetail(9, "老客户订单");
                break;
            case R.id.sjzx_xkhdd_layout:
                // 新增客户订单
                getSJZXDetail(10, "新增客户订单");
                break;
            case R.id.sjzx_heji_layout:
                // 合计
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.ZONGJI.getType()));
                break;
            case R.id.sjzx_xianjin_layout:
                // 现金
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.XIANJIN.getType()));
                break;
            case R.id.sjzx_weixin_layout:
                // 微信
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.WECHAT.getType()));
                break;
            case R.id.sjzx_zhifubao_layout:
                // 支付宝
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.ALIPAY.getType()));
                break;
            case R.id.sjzx_yinlian_layout:
                // 银联
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.UNIONPAY.getType()));
                break;
            case R.id.sjzx_qita_layout:
                // 其它
                intentFragment(new SJZXSylbFragment(accountBookData, choiceUserInfo.id, PaymentMode.QITA.getType()));
                break;
            case R.id.sjzx_jiaozhang:
                // 交账
                accountFor();
                break;
        }
    }

    /**
     * Adds the fragment over the sjzx_main_fragment container of the hosting activity; add keeps
     * any fragments that are already there.
     */
    private void intentFragment(BaseFragment fragment) {
        // Every page opened here reads the totals' account book, so none opens before they load.
        if (accountBookData == null) {
            return;
        }
        FragmentTransaction transaction = ((BaseActivity) mContext).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.sjzx_main_fragment, fragment);
        transaction.commit();
    }

    /**
     * 交账
     */
    private void accountFor() {
        // Nothing is submitted before totals exist or without a selected user.
        if (accountBookData == null) {
            return;
        }
        if (choiceUserInfo == null) {
            return;
        }
        // The selected user's id is written into the shared book, so it is included in the JSON
        // posted below.
        accountBookData.classUserId = choiceUserInfo.id;

        // The post is sent only if the confirmation is accepted; cancelling leaves accountBookData
        // with classUserId set but unsent.
        UIUtils.showTip(mContext, "提示", "请确认当前交账数据为最新数据？", "交账", "取消", new TipsDialog.OnSubmit() {
            @Override
            public void onClick() {
                // The whole book is serialized, including paidInMoney as last computed by jisuan,
                // so the submitted figure is the one on screen.
                MyOkGo.post(MySingleCase.getGson().toJson(accountBookData),
                        Api.ACCOUNTBOOK_ACCOUNTFOR, true,
                        mContext, new JsonCallback<StringBean>(mContext, true, StringBean.class) {
                            @Override
                            public void onJsonSuccess(StringBean bean, Response response) {
                                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                                // The totals reload and the saved-book fetch are two separate
                                // requests, each handling its own response.
                                getTatolData();
                                // bean.data is used as the id of the book that was just saved.
                                getHisAndPrint(bean.data);
                            }
                        });
            }
        });

    }

    /**
     * Fetches one book by id; a non-null result is posted as an AccountBookDataPrintEvent on the
     * default EventBus, while a null result shows a toast and posts nothing.
     */
    private void getHisAndPrint(String accountBookId) {
        HttpParams params = new HttpParams();
        params.put("accountBookId", accountBookId);
        MyOkGo.post(params, Api.ACCOUNTBOOK_GETONEBYID, mContext, new JsonCallback<AccountBookOneBean>(mContext, true, AccountBookOneBean.class) {
            @Override
            public void onJsonSuccess(AccountBookOneBean accountBookOneBean, Response response) {
                if (accountBookOneBean.data != null) {
                    AccountBookDataPrintEvent accountBookDataPrintEvent = new AccountBookDataPrintEvent();
                    accountBookDataPrintEvent.accountBookData = accountBookOneBean.data;
                    EventBus.getDefault().post(accountBookDataPrintEvent);
                } else {
                    Toast.makeText(mContext, "该历史交帐不存在！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
    }

    /**
     * 获取当班汇总数据
     */
    public void getTatolData() {
        // Needs choiceUserInfo to be set; a null id sends no createUserId, so the request covers
        // every user.
        HttpParams params = new HttpParams();
        if (choiceUserInfo.id != null) {
            params.put("createUserId", choiceUserInfo.id);
        }

        MyOkGo.post(params, Api.ACCOUNTBOOK_TOTALDATA, mContext, new JsonCallback<AccountBookOneBean>(mContext, true, AccountBookOneBean.class) {
            @Override
            public void onJsonSuccess(AccountBookOneBean accountBookOneBean, Response response) {
                // Replaces the shared book outright, so later clicks, jisuan and accountFor all
                // work on this response.
                accountBookData = accountBookOneBean.data;
                // Counts get a unit suffix and money values go through MyJiSuan.doubleTrans before
                // the currency suffix is added.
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
                // Recomputes paid-in from the netReceiptsMoney just shown, after the additive
                // choices have been applied.
                jisuan();

                // Only an open expense dialog is updated; a closed one gets the current book the
                // next time myClick opens it.
                if (sjzxZhiChuDialog.isShowing()) {
                    sjzxZhiChuDialog.setAccountBookData(accountBookData);
                }
            }
        });
    }

    /**
     * Implemented outside this class to open the history layout for a past book and user.
     */
    public interface OnClickListener {
        void intentHisLayout(AccountBookListBean.AccountBookData accountBookData, UserBean.UserData userData);
    }

    private SJZXNowLayout.OnClickListener onClickListener = null;

    public void setOnClickListener(SJZXNowLayout.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    // 还款记录
    private void getSJZXHKJL() {
        HttpParams params = new HttpParams();
        if (choiceUserInfo.id != null) {
            params.put("createUserId", choiceUserInfo.id);
        }

        MyOkGo.post(params, Api.ACCOUNTBOOK_getRepayListByAccountBook, mContext, new JsonCallback<RepayListBean>(mContext, true, RepayListBean.class) {
            @Override
            public void onJsonSuccess(RepayListBean bean, Response response) {
                sjzxhkjlDialog.showDialog(bean.data);
            }
        });
    }

    // 按类型获取当班明细
    private void getSJZXDetail(final int type, final String title) {
        // The dialog opens with whatever accountBookData holds at that moment, which may still be
        // null before the first totals load.
        HttpParams params = new HttpParams();
        params.put("type", type);
        if (choiceUserInfo.id != null) {
            params.put("createUserId", choiceUserInfo.id);
        }

        MyOkGo.post(params, Api.ACCOUNTBOOK_LISTBYTYPE, mContext, new JsonCallback<OrderListBean>(mContext, true, OrderListBean.class) {
            @Override
            public void onJsonSuccess(OrderListBean bean, Response response) {
                sjzxDialog.showDialog(type, accountBookData, title, bean.data, null, false);
            }
        });

    }

    //计算实收
    private void jisuan() {
        // Starting from netReceiptsMoney and a cleared list makes repeated calls safe: with
        // netReceiptsMoney 100.0 and chosen items of 12.5 and 3.2, every run gives 100 − 12.5 −
        // 3.2 = 84.3 and lists two items, rather than subtracting or listing them again.
        sjzxDataChoiceList.clear();
        accountBookData.paidInMoney = accountBookData.netReceiptsMoney;
        for (AccountBookListBean.AccountBookAdditiveData accountBookAdditiveData : accountBookData.additiveList) {
            if (accountBookAdditiveData.isChoice) {
                sjzxDataChoiceList.add(accountBookAdditiveData);
                accountBookData.paidInMoney = accountBookData.paidInMoney - accountBookAdditiveData.additiveMoney;
            }
        }
        // The difference goes through MyJiSuan.sswr before being stored and shown.
        accountBookData.paidInMoney = MyJiSuan.sswr(accountBookData.paidInMoney);
        sjzxAdapter.notifyDataSetChanged();
        sjzx_dbsj_money.setText(MyJiSuan.doubleTrans(accountBookData.paidInMoney) + "元");
    }

    // 选择用户
    private void choiceUser(UserBean.UserData userData) {
        // Also updates the label with the username; the submit button is made INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        choiceUserInfo = userData;
        sjzx_dbss_tv.setText(choiceUserInfo.username + " 当班实收");
        if (choiceUserInfo.id == null) {
            sjzx_jiaozhang.setVisibility(View.INVISIBLE);
        } else {
            sjzx_jiaozhang.setVisibility(View.VISIBLE);
        }
    }
}
