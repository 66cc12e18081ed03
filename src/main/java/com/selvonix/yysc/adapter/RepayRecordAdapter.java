/*
 * Binds repayment rows. It builds the amount lines and a joined list of payment modes, and for
 * revoked repayments it strikes the figures through and hides the revoke button. While a row is
 * expanded, it attaches a nested RepayRecordOrderAdapter. Printing only posts a
 * PrintRepayDetailEvent on the default EventBus, so the work is left to whatever subscribes there.
 * Revoking posts to the server after confirmation. On success it shows a toast and calls
 * onRevokeRepay, and it changes nothing locally, so updating the row is up to the owner.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.eventbus.PrintRepayDetailEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款记录: one repayment per row (buyer, time, operator, amounts, payment modes, note). The
 * orders it paid unfold below it while isShowOrder is set (item_repay_record_zhankai, toggled by
 * the caller). A repayment can be printed, or revoked (作废) after a confirmation, which then tells
 * the owner through OnListener.
 */
public class RepayRecordAdapter extends BaseQuickAdapter<RepayData, BaseViewHolder> {

    /**
     * Used for the nested layout manager, the confirmation tip, the revoke request and its toast.
     */
    private Context mContext;
    private OnListener onListener;

    public RepayRecordAdapter(List<RepayData> list, Context context) {
        super(R.layout.item_repay_record, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayData item) {
        // A null buyer name shows as empty rather than "null".
        helper.setText(R.id.item_repay_record_title, (item.buyerName == null ? "" : item.buyerName) + (item.isDelete ? "(已作废)" : ""));
        helper.setTextColorRes(R.id.item_repay_record_title, item.isDelete ? R.color.gray_5 : R.color.base_color);
        helper.setText(R.id.item_repay_record_repaydate, item.createDate);
        helper.setText(R.id.item_repay_record_czry, "操作人员：" + item.createUserName);

        String hj = "还款合计：" + MyJiSuan.doubleTrans(item.repayAmountMoney) + "元";
        // The sign of repayOverMoney picks the note: positive means overpaid, and negative means a
        // discount shown as a positive figure. For example, -5 gives 已优惠5元; 0 adds nothing.
        if (item.repayOverMoney > 0) {
            hj += "（已多收" + MyJiSuan.doubleTrans(item.repayOverMoney) + "元）";
        } else if (item.repayOverMoney < 0) {
            hj += "（已优惠" + MyJiSuan.doubleTrans(-item.repayOverMoney) + "元）";
        }
        TextView ysTv = helper.getView(R.id.item_repay_record_ys);
        ysTv.setText("应　　收：" + MyJiSuan.doubleTrans(item.repayReceivableMoney) + "元");
        TextView hjTv = helper.getView(R.id.item_repay_record_hj);
        hjTv.setText(hj);
        TextView hkjeTv = helper.getView(R.id.item_repay_record_hkje);
        hkjeTv.setText("实收金额：" + MyJiSuan.doubleTrans(item.repayRealityMoney) + "元");

        // Modes are joined with a full-width comma placed only between entries. A null list leaves
        // just the label, and a null paymentMode is passed to PaymentMode.fromTypeName as -1.
        String zffs = "支付方式：";
        if (item.repayPaymentModeList != null) {
            for (int i = 0; i < item.repayPaymentModeList.size(); i++) {
                RepayData.RepayPaymentModeData pay = item.repayPaymentModeList.get(i);
                if (i != 0) {
                    zffs += "，";
                }
                zffs += PaymentMode.fromTypeName(pay.paymentMode == null ? -1 : pay.paymentMode) + MyJiSuan.doubleTrans(pay.repayMoney) + "元";
            }
        }
        TextView zffsTv = helper.getView(R.id.item_repay_record_zffs);
        zffsTv.setText(zffs);
        helper.setText(R.id.item_repay_record_notes, "备　　注：" + (TextUtils.isEmpty(item.repayNotes) ? "" : item.repayNotes));

        // A revoked repayment is struck through and offers no revoke.
        int flags = item.isDelete ? (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG) : Paint.ANTI_ALIAS_FLAG;
        // The flags are set on every bind, in both branches, because setFlags replaces all paint
        // flags and a recycled view could still carry the strike-through from a revoked row.
        // Anti-aliasing is kept in both cases.
        ysTv.getPaint().setFlags(flags);
        hjTv.getPaint().setFlags(flags);
        hkjeTv.getPaint().setFlags(flags);
        zffsTv.getPaint().setFlags(flags);
        helper.setGone(R.id.item_repay_record_chexiao, item.isDelete);

        // A null order list counts as 0 in the toggle label.
        int orderNum = item.repayOrderList == null ? 0 : item.repayOrderList.size();
        helper.setText(R.id.item_repay_record_zhankai, (item.isShowOrder ? "收起" : "展开") + "还款订单(" + orderNum + ")");
        RecyclerView recyclerView = helper.getView(R.id.item_repay_record_recyclerview);
        // Each bind of an expanded row creates a fresh layout manager and adapter. A null order
        // list is replaced by an empty one so the nested adapter always gets a list.
        if (item.isShowOrder) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new RepayRecordOrderAdapter(item.repayOrderList == null ? new ArrayList<>() : item.repayOrderList));
        } else {
            // Collapsing only hides the nested list; the adapter set earlier stays attached.
            recyclerView.setVisibility(View.GONE);
        }

        helper.getView(R.id.item_repay_record_dayin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the repayment id and printerNum 1; no printing happens in this
                // adapter.
                PrintRepayDetailEvent event = new PrintRepayDetailEvent();
                event.repayId = item.id;
                event.printerNum = 1;
                EventBus.getDefault().post(event);
            }
        });
        helper.getView(R.id.item_repay_record_chexiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showTip(mContext, "提示", "确认作废该还款记录吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        // The revoke request is sent only when the user confirms the tip.
                        revokeRepay(item.id);
                    }
                });
            }
        });
    }

    /**
     * 作废还款
     */
    private void revokeRepay(Long repayId) {
        // Only the repayment id is sent.
        HttpParams params = new HttpParams();
        params.put("repayId", repayId);
        MyOkGo.post(params, Api.repay_revokeRepay, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                // The record's isDelete is not changed here, so the row looks the same until the
                // owner reloads after onRevokeRepay.
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                if (onListener != null) {
                    onListener.onRevokeRepay();
                }
            }
        });
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener {
        void onRevokeRepay();
    }
}
