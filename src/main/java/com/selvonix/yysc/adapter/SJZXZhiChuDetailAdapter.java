/*
 * Shows single expenses inside a batch group: 1-based serial, purpose, amount, time and operator.
 * The revoke button is hidden when the history flag is set; SJZXZhiChuAdapter attaches its click
 * handling.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.TbProductBatchZcBean;

import java.util.List;

public class SJZXZhiChuDetailAdapter extends BaseQuickAdapter<TbProductBatchZcBean.TbProductBatchZcData, BaseViewHolder> {

    /**
     * Fixed at construction. The parent builds a fresh instance on every bind, passing its current
     * flag.
     */
    private boolean mIsHis = true;

    public SJZXZhiChuDetailAdapter(List<TbProductBatchZcBean.TbProductBatchZcData> data, boolean isHis) {
        super(R.layout.item_sjzx_zhichu_detail, data);
        mIsHis = isHis;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TbProductBatchZcBean.TbProductBatchZcData data) {
        // The serial comes from looking the item up in the data list, plus one.
        int position = getItemPosition(data) + 1;
        helper.setText(R.id.item_sjzx_zhichu_detail_xuhao, position + "");
        helper.setText(R.id.item_sjzx_zhichu_detail_yongtu, data.purpose);
        helper.setText(R.id.item_sjzx_zhichu_detail_jine, data.money + "元");
        helper.setText(R.id.item_sjzx_zhichu_detail_shijian, data.createDate);
        helper.setText(R.id.item_sjzx_zhichu_detail_caozuoyuan, data.createUsername);

        helper.setGone(R.id.item_sjzx_zhichu_detail_chexiao, mIsHis);
    }
}
