/*
 * Binds each order line of a print preview list into a print_layout3_item row, turning
 * OrderCarData fields into text for product, weight, count, price, goods payment, fees, total and
 * notes. BaseQuickAdapter calls convert once for each row it shows. Each call first fills every
 * view with default text and makes it visible, then applies the optional UserAppConfigData
 * switches. Those switches must be set with setUserAppConfigData before binding to take effect. A
 * last check on the note text runs after everything else, so an empty note is hidden whatever the
 * config says.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout3Adapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {


    /**
     * Print display switches shared by every row. While this is null no switch is applied and the
     * product name part of each row stays empty.
     */
    private UserAppConfigBean.UserAppConfigData userAppConfigEntity;


    /**
     * Only read inside convert, so rows already drawn keep their old look until they are bound
     * again.
     */
    public void setUserAppConfigData(UserAppConfigBean.UserAppConfigData userAppConfigEntity) {
        this.userAppConfigEntity = userAppConfigEntity;
    }


    public PrintLayout3Adapter(List<OrderCarBean.OrderCarData> list) {
        super(R.layout.print_layout3_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderCarBean.OrderCarData order) {

        // A positive tare weight labels the weight column "净重"; a tare of zero or less uses "数量".
        if (order.tareWeight > 0) {
            helper.setText(R.id.print_layout3_item_product_weight_name, "净重");
        } else {
            helper.setText(R.id.print_layout3_item_product_weight_name, "数量");
        }

        String name = "";
        // A linked product takes precedence over the seller, batch and name fields stored on the
        // order itself.
        if (userAppConfigEntity != null) {
            if (userAppConfigEntity.isShowSeller) {
                name = (order.product == null ?
                        order.sellerName + "-" + order.batchNo + "   " + order.productName :
                        order.product.sellerName + "-" + order.product.batchNo + "   " + order.product.name) + "  ";
            } else {
                name = (order.product == null ? order.productName : order.product.name) + "  ";
            }
        }

        // The int sum is evaluated before the string joins, so the first row (position 0) starts
        // with "1.   "; with a null config the generateNo result follows it directly.
        String productName = getItemPosition(order) + 1 + ".   " + name + MyJiSuan.generateNo(order.dhProduct);


        helper.setText(R.id.print_layout3_item_product_info, productName);
        helper.setText(
                R.id.print_layout3_item_product_weight,
                MyJiSuan.doubleTrans(order.buyWeight) + order.buyWeightUnit);

        helper.setText(R.id.print_layout3_item_product_num,
                MyJiSuan.doubleTrans(order.buyWarehousingNum) + order.buyWarehousingUnit);

        String buyPrice = MyJiSuan.doubleTrans(order.buyPrice);
        buyPrice += "元/";

        // Only codes 1 and 2 add a unit, so any other buyIsWhole leaves the text ending in "元/".
        if (order.buyIsWhole == 1) {
            buyPrice += order.buyWeightUnit;
        } else if (order.buyIsWhole == 2) {
            buyPrice += order.buyWarehousingUnit;
        }


        if (order.isContainFee) {
            buyPrice += "(包)";
        }

        helper.setText(
                R.id.print_layout3_item_product_price,
                buyPrice
        );

        helper.setText(
                R.id.print_layout3_item_product_payment_for_goods,
                MyJiSuan.doubleTrans(order.priceGoodsSeller) + "元");


        // Additive charges are listed before deposits, each written as name:amount元；. With neither
        // list present the fee text is empty.
        String str2 = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = order.additiveList;
        if (additiveList != null && additiveList.size() > 0) {
            for (OrderCarBean.OrderCarAdditiveData item : additiveList) {
                str2 += (item.projectName + ":" + MyJiSuan.doubleTrans(item.moneyTaxRateTotal) + "元；");
            }
        }
        List<OrderCarBean.OrderCarDepositData> depositList = order.depositList;
        if (depositList != null && depositList.size() > 0) {
            for (OrderCarBean.OrderCarDepositData item : depositList) {
                str2 += (item.projectName + ":" + MyJiSuan.doubleTrans(item.depositTotalMoney) + "元；");
            }
        }
        helper.setText(
                R.id.print_layout3_item_product_fjfy,
                str2);

        helper.setText(                R.id.print_layout3_item_product_heji,
                "合计:" + MyJiSuan.doubleTrans(order.priceTotal) + "元");

        helper.setText(
                R.id.print_layout3_item_product_notes,
                "备注：" + order.notesContent
        );

        // Rows are recycled, so these views are made visible again before the config below may
        // hide them; otherwise a view hidden for one order would stay hidden for the next order
        // bound into that row.
        helper.setGone(R.id.print_layout3_item_product_fjfy, false);
        helper.setGone(R.id.print_layout3_item_product_heji, false);
        helper.setGone(R.id.print_layout3_item_product_notes, false);


        if (userAppConfigEntity != null) {

            // Both price checks write the same view and run in this order, so when isShowPrice is
            // off the blank text replaces the price without its unit.
            if (!userAppConfigEntity.isShowPriceUnit) {
                helper.setText(R.id.print_layout3_item_product_price,
                        MyJiSuan.doubleTrans(order.buyPrice) + "元");
            }
            if (!userAppConfigEntity.isShowPrice) {
                helper.setText(R.id.print_layout3_item_product_price,
                        "");
            }

            // Hidden notes also have their text reset to the bare label.
            if (!userAppConfigEntity.isShowNotes) {
                helper.setGone(R.id.print_layout3_item_product_notes, true);
                helper.setText(                R.id.print_layout3_item_product_notes,
                        "备注：");
            }

            if (!userAppConfigEntity.isShowFjf) {
                helper.setText(
                        R.id.print_layout3_item_product_fjfy,
                        "");
            }

            if (!userAppConfigEntity.isShowHj) {
                helper.setText(
                        R.id.print_layout3_item_product_heji,
                        "");
            }

            // Fees and total are each only blanked on their own; the two views are taken out of
            // the layout only when both switches are off.
            if (!userAppConfigEntity.isShowFjf && !userAppConfigEntity.isShowHj) {
                helper.setGone(R.id.print_layout3_item_product_fjfy, true);
                helper.setGone(R.id.print_layout3_item_product_heji, true);
            }

            // Title and amount switch together: the goods payment when isShowHuokuan is on,
            // otherwise the order total. With a null config the goods payment set above stays.
            helper.setText(
                    R.id.print_layout3_item_product_payment_for_goods_title,
                    userAppConfigEntity.isShowHuokuan ? "货款" : "合计"
            );
            helper.setText(
                    R.id.print_layout3_item_product_payment_for_goods,
                    MyJiSuan.doubleTrans(
                            userAppConfigEntity.isShowHuokuan ? order.priceGoodsSeller : order.priceTotal) + "元");
        }

        // This runs after the config block, so an empty or null note hides the notes view even
        // when isShowNotes is on.
        if (TextUtils.isEmpty(order.notesContent)) {
            helper.setGone(R.id.print_layout3_item_product_notes, true);
        }
    }


}
