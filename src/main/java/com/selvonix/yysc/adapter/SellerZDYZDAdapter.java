/*
 * Binds a checklist row: the item name, and a chosen or unchosen image taken from its isChoice
 * flag.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.ZdyzdData;

import java.util.List;

public class SellerZDYZDAdapter extends BaseQuickAdapter<ZdyzdData, BaseViewHolder> {
    public SellerZDYZDAdapter(List<ZdyzdData> datas) {
        super(R.layout.item_seller_zdyzd, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZdyzdData item) {
        // Nothing here changes isChoice, so the image changes only after the flag is updated and
        // the row is bound again.
        helper.setImageResource(R.id.item_seller_zdyzd_img, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setText(R.id.item_seller_zdyzd_title, item.name);
    }
}
