/*
 * Shows one order per row: the order and buyer numbers, the receivable amount, the issuer and
 * time, a totals line and the payment state. It also sets which action buttons are visible, based
 * on the history flag and whether the order is nullified. Each bind builds a nested
 * SJZXRecordDetailAdapter over the order's cart lines. Tapping a line's print button posts an
 * OrderDataPrintEvent on the default EventBus, carrying this order, the tapped line's index and a
 * printer count of 1. convert reads mIsHis on every bind, so a change through setIsHis only
 * reaches rows bound after it.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.eventbus.OrderDataPrintEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SJZXRecordAdapter extends BaseQuickAdapter<OrderBean.OrderData, BaseViewHolder> {

    /**
     * History mode, on by default. While true, every row hides the nullify, restore and edit
     * buttons. While false, which buttons show depends on the nullify flag and the payment state.
     */
    private boolean mIsHis = true;

    public SJZXRecordAdapter(List<OrderBean.OrderData> data) {
        super(R.layout.item_sjzx_record, data);
    }

    public void setIsHis(boolean isHis) {
        mIsHis = isHis;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.OrderData data) {
        helper.setText(R.id.item_sjzx_record_wddh, MyJiSuan.generateNo(data.dhMy));
        helper.setText(R.id.item_sjzx_record_mjmc, "买家：" + data.buyerUsername + "（" + MyJiSuan.generateNo(data.dhBuyer) + "）");
        helper.setText(R.id.item_sjzx_record_ysje, "应收：" + MyJiSuan.doubleTrans(data.moneyReceivable) + "元");
        helper.setText(R.id.item_sjzx_record_kdsj, "开票员：" + data.createUserName + "  " + data.createDate);
        // The sign of moneyOvercharge picks the suffix: above zero it is shown as extra charged,
        // and below zero it is negated and shown as a discount, so -5 appears as a discount of 5.
        // At zero nothing is appended.
        String tongji = "共计" + MyJiSuan.doubleTrans(data.moneyActual) + "元";
        if (data.moneyOvercharge > 0) {
            tongji = tongji + "  多收" + MyJiSuan.doubleTrans(data.moneyOvercharge) + "元";
        } else if (data.moneyOvercharge < 0) {
            tongji = tongji + "  优惠" + MyJiSuan.doubleTrans(0 - data.moneyOvercharge) + "元";
        }
        helper.setText(R.id.item_sjzx_record_tongji, tongji);
        // Rows are recycled, so visibility is reset on every bind. The edit button starts hidden
        // in both modes and is revealed below only for unpaid or paid orders in live mode.
        if (mIsHis) {
            helper.setGone(R.id.item_buyzx_order_zf, true);
            helper.setGone(R.id.item_buyzx_order_hf, true);
            helper.setGone(R.id.item_buyzx_order_xg, true);
        } else {
            helper.setGone(R.id.item_buyzx_order_xg, true);
        }

        // A nullified order shows a gray "已作废" status and an empty payment-mode text. In live mode
        // its nullify button is hidden and the restore button is shown instead.
        if (data.isNullify) {
            if (!mIsHis) {
                helper.setGone(R.id.item_buyzx_order_zf, true);
                helper.setGone(R.id.item_buyzx_order_hf, false);
            }
            helper.setText(R.id.item_sjzx_record_fkzt, "已作废");
            helper.setTextColorRes(R.id.item_sjzx_record_fkzt, R.color.gray_4);
            helper.setText(R.id.item_sjzx_record_fkfs, "");
        } else {
            if (!mIsHis) {
                helper.setGone(R.id.item_buyzx_order_zf, false);
                helper.setGone(R.id.item_buyzx_order_hf, true);
            }
            // Only the unpaid, paid and repaid states are handled; any other state sets no status
            // or payment-mode text here.
            switch (PaymentState.fromType(data.paymentState)) {
                case SHEZHANG:
                    helper.setTextColorRes(R.id.item_sjzx_record_fkzt, R.color.red_1);
                    helper.setText(R.id.item_sjzx_record_fkzt, "未付款");
                    if (!mIsHis) {
                        helper.setGone(R.id.item_buyzx_order_xg, false);
                    }
                    helper.setText(R.id.item_sjzx_record_fkfs, "赊欠");
                    break;
                case FUKUAN:
                    helper.setTextColorRes(R.id.item_sjzx_record_fkzt, R.color.base_color);
                    helper.setText(R.id.item_sjzx_record_fkzt, "已付款");
                    if (!mIsHis) {
                        helper.setGone(R.id.item_buyzx_order_xg, false);
                    }
                    // A non-empty paymentModeStr is preferred. Otherwise the text comes from
                    // PaymentMode.fromTypeName on the numeric paymentMode.
                    if (TextUtils.isEmpty(data.paymentModeStr)) {
                        helper.setText(R.id.item_sjzx_record_fkfs, PaymentMode.fromTypeName(data.paymentMode));
                    } else {
                        helper.setText(R.id.item_sjzx_record_fkfs, data.paymentModeStr);
                    }
                    break;
                // Repaid orders never reveal the edit button, so it stays hidden from the reset
                // above.
                case HUANKUAN:
                    helper.setTextColorRes(R.id.item_sjzx_record_fkzt, R.color.yellow_2);
                    helper.setText(R.id.item_sjzx_record_fkzt, "已还款");
                    if (TextUtils.isEmpty(data.paymentModeStr)) {
                        helper.setText(R.id.item_sjzx_record_fkfs, PaymentMode.fromTypeName(data.paymentMode));
                    } else {
                        helper.setText(R.id.item_sjzx_record_fkfs, data.paymentModeStr);
                    }
                    break;
            }
        }

        //详情
        RecyclerView recyclerView = helper.getView(R.id.item_sjzx_record_recyclerview);
        // A new adapter and layout manager are made on each bind. The click listener captures this
        // row's data, so a print event always refers to the order currently bound.
        SJZXRecordDetailAdapter adapter = new SJZXRecordDetailAdapter(data.orderCarList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_sjzx_record_detail_dayin);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.item_sjzx_record_detail_dayin) {
                    OrderDataPrintEvent event = new OrderDataPrintEvent();
                    event.data = data;
                    // The index of the tapped line within data.orderCarList, which lets the
                    // receiver pick which cart line to print.
                    event.orderCarDataPosition = position;
                    event.printerNum = 1;
                    EventBus.getDefault().post(event);
                }
            }
        });
    }
}
