/*
 * Binds one product line of a batch: its number in the list, name, specs, sale mode, sold quantity
 * and weight, price range, averages, payment, extra fees, deposits, losses and remaining stock.
 * Money values are worked out with the MyJiSuan helpers; lists that are null or empty leave their
 * field blank.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SJZXHKJSDetailAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData,
    BaseViewHolder> {

  public SJZXHKJSDetailAdapter(List<SPLBProductBean.SPLBProductData> list) {
    super(R.layout.item_sjzx_hkjs_detail,list);
  }

  @Override
  protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {

    // Shows a 1-based sequence number from the item's place in this adapter's list, so the first
    // product shows "1".
    int position = getItemPosition(item) + 1;
    helper.setText(R.id.item_sjzx_hkjs_detail_xuhao, position + "");
    helper.setText(R.id.item_sjzx_hkjs_detail_pinming, item.name);
    helper.setText(R.id.item_sjzx_hkjs_detail_guige, item.specs);
    // isWhole 1 means priced by weight, so the price range below uses weightUnit; any other value
    // means per piece and uses warehousingUnit.
    helper.setText(R.id.item_sjzx_hkjs_detail_xsfs, item.isWhole == 1 ? "按重量"
        : "按件数");

    helper.setText(R.id.item_sjzx_hkjs_detail_yishou,
        item.buyWarehousingNumZ + item.warehousingUnit + "\r\n"
            + item.buyWeightZ + item.weightUnit);
    helper.setText(R.id.item_sjzx_hkjs_detail_shoujia,
        item.buyPriceSellerMin + "~" + item.buyPriceSellerMax + "元/" + (item.isWhole == 1 ? item.weightUnit : item.warehousingUnit));

    // Payment is buyPriceGoodsZ minus buyPriceGoodsLcZ, e.g. 100 minus 10 gives 90.
    Double amount = MyJiSuan.jian(item.buyPriceGoodsZ, item.buyPriceGoodsLcZ, 2, 4);

    Double avg1 = 0D;
    // The zero guards keep each average at 0 instead of dividing by zero; e.g. amount 90 over 30
    // pieces gives 3.0 per piece.
    if (item.buyWarehousingNumZ > 0) {
      avg1 = MyJiSuan.chu(amount, item.buyWarehousingNumZ, 2, 4);
    }

    Double avg2 = 0D;
    if (item.buyWeightZ > 0) {
      avg2 = MyJiSuan.chu(amount, item.buyWeightZ, 2, 4);
    }

    helper.setText(R.id.item_sjzx_hkjs_detail_junjia,
        avg1 + "元/" + item.warehousingUnit + " " + avg2 + "元/" + item.weightUnit);

    helper.setText(R.id.item_sjzx_hkjs_detail_huokuan,
        amount + "元");
    helper.setText(R.id.item_sjzx_hkjs_detail_hklc, item.buyPriceGoodsLcZ + "元");

    List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = item.buyAdditiveZList;
    String fjfy = "";
    if (buyAdditiveZList != null
        && buyAdditiveZList.size() > 0) {

      // Joins each fee as "name:amount元" with CRLF between entries and no separator before the
      // first, e.g. two fees give two lines.
      for (int i = 0; i < buyAdditiveZList.size(); i++) {
        OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = buyAdditiveZList.get(i);
        if (i != 0) {
          fjfy += "\r\n";
        }
        fjfy += orderCarAdditiveData.projectName + ":" + orderCarAdditiveData.moneyTaxRateTotalZ
            + "元";
      }
    }

    helper.setText(R.id.item_sjzx_hkjs_detail_fjfy, fjfy);

    List<OrderCarBean.OrderCarDepositData> buyDepositZList = item.buyDepositZList;
    String yjfy = "";
    if (buyDepositZList != null
        && buyDepositZList.size() > 0) {

      for (int i = 0; i < buyDepositZList.size(); i++) {
        OrderCarBean.OrderCarDepositData orderCarDepositData = buyDepositZList.get(i);
        if (i != 0) {
          yjfy += "\r\n";
        }
        yjfy += orderCarDepositData.projectName + ":" + orderCarDepositData.depositTotalMoneyZ
            + "元";
      }
    }

    helper.setText(R.id.item_sjzx_hkjs_detail_yjfy, yjfy);

    helper.setText(R.id.item_sjzx_hkjs_detail_heji, item.buyPriceTotalZ + "元");

    Double baosunTotal = 0D;
    Double baosunTotal2 = 0D;
    String baoSun = "";

    // Adds up returnNum and returnWeight over all loss records, rounding the running totals with
    // sswr at each step; with no records the loss field stays empty.
    if (item.supplyFrmlossList != null && item.supplyFrmlossList.size() > 0) {
      for (SupplyReturnListBean.SupplyReturnData supplyReturnData : item.supplyFrmlossList) {
        baosunTotal = MyJiSuan.sswr(baosunTotal + supplyReturnData.returnNum);
        baosunTotal2 = MyJiSuan.sswr(baosunTotal2 + supplyReturnData.returnWeight);
      }
      baoSun = baosunTotal + item.warehousingUnit + " " + baosunTotal2 + item.weightUnit;
    }


    helper.setText(R.id.item_sjzx_hkjs_detail_baosun_tv, baoSun);

    // Remaining stock is stock minus sold, e.g. warehousingNum 50 and buyWarehousingNumZ 30 show
    // 20, with weight worked out the same way.
    helper.setText(R.id.item_sjzx_hkjs_detail_shengyu,
        MyJiSuan.sswr((item.warehousingNum - item.buyWarehousingNumZ)) + item.warehousingUnit + "\r\n"
            + MyJiSuan.sswr((item.weight - item.buyWeightZ)) + item.weightUnit);

    helper.setText(R.id.item_sjzx_hkjs_detail_mingxi, "查看明细>>");

    helper.setText(R.id.item_sjzx_hkjs_detail_cjsj, item.createDate);
  }
}
