/*
 * Binds each changed order line to one table row. The row shows a running number, the order number
 * via MyJiSuan.generateNo, the buyer, the seller and batch, the product, weight, pieces, price per
 * weight unit, total, the creator with the creation time, and the update time.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * 代办修改：order lines changed during the shift, numbered from 1, with who changed them and when.
 */
public class SJZXDBXGAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public SJZXDBXGAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_sjzx_dbxg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData data) {
        // getItemPosition is the 0-based index in the data list, so the first record shows 1.
        // Headers are not counted.
        helper.setText(R.id.item_sjzx_dbxg_xuhao, (getItemPosition(data) + 1) + "");
        helper.setText(R.id.item_sjzx_dbxg_spdh, MyJiSuan.generateNo(data.dhProduct));
        helper.setText(R.id.item_sjzx_dbxg_mjmc, data.buyerUsername);
        helper.setText(R.id.item_sjzx_dbxg_hzpc, data.sellerName + " " + data.batchNo);
        helper.setText(R.id.item_sjzx_dbxg_pinming, data.productName);
        helper.setText(R.id.item_sjzx_dbxg_zhongliang, MyJiSuan.doubleTrans(data.buyWeight) + data.buyWeightUnit);
        helper.setText(R.id.item_sjzx_dbxg_jianshu, MyJiSuan.doubleTrans(data.buyWarehousingNum) + data.buyWarehousingUnit);
        // The selling price is labelled per the line's buy weight unit, the same unit shown in the
        // weight column.
        helper.setText(R.id.item_sjzx_dbxg_shoujia, MyJiSuan.doubleTrans(data.buyPriceSeller) + "元/" + data.buyWeightUnit);
        helper.setText(R.id.item_sjzx_dbxg_heji, MyJiSuan.doubleTrans(data.priceTotal) + "元");
        // The creator and creation time share one cell; the change time goes in its own cell next.
        helper.setText(R.id.item_sjzx_dbxg_xdsj, data.createUserName + " " + data.createDate);
        helper.setText(R.id.item_sjzx_dbxg_xgsj, data.updateDate);
    }
}
