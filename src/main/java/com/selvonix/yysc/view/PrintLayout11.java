/*
 * Renders a repayment receipt as a scrollable view. Construction inflates print_layout11, binds
 * the view fields and attaches a list adapter. setData then fills every text, the order list and a
 * QR image from one PrintRepayDetailData. The order rows live in mList, which the adapter receives
 * once at construction and setData refills in place before notifying it. Tapping the store name
 * hides the whole view.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.PrintLayout11Adapter;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.PrintRepayDetailBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.QrCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ScrollView so a tall receipt can scroll, while init turns the vertical scrollbar off.
 */
public class PrintLayout11 extends ScrollView {

    private Context mContext;

    //店铺名
    TextView print_layout11_store_name;
    //买家
    TextView print_layout11_buyername;

    //还款时间
    TextView print_layou11_repaytime;

    MaxRecyclerView print_layout11_recyclerview;

    //总件数
    TextView print_layout11_zsl;
    //还款单数
    TextView print_layout11_hkds;
    //优惠
    TextView print_layout11_youhui;
    //还欠
    TextView print_layout11_haiqian;
    //本次还款
    TextView print_layout11_bchk;
    //收银员
    TextView print_layout11_syy;
    //商行地址
    TextView print_layout11_shdz;
    //二维码
    ImageView print_layout11_erweima;

    TextView print_layout11_hint;

    /**
     * This is the same object passed to the adapter in init; setData clears and refills it instead
     * of assigning a new list.
     */
    private List<RepayData.RepayOrderData> mList;
    private PrintLayout11Adapter mAdapter;

    public PrintLayout11(Context context) {
        super(context);
        init(context);
    }

    public PrintLayout11(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrintLayout11(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the view is set up the same way whether it is created in
     * code or from XML.
     */
    private void init(Context context) {
        mContext = context;

        // Inflation must come before binding, because the binder finds each field by id among the
        // children just attached to this view. Binding first would throw on the first required
        // view.
        LayoutInflater.from(mContext).inflate(R.layout.print_layout11, this);
        ButterKnife.bind(this);

        setVerticalScrollBarEnabled(false);

        mList = new ArrayList<>();
        mAdapter = new PrintLayout11Adapter(mList);

        // This depends on bind having set print_layout11_recyclerview; without it, this line
        // throws NullPointerException.
        print_layout11_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        print_layout11_recyclerview.setAdapter(mAdapter);

    }

    /**
     * data, its storeAndHeadInfoData with storeEntity and userAppConfigEntity, and repayInfo with
     * createDate, repayOrderList, each orderCarList and repayPaymentModeList must be non-null,
     * since each is dereferenced unchecked; only buyerInfo may be null. Returns this so the caller
     * can chain on the filled view.
     */
    public PrintLayout11 setData(PrintRepayDetailBean.PrintRepayDetailData data) {
        StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData = data.storeAndHeadInfoData;
        RepayData repayInfo = data.repayInfo;

        UserBean.UserData buyerEntity = repayInfo.buyerInfo;
        final UserBean.UserData userEntity = storeAndHeadInfoData.userLoginEntity;
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = storeAndHeadInfoData.userAppConfigEntity;

        //店铺名
        print_layout11_store_name.setText(storeAndHeadInfoData.storeEntity.name);

        //买家
        print_layout11_buyername.setText("买　　家：" + repayInfo.buyerName);

        //还款时间
        print_layou11_repaytime.setText("还款时间：" + repayInfo.createDate.substring(0, 16));

        // Clearing before adding makes repeated calls replace the previous rows instead of
        // appending to them.
        mList.clear();
        mList.addAll(repayInfo.repayOrderList);
        mAdapter.notifyDataSetChanged();

        // zsl starts at 0 and folds in buyWarehousingNum of every cart row across all orders
        // through MyJiSuan.jqJia. With no orders it stays 0, and the label shows that zero
        // formatted.
        double zsl = 0;
        for (RepayData.RepayOrderData orderData:mList){
            for (OrderCarBean.OrderCarData orderCarData:orderData.orderCarList)
            zsl = MyJiSuan.jqJia(zsl,orderCarData.buyWarehousingNum);
        }
        //总件数
        print_layout11_zsl.setVisibility(storeAndHeadInfoData.userAppConfigEntity.isShowNumSum ? VISIBLE : GONE);
        // Visibility follows the config flag isShowNumSum, while the text is filled either way.
        print_layout11_zsl.setText("总 件 数：" + MyJiSuan.doubleTrans(zsl));

        //还款单数
        print_layout11_hkds.setText("还款单数：" + repayInfo.repayOrderList.size());

        //优惠
        print_layout11_youhui.setVisibility(GONE);
        // The view was hidden just above, so a reused view never keeps the previous receipt's
        // line. A positive repayOverMoney is shown as an overcharge. A negative one is shown as a
        // discount with the sign removed, e.g. -5 prints as 5元. Exactly 0 leaves the line hidden.
        if (repayInfo.repayOverMoney > 0){
            print_layout11_youhui.setVisibility(VISIBLE);
            print_layout11_youhui.setText("多收金额："+MyJiSuan.doubleTrans(repayInfo.repayOverMoney) + "元");
        }else if (repayInfo.repayOverMoney < 0){
            print_layout11_youhui.setVisibility(VISIBLE);
            print_layout11_youhui.setText("优惠金额："+MyJiSuan.doubleTrans(-repayInfo.repayOverMoney) + "元");
        }

        // Each payment entry adds "amount(mode)" plus two spaces, so two entries give "A(m1)
        // B(m2)  " with a trailing gap. An empty list leaves only the label.
        String paymentModeStr = "";
        for (RepayData.RepayPaymentModeData repayPaymentModeData:repayInfo.repayPaymentModeList){
            paymentModeStr += MyJiSuan.doubleTrans(repayPaymentModeData.repayMoney) + "(" +
                    PaymentMode.fromTypeName(repayPaymentModeData.paymentMode) + ")  ";
        }

        //本次还款
        print_layout11_bchk.setText("本次还款：" + paymentModeStr);

        //还欠
        print_layout11_haiqian.setText("还　　欠："+(buyerEntity == null ? "0" : MyJiSuan.doubleTrans(buyerEntity.creditMoney)));

        //收银员
        print_layout11_syy.setText("收银员："+repayInfo.createUserName);

        //商行地址
        print_layout11_shdz.setText("商行地址："+storeAndHeadInfoData.storeEntity.address);

        // The bitmap is rebuilt from printQrCode on each call; the image view's visibility is left
        // as the layout declares it.
        Bitmap bitmap = QrCodeUtil.getQrCodeBitmap(userAppConfigEntity.printQrCode,null);
        print_layout11_erweima.setImageBitmap(bitmap);

        print_layout11_hint.setText(userAppConfigEntity.printHint);

        return this;
    }

    /**
     * Called by the binder's listener on the store-name view. INVISIBLE hides the receipt but
     * keeps its layout space, and any other id falls through and does nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.print_layout11_store_name: //隐藏页面
                setVisibility(INVISIBLE);
                break;
        }
    }
}
