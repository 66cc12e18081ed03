/*
 * Read-only row for an additive item: shows the project name, the additive type as text taken from
 * AdditiveType, and the tax-rate text, with no input handling.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.enums.AdditiveType;

import java.util.List;

public class SPLBProductAdditiveHisAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductAdditiveData, BaseViewHolder> {

    public SPLBProductAdditiveHisAdapter(List<SPLBProductBean.SPLBProductAdditiveData> datas) {
        super(R.layout.item_splb_product_additive_his, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductAdditiveData item) {
        helper.setText(R.id.item_splb_product_additive_his_project_name, item.projectName);
        // Unlike the editable row, the type appears as a text label here rather than as a set of
        // chosen images.
        helper.setText(R.id.item_splb_product_additive_his_additive_type, AdditiveType.fromTypeName(item.additiveType).getMsg());
        helper.setText(R.id.item_splb_product_additive_his_priceTax_rate, item.priceTaxRate);
    }
}
