/*
 * A GridView keypad that shows each string of nums as a cell built from layout number2 with its
 * text in R.id.number. Tapping a cell passes that cell's string to OnNumberClickListener. The
 * constructors install an adapter over an empty array, so the grid shows no keys until setNums is
 * called. setNums then builds a new adapter and click listener over the given array.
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
 * 数字键盘
 */
public class NumberIndex2 extends GridView {

    /**
     * Starts empty, so a keypad built only from a constructor has zero cells.
     */
    String[] nums = new String[]{};
    ArrayAdapter<String> adapter;

    // 点击的回调
    private NumberIndex2.OnNumberClickListener onNumberClickListener;
    public interface OnNumberClickListener{
        void click(String val);
    }
    public void setOnNumberClickListener(NumberIndex2.OnNumberClickListener onNumberClickListener){
        this.onNumberClickListener=onNumberClickListener;
    }
    /**
     * 自定义数字键盘的设置
     */
    public void setNums(String[] nums) {
        this.nums=nums;
        // Each call builds a fresh adapter over the given array. Later edits to the array are not
        // announced to the grid, so the keys are refreshed by calling setNums again.
        adapter = new ArrayAdapter<>(getContext(), R.layout.number2 , R.id.number, nums);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the label from the grid's current adapter rather than from nums, so the
                // string passed on always matches the tapped cell.
                String text = (String) parent.getAdapter().getItem(position);
                if(onNumberClickListener!=null){
                    onNumberClickListener.click(text);
                }
            }
        });
        this.setAdapter(adapter);
    }

    public NumberIndex2(Context context) {
        super(context);
        initView(context);
    }
    public NumberIndex2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        this.adapter = new ArrayAdapter<>(context, R.layout.number2 , R.id.number, nums);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = (String) parent.getAdapter().getItem(position);
                if(onNumberClickListener!=null){
                    onNumberClickListener.click(text);
                }
            }
        });
        this.setAdapter(adapter);
    }
}
