/*
 * Binds the cart lines inside an expanded sale-order row, reusing the item_order_detail_info view
 * ids in the item_order_sale_order_car layout. It shows the same fields as OrderDetailInfoAdapter,
 * but it reads product name, specs, seller and batch straight from the cart item instead of a
 * nested product, and it sets no colors and no deleted marker. Its list is the one
 * OrderSaleAdapter refills, so new lines appear when that adapter rebinds.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class OrderSaleOrderCarAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public OrderSaleOrderCarAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_order_sale_order_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // Numbering comes from the item's index in this adapter's own list, so each expanded order
        // starts again at "1.".
        helper.setText(R.id.item_order_detail_info_xuhao, getItemPosition(item) + 1 + ".");
        helper.setText(R.id.item_order_detail_info_hppch, item.productName);
        helper.setText(R.id.item_order_detail_info_spdh, item.productSpecs + "(" + MyJiSuan.generateNo(item.dhProduct) + ")");
        helper.setText(R.id.item_order_detail_info_hzpc, item.sellerName + "(" + item.productBatchNo + ")");
        helper.setText(R.id.item_order_detail_info_slzl, MyJiSuan.doubleTrans(item.buyWarehousingNum) + item.buyWarehousingUnit + "(" + MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight)) + item.buyWeightUnit + ")");
        String price = MyJiSuan.doubleTrans(item.buyPrice) + "元/";
        // Same unit rule as the detail adapter: 1 appends the weight unit, 2 the warehousing unit,
        // and anything else leaves "元/" with nothing after it.
        if (item.buyIsWhole == 1) {
            price += item.buyWeightUnit;
        } else if (item.buyIsWhole == 2) {
            price += item.buyWarehousingUnit;
        }
        helper.setText(R.id.item_order_detail_info_shoujia, price + (item.isContainFee ? "(包)" : ""));
        helper.setText(R.id.item_order_detail_info_huokuan, MyJiSuan.doubleTrans(item.priceGoods) + "元");

        String fjfy = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.additiveList;
        // Fees are shown one per line, with "\r\n" only between entries; a null or empty list
        // gives an empty text.
        if (additiveList != null && additiveList.size() > 0) {
            for (int i = 0; i < additiveList.size(); i++) {
                OrderCarBean.OrderCarAdditiveData data = additiveList.get(i);
                if (i != 0) {
                    fjfy += "\r\n";
                }
                fjfy += data.projectName + ":" + MyJiSuan.doubleTrans(data.moneyTaxRateTotal) + "元";
            }
        }
        helper.setText(R.id.item_order_detail_info_fjfy, fjfy);

        String yj = "";
        List<OrderCarBean.OrderCarDepositData> depositList = item.depositList;
        // Deposits use the same join, reading depositTotalMoney.
        if (depositList != null && depositList.size() > 0) {
            for (int i = 0; i < depositList.size(); i++) {
                OrderCarBean.OrderCarDepositData data = depositList.get(i);
                if (i != 0) {
                    yj += "\r\n";
                }
                yj += data.projectName + ":" + MyJiSuan.doubleTrans(data.depositTotalMoney) + "元";
            }
        }
        helper.setText(R.id.item_order_detail_info_yajin, yj);

        helper.setText(R.id.item_order_detail_info_heji, MyJiSuan.doubleTrans(item.priceTotal) + "元");
        helper.setText(R.id.item_order_detail_info_notes, item.notesContent);
    }

}
