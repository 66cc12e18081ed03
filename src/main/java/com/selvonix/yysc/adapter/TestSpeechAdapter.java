/*
 * Shows each string of the list as one row of the item_test_speech layout.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;

import java.util.List;

public class TestSpeechAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestSpeechAdapter(List<String> data) {
        super(R.layout.item_test_speech, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The whole string is shown as it is, with no formatting.
        helper.setText(R.id.item_test_speech_tv, item);
    }
}
