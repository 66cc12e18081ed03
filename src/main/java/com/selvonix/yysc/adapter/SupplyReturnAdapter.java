/*
 * Lists supply return records: the operation type as coloured text, the returned count and weight
 * with their units, the operator, the time and the remarks.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SupplyReturnListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * 供货退货
 */
public class SupplyReturnAdapter extends BaseQuickAdapter<SupplyReturnListBean.SupplyReturnData, BaseViewHolder> {
    public SupplyReturnAdapter(List<SupplyReturnListBean.SupplyReturnData> datas) {
        super(R.layout.item_supply_return, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyReturnListBean.SupplyReturnData item) {
        // Types other than 1 and 2 leave an empty label in the layout's text colour.
        String a = "";
        int color = R.color.text_black;
        // Maps returnType to a label and a colour resource: 1 uses red_1 and 2 uses base_color.
        switch (item.returnType) {
            case 1://退货操作
                a = "退货";
                color = R.color.red_1;
                break;
            case 2://报损操作
                a = "报损";
                color = R.color.base_color;
                break;
        }

        // setTextColorRes takes a colour resource id, which is why color holds R.color values.
        // setText returns the holder, so both calls act on the same view in one chain.
        helper.setText(R.id.item_supplu_return_czlx, a).setTextColorRes(R.id.item_supplu_return_czlx, color);
        // Count and weight each take their own unit field, supplyNumUnit and supplyWeightUnit,
        // placed after the formatted number.
        helper.setText(R.id.item_supplu_return_thjs, MyJiSuan.doubleTrans(item.returnNum) + item.supplyNumUnit);
        helper.setText(R.id.item_supplu_return_thzl, MyJiSuan.doubleTrans(item.returnWeight) + item.supplyWeightUnit);

        helper.setText(R.id.item_supplu_return_thr, item.createUsername);
        helper.setText(R.id.item_supplu_return_thsj, item.createDate);
        helper.setText(R.id.item_supplu_return_beizhu, item.remarks);
    }
}
