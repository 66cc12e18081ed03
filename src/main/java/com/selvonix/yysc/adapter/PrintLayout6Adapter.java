/*
 * Builds one printable block per product for a seller batch printout. Each bound item becomes a
 * list of label strings: name, spec, sold, loss, price range, averages, goods money, and
 * optionally surcharges and deposits. The list is shown through a PrintBatch2Adapter in a
 * two-column grid inside the row. The caller can set a SellerBatchNoDataPrintEvent before binding,
 * and its isPrintFjfYj flag decides whether the surcharge and deposit lines are added.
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
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout6Adapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {
    private UserAppConfigBean.UserAppConfigData userAppConfigEntity;
    public void setUserAppConfigData(UserAppConfigBean.UserAppConfigData userAppConfigEntity){
        this.userAppConfigEntity = userAppConfigEntity;
    }
    /**
     * Read on every bind, so it must be set before the rows are bound or refreshed; null means the
     * surcharge and deposit lines are left out.
     */
    private SellerBatchNoDataPrintEvent event;
    public void setSellerBatchNoDataPrintEvent(SellerBatchNoDataPrintEvent event){
        this.event = event;
    }
    public PrintLayout6Adapter(List<SPLBProductBean.SPLBProductData> list) {
        super(R.layout.print_layout6_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {
        MaxRecyclerView mrv = helper.getView(R.id.print_layout6_item_recyclerview);
        // A new two-column manager and a new inner adapter are created on each bind, so a recycled
        // row shows only the current product; strings fill the grid left to right, two per row.
        mrv.setLayoutManager(new GridLayoutManager(getContext(),2));
        List<String> iteams = new ArrayList<>();
        iteams.add("品名："+item.name);
        iteams.add("规格："+item.specs);
        iteams.add("已售："+MyJiSuan.doubleTrans(item.buyWarehousingNumZ)+item.warehousingUnit);
        iteams.add(MyJiSuan.doubleTrans(item.buyWeightZ)+item.weightUnit);
        // Loss totals start at zero, so an empty or null loss list prints zero. Each running sum
        // goes through MyJiSuan.sswr before the next entry is added.
        Double bzNum = 0D;
        Double bzWeight = 0D;
        List<SupplyReturnListBean.SupplyReturnData> bzList = item.supplyFrmlossList;
        if(bzList!=null && bzList.size()>0){
            for(SupplyReturnListBean.SupplyReturnData bz:bzList){
                bzNum = MyJiSuan.sswr(bzNum+bz.returnNum);
                bzWeight = MyJiSuan.sswr(bzWeight+bz.returnWeight);
            }
        }
        iteams.add("报损："+MyJiSuan.doubleTrans(bzNum)+item.warehousingUnit);
        iteams.add(MyJiSuan.doubleTrans(bzWeight)+item.weightUnit);
        iteams.add("售价："+MyJiSuan.doubleTrans(item.buyPriceSellerMin)+"~"+MyJiSuan.doubleTrans(item.buyPriceSellerMax)+"元/"+item.weightUnit);
        // Blank cell fills the right column so the average price row starts on the left.
        iteams.add("");
        // je is the result MyJiSuan.jian gives for buyPriceGoodsZ and buyPriceGoodsLcZ, and it
        // feeds both averages and the 货款 line.
        Double je = MyJiSuan.jian(item.buyPriceGoodsZ, item.buyPriceGoodsLcZ, 2, 4);
        Double jianJun = 0D;
        // Averages are only computed when the divisor is positive; a count or weight of zero or
        // below leaves the average at 0 instead of dividing by it.
        if(item.buyWarehousingNumZ >0){
            jianJun = MyJiSuan.chu(je, item.buyWarehousingNumZ, 2, 4);
        }
        Double kgJun = 0D;
        if(item.buyWeightZ >0){
            kgJun = MyJiSuan.chu(je, item.buyWeightZ, 2, 4);
        }
        iteams.add("均价："+MyJiSuan.doubleTrans(jianJun)+"元/"+item.warehousingUnit);
        iteams.add(MyJiSuan.doubleTrans(kgJun)+"元/"+item.weightUnit);
        iteams.add("货款："+MyJiSuan.doubleTrans(je)+"元");
        // Pads the goods money row so any surcharge lines begin in the left column.
        iteams.add("");
        if(event!=null && event.isPrintFjfYj){
            addAdditiveYajin(item, iteams);
        }
        PrintBatch2Adapter adapter = new PrintBatch2Adapter(iteams);
        mrv.setAdapter(adapter);
    }

    /**
     * 附加费和押金
     */
    private void addAdditiveYajin(SPLBProductBean.SPLBProductData item, List<String> iteams){
        //费用
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.buyAdditiveZList;
        if(additiveList!=null && additiveList.size()>0){
            for(OrderCarBean.OrderCarAdditiveData additive:additiveList){
                iteams.add(additive.projectName+"："+MyJiSuan.doubleTrans(additive.moneyTaxRateTotalZ)+"元");
            }
        }
        //押金
        List<OrderCarBean.OrderCarDepositData> depositList = item.buyDepositZList;
        if(depositList!=null && depositList.size()>0){
            for(OrderCarBean.OrderCarDepositData deposit:depositList){
                iteams.add(deposit.projectName+"："+MyJiSuan.doubleTrans(deposit.depositTotalMoneyZ)+"元");
            }
        }
    }
}
