/*
 * Lists the repayment records of an order, one per row, numbered from 1 by position. Each row
 * shows a title, date, operator, receivable, the total with any over-collected or discount note,
 * the amount repaid and the payment modes. Cancelled records (repayIsDelete) get a gray title and
 * badge and struck-through detail lines.
 */
package com.selvonix.yysc.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.RepayData;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class RepayOrderAdapter extends BaseQuickAdapter<RepayData.RepayOrderData, BaseViewHolder> {
    public RepayOrderAdapter(List<RepayData.RepayOrderData> list) {
        super(R.layout.item_repay_order, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepayData.RepayOrderData item) {
        String title = "第"+(getItemPosition(item)+1)+"次还款";
        // Default green styling is set on every bind before the deleted check, because view
        // holders are reused and a row that last showed a cancelled record would otherwise stay
        // gray.
        helper.setTextColorRes(R.id.item_repay_order_title, R.color.base_color);
        helper.setBackgroundResource(R.id.item_repay_order_position, R.drawable.shape_green1);
        if(item.repayIsDelete){
            title+="(被撤销)";
            helper.setTextColorRes(R.id.item_repay_order_title, R.color.gray_4);
            helper.setBackgroundResource(R.id.item_repay_order_position, R.drawable.shape_gray4);
        }

        helper.setText(R.id.item_repay_order_title, title);
        helper.setText(R.id.item_repay_order_position, getItemPosition(item)+1+"");
        helper.setText(R.id.item_repay_order_repaydate, item.repayCreateDate);
        TextView czryTv = helper.getView(R.id.item_repay_order_czry);
        czryTv.setText("操作人员："+item.repayCreateUserName);

        String ystring =  "应　　收："+ MyJiSuan.doubleTrans(item.repayReceivableMoney)+"元";
        TextView ysTv = helper.getView(R.id.item_repay_order_ys);
        ysTv.setText(ystring);

        String hjstring =  "合　　计："+MyJiSuan.doubleTrans(item.repayAmountMoney)+"元";
        // A positive repayOverMoney is shown as over-collected and a negative one as a discount,
        // negated before formatting, so -5 prints as 已优惠 followed by the formatted 5; zero adds
        // nothing.
        if(item.repayOverMoney>0){
            hjstring +="（已多收"+MyJiSuan.doubleTrans(item.repayOverMoney)+"元）";
        }else if(item.repayOverMoney<0){
            hjstring +="（已优惠"+MyJiSuan.doubleTrans(-item.repayOverMoney)+"元）";
        }
        TextView hjTv = helper.getView(R.id.item_repay_order_hj);
        hjTv.setText(hjstring);

        TextView hkjeTv = helper.getView(R.id.item_repay_order_hkje);
        hkjeTv.setText("还款金额："+MyJiSuan.doubleTrans(item.repayRealityMoney)+"元");


        List<RepayData.RepayOrderPaymentModeData> paymentList = item.repayOrderPaymentModeList;
        String zffsString = "支付方式：";
        // repayOrderPaymentModeList must be non-null. A comma goes before every entry but the
        // first, so two modes give 支付方式：<mode1><amount>元，<mode2><amount>元, and an empty list
        // leaves just the label.
        for(int i=0;i<paymentList.size();i++){
            RepayData.RepayOrderPaymentModeData pay = paymentList.get(i);
            if(i!=0){
                zffsString+="，";
            }
            zffsString+=PaymentMode.fromTypeName(pay.paymentMode)+ MyJiSuan.doubleTrans(pay.repayMoney)+"元";
        }
        TextView zffsTv = helper.getView(R.id.item_repay_order_zffs);
        zffsTv.setText(zffsString);


        if(item.repayIsDelete){
            czryTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            ysTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            hjTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            hkjeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            zffsTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }else{
            // Flags are reset for live records because the paint may still carry the
            // strike-through from a reused row; setting 0 also clears anti-aliasing.
            czryTv.getPaint().setFlags(0);
            ysTv.getPaint().setFlags(0);
            hjTv.getPaint().setFlags(0);
            hkjeTv.getPaint().setFlags(0);
            zffsTv.getPaint().setFlags(0);
        }
    }
}
