/*
 * For each product in a batch, shows its index, name and spec, an optional nested list of its
 * individual sales via PrintLayout12XSHZDDetailMXAdapter, and a two-column grid of labelled
 * figures shown by PrintLayout12XSHZDDetailStrAdapter. The grid is built as a flat string list,
 * and its add order alone sets the layout: cells fill left to right, two per row.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PrintLayout12XSHZDDetailAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {

    public PrintLayout12XSHZDDetailAdapter(@Nullable List<SPLBProductBean.SPLBProductData> data) {
        super(R.layout.print_layout12_item_xshzd_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {

        helper.setText(R.id.print_layout12_item_xshzd_item_xh,"序号："+(getItemPosition(item) + 1));
        helper.setText(R.id.print_layout12_item_xshzd_item_pm,"品名："+item.name);
        helper.setText(R.id.print_layout12_item_xshzd_item_gg,"规格："+item.specs);

        List<OrderCarBean.OrderCarData> orderCarList = item.orderCarList;
        // The sales detail block is hidden when orderCarList is null or empty, yet the nested
        // adapter below is still attached with that same list.
        if (orderCarList != null && orderCarList.size()>0){
            helper.setGone(R.id.print_layout12_item_xshzd_item_mx_layout,false);
        }else {
            helper.setGone(R.id.print_layout12_item_xshzd_item_mx_layout,true);
        }
        PrintLayout12XSHZDDetailMXAdapter printLayout12XSHZDDetailMXAdapter = new PrintLayout12XSHZDDetailMXAdapter(item.orderCarList);
        MaxRecyclerView maxRecyclerView = (MaxRecyclerView) helper.getView(R.id.print_layout12_item_xshzd_item_mx_recyclerview);
        maxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        maxRecyclerView.setAdapter(printLayout12XSHZDDetailMXAdapter);

        // Ten fixed cells come first: sold and remaining, each as a warehousingUnit figure then a
        // weightUnit figure; the price range and a blank; averages per warehousingUnit and per
        // weightUnit; then goods money and 零差.
        List<String> strList = new ArrayList<>();


        strList.add("售出："+MyJiSuan.doubleTrans(item.buyWarehousingNumZ)+item.warehousingUnit);
        strList.add(MyJiSuan.doubleTrans(item.buyWeightZ)+item.weightUnit);

        // The remaining figures are derived on each bind with MyJiSuan.jqJian from the stock value
        // and the sold value, not read from a stored field.
        double djshu = MyJiSuan.jqJian(item.warehousingNum,item.sellNum);
        strList.add("剩余："+MyJiSuan.doubleTrans(djshu)+item.warehousingUnit);
        double dzsl = MyJiSuan.jqJian(item.weight,item.sellWeight);
        strList.add(MyJiSuan.doubleTrans(dzsl)+item.weightUnit);

        // The price range ends with weightUnit when isWhole is 1 and with warehousingUnit for any
        // other value.
        strList.add("售价："+MyJiSuan.doubleTrans(item.buyPriceSellerMin)+"-"+MyJiSuan.doubleTrans(item.buyPriceSellerMax)+"元/"+
                (item.isWhole == 1?item.weightUnit:item.warehousingUnit));
        // The blank cell fills the right column, so the averages start on a new row.
        strList.add("");
        strList.add("均价："+MyJiSuan.doubleTrans(item.buyPriceSellerNumAvg)+"元/"+item.warehousingUnit);
        strList.add(MyJiSuan.doubleTrans(item.buyPriceSellerWeightAvg)+"元/"+item.weightUnit);
        strList.add("货款："+MyJiSuan.doubleTrans(item.buyPriceGoodsSellerZ)+"元");


        strList.add("零差："+MyJiSuan.doubleTrans(item.buyPriceGoodsLcZ)+"元");

        // One cell follows for each additive and then each deposit, in list order; a null list
        // adds none.
        List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList = item.buyAdditiveZList;
        if (buyAdditiveZList != null){
            for (OrderCarBean.OrderCarAdditiveData additiveData : buyAdditiveZList){
                strList.add(additiveData.projectName+"："+MyJiSuan.doubleTrans(additiveData.moneyTaxRateTotalZ)+"元");
            }
        }
        List<OrderCarBean.OrderCarDepositData> buyDepositZList = item.buyDepositZList;
        if (buyDepositZList != null){
            for (OrderCarBean.OrderCarDepositData depositData : buyDepositZList){
                strList.add(depositData.projectName+"："+MyJiSuan.doubleTrans(depositData.depositTotalMoneyZ)+"元");
            }
        }

        // The total takes the next free cell: with one additive and no deposit the list holds 12
        // strings and 合计 sits in the right column of row six, but with neither it holds 11 and
        // sits alone on the left.
        strList.add("合计："+MyJiSuan.doubleTrans(item.buyPriceTotalZ)+"元");

        PrintLayout12XSHZDDetailStrAdapter printLayout12XSHZDDetailStrAdapter = new PrintLayout12XSHZDDetailStrAdapter(strList);
        MaxRecyclerView maxRecyclerView1 = (MaxRecyclerView) helper.getView(R.id.print_layout12_item_xshzd_item_recyclerview);
        maxRecyclerView1.setLayoutManager(new GridLayoutManager(getContext(),2));
        maxRecyclerView1.setAdapter(printLayout12XSHZDDetailStrAdapter);
    }
}
