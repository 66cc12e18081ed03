/*
 * Shows a vertical, one-column list of index labels and reports the tapped label to a single
 * listener. setNums swaps in a new adapter for each new label set.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.selvonix.yysc.R;

/**
 * 侧边首字母索引（单列），点击某一项回调其文字
 */
public class NumberIndex extends GridView {

    String[] nums = new String[]{};
    ArrayAdapter<String> adapter;

    // 点击的回调
    private NumberIndex.OnNumberClickListener onNumberClickListener;

    public interface OnNumberClickListener {
        void click(String val);
    }

    public void setOnNumberClickListener(NumberIndex.OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    /**
     * 设置索引项
     */
    public void setNums(String[] nums) {
        this.nums = nums;
        // A new adapter is built on each call, so the grid shows exactly the given array; an empty
        // array shows nothing.
        adapter = new ArrayAdapter<>(getContext(), R.layout.number, R.id.number, nums);
        this.setAdapter(adapter);
    }

    public NumberIndex(Context context) {
        super(context);
        initView(context);
    }

    public NumberIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // One column makes the grid behave as a plain vertical list.
        this.setNumColumns(1);
        this.setVerticalScrollBarEnabled(false);
        // nums is still the empty array at this point, so nothing shows until setNums is called.
        this.adapter = new ArrayAdapter<>(context, R.layout.number, R.id.number, nums);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the label from whichever adapter is currently set, so a click after
                // setNums reports the new labels.
                String text = (String) parent.getAdapter().getItem(position);
                if (onNumberClickListener != null) {
                    onNumberClickListener.click(text);
                }
            }
        });
        this.setAdapter(adapter);
    }
}
