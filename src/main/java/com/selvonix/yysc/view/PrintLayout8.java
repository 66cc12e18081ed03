/*
 * Lays out a printable receipt as a ScrollView with its vertical scroll bar turned off, and fills
 * it from one store header bundle and one account book event. Every constructor runs init, which
 * inflates print_layout8 into this view, has ButterKnife assign the view fields, and connects the
 * two lists to their adapters. setData may only be called after that. setData writes every text,
 * shows or hides sections by their counts, and refills the two adapter lists in place, so each
 * call replaces the previous receipt rather than adding to it.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout8AdditiveAdapter;
import com.selvonix.yysc.adapter.PrintLayout8ZMTJAdapter;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.StoreBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.eventbus.AccountBookDataPrintEvent;
import com.selvonix.yysc.utils.DateTimeAndroidUtil;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票打印  -- 班次交帐单
 */

public class PrintLayout8 extends ScrollView {

    /**
     * View fields are package-private because the binder in this package assigns them directly;
     * they stay null until init has called ButterKnife.bind.
     */
    TextView print_layout8_address;
    TextView print_layout8_title;

    TextView print_layout8_jsrq;
    TextView print_layout8_scjz;
    TextView print_layout8_dbry;
    TextView print_layout8_dbkd_dan;
    TextView print_layout8_dbkd_yuan;

    TextView print_layout8_dbkd_zjs;
    TextView print_layout8_dbkd_zzl;

    /**
     * zmtjDataList is the list handed to zmtjAdapter in init. setData clears and refills this same
     * object rather than assigning a new list, then notifies the adapter.
     */
    MaxRecyclerView print_layout8_dbkd_recyclerview;
    private List<AccountBookListBean.ZMTJData> zmtjDataList;
    private PrintLayout8ZMTJAdapter zmtjAdapter;

    /**
     * Each *_layout container wraps one summary section and is shown only when that section's
     * count is above zero.
     */
    LinearLayout print_layout8_dbsk_layout;
    TextView print_layout8_dbsk_dan;
    TextView print_layout8_dbsk_yuan;

    LinearLayout print_layout8_dbsz_layout;
    TextView print_layout8_dbsz_dan;
    TextView print_layout8_dbsz_yuan;

    LinearLayout print_layout8_dbhk_layout;
    TextView print_layout8_dbhk_dan;
    TextView print_layout8_dbhk_yuan;
    TextView print_layout8_dbhk_hkyh;

    LinearLayout print_layout8_dbjs_layout;
    TextView print_layout8_dbjs_dan;
    TextView print_layout8_dbjs_yuan;

    LinearLayout print_layout8_dbzc_layout;
    TextView print_layout8_dbzc_bi;
    TextView print_layout8_dbzc_yuan;

    TextView print_layout8_dbxg;
    TextView print_layout8_dbzf;

    TextView print_layout8_xzkh;
    TextView print_layout8_lkh;

    TextView print_layout8_dbsy_jisuan;

    TextView print_layout8_dbss;
    TextView print_layout8_dbss_zffs;

    LinearLayout print_layout8_wxsj_layout;
    MaxRecyclerView print_layout8_wxsj_recyclerview;
    private List<AccountBookListBean.AccountBookAdditiveData> additiveList;
    private PrintLayout8AdditiveAdapter additiveAdapter;

    TextView print_layout8_dbsj;
    TextView print_layout8_czy;
    TextView print_layout8_print_time;

    TextView print_layout8_bzqzqy;

    ImageView print_layout8_erweima;

    TextView print_layout8_hint;

    /**
     * Kept from construction for the layout managers created in init.
     */
    private Context mContext;

