/*
 * Binds one order row of a list: each field of an order record becomes text in its own column, and
 * a tap opens a detail dialog for that order. One detail dialog is built in the constructor and
 * shared by every row; a row's click handler only passes that order's id to it. The column list
 * set through setZdyzd decides, by position, which columns are hidden on each bind. Additive and
 * deposit entries are joined into one multi-line cell each.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.dialog.OrderDetailInfoDialog;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SJZXDBXSMXOrderAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData,BaseViewHolder> {
    /**
     * Null until setZdyzd is called; while it is null, convert leaves every column's visibility
     * untouched.
     */
    private List<ZdyzdData> zdyzdDataList=null;
    /**
     * Created once per adapter with the caller's context and listener, so every row opens this
     * same dialog rather than a new one per click.
     */
    private OrderDetailInfoDialog orderDetailInfoDialog;
    public SJZXDBXSMXOrderAdapter(List<OrderCarBean.OrderCarData> data,Context context, OrderDetailInfoDialog.OnDialogClickListener onDialogClickListener) {
        super(R.layout.item_sjzx_dbxsmx_order, data);

        orderDetailInfoDialog = new OrderDetailInfoDialog(context);
        orderDetailInfoDialog.setOnDialogClickListener(onDialogClickListener);
    }
    /**
     * Only stores the list: rows already on screen keep their old visibility until they are bound
     * again, for example after the caller refreshes the adapter.
     */
    public void setZdyzd(List<ZdyzdData> zdyzdDataList){
        this.zdyzdDataList=zdyzdDataList;
    }
    @Override
    protected void convert(BaseViewHolder helper, final OrderCarBean.OrderCarData item) {
        // The listener is set again on each bind, so a recycled view always opens the order it
        // currently shows, not the one it held before.
        helper.getView(R.id.dbxsmx_order_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is filled in; the dialog gets nothing else from this row.
                OrderBean.OrderData data = new OrderBean.OrderData();
                data.id = item.orderId;
                orderDetailInfoDialog.showDialog(data);
            }
        });
        helper.setImageResource(R.id.dbxsmx_order_choice,item.isChoicePl?R.mipmap.choice_yes:R.mipmap.choice_no);
        // Concatenating with an empty string turns the value into text; if it is a null reference
        // it shows as "null".
        helper.setText(R.id.dbxsmx_order_wddh,""+item.dhMy);
        helper.setText(R.id.dbxsmx_order_spdh,""+item.dhProduct);
        helper.setText(R.id.dbxsmx_order_mjdh,MyJiSuan.generateNo(item.dhBuyer));
        helper.setText(R.id.dbxsmx_order_mjmc,item.buyerUsername);
        helper.setText(R.id.dbxsmx_order_spmc,item.productName);
        helper.setText(R.id.dbxsmx_order_zl,MyJiSuan.doubleTrans(item.buyWeight)+item.buyWeightUnit);
        helper.setText(R.id.dbxsmx_order_js,MyJiSuan.doubleTrans(item.buyWarehousingNum)+item.buyWarehousingUnit);
        helper.setText(R.id.dbxsmx_order_jg,MyJiSuan.doubleTrans(item.buyPriceSeller));
        // Builds entries of the form name:amount元, one per additive, with "\r\n" between entries
        // but not before the first or after the last. A null or empty list gives an empty string,
        // which still overwrites text left by the view's previous row.
        StringBuilder additivesText=new StringBuilder();
        List<OrderCarBean.OrderCarAdditiveData> additives=item.additiveList;
        if(additives!=null&&additives.size()>0){
            for(int i=0;i<additives.size();i++){
                OrderCarBean.OrderCarAdditiveData additivesData=additives.get(i);
                if(i!=0){
                    additivesText.append("\r\n");
                }
                additivesText.append(additivesData.projectName).append(":").append(MyJiSuan.doubleTrans(additivesData.moneyTaxRateTotal)).append("元");
            }
        }
        helper.setText(R.id.dbxsmx_order_fjf,additivesText.toString());
        StringBuilder yjfText = new StringBuilder();
        List<OrderCarBean.OrderCarDepositData> yjfData = item.depositList;
        if(yjfData != null && yjfData.size() > 0){
            for(int i = 0; i< yjfData.size(); i++){
                OrderCarBean.OrderCarDepositData deposit = yjfData.get(i);
                if(i != 0){
                    yjfText.append("\r\n");
                }
                yjfText.append(deposit.projectName).append(":").append(MyJiSuan.doubleTrans(deposit.depositTotalMoney)).append("元");
            }
        }
        helper.setText(R.id.dbxsmx_order_yjf, yjfText.toString());
        // Each money column is formatted by MyJiSuan.doubleTrans and given the same 元 suffix.
        helper.setText(R.id.dbxsmx_order_hk,MyJiSuan.doubleTrans(item.priceGoodsSeller)+"元");
        helper.setText(R.id.dbxsmx_order_hklc,MyJiSuan.doubleTrans(item.priceGoodsLc)+"元");
        helper.setText(R.id.dbxsmx_order_hj,MyJiSuan.doubleTrans(item.priceTotal)+"元");
        // The payment state picks both the label and its color, so the two stay in step for each
        // state.
        helper.setText(R.id.dbxsmx_order_zt, PaymentState.getTextContent(item.paymentState));
        helper.setTextColorRes(R.id.dbxsmx_order_zt,PaymentState.getTextColor(item.paymentState));
        helper.setText(R.id.dbxsmx_order_xdsj,item.createDate);
        helper.setText(R.id.dbxsmx_order_fksj,item.orderCreateDate);
        helper.setText(R.id.dbxsmx_order_czr,item.createUserName);
        helper.setText(R.id.dbxsmx_order_bz,item.notesContent);
        helper.setText(R.id.dbxsmx_order_dd,"查看");
        // Any exception here, such as a list with fewer than 18 entries, ends this step at the
        // first index that fails. Columns before it keep the visibility just set, and columns
        // after it are left as they were.
        try {
            if(zdyzdDataList!=null){
                // Entries 0 to 16 map by position to the text columns in the order they are filled
                // above, and a false isChoice hides that column. The deposit text and the fixed
                // label have no entry, so they are never hidden here.
                helper.setGone(R.id.dbxsmx_order_wddh,!zdyzdDataList.get(0).isChoice);
                helper.setGone(R.id.dbxsmx_order_spdh,!zdyzdDataList.get(1).isChoice);
                helper.setGone(R.id.dbxsmx_order_mjdh,!zdyzdDataList.get(2).isChoice);
                helper.setGone(R.id.dbxsmx_order_mjmc,!zdyzdDataList.get(3).isChoice);
                helper.setGone(R.id.dbxsmx_order_spmc,!zdyzdDataList.get(4).isChoice);
                helper.setGone(R.id.dbxsmx_order_zl,!zdyzdDataList.get(5).isChoice);
                helper.setGone(R.id.dbxsmx_order_js,!zdyzdDataList.get(6).isChoice);
                helper.setGone(R.id.dbxsmx_order_jg,!zdyzdDataList.get(7).isChoice);
                helper.setGone(R.id.dbxsmx_order_fjf,!zdyzdDataList.get(8).isChoice);
                helper.setGone(R.id.dbxsmx_order_hk,!zdyzdDataList.get(9).isChoice);
                helper.setGone(R.id.dbxsmx_order_hklc,!zdyzdDataList.get(10).isChoice);
                helper.setGone(R.id.dbxsmx_order_hj,!zdyzdDataList.get(11).isChoice);
                helper.setGone(R.id.dbxsmx_order_zt,!zdyzdDataList.get(12).isChoice);
                helper.setGone(R.id.dbxsmx_order_xdsj,!zdyzdDataList.get(13).isChoice);
                helper.setGone(R.id.dbxsmx_order_fksj,!zdyzdDataList.get(14).isChoice);
                helper.setGone(R.id.dbxsmx_order_czr,!zdyzdDataList.get(15).isChoice);
                helper.setGone(R.id.dbxsmx_order_bz,!zdyzdDataList.get(16).isChoice);
                // Entry 17 controls the selection-icon area rather than a text column.
                helper.setGone(R.id.dbxsmx_order_choice_layout,!zdyzdDataList.get(17).isChoice);
            }
        }catch (Exception e){

        }
    }
}
