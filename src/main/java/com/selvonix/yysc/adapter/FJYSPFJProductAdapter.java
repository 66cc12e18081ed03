/*
 * Binds a product awaiting sorting: name with specs, seller and batch, and the four order counts
 * as carried in the item. The "分拣中" overlay appears only on the product with isChoice set.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;

import java.util.List;

/**
 * Products waiting to be sorted, with their order counts split into total, out of stock, sorted
 * and remaining; the product being sorted carries the "分拣中" overlay.
 */
public class FJYSPFJProductAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {
    public FJYSPFJProductAdapter(List<SPLBProductBean.SPLBProductData> data) {
        super(R.layout.item_fjy_spfj_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {
        // Specs are added in parentheses only when not empty: name A with specs B shows "A(B)",
        // and with no specs just "A".
        helper.setText(R.id.item_splb_product_name, TextUtils.isEmpty(item.specs) ? item.name : item.name + "(" + item.specs + ")");
        helper.setText(R.id.item_splb_product_sellername, item.sellerName + " 第" + item.batchNo + "批次");
        // The counts are shown as stored; nothing here checks that the parts add up to the total.
        helper.setText(R.id.item_fjy_spfj_product_quanbu, "全部：" + item.fjNumAll + "笔");
        helper.setText(R.id.item_fjy_spfj_product_quehuo, "缺货：" + item.fjNumQH + "笔");
        helper.setText(R.id.item_fjy_spfj_product_fenjian, "分拣：" + item.fjNumYFJ + "笔");
        helper.setText(R.id.item_fjy_spfj_product_shengyu, "剩余：" + item.fjNumDFJ + "笔");

        // The overlay is hidden again for unchosen items, because a recycled row may still show it
        // from an earlier bind.
        if (item.isChoice) {
            helper.setVisible(R.id.item_splb_product_edit_bg, true);
            helper.setText(R.id.item_splb_product_edit_bg_title, "分拣中");
        } else {
            helper.setVisible(R.id.item_splb_product_edit_bg, false);
        }
    }
}
