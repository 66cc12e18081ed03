/*
 * Binds one supply-sell order row into the item_supply_sell layout, showing the seller, product
 * and buyer, then the buyer side (count, weight, unit price, total) and the seller side (count,
 * weight, unit price, cost). The buyer unit price is coloured by comparing it with the supply
 * price. Both price-unit suffixes are chosen from the same buyIsWhole flag.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SupplySellListBean;

import java.util.List;

public class SupplySellAdapter extends BaseQuickAdapter<SupplySellListBean.SupplySellData, BaseViewHolder> {

    public SupplySellAdapter(List<SupplySellListBean.SupplySellData> data) {
        super(R.layout.item_supply_sell, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplySellListBean.SupplySellData item) {
        helper.setText(R.id.item_supply_sell_hz, item.sellerUsername);
        helper.setText(R.id.item_supply_sell_smsp, item.productName);
        helper.setText(R.id.item_supply_sell_maijia, item.buyerUsername);
        try {
            // Splits the timestamp into its first ten characters and everything from index 11 on,
            // joined by a carriage return; index 10 is dropped. If orderCreateDate is null or
            // shorter than 11 characters, the exception is swallowed and this field is left unset.
            helper.setText(R.id.item_supply_sell_xdsj, item.orderCreateDate.substring(0, 10) + "\r" + item.orderCreateDate.substring(11,item.orderCreateDate.length()));
        }catch (Exception e){}
        // Number and unit are joined with no separator, so a count of 5 with unit "kg" shows as
        // "5kg".
        helper.setText(R.id.item_supply_sell_ddjs, item.buyWarehousingNum + item.buyWarehousingUnit);
        helper.setText(R.id.item_supply_sell_ddzl, item.buyWeight + item.buyWeightUnit);
        // The suffix is "元/" plus the weight unit when buyIsWhole is 1, plus the count unit when
        // it is 2, and bare "元/" for any other value.
        String ddcbdw = "元/";
        if (item.buyIsWhole == 1){
            ddcbdw += item.buyWeightUnit;
        }else if (item.buyIsWhole == 2){
            ddcbdw += item.buyWarehousingUnit;
        }
        helper.setText(R.id.item_supply_sell_dddj, item.buyPrice + ddcbdw);
        // Red when supplyPrice exceeds buyPrice, base_color when it is lower, blue when they are
        // equal.
        if (item.supplyPrice > item.buyPrice){
            helper.setTextColorRes(R.id.item_supply_sell_dddj, R.color.red_1);
        }else if (item.supplyPrice < item.buyPrice){
            helper.setTextColorRes(R.id.item_supply_sell_dddj, R.color.base_color);
        }else{
            helper.setTextColorRes(R.id.item_supply_sell_dddj, R.color.blue_1);
        }
        helper.setText(R.id.item_supply_sell_ddjg, item.priceTotal + "元");

        helper.setText(R.id.item_supply_sell_smjs, item.sellNum + item.supplyNumUnit);
        helper.setText(R.id.item_supply_sell_smzl, item.sellWeight + item.supplyWeightUnit);
        String smcbdw = "元/";
        // The seller-side suffix is also keyed on buyIsWhole, not on a separate supply flag.
        if (item.buyIsWhole == 1){
            smcbdw += item.supplyWeightUnit;
        }else if (item.buyIsWhole == 2){
            smcbdw += item.supplyNumUnit;
        }
        helper.setText(R.id.item_supply_sell_ghdj, item.supplyPrice + smcbdw);
        helper.setText(R.id.item_supply_sell_ghcb, item.supplyAmount + "元");
    }
}
