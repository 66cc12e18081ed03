/*
 * Shows each label print setting as a selectable row, with a checked or unchecked icon and the
 * setting's name, in the item_seller_zdyzd layout.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.FjyLabelPrintSetListBean;

import java.util.List;

public class ZnfjLabelAdapter extends BaseQuickAdapter<FjyLabelPrintSetListBean.FjyLabelPrintSetData, BaseViewHolder> {

    public ZnfjLabelAdapter(List<FjyLabelPrintSetListBean.FjyLabelPrintSetData> data) {
        super(R.layout.item_seller_zdyzd, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FjyLabelPrintSetListBean.FjyLabelPrintSetData item) {
        // isChoice picks choice_yes or choice_no. The icon follows the item's flag, so toggling
        // needs the flag changed and the row refreshed.
        helper.setImageResource(R.id.item_seller_zdyzd_img, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setText(R.id.item_seller_zdyzd_title, item.name);
    }
}
