/*
 * Shows one surcharge per row of a print layout as a single line. The line is the item's
 * additiveName, a full-width colon, the amount formatted by MyJiSuan.doubleTrans, and 元. The list
 * passed to the constructor is the adapter's data, one row per entry.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout8AdditiveAdapter extends BaseQuickAdapter<AccountBookListBean.AccountBookAdditiveData, BaseViewHolder> {

    public PrintLayout8AdditiveAdapter(List<AccountBookListBean.AccountBookAdditiveData> list) {
        super(R.layout.item_printlayout8_additive, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBookListBean.AccountBookAdditiveData item) {
        helper.setText(R.id.item_printlayout8_additive_tv, item.additiveName+"："+MyJiSuan.doubleTrans(item.additiveMoney)+"元");
    }
}
