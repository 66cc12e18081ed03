/*
 * Shows summary tiles from SJZXSylbFragment.SylbData: the background reflects isChoice, followed
 * by an icon, a title and the summed money in 元.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.fragment.SJZXSylbFragment;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SJZXSylbAdapter extends BaseQuickAdapter<SJZXSylbFragment.SylbData, BaseViewHolder> {

    public SJZXSylbAdapter(List<SJZXSylbFragment.SylbData> data) {
        super(R.layout.item_sjzx_sylb, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SJZXSylbFragment.SylbData data) {
        // Both branches set a background, so a recycled tile never keeps the previous tile's
        // selected look.
        if (data.isChoice) {
            helper.setBackgroundResource(R.id.item_sjzx_sylb_layout, R.drawable.shape_base2);
        } else {
            helper.setBackgroundResource(R.id.item_sjzx_sylb_layout, R.drawable.shape_gray5);
        }
        helper.setImageResource(R.id.item_sjzx_sylb_img, data.imageResource);
        helper.setText(R.id.item_sjzx_sylb_title, data.title);
        helper.setText(R.id.item_sjzx_sylb_money, MyJiSuan.doubleTrans(data.moneySum) + "元");
    }
}
