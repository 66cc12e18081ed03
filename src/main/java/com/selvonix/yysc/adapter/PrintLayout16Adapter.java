/*
 * Uses the same row layout and view ids as PrintLayout13Adapter, so both print identical columns.
 * Only the figures differ, coming from orderLssqhkNumSum and orderLssqhkMoneyActualSum instead.
 */
package com.selvonix.yysc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout16Adapter extends BaseQuickAdapter<UserBean.UserData, BaseViewHolder> {

    public PrintLayout16Adapter(@Nullable List<UserBean.UserData> data) {
        super(R.layout.item_printlayout13, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.UserData item) {
        // Numbering follows each user's position in the list, starting at 1.
        helper.setText(R.id.item_printlayout13_xuhao,""+(getItemPosition(item) + 1));
        helper.setText(R.id.item_printlayout13_maijia,item.username);
        helper.setText(R.id.item_printlayout13_danshu,""+item.orderLssqhkNumSum);
        helper.setText(R.id.item_printlayout13_jine, MyJiSuan.doubleTrans(Double.valueOf(item.orderLssqhkMoneyActualSum))+"元");
    }
}
