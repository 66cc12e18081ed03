/*
 * Offers several ways to share one order over WeChat and then closes. showDialog supplies the
 * order, the share helper, two layouts that render bitmaps and the store info, and it also reports
 * a share count to the server. myClick runs the chosen action and then dismisses. ddfx shares a
 * mini-program page built from the order's ids, and ddtpfx renders the order through a print
 * layout picked by the store's print type and shares the image. qbddfx and qbsqfx fetch the
 * buyer's spending summary and post it as an event with type 1 or 2.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.BuyerExpendCountBean;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.StoreAndHeadInfoBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.enums.PrinterType;
import com.selvonix.yysc.eventbus.WXShareBuyerExpentCountEvent;
import com.selvonix.yysc.view.PrintLayout;
import com.selvonix.yysc.view.ShareLayout;
import com.selvonix.yysc.wxapi.WeChatShareUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderShareChoiceDialog extends BaseDialog {
    private Context mContext;
    private OrderBean.OrderData mOrderData;
    private ShareLayout mSharelayout;
    private WeChatShareUtils mWeChatShareUtils;
    private PrintLayout mPrintLayout;
    private StoreAndHeadInfoBean.StoreAndHeadInfoData mStoreAndHeadInfoData;

    /**
     * Every field except the context stays null until showDialog sets it, so the share actions
     * work only after that call.
     */
    public OrderShareChoiceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);

        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_share_choice);
        ButterKnife.bind(this);
        showCenter();
    }


    @OnClick({R.id.dialog_close, R.id.order_share_ddfx, R.id.order_share_ddtpfx, R.id.order_share_qbddfx, R.id.order_share_qbsqfx})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            // The action runs before dismiss. The actions that use the network finish later in
            // their callbacks, after the dialog has closed.
            case R.id.order_share_ddfx:
                ddfx();
                dismiss();
                break;
            case R.id.order_share_ddtpfx:
                ddtpfx();
                dismiss();
                break;
            case R.id.order_share_qbddfx:
                qbddfx();
                dismiss();
                break;
            case R.id.order_share_qbsqfx:
                qbsqfx();
                dismiss();
                break;
        }
    }

    private void ddfx() {
        String title = mOrderData.buyerUsername + "的账单" + "-" + mOrderData.storeName + "配送";
        // The values are joined without encoding. For example, buyer 5, store 7 and dhBuyer 3 give
        // pages/write/write?buyer_user_id=5&storeId=7&dh_buyer=3.
        String path = "pages/write/write?buyer_user_id=" + mOrderData.buyerUserId + "&storeId=" + mOrderData.storeId + "&dh_buyer=" + mOrderData.dhBuyer;
        Bitmap shareLayoutBitmap = mSharelayout.getShareLayout3Bitmap(mOrderData);
        mWeChatShareUtils.shareMiniProgram(path, title, shareLayoutBitmap, "", 0);
    }

    private void ddtpfx() {
        UserAppConfigBean.UserAppConfigData userAppConfigEntity = mStoreAndHeadInfoData.userAppConfigEntity;
        Bitmap printBitmap = null;
        // The print type name in the store's app config picks the print layout. setData fills that
        // layout, and getBitmapByView draws it into the bitmap that gets shared.
        switch (PrinterType.fromTypeName(userAppConfigEntity.printType)) {
            case TYPE1:
                printBitmap = mPrintLayout.getBitmapByView(null, mPrintLayout.printlayout3.setData(mOrderData, mStoreAndHeadInfoData));
                break;
            case TYPE2:
                printBitmap = mPrintLayout.getBitmapByView(null, mPrintLayout.printlayout4.setData(mOrderData, mStoreAndHeadInfoData));
                break;
        }

        mWeChatShareUtils.sharePic2(printBitmap, 0);
    }

    private void qbsqfx() {
        // The second argument travels unchanged into the event's expendType, so the receiver tells
        // qbsqfx (2) apart from qbddfx (1).
        getShareExpendCountByBuyer(mOrderData.buyerUserId, 2);
    }

    private void qbddfx() {
        getShareExpendCountByBuyer(mOrderData.buyerUserId, 1);
    }

    //获取买家消费信息
    private void getShareExpendCountByBuyer(Long buyerId, int expendType) {
        HttpParams params = new HttpParams();
        params.put("buyerId", buyerId);
        MyOkGo.get(params, Api.share_expendCountByBuyer, mContext, new JsonCallback<BuyerExpendCountBean>(mContext, false, BuyerExpendCountBean.class) {
            @Override
            public void onJsonSuccess(BuyerExpendCountBean bean, Response response) {
                // bean.data is forwarded without checks, so the event carries whatever the
                // response held, including null.
                BuyerExpendCountBean.BuyerExpendCountData data = bean.data;

                WXShareBuyerExpentCountEvent wxShareBuyerExpentCountEvent = new WXShareBuyerExpentCountEvent();
                wxShareBuyerExpentCountEvent.expendType = expendType;
                wxShareBuyerExpentCountEvent.countData = data;

                EventBus.getDefault().post(wxShareBuyerExpentCountEvent);
            }
        });
    }

    //分享统计
    private void addShareWechatNum(Long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Both callbacks are empty, so this dialog shows no result and no error for the count
        // request.
        MyOkGo.get(params, Api.ORDER_addShareWechatNum, true, mContext, new JsonCallback<BaseBean>(mContext, false, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {

            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    public void showDialog(OrderBean.OrderData orderData, WeChatShareUtils weChatShareUtils, ShareLayout sharelayout, PrintLayout printLayout, StoreAndHeadInfoBean.StoreAndHeadInfoData storeAndHeadInfoData) {
        // show() comes first so onCreate has run. The fields are set in the same call, before any
        // click can reach myClick.
        show();
        this.mOrderData = orderData;
        this.mWeChatShareUtils = weChatShareUtils;
        this.mSharelayout = sharelayout;
        this.mPrintLayout = printLayout;
        this.mStoreAndHeadInfoData = storeAndHeadInfoData;

        // The count is reported each time the dialog opens, whether or not the user then picks a
        // share action.
        addShareWechatNum(mOrderData.id);
    }
}
