/*
 * Shows one supply batch per row of a product's stock view. Each row holds the supplier and entry
 * time, supplied versus sold count and weight, supply and average selling price, cost and sales
 * money, payment status and remarks.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class ProductKCGLAdapter extends BaseQuickAdapter<SupplierSupplyListBean.SupplierSupplyData, BaseViewHolder> {

    public ProductKCGLAdapter(List<SupplierSupplyListBean.SupplierSupplyData> list) {
        super(R.layout.item_product_kcgl, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierSupplyListBean.SupplierSupplyData item) {
        helper.setText(R.id.item_product_kcgl_ghs, item.supplierName);
        try{
            // Replaces the character at index 10 of createDate with \r, splitting date from time.
            // If createDate is null or shorter than 11 characters, the exception is swallowed and
            // the text view keeps what it showed before.
            String createDate = item.createDate.substring(0, 10) + "\r" + item.createDate.substring(11);
            helper.setText(R.id.item_product_kcgl_rksj, createDate);
        }catch (Exception e){

        }
        helper.setText(R.id.item_product_kcgl_js, MyJiSuan.doubleTrans(item.supplyNum)+"/"+MyJiSuan.doubleTrans(item.sellNum)+item.supplyNumUnit);
        helper.setText(R.id.item_product_kcgl_zl, MyJiSuan.doubleTrans(item.supplyWeight)+"/"+MyJiSuan.doubleTrans(item.sellWeight)+item.supplyWeightUnit);

        String unit = "";
        // isWhole 1 prices per weight unit and 2 per count unit; any other value leaves the unit
        // empty, so the price ends in 元/. isWhole must not be null, since intValue is called on
        // it.
        if(item.isWhole.intValue() == 1){
            unit = item.supplyWeightUnit;
        }else if(item.isWhole.intValue() == 2){
            unit = item.supplyNumUnit;
        }

        helper.setText(R.id.item_product_kcgl_ghdj, MyJiSuan.doubleTrans(item.supplyPrice)+"元/"+unit);
        helper.setText(R.id.item_product_kcgl_scjj, MyJiSuan.doubleTrans(item.sellPriceAvgSeller)+"元/"+unit);
        helper.setText(R.id.item_product_kcgl_ghcb, MyJiSuan.doubleTrans(item.supplyCostAmount)+"元");
        helper.setText(R.id.item_product_kcgl_schk, MyJiSuan.doubleTrans(item.sellAmountSeller)+"元");

        helper.setText(R.id.item_product_kcgl_sffk, item.isPayment?"是":"否");
        helper.setTextColorRes(R.id.item_product_kcgl_sffk, item.isPayment?R.color.base_color:R.color.red_1);

        helper.setText(R.id.item_product_kcgl_bz, item.remarks);
    }
}
