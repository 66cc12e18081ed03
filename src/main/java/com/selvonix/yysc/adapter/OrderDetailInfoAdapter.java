/*
 * Binds each order-cart line into an item_order_detail_info row, one row per OrderCarData. convert
 * resets the text colors and reads the product fields from the nested product, or from an empty
 * one when it is missing. It then builds the unit-price suffix from buyIsWhole and joins the
 * additive-fee and deposit lists into multi-line strings. The adapter keeps no state beyond the
 * data list given to the constructor, so every row is rebuilt from its item alone.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class OrderDetailInfoAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public OrderDetailInfoAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_order_detail_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // getItemPosition looks the item up in the adapter's data, so the third item shows "3.";
        // the number follows list order, not any field of the item.
        helper.setText(R.id.item_order_detail_info_xuhao, getItemPosition(item) + 1 + ".");
        // Colors are written on every bind because rows are recycled, so a reused view gets the
        // same black text whatever it held before.
        helper.setTextColorRes(R.id.item_order_detail_info_xuhao, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_hppch, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_spdh, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_hzpc, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_slzl, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_shoujia, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_huokuan, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_fjfy, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_heji, R.color.text_black);
        helper.setTextColorRes(R.id.item_order_detail_info_notes, R.color.text_black);

        // Deleted lines keep their row but hide this view; setVisible switches between visible and
        // invisible, so the layout does not shift.
        helper.setVisible(R.id.item_order_detail_info_dy, !item.isDelete);
        SPLBProductBean.SPLBProductData product = item.product;
        // A missing product is replaced by a fresh empty bean so the field reads below cannot
        // throw; the texts then show that bean's defaults.
        if (product == null) {
            product = new SPLBProductBean.SPLBProductData();
        }
        helper.setText(R.id.item_order_detail_info_hppch, product.name);
        helper.setText(R.id.item_order_detail_info_spdh, product.specs + "(" + MyJiSuan.generateNo(item.dhProduct) + ")");
        helper.setText(R.id.item_order_detail_info_hzpc, product.sellerName + "(" + product.batchNo + ")");
        helper.setText(R.id.item_order_detail_info_slzl, MyJiSuan.doubleTrans(item.buyWarehousingNum) + item.buyWarehousingUnit + "(" + MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight)) + item.buyWeightUnit + ")");
        String price = MyJiSuan.doubleTrans(item.buyPrice) + "元/";
        // buyIsWhole picks the unit after "元/": 1 uses the weight unit, 2 the warehousing unit,
        // and any other value leaves the price ending in "元/". For example, price 12 with
        // buyIsWhole 2 and unit "box" gives "12元/box", plus "(包)" when isContainFee is set, if
        // doubleTrans renders 12 as "12".
        if (item.buyIsWhole == 1) {
            price += item.buyWeightUnit;
        } else if (item.buyIsWhole == 2) {
            price += item.buyWarehousingUnit;
        }
        helper.setText(R.id.item_order_detail_info_shoujia, price + (item.isContainFee ? "(包)" : ""));
        helper.setText(R.id.item_order_detail_info_huokuan, MyJiSuan.doubleTrans(item.priceGoods) + "元");

        String fjfy = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.additiveList;
        // Entries are joined by putting "\r\n" before every entry except the first, so fees A=3
        // and B=4 become two lines with no trailing break; a null or empty list leaves the text
        // blank.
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
        // Deposits use the same one-per-line join, reading depositTotalMoney instead of the fee
        // total.
        List<OrderCarBean.OrderCarDepositData> depositList = item.depositList;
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
