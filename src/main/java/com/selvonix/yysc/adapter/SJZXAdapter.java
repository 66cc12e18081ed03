/*
 * Shows each deduction's name with a trailing full-width colon, and its amount formatted by
 * MyJiSuan.doubleTrans with 元 appended.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * The deductions chosen for a shift, one "name：amount元" per row.
 */
public class SJZXAdapter extends BaseQuickAdapter<AccountBookListBean.AccountBookAdditiveData, BaseViewHolder> {

    public SJZXAdapter(List<AccountBookListBean.AccountBookAdditiveData> list) {
        super(R.layout.item_sjzx, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBookListBean.AccountBookAdditiveData item) {
        helper.setText(R.id.item_sjzx_name, item.additiveName + "：");
        helper.setText(R.id.item_sjzx_money, MyJiSuan.doubleTrans(item.additiveMoney) + "元");
    }
}
