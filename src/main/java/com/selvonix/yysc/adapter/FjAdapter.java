package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarFjListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * Horizontal chips of the sorting entries of one order line (weight and pieces); the chosen entry
 * is highlighted, item_fj_delete removes it (handled by the caller).
 */
public class FjAdapter extends BaseQuickAdapter<OrderCarFjListBean.OrderCarFjData, BaseViewHolder> {

    /**
     * Each chip shows one sorting entry; the list is the caller's, so removing an entry is done
     * there.
     */
    public FjAdapter(List<OrderCarFjListBean.OrderCarFjData> data) {
        super(R.layout.item_fj, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCarFjListBean.OrderCarFjData item) {
        // A null unit leaves the bare number; the weight and pieces texts are set on every bind.
        holder.setText(R.id.item_fj_weight, MyJiSuan.doubleTrans(item.fjWeight) + (item.fjWeightUnit == null ? "" : item.fjWeightUnit));
        holder.setText(R.id.item_fj_num, MyJiSuan.doubleTrans(item.fjNum) + (item.fjNumUnit == null ? "" : item.fjNumUnit));
        // isChoice is set by the caller; only the chosen entry gets shape_base2.
        holder.setBackgroundResource(R.id.item_fj_layout, item.isChoice ? R.drawable.shape_base2 : R.drawable.shape_gray5);
    }
}
