/*
 * Shows one voice-conversion record per row: a readable label for the conversion type, then the
 * text before and after conversion.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.VoiceConversionListBean;
import com.selvonix.yysc.enums.ConversionType;

import java.util.List;

public class YYSBYHAdapter extends BaseQuickAdapter<VoiceConversionListBean.VoiceConversionData, BaseViewHolder> {

    public YYSBYHAdapter(List<VoiceConversionListBean.VoiceConversionData> data) {
        super(R.layout.item_yysbyh, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceConversionListBean.VoiceConversionData item) {
        // The integer conversionType is mapped through ConversionType.fromData, and the label
        // comes from getMsg, so fromData must return a value for every code that occurs in the
        // list.
        helper.setText(R.id.item_yysbyh_conversion_type, ConversionType.fromData(item.conversionType).getMsg());
        helper.setText(R.id.item_yysbyh_content_before, item.contentBeforeConversion);
        helper.setText(R.id.item_yysbyh_content_after, item.contentAfterConversion);
    }
}
