/*
 * Binds a loss record row: reason, operator and time are set as they are, while weight and piece
 * count pass through MyJiSuan.doubleTrans and get a label prefix.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.TbProductFrmlossBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * 报损记录：原因、重量、件数、操作人、时间；撤销 (item_baosun_chexiao) is handled by the caller.
 */
public class BaoSunAdapter extends BaseQuickAdapter<TbProductFrmlossBean.TbProductFrmlossData, BaseViewHolder> {
    public BaoSunAdapter(List<TbProductFrmlossBean.TbProductFrmlossData> datas) {
        super(R.layout.item_baosun, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbProductFrmlossBean.TbProductFrmlossData item) {
        helper.setText(R.id.item_baosun_bsyy, item.frmlossReason);
        helper.setText(R.id.item_baosun_zhongliang, "重量：" + MyJiSuan.doubleTrans(item.frmlossWeight));
        helper.setText(R.id.item_baosun_jianshu, "件数：" + MyJiSuan.doubleTrans(item.frmlossNumber));
        // Text fields are set unchanged, so a null operator or time leaves its view empty.
        helper.setText(R.id.item_baosun_czr, item.createUsername);
        helper.setText(R.id.item_baosun_time, item.createDate);
    }
}
