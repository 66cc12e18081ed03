/*
 * Fills one row per cart line for a shared summary. Each row shows a 1-based sequence number,
 * product name, weight and count, unit price, goods amount, additive and deposit fees as joined
 * text, and the line total. Numbers pass through MyJiSuan.doubleTrans before units or 元 are added.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class ShareLayout3Adapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {
    public ShareLayout3Adapter(List<OrderCarBean.OrderCarData> datas) {
        super(R.layout.share_layout3_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // getItemPosition looks the item up in the data list, so the shown number is that index
        // plus one: the first item shows 1.
        int p = getItemPosition(item);
        helper.setText(R.id.share_layout3_item_xu, (p + 1) + "");
        // Falls back to productName when the nested product object is null.
        helper.setText(R.id.share_layout3_item_pm, item.product == null ? item.productName : item.product.name);
        helper.setText(R.id.share_layout3_item_zljs, MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight)) + item.buyWeightUnit + "/" + MyJiSuan.doubleTrans(item.buyWarehousingNum) + item.buyWarehousingUnit);
        String price = MyJiSuan.doubleTrans(item.buyPrice) + "元/";
        // buyIsWhole picks the price unit: 1 adds the weight unit, 2 adds the stock unit, and any
        // other value leaves the price ending in 元/.
        if (item.buyIsWhole == 1) {
            price = price + item.buyWeightUnit;
        } else if (item.buyIsWhole == 2) {
            price = price + item.buyWarehousingUnit;
        }
        // When isContainFee is set, (包) is added after the unit.
        helper.setText(R.id.share_layout3_item_jg, item.isContainFee ? price + "(包)" : price);
        helper.setText(R.id.share_layout3_item_hk, MyJiSuan.doubleTrans(item.priceGoods) + "元");

        String fff = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.additiveList;
        // Each additive adds a name:amount元； segment in list order. A null or empty list leaves an
        // empty string, which still clears text left over from a recycled row.
        if (additiveList != null && additiveList.size() > 0) {
            for (OrderCarBean.OrderCarAdditiveData additive : additiveList) {
                fff = fff + additive.projectName + ":" + MyJiSuan.doubleTrans(additive.moneyTaxRateTotal) + "元；";
            }
        }
        helper.setText(R.id.share_layout3_item_fjf, fff);

        String hhh = "";
        List<OrderCarBean.OrderCarDepositData> depositList = item.depositList;
        // Deposits follow the same pattern, using depositTotalMoney for the amount.
        if (depositList != null && depositList.size() > 0) {
            for (OrderCarBean.OrderCarDepositData deposit : depositList) {
                hhh = hhh + deposit.projectName + ":" + MyJiSuan.doubleTrans(deposit.depositTotalMoney) + "元；";
            }
        }
        helper.setText(R.id.share_layout3_item_yjf, hhh);
        helper.setText(R.id.share_layout3_item_hj, "合计:" + MyJiSuan.doubleTrans(item.priceTotal) + "元");
    }
}
