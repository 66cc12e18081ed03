/*
 * Shows each individual sale of a product as one block. The block holds a numbered buyer name, the
 * product name, weight over count, the price with its unit, priceGoods, one line of fees and
 * deposits, the total, and an optional note.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout12XSHZDDetailMXAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public PrintLayout12XSHZDDetailMXAdapter(@Nullable List<OrderCarBean.OrderCarData> data) {
        super(R.layout.print_layout12_item_xshzd_mx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        helper.setText(R.id.xshzd_mx_mj,(getItemPosition(item) + 1) +"、"+item.buyerUsername);
        helper.setText(R.id.xshzd_mx_pm,item.productName);
        helper.setText(R.id.xshzd_mx_zljs,MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight)) + "/" + MyJiSuan.doubleTrans(item.buyWarehousingNum));

        String jgStr = MyJiSuan.doubleTrans(item.buyPriceSeller) + "/";
        // A buyIsWhole of 1 appends buyWeightUnit and 2 appends buyWarehousingUnit; any other
        // value leaves the price text ending in "/".
        if (item.buyIsWhole == 1){
            jgStr += item.buyWeightUnit;
        }else if (item.buyIsWhole == 2){
            jgStr += item.buyWarehousingUnit;
        }
        if (item.isContainFee){
            jgStr += "(包)";
        }
        helper.setText(R.id.xshzd_mx_jg,jgStr);

        helper.setText(R.id.xshzd_mx_hk,MyJiSuan.doubleTrans(item.priceGoods));

        // Fee entries and deposit entries are each written as "name:amount元；" and joined with fees
        // first; when both lists are null or empty the line is set to an empty string.
        String fyStr = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.additiveList;
        if (additiveList != null && additiveList.size()>0){
            for (OrderCarBean.OrderCarAdditiveData additiveData : additiveList){
                fyStr += additiveData.projectName +":"+ MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotal)+"元；";
            }
        }
        String yjStr = "";
        List<OrderCarBean.OrderCarDepositData> depositList = item.depositList;
        if (depositList != null && depositList.size()>0){
            for (OrderCarBean.OrderCarDepositData depositData : depositList){
                yjStr += depositData.projectName +":"+ MyJiSuan.doubleTrans(depositData.depositTotalMoney)+"元；";
            }
        }

        helper.setText(R.id.xshzd_mx_fjfyj,fyStr+yjStr);

        helper.setText(R.id.xshzd_mx_hj,"合计:"+MyJiSuan.doubleTrans(item.priceTotal)+"元");
        // The note label is set even when notesContent is empty, then hidden when it is null or
        // empty, so a missing note never prints; a null note would otherwise read "备注：null".
        helper.setText(R.id.xshzd_mx_notes,"备注："+item.notesContent);
        if (TextUtils.isEmpty(item.notesContent)){
            helper.setGone(R.id.xshzd_mx_notes,true);
        }else {
            helper.setGone(R.id.xshzd_mx_notes,false);
        }
    }
}
