/*
 * Shows each deposit item as one line of text: project name, a full-width colon, the price passed
 * through MyJiSuan.doubleTrans, then 元/ and the unit.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBProductDepositAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductDepositData, BaseViewHolder> {
    public SPLBProductDepositAdapter(List<SPLBProductBean.SPLBProductDepositData> datas) {
        super(R.layout.item_splb_product_deposit, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductDepositData item) {
        // The price goes through Double.valueOf before formatting. Everything lands in a single
        // TextView, so the layout needs no separate price or unit view.
        helper.setText(R.id.item_splb_product_deposit_text, item.projectName + "：" + MyJiSuan.doubleTrans(Double.valueOf(item.projectPrice)) + "元/" + item.projectUnit);
    }
}
