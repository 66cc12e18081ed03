/*
 * Shows one text-conversion record per row, with the text before and after conversion side by
 * side.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.TextOrderConversionListBean;

import java.util.List;

public class TextOrderConversionAdapter extends BaseQuickAdapter<TextOrderConversionListBean.TextOrderConversionData, BaseViewHolder> {

    public TextOrderConversionAdapter(List<TextOrderConversionListBean.TextOrderConversionData> data) {
        super(R.layout.item_text_order_conversion, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextOrderConversionListBean.TextOrderConversionData item) {
        // The ids used here carry the item_yysbyh prefix but are looked up in
        // item_text_order_conversion, so that layout must declare both of these ids.
        helper.setText(R.id.item_yysbyh_content_before, item.contentBeforeConversion);
        helper.setText(R.id.item_yysbyh_content_after, item.contentAfterConversion);
    }
}
