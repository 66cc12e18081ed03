/*
 * Fills each item_supply_sell_count row with a title and content string from
 * SupplySellDialog.SupplySellCountData, and colours the content from the item's own colour
 * resource.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.dialog.SupplySellDialog;

import java.util.List;

public class SupplySellCountAdapter extends BaseQuickAdapter<SupplySellDialog.SupplySellCountData, BaseViewHolder> {

    public SupplySellCountAdapter(List<SupplySellDialog.SupplySellCountData> data) {
        super(R.layout.item_supply_sell_count, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplySellDialog.SupplySellCountData item) {
        helper.setText(R.id.item_supply_sell_count_title, item.title);
        helper.setText(R.id.item_supply_sell_count_content, item.content);
        // textColorContent must hold a colour resource id, because setTextColorRes resolves it as
        // a resource and not as a raw colour value.
        helper.setTextColorRes(R.id.item_supply_sell_count_content, item.textColorContent);
    }
}
