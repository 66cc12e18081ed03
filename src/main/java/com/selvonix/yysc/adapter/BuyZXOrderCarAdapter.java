/*
 * Renders the items of one order inside BuyZXOrderAdapter's detail list. Each row shows a label,
 * product fields, quantities, price, goods amount, extra and deposit charges, total and notes. The
 * row number is read from position, which the parent adapter fills in before creating this
 * adapter.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class BuyZXOrderCarAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public BuyZXOrderCarAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_buyzx_order_car, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCarBean.OrderCarData orderCarData) {
        int color;
        // Deleted items show a word instead of a number. With a pid the item is the
        // pre-modification copy (修改前, pink); without one it is a plain deletion (已删除, red). Live
        // items show their position in black, and the chosen colour is then applied to the label
        // and the text columns listed below.
        if (orderCarData.isDelete) {
            if(orderCarData.pid!=null){
                holder.setText(R.id.item_buyzx_order_car_xh, "修改前");
                color = R.color.pink_1;
            }else{
                holder.setText(R.id.item_buyzx_order_car_xh, "已删除");
                color = R.color.red_1;
            }
        } else {
            holder.setText(R.id.item_buyzx_order_car_xh, orderCarData.position + "");
            color = R.color.text_black;
        }
        holder.setTextColorRes(R.id.item_buyzx_order_car_xh, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_pm, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_gg, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_hz, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_zl, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_js, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_sj, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_hk, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_fjfy, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_hj, color);
        holder.setTextColorRes(R.id.item_buyzx_order_car_notes, color);

        // setVisible hides the print button on deleted items without collapsing its space, so only
        // numbered items offer per-item printing.
        holder.setVisible(R.id.item_buyzx_order_car_dy, !orderCarData.isDelete);

        // A missing product is replaced by an empty one, so the three product fields can be read
        // without a null check.
        SPLBProductBean.SPLBProductData product = orderCarData.product != null ? orderCarData.product : new SPLBProductBean.SPLBProductData();

        holder.setText(R.id.item_buyzx_order_car_pm, product.name);

        holder.setText(R.id.item_buyzx_order_car_gg, product.specs);

        holder.setText(R.id.item_buyzx_order_car_hz, product.sellerName);

        // The unit after 元/ follows buyIsWhole: 1 uses the weight unit, 2 the warehousing unit,
        // and any other value leaves the string ending in 元/. For buyIsWhole 2 with unit 箱, the
        // price column reads <price>元/箱, plus (包) when isContainFee is set.
        String priceStr = MyJiSuan.doubleTrans(orderCarData.buyPrice) + "元/";
        if (orderCarData.buyIsWhole == 1) {
            priceStr += orderCarData.buyWeightUnit;
        } else if (orderCarData.buyIsWhole == 2) {
            priceStr += orderCarData.buyWarehousingUnit;
        }

        holder.setText(R.id.item_buyzx_order_car_zl, MyJiSuan.doubleTrans(orderCarData.buyWeight) + orderCarData.buyWeightUnit);
        holder.setText(R.id.item_buyzx_order_car_js, MyJiSuan.doubleTrans(orderCarData.buyWarehousingNum) + orderCarData.buyWarehousingUnit);
        holder.setText(R.id.item_buyzx_order_car_sj, priceStr + (orderCarData.isContainFee ? "(包)" : ""));
        holder.setText(R.id.item_buyzx_order_car_hk, MyJiSuan.doubleTrans(orderCarData.priceGoods) + "元");

        //附加费用
        String fjfyStr = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = orderCarData.additiveList;
        if (additiveList != null && additiveList.size() > 0) {
            for (int i = 0; i < additiveList.size(); i++) {
                OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = additiveList.get(i);
                // Entries are joined with CRLF, placed only between entries. One charge gives a
                // single line, and an empty or null list gives an empty string; two entries yield
                // A:<amount>元, a line break, then B:<amount>元.
                String fjfy = orderCarAdditiveData.projectName + ":" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元";
                if (i != 0) {
                    fjfyStr += "\r\n";
                }
                fjfyStr += fjfy;
            }
        }
        holder.setText(R.id.item_buyzx_order_car_fjfy, fjfyStr);

        //押金费用
        String yjfyStr = "";
        List<OrderCarBean.OrderCarDepositData> depositList = orderCarData.depositList;
        if (depositList != null && depositList.size() > 0) {
            for (int i = 0; i < depositList.size(); i++) {
                OrderCarBean.OrderCarDepositData orderCarDepositData = depositList.get(i);
                // Deposits are joined the same way, using depositTotalMoney for each amount.
                String yjfy = orderCarDepositData.projectName + ":" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元";
                if (i != 0) {
                    yjfyStr += "\r\n";
                }
                yjfyStr += yjfy;
            }
        }
        holder.setText(R.id.item_buyzx_order_car_yjfy, yjfyStr);
        holder.setText(R.id.item_buyzx_order_car_hj, MyJiSuan.doubleTrans(orderCarData.priceTotal) + "元");

        holder.setText(R.id.item_buyzx_order_car_notes, orderCarData.notesContent);
    }
}
