/*
 * Shows shopping-cart lines. A flag controls the checkbox column. Deleted lines are grayed, with
 * edit and delete hidden and the reduction button shown. A zero price is highlighted in red, fees
 * and deposits are listed inline, and at most one FJState badge is shown. Clicks are not handled
 * here.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.enums.FJState;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * 购物车
 */
public class SPLBOrderCarAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    /**
     * Shows the checkbox column by default. A change through setShowChoice applies only to rows
     * bound afterwards.
     */
    private boolean isShowChoice = true;

    public void setShowChoice(boolean showChoice) {
        isShowChoice = showChoice;
    }

    public SPLBOrderCarAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_splb_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderCarBean.OrderCarData data) {
        if (isShowChoice) {
            helper.setGone(R.id.item_splb_order_choice_layout, false);
        } else {
            helper.setGone(R.id.item_splb_order_choice_layout, true);
        }

        // Lines flagged isDelete stay in the list with a gray background; only their reduction
        // button is visible, and edit and delete are hidden.
        if (data.isDelete) {
            helper.setBackgroundResource(R.id.item_splb_order_layout, R.color.bg_gray);
            helper.setGone(R.id.item_splb_order_edit, true);
            helper.setGone(R.id.item_splb_order_delete, true);
            helper.setGone(R.id.item_splb_order_reduction, false);
        } else {
            helper.setBackgroundResource(R.id.item_splb_order_layout, R.color.gray_5);
            helper.setGone(R.id.item_splb_order_edit, false);
            helper.setGone(R.id.item_splb_order_delete, false);
            helper.setGone(R.id.item_splb_order_reduction, true);
        }

        helper.setImageResource(R.id.item_splb_order_choice, data.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);

        int position = getItemPosition(data) + 1;
        helper.setText(R.id.item_splb_order_xuhao, position + "");
        // data.product must be non-null, because its fields are read without a check.
        helper.setText(R.id.item_splb_order_maijia, data.product.sellerName);
        helper.setText(R.id.item_splb_order_pici, data.product.batchNo);
        helper.setText(R.id.item_splb_order_guige, data.product.specs);
        helper.setText(R.id.item_splb_order_pinming, data.product.name);
        helper.setText(R.id.item_splb_order_zhongliang, "" + MyJiSuan.doubleTrans(data.buyWeight));
        helper.setText(R.id.item_splb_order_jianshu, "" + MyJiSuan.doubleTrans(data.buyWarehousingNum));
        helper.setText(R.id.item_splb_order_jiage, MyJiSuan.doubleTrans(data.buyPrice) + (data.isContainFee ? "(包)" : ""));
        // The price is compared to zero exactly, so 0.0 turns red while 0.01 stays black.
        if (data.buyPrice == 0) {
            helper.setTextColorRes(R.id.item_splb_order_jiage, R.color.red_1);
        } else {
            helper.setTextColorRes(R.id.item_splb_order_jiage, R.color.text_black);
        }
        helper.setText(R.id.item_splb_order_daikuan, "" + MyJiSuan.doubleTrans(data.priceGoods));

        // All fees stay on one line, each entry ending in "元；", including the last. A null or
        // empty list gives an empty string.
        String fujiafeiyong = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = data.additiveList;
        if (additiveList != null && additiveList.size() > 0) {
            for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : additiveList) {
                fujiafeiyong = fujiafeiyong + orderCarAdditiveData.projectName + "：" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元；";
            }
        }
        helper.setText(R.id.item_splb_order_additive, fujiafeiyong);

        // Deposits follow the same inline format as the fees above.
        String yajinfeiyong = "";
        List<OrderCarBean.OrderCarDepositData> depositList = data.depositList;
        if (depositList != null && depositList.size() > 0) {
            for (OrderCarBean.OrderCarDepositData orderCarDepositData : depositList) {
                yajinfeiyong = yajinfeiyong + orderCarDepositData.projectName + "：" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元；";
            }
        }
        helper.setText(R.id.item_splb_order_deposit, yajinfeiyong);

        helper.setText(R.id.item_splb_order_time_user, data.createDate);
        helper.setText(R.id.item_splb_order_time_creater, data.createUserName);
        helper.setText(R.id.item_splb_order_heji, "合计：" + MyJiSuan.doubleTrans(data.priceTotal) + "元");

        // Both badges are hidden first. The switch reveals at most one of them, and any other
        // FJState shows neither.
        helper.setGone(R.id.item_splb_order_yfj, true);
        helper.setGone(R.id.item_splb_order_qh, true);
        switch (FJState.stateToEnum(data.fjState)) {
            case YFJ_2:
                helper.setGone(R.id.item_splb_order_yfj, false);
                break;
            case YQH_3:
                helper.setGone(R.id.item_splb_order_qh, false);
                break;
        }

        // The "备注：" label is added only when notes are non-empty; otherwise the text is cleared so
        // a recycled row shows nothing.
        helper.setText(R.id.item_splb_order_notes, TextUtils.isEmpty(data.notesContent) ? "" : "备注：" + data.notesContent);
    }
}
