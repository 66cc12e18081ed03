/*
 * Binds per-product sales summaries (SPLBProductData) into print_layout5_item cards, each holding
 * a serial number and a nested two-column grid. convert builds a flat list of strings in label and
 * value pairs: name, specs, sold, loss, average price and goods payment, then optional fee and
 * deposit lines. It hands that list to a new PrintBatch2Adapter on each bind, so the grid fills
 * left to right, two cells per row. Fee and deposit lines are added only when a
 * SellerBatchNoDataEvent with isPrintFjfYj has been set through setSellerBatchNoDataEvent before
 * binding.
 */
package com.selvonix.yysc.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout5Adapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {


    private UserAppConfigBean.UserAppConfigData userAppConfigEntity;


    public void setUserAppConfigData(UserAppConfigBean.UserAppConfigData userAppConfigEntity) {
        this.userAppConfigEntity = userAppConfigEntity;
    }


    /**
     * Print options for the whole list. While this is null, fee and deposit lines are left out.
     */
    private SellerBatchNoDataEvent event;

    public void setSellerBatchNoDataEvent(SellerBatchNoDataEvent event) {
        this.event = event;
    }

    public PrintLayout5Adapter(List<SPLBProductBean.SPLBProductData> list) {
        super(R.layout.print_layout5_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SPLBProductBean.SPLBProductData item) {
        helper.setText(R.id.print_layout5_item_xuhao, "序号：" + (getItemPosition(item) + 1));

        // A new two-span GridLayoutManager and a new inner adapter are installed on each bind,
        // replacing whatever a recycled card showed before.
        MaxRecyclerView autoWrapRecyclerView = helper.getView(R.id.print_layout5_item_recyclerview);
        autoWrapRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));


        List<String> data = new ArrayList<>();
        // Name and specs fill one grid row. Every later block adds exactly two strings, so labels
        // stay in the left column.
        data.add("品名：" + item.name);
        data.add("规格：" + item.specs);
        // The sold pair appears only when both the count and weight totals are nonzero; if either
        // is 0 the whole pair is left out.
        if (item.buyWarehousingNumZ != 0 && item.buyWeightZ != 0) {
            if (item.buyWarehousingNumZ != 0) {
                data.add("已售：" + MyJiSuan.doubleTrans(item.buyWarehousingNumZ) + item.warehousingUnit);
            } else {
                data.add("已售：");
            }
            if (item.buyWeightZ != 0) {
                data.add(MyJiSuan.doubleTrans(item.buyWeightZ) + item.weightUnit);
            } else {
                data.add("");
            }
        }

        double orderFrmlossNumZ = 0;
        double orderFrmlossWeightZ = 0;

        // Loss totals are summed over supplyFrmlossList, and the running sum goes through
        // MyJiSuan.sswr after each addition. A null or empty list leaves both at 0, so no loss
        // pair is shown.
        List<SupplyReturnListBean.SupplyReturnData> supplyFrmlossList = item.supplyFrmlossList;
        if (supplyFrmlossList != null && supplyFrmlossList.size() > 0) {
            for (SupplyReturnListBean.SupplyReturnData orderData : supplyFrmlossList) {
                orderFrmlossNumZ = MyJiSuan.sswr(orderFrmlossNumZ + orderData.returnNum);
                orderFrmlossWeightZ = MyJiSuan.sswr(orderFrmlossWeightZ + orderData.returnWeight);
            }
        }

        if (orderFrmlossNumZ != 0 && orderFrmlossWeightZ != 0) {
            if (orderFrmlossNumZ != 0) {
                data.add("报损：" + MyJiSuan.doubleTrans(orderFrmlossNumZ) + item.warehousingUnit);
            } else {
                data.add("报损：");
            }
            if (orderFrmlossWeightZ != 0) {
                data.add(MyJiSuan.doubleTrans(orderFrmlossWeightZ) + item.weightUnit);
            } else {
                data.add("");
            }
        }


        // The goods payment shown on the card comes from buyPriceGoodsZ and buyPriceGoodsLcZ
        // through MyJiSuan.jian, and it feeds both average prices below.
        Double realHuoKuan = MyJiSuan.jian(item.buyPriceGoodsZ, item.buyPriceGoodsLcZ, 2, 4);

        double wholePrice = 0, weightPrice = 0;
        // Each average is computed only when its total is positive; otherwise it stays 0. As with
        // sold and loss, the average pair appears only when both averages are nonzero.
        if (item.buyWarehousingNumZ > 0) {
            wholePrice = MyJiSuan.chu(realHuoKuan, item.buyWarehousingNumZ, 2, 4);
        }
        if (item.buyWeightZ > 0) {
            weightPrice = MyJiSuan.chu(realHuoKuan, item.buyWeightZ, 2, 4);
        }

        if (wholePrice != 0 && weightPrice != 0) {
            if (wholePrice != 0) {
                data.add("均价：" + MyJiSuan.doubleTrans(wholePrice) + "元/" + item.warehousingUnit);
            } else {
                data.add("均价：");
            }
            if (weightPrice != 0) {
                data.add(MyJiSuan.doubleTrans(weightPrice) + "元/" + item.weightUnit);
            } else {
                data.add("");
            }
        }

        data.add("货款：" + MyJiSuan.doubleTrans(realHuoKuan) + "元");
        // This empty cell pads the goods payment so its grid row is complete before any fee lines.
        data.add("");

        // The total view is hidden on every card, whatever the data.
        helper.setGone(R.id.print_layout5_item_heji, true);


        if (event != null && event.isPrintFjfYj) {
            addAdditiveYajin(item,data);
        }


        PrintBatch2Adapter printBatch2Adapter = new PrintBatch2Adapter(data);
        autoWrapRecyclerView.setAdapter(printBatch2Adapter);

        helper.setText(R.id.print_layout5_item_heji, "合计：" + MyJiSuan.doubleTrans(item.buyPriceTotalZ) + "元");
    }


    /**
     * Appends one cell for each additive, then one for each deposit, using their Z totals. Each
     * fee takes a single cell, so two fees share a grid row and an odd count leaves the last row
     * half filled.
     */
    private void addAdditiveYajin(SPLBProductBean.SPLBProductData item,List<String> data){

        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.buyAdditiveZList;
        if (additiveList != null && additiveList.size() > 0) {

            for (OrderCarBean.OrderCarAdditiveData additiveData : additiveList) {
                data.add(
                        additiveData.projectName + "：" + MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotalZ) + "元"
                );
            }
        }

        List<OrderCarBean.OrderCarDepositData> depositList = item.buyDepositZList;
        if (depositList != null && depositList.size() > 0) {

            for (OrderCarBean.OrderCarDepositData depositData : depositList) {
                data.add(
                        depositData.projectName + "：" + MyJiSuan.doubleTrans(depositData.depositTotalMoneyZ) + "元"
                );
            }
        }
    }
}
