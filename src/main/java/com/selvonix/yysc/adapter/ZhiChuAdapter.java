/*
 * Shows one expense record per row: who created it, when, the amount with the 元 suffix, and its
 * purpose.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.TbProductBatchZcBean;

import java.util.List;

public class ZhiChuAdapter extends BaseQuickAdapter<TbProductBatchZcBean.TbProductBatchZcData, BaseViewHolder> {

    public ZhiChuAdapter(List<TbProductBatchZcBean.TbProductBatchZcData> data) {
        super(R.layout.item_zhichu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TbProductBatchZcBean.TbProductBatchZcData item) {
        helper.setText(R.id.item_zhichu_czy, item.createUsername);
        // createDate is shown exactly as received, with no reformatting.
        helper.setText(R.id.item_zhichu_time, item.createDate);
        // A money value of 12.5 shows as "12.5元".
        helper.setText(R.id.item_zhichu_money, item.money + "元");
        helper.setText(R.id.item_zhichu_purpose, item.purpose);
    }
}
