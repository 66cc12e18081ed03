/*
 * Binds each order line into a print_layout4_item table row: serial number, owner and product,
 * weight and count, unit price, goods payment, fees, total and notes. Two kinds of shared state
 * drive it. The UserAppConfigData switches come from setUserAppConfigData, and the order-wide
 * weight and count sums come from setZLJS; the sums fix the format of every row's weight column.
 * Both should be set before the list is bound. convert fills in defaults, resets visibility for
 * recycled rows, applies the config, and last of all hides the notes when the note is empty.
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

public class PrintLayout4Adapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    private UserAppConfigBean.UserAppConfigData userAppConfigEntity;


    public void setUserAppConfigData(UserAppConfigBean.UserAppConfigData userAppConfigEntity) {
        this.userAppConfigEntity = userAppConfigEntity;
    }


    public PrintLayout4Adapter(List<OrderCarBean.OrderCarData> list) {
        super(R.layout.print_layout4_item, list);
    }

    /**
     * Order-wide totals; a positive value means that measure appears in the weight column. Both
     * start at 0, so the column stays empty until setZLJS is called.
     */
    private double numSum = 0.0, weightSum = 0.0;


    public void setZLJS(double orderWarehousingNumSum, double orderWeightSum) {
        numSum = orderWarehousingNumSum;
        weightSum = orderWeightSum;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderCarBean.OrderCarData order) {

        // Position 0 gives "1", because the int sum is worked out before the empty string turns it
        // into text.
        helper.setText(R.id.print_layout4_item_xuhao, getItemPosition(order) + 1 + "");
        // With a config, seller and batch are put in front only when isShowSeller is on; with no
        // config they are always shown, as seller-batch/name. A linked product takes precedence
        // over the order's own fields.
        helper.setText(
                R.id.print_layout4_item_huozhu,
                userAppConfigEntity != null ?
                        (order.product == null ?
                                (userAppConfigEntity.isShowSeller ?
                                        order.sellerName + "-" + order.batchNo + "/" : "") + order.productName
                                : (userAppConfigEntity.isShowSeller ?
                                order.product.sellerName + "-" + order.product.batchNo + "/" : "") + order.product.name)

                        : (order.product == null ?
                        order.sellerName + "-" + order.batchNo + "/" + order.productName
                        : order.product.sellerName + "-" + order.product.batchNo + "/" + order.product.name)
        );
        String zhongliang = "";


        // Example: weightSum 12 with numSum 3 prints weight/count on every row, even a row whose
        // own count is 0. weightSum 12 with numSum 0 prints the weight only, and both at zero
        // leave the column blank.
        if (numSum > 0 && weightSum > 0) {
            zhongliang = MyJiSuan.doubleTrans(order.buyWeight) + "/" + MyJiSuan.doubleTrans(order.buyWarehousingNum);
        } else if (weightSum > 0) {
            zhongliang = MyJiSuan.doubleTrans(order.buyWeight);
        } else if (numSum > 0) {
            zhongliang = MyJiSuan.doubleTrans(order.buyWarehousingNum);
        }

        helper.setText(R.id.print_layout4_item_zhongliang,
                zhongliang
        );

        String jiage = MyJiSuan.doubleTrans(order.buyPrice);
        jiage += "/";

        // Only codes 1 and 2 append a unit; any other code leaves a trailing "/". No "元" is added
        // in this layout.
        if (order.buyIsWhole == 1) {
            jiage += order.buyWeightUnit;
        } else if (order.buyIsWhole == 2) {
            jiage += order.buyWarehousingUnit;
        }
        if (order.isContainFee) {
            jiage += "(包)";
        }

        helper.setText(
                R.id.print_layout4_item_jiage,
                jiage
        );

        helper.setText(
                R.id.print_layout4_item_huokuan, MyJiSuan.doubleTrans(
                        order.priceGoodsSeller));


        // Additives come before deposits, each written as name:amount元；; with no entries the text
        // is empty.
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
                R.id.print_layout4_item_product_fjfy,
                str2);

        helper.setText(                R.id.print_layout4_item_product_heji,
                "合计:" + MyJiSuan.doubleTrans(order.priceTotal) + "元");

        helper.setText(
                R.id.print_layout4_item_product_notes,
                "备注：" + order.notesContent
        );

        // Recycled rows keep their last visibility, so these three views are made visible again
        // before the config may hide them.
        helper.setGone(R.id.print_layout4_item_product_fjfy, false);
        helper.setGone(R.id.print_layout4_item_product_heji, false);
        helper.setGone(R.id.print_layout4_item_product_notes, false);


        if (userAppConfigEntity != null) {

            // The isShowPrice check runs second on the same view, so a blank price overrides the
            // price without its unit.
            if (!userAppConfigEntity.isShowPriceUnit) {
                helper.setText(R.id.print_layout4_item_jiage,
                        MyJiSuan.doubleTrans(order.buyPrice));
            }
            if (!userAppConfigEntity.isShowPrice) {
                helper.setText(R.id.print_layout4_item_jiage,
                        "");
            }

            if (!userAppConfigEntity.isShowNotes) {
                helper.setGone(R.id.print_layout4_item_product_notes, true);
                helper.setText(                R.id.print_layout4_item_product_notes,
                        "备注：");
            }

            if (!userAppConfigEntity.isShowFjf) {
                helper.setText(
                        R.id.print_layout4_item_product_fjfy,
                        "");
            }

            if (!userAppConfigEntity.isShowHj) {
                helper.setText(
                        R.id.print_layout4_item_product_heji,
                        "");
            }

            // Blanked fee and total views are taken out of the layout only when both switches are
            // off.
            if (!userAppConfigEntity.isShowFjf && !userAppConfigEntity.isShowHj) {
                helper.setGone(R.id.print_layout4_item_product_fjfy, true);
                helper.setGone(R.id.print_layout4_item_product_heji, true);
            }

            // Replaces the goods payment set above with the order total when isShowHuokuan is off.
            // Without a config the goods payment stays.
            helper.setText(
                    R.id.print_layout4_item_huokuan,
                    MyJiSuan.doubleTrans(
                            userAppConfigEntity.isShowHuokuan ? order.priceGoodsSeller : order.priceTotal)
            );
        }
        // Runs after the config block, so an empty or null note hides the notes view regardless of
        // isShowNotes.
        if (TextUtils.isEmpty(order.notesContent)) {
            helper.setGone(R.id.print_layout4_item_product_notes, true);
        }

    }


}
