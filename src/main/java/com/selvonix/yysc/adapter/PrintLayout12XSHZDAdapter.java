/*
 * Renders one sales summary block per seller and batch. Each block has a header with sellerName
 * and batchNo, a nested list of that batch's products via PrintLayout12XSHZDDetailAdapter, and
 * three totals. The totals are computed during the bind from the same product list, so they always
 * cover exactly the products listed beneath them.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.eventbus.PrintDbdkXsmxHzEvent;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.MaxRecyclerView;

import java.util.List;

public class PrintLayout12XSHZDAdapter extends BaseQuickAdapter<PrintDbdkXsmxHzEvent.XshzdData, BaseViewHolder> {

    public PrintLayout12XSHZDAdapter(@Nullable List<PrintDbdkXsmxHzEvent.XshzdData> data) {
        super(R.layout.print_layout12_item_xshzd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintDbdkXsmxHzEvent.XshzdData item) {
        helper.setText(R.id.print_layout12_item_xshzd_seller,"货主："+item.sellerName);
        helper.setText(R.id.print_layout12_item_xshzd_pici,"批次："+item.batchNo);

        List<SPLBProductBean.SPLBProductData> productDataList = item.productList;

        PrintLayout12XSHZDDetailAdapter printLayout12XSHZDDetailAdapter = new PrintLayout12XSHZDDetailAdapter(productDataList);
        MaxRecyclerView maxRecyclerView = (MaxRecyclerView) helper.getView(R.id.print_layout12_item_xshzd_recyclerview);
        maxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        maxRecyclerView.setAdapter(printLayout12XSHZDDetailAdapter);
        // Each running value starts at 0 and, product by product, is replaced by MyJiSuan.jqJia of
        // itself and that product's buyWarehousingNumZ, buyWeightZ or buyPriceGoodsSellerZ.
        double sczjs = 0;
        double sczzl = 0;
        double zhk = 0;
        // A null product list skips the loop, so all three totals print from 0, while the nested
        // adapter still receives the null list.
        if (productDataList != null){
            for (SPLBProductBean.SPLBProductData data : productDataList){
                sczjs  = MyJiSuan.jqJia(sczjs,data.buyWarehousingNumZ);
                sczzl  = MyJiSuan.jqJia(sczzl,data.buyWeightZ);
                zhk = MyJiSuan.jqJia(zhk,data.buyPriceGoodsSellerZ);
            }
        }
        helper.setText(R.id.print_layout12_item_xshzd_sczjs,"售出总件数："+ MyJiSuan.doubleTrans(sczjs));
        helper.setText(R.id.print_layout12_item_xshzd_sczzl,"售出总数量："+ MyJiSuan.doubleTrans(sczzl));
        helper.setText(R.id.print_layout12_item_xshzd_zhk,"总货款："+ MyJiSuan.doubleTrans(zhk)+"元");
        helper.setText(R.id.print_layout12_item_xshzd_zzc,"");
    }
}
