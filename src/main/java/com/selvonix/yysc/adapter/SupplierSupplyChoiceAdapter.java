/*
 * Binds only a chosen or unchosen image for each supply entry, taken from its isChoice flag; no
 * other item fields are shown.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SupplierSupplyListBean;

import java.util.List;

public class SupplierSupplyChoiceAdapter extends BaseQuickAdapter<SupplierSupplyListBean.SupplierSupplyData, BaseViewHolder> {
    public SupplierSupplyChoiceAdapter(List<SupplierSupplyListBean.SupplierSupplyData> datas) {
        super(R.layout.item_supplier_supply_choice, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierSupplyListBean.SupplierSupplyData item) {
        // The image is the row's whole visible state, so after isChoice changes the row must be
        // bound again before it updates.
        helper.setImageResource(R.id.item_supplier_supply_choice_choice, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
    }
}
