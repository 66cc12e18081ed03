/*
 * Shows one summary entry per row of a print layout: the name with a full-width colon appended,
 * then value1 and value2 in two separate text views. Both values are strings set as given, with no
 * formatting in this adapter.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;

import java.util.List;

public class PrintLayout8ZMTJAdapter extends BaseQuickAdapter<AccountBookListBean.ZMTJData, BaseViewHolder> {

    public PrintLayout8ZMTJAdapter(List<AccountBookListBean.ZMTJData> list) {
        super(R.layout.item_printlayout8_zmtj, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBookListBean.ZMTJData item) {
        helper.setText(R.id.item_printlayout8_zmtj_name, item.name+"：");
        helper.setText(R.id.item_printlayout8_zmtj_value1, item.value1);
        helper.setText(R.id.item_printlayout8_zmtj_value2, item.value2);
    }
}