    /**
     * Every constructor ends in init, so a view made in code or inflated from XML is bound before
     * use.
     */
    public PrintLayout8(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout8(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order of steps matters. inflate must come before bind so the ids exist, and bind must
     * come before the listener and adapter setup, which dereference bound fields.
     */
    private void init(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the layout as a child of this ScrollView. A
        // ScrollView accepts only one direct child, so print_layout8 needs a single root element.
        LayoutInflater.from(context).inflate(R.layout.print_layout8, this);
        ButterKnife.bind(this);
        setVerticalScrollBarEnabled(false);

        // Tapping the title hides the whole receipt with INVISIBLE, which, unlike GONE, keeps its
        // space in the parent's layout.
        print_layout8_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.INVISIBLE);
            }
        });

        zmtjDataList = new ArrayList<>();
        zmtjAdapter = new PrintLayout8ZMTJAdapter(zmtjDataList);
        print_layout8_dbkd_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout8_dbkd_recyclerview.setAdapter(zmtjAdapter);

        additiveList = new ArrayList<>();
        additiveAdapter = new PrintLayout8AdditiveAdapter(additiveList);
        print_layout8_wxsj_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout8_wxsj_recyclerview.setAdapter(additiveAdapter);
    }

    /**
     * 添加小票打印数据
     */
    public void setData(StoreAndHeadInfoBean.StoreAndHeadInfoData headInfoData, AccountBookDataPrintEvent accountBookDataPrintEvent) {
        // Every entity read here, and accountBookData.classUserInfo, must be non-null, because
        // each is dereferenced without a check.
        UserBean.UserData userEntity = headInfoData.userEntity;
        StoreBean.StoreData storeEntity = headInfoData.storeEntity;
        UserBean.UserData userLoginEntity = headInfoData.userLoginEntity;
        AccountBookListBean.AccountBookData accountBookData = accountBookDataPrintEvent.accountBookData;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = headInfoData.userAppConfigEntity;

        // An empty or null printQrCode hides the image; otherwise the code text is rendered to a
        // new bitmap on each call.
        if (TextUtils.isEmpty(userAppConfigEntity.printQrCode)){
            print_layout8_erweima.setVisibility(GONE);
        }else {
            print_layout8_erweima.setVisibility(VISIBLE);
            Bitmap qrCodeBitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode, null);
            print_layout8_erweima.setImageBitmap(qrCodeBitmap);
        }

        print_layout8_hint.setText(userAppConfigEntity.printHint);
        // The hint text is set even when it is empty, and its visibility is decided separately.
        print_layout8_hint.setVisibility(TextUtils.isEmpty(userAppConfigEntity.printHint) ? GONE : VISIBLE);

        userAppConfigEntity.isShowDzdh.booleanValue();
        userAppConfigEntity.isShowCzydh.booleanValue();

        print_layout8_address.setText(storeEntity.printReceiptTitle);
        print_layout8_address.setVisibility(TextUtils.isEmpty(storeEntity.printReceiptTitle) ? GONE : VISIBLE);

        print_layout8_title.setText(storeEntity.name + "-班次交帐单");
        print_layout8_jsrq.setText("交帐日期：" + accountBookData.endDate);
        // An empty or null startDate prints a dash after the label instead of a blank.
        print_layout8_scjz.setText("上次交账：" + (TextUtils.isEmpty(accountBookData.startDate) ? "-" : accountBookData.startDate));
        print_layout8_dbry.setText("当班人员：" + accountBookData.classUserInfo.username + " " + accountBookData.classUserInfo.mobile);
        print_layout8_dbkd_dan.setText(accountBookData.billNum + "单");
        // Amounts pass through MyJiSuan.doubleTrans before the unit is appended, while counts such
        // as billNum are concatenated as they are.
        print_layout8_dbkd_yuan.setText(MyJiSuan.doubleTrans(accountBookData.billMoney) + "元");
        print_layout8_dbkd_zjs.setText("总件数：" + MyJiSuan.doubleTrans(accountBookData.buyWarehousingNumSum));
        print_layout8_dbkd_zzl.setText("总数量：" + MyJiSuan.doubleTrans(accountBookData.buyWeightSum));

        // Clearing first keeps repeated calls from stacking rows. With a null or empty source
        // list, this list stays empty, but unlike the additive section its view is not hidden.
        zmtjDataList.clear();
        if (accountBookData.zmtjDataList != null && accountBookData.zmtjDataList.size() > 0) {
            zmtjDataList.addAll(accountBookData.zmtjDataList);
        }
        zmtjAdapter.notifyDataSetChanged();

        // Each section's texts are written even when its count is zero or negative and the
        // container is GONE. For example, collectionNum 0 hides the section, while 3 shows it with
        // the text 3单.
        print_layout8_dbsk_layout.setVisibility(accountBookData.collectionNum > 0 ? VISIBLE : GONE);
        print_layout8_dbsk_dan.setText(accountBookData.collectionNum + "单");
        print_layout8_dbsk_yuan.setText(MyJiSuan.doubleTrans(accountBookData.collectionMoney) + "元");

        print_layout8_dbsz_layout.setVisibility(accountBookData.creditNum > 0 ? VISIBLE : GONE);
        print_layout8_dbsz_dan.setText(accountBookData.creditNum + "单");
        print_layout8_dbsz_yuan.setText(MyJiSuan.doubleTrans(accountBookData.creditMoney) + "元");

        print_layout8_dbhk_layout.setVisibility(accountBookData.repaymentNum > 0 ? VISIBLE : GONE);
        print_layout8_dbhk_dan.setText(accountBookData.repaymentNum + "单");
        print_layout8_dbhk_yuan.setText(MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + "元");
        print_layout8_dbhk_hkyh.setText("还款优惠：" + MyJiSuan.doubleTrans(accountBookData.repaymentPreMoney) + "元");

        print_layout8_dbjs_layout.setVisibility(accountBookData.settlementNum > 0 ? VISIBLE : GONE);
        print_layout8_dbjs_dan.setText(accountBookData.settlementNum + "单");
        print_layout8_dbjs_yuan.setText(MyJiSuan.doubleTrans(accountBookData.settlementMoney) + "元");

        print_layout8_dbzc_layout.setVisibility(accountBookData.expendNum > 0 ? VISIBLE : GONE);
        print_layout8_dbzc_bi.setText(accountBookData.expendNum + "笔");
        print_layout8_dbzc_yuan.setText(MyJiSuan.doubleTrans(accountBookData.expendMoney) + "元");

        print_layout8_dbxg.setText("当班修改：" + accountBookData.modifyNum + "笔");
        print_layout8_dbzf.setText("当班作废：" + accountBookData.cancelNum + "单");

        print_layout8_xzkh.setText("新增客户：" + accountBookData.newCustomerOrderNum + "人");
        print_layout8_lkh.setText("老客户：" + accountBookData.oldCustomerOrderNum + "人");

        // Only the formula text is built here, with each value formatted by doubleTrans. For
        // collectionMoney 100, repaymentMoney 20, expendMoney 5 and settlementMoney 10, the four
        // values appear in that order joined by +, - and -. The result is not computed; the next
        // line shows netReceiptsMoney as supplied.
        print_layout8_dbsy_jisuan.setText(MyJiSuan.doubleTrans(accountBookData.collectionMoney) + " + "
                + MyJiSuan.doubleTrans(accountBookData.repaymentMoney) + " - "
                + MyJiSuan.doubleTrans(accountBookData.expendMoney) + " - "
                + MyJiSuan.doubleTrans(accountBookData.settlementMoney));

        print_layout8_dbss.setText("当班实收：" + MyJiSuan.doubleTrans(accountBookData.netReceiptsMoney) + "元");

        // Payment amounts are appended only when non-zero, in the fixed order moneyCash,
        // moneyWechat, moneyAlipay, moneyUnion, moneyQita, and each entry ends in a semicolon. If
        // all are zero the text is empty. With moneyCash 50, moneyAlipay 30 and the rest zero, the
        // string holds the cash entry followed by the Alipay entry.
        String zffs = "";
        if (Double.valueOf(accountBookData.moneyCash) != 0){
            zffs += "现金：" + MyJiSuan.doubleTrans(accountBookData.moneyCash) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyWechat) != 0){
            zffs += "微信：" + MyJiSuan.doubleTrans(accountBookData.moneyWechat) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyAlipay) != 0){
            zffs += "支付宝：" + MyJiSuan.doubleTrans(accountBookData.moneyAlipay) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyUnion) != 0){
            zffs += "银联：" + MyJiSuan.doubleTrans(accountBookData.moneyUnion) + "元;";
        }
        if (Double.valueOf(accountBookData.moneyQita) != 0){
            zffs += "其他：" + MyJiSuan.doubleTrans(accountBookData.moneyQita) + "元;";
        }
        print_layout8_dbss_zffs.setText(zffs);

        // The additive section is hidden outright when the source list is null or empty. The
        // adapter is notified in both branches, so rows from a previous call disappear.
        additiveList.clear();
        if (accountBookData.additiveList == null || accountBookData.additiveList.size() == 0){
            print_layout8_wxsj_layout.setVisibility(GONE);
        }else {
            print_layout8_wxsj_layout.setVisibility(VISIBLE);
            additiveList.addAll(accountBookData.additiveList);
        }
        additiveAdapter.notifyDataSetChanged();

        print_layout8_dbsj.setText("当班实缴：" + MyJiSuan.doubleTrans(accountBookData.paidInMoney) + "元");
        // The operator line comes from userLoginEntity, which is separate from the classUserInfo
        // person shown near the top.
        print_layout8_czy.setText("操作员：" + userLoginEntity.username + " " + userLoginEntity.mobile);
        // The print time is read when setData runs, not taken from the account book data.
        print_layout8_print_time.setText("打印时间：" + DateTimeAndroidUtil.getNowTime());
    }
}
