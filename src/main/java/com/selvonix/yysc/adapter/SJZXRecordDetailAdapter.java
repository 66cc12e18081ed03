/*
 * Shows the cart lines of one order inside an SJZXRecordAdapter row: serial, product number,
 * seller and batch, name, spec, weight, pieces, unit price, goods amount, odd change, fees,
 * deposits, total, date and notes. Amounts go through MyJiSuan.doubleTrans, and the print-button
 * handling is attached by the parent adapter.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SJZXRecordDetailAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public SJZXRecordDetailAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_sjzx_record_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderCarBean.OrderCarData data) {
        // The 1-based serial is found by looking the item up in the adapter's data list rather
        // than taken from the holder; the first matching entry decides the number.
        int position = getItemPosition(data) + 1;
        helper.setText(R.id.item_sjzx_record_detail_xuhao, position + "");
        helper.setText(R.id.item_sjzx_record_detail_spdh, MyJiSuan.generateNo(data.dhProduct));
        helper.setText(R.id.item_sjzx_record_detail_hzpc, data.sellerName + " " + data.batchNo);
        helper.setText(R.id.item_sjzx_record_detail_pinming, data.productName);
        helper.setText(R.id.item_sjzx_record_detail_guige, data.specs);
        helper.setText(R.id.item_sjzx_record_detail_zhongliang, MyJiSuan.doubleTrans(data.buyWeight) + data.buyWeightUnit);
        helper.setText(R.id.item_sjzx_record_detail_jianshu, MyJiSuan.doubleTrans(data.buyWarehousingNum) + data.buyWarehousingUnit);
        // The price is given per buyWeightUnit, the same unit used for the weight, with "(包)"
        // added when isContainFee is set.
        String jiage = MyJiSuan.doubleTrans(data.buyPriceSeller) + "元/" + data.buyWeightUnit;
        if (data.isContainFee) {
            jiage = jiage + "(包)";
        }
        helper.setText(R.id.item_sjzx_record_detail_shoujia, jiage);
        // The goods amount leaves out the odd change, which has its own field: priceGoods minus
        // priceGoodsLc, passed through MyJiSuan.sswr before formatting. For example, 120.3 minus
        // 0.3 gives 120.0 before sswr.
        helper.setText(R.id.item_sjzx_record_detail_huokuan,  MyJiSuan.doubleTrans(MyJiSuan.sswr(data.priceGoods - data.priceGoodsLc)) + "元");
        helper.setText(R.id.item_sjzx_record_detail_lingcha, MyJiSuan.doubleTrans(data.priceGoodsLc) + "元");

        // Each fee gets its own line. The CRLF is added only before the second and later entries,
        // so there is no trailing break. A null or empty list gives an empty string, which still
        // clears the recycled view.
        String fujiafeiyong = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = data.additiveList;
        if (additiveList != null && additiveList.size() > 0) {
            for (int i = 0; i < additiveList.size(); i++) {
                OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = additiveList.get(i);
                if (i != 0) {
                    fujiafeiyong = fujiafeiyong + "\r\n";
                }
                fujiafeiyong = fujiafeiyong + orderCarAdditiveData.projectName + ":" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元";
            }
        }
        helper.setText(R.id.item_sjzx_record_detail_fjfy, fujiafeiyong);
        // Deposits are joined the same way as the fees above, one "name:amount元" entry per line.
        String yajinfeiyong = "";
        List<OrderCarBean.OrderCarDepositData> depositList = data.depositList;
        if (depositList != null && depositList.size() > 0) {
            for (int i = 0; i < depositList.size(); i++) {
                OrderCarBean.OrderCarDepositData orderCarDepositData = depositList.get(i);
                if (i != 0) {
                    yajinfeiyong = yajinfeiyong + "\r\n";
                }
                yajinfeiyong = yajinfeiyong + orderCarDepositData.projectName + ":" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元";
            }
        }
        helper.setText(R.id.item_sjzx_record_detail_yjfy, yajinfeiyong);

        helper.setText(R.id.item_sjzx_record_detail_heji, MyJiSuan.doubleTrans(data.priceTotal) + "元");
        helper.setText(R.id.item_sjzx_record_detail_xdsj, data.createDate);
        helper.setText(R.id.item_sjzx_record_detail_notes, data.notesContent);
    }
}
