/*
 * Shows one store expense record per row, with the operator name, creation date, amount and
 * purpose copied straight from each StoreExpendData.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.StoreExpendListBean;

import java.util.List;

public class ExpendStoreAdapter extends BaseQuickAdapter<StoreExpendListBean.StoreExpendData, BaseViewHolder> {

    public ExpendStoreAdapter(List<StoreExpendListBean.StoreExpendData> data) {
        super(R.layout.item_expend_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreExpendListBean.StoreExpendData item) {
        helper.setText(R.id.item_zhichu_czy, item.createUsername);
        helper.setText(R.id.item_zhichu_time, item.createDate);
        // The amount is plain string concatenation of money with "元", with no formatting applied.
        helper.setText(R.id.item_zhichu_money, item.money + "元");
        helper.setText(R.id.item_zhichu_purpose, item.purpose);
    }
}
