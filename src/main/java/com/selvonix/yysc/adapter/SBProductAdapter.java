package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.dialog.OrderWBLDialog;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * Lines recognised from a text order: product, pieces and weight. A line whose product was not
 * found in the list is marked in red as unmatched.
 */
public class SBProductAdapter extends BaseQuickAdapter<OrderWBLDialog.SBProductInfo, BaseViewHolder> {

    public SBProductAdapter(List<OrderWBLDialog.SBProductInfo> data) {
        super(R.layout.item_sb_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWBLDialog.SBProductInfo item) {
        // Matched means a product was attached; the recognised name is kept in both cases, with a
        // suffix only when unmatched.
        boolean matched = item.productData != null;
        helper.setText(R.id.item_sb_product_name, matched ? item.productName : item.productName + "（未匹配到商品）");
        helper.setTextColorRes(R.id.item_sb_product_name, matched ? R.color.text_black : R.color.red_1);
        // A null unit leaves the bare number, for pieces and weight alike.
        helper.setText(R.id.item_sb_product_js, MyJiSuan.doubleTrans(item.js) + (item.jsUnit == null ? "" : item.jsUnit));
        helper.setText(R.id.item_sb_product_zl, MyJiSuan.doubleTrans(item.zl) + (item.zlUnit == null ? "" : item.zlUnit));
    }
}
