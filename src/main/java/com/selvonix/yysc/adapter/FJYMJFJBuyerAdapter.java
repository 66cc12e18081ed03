/*
 * Lists buyers with their counts of all, out-of-stock, sorted and remaining entries, plus their
 * line name. While the buyer's isChoice is set, an overlay reading "分拣中" is shown over the row.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.DFJBuyerReturnListBean;

import java.util.List;

public class FJYMJFJBuyerAdapter extends BaseQuickAdapter<DFJBuyerReturnListBean.DFJBuyerReturnData, BaseViewHolder> {
    public FJYMJFJBuyerAdapter(List<DFJBuyerReturnListBean.DFJBuyerReturnData> data) {
        super(R.layout.item_fjy_mjfj_buyer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DFJBuyerReturnListBean.DFJBuyerReturnData item) {
        helper.setText(R.id.item_splb_product_name, item.buyerName);
        helper.setText(R.id.item_fjy_spfj_product_quanbu, "全部：" + item.fjNumAll + "笔");
        helper.setText(R.id.item_fjy_spfj_product_quehuo, "缺货：" + item.fjNumQH + "笔");
        helper.setText(R.id.item_fjy_spfj_product_fenjian, "分拣：" + item.fjNumYFJ + "笔");
        helper.setText(R.id.item_fjy_spfj_product_shengyu, "剩余：" + item.fjNumDFJ + "笔");
        helper.setText(R.id.item_fjy_mjfj_buyer_buyername, "客户：" + item.buyerName);
        // A null or empty storeLineName shows just "线路：".
        helper.setText(R.id.item_fjy_mjfj_buyer_linename, "线路："+(TextUtils.isEmpty(item.storeLineName) ? "" : item.storeLineName));

        if(item.isChoice){
            helper.setVisible(R.id.item_splb_product_edit_bg, true);
            helper.setText(R.id.item_splb_product_edit_bg_title, "分拣中");
        }else {
            // setVisible(false) hides the overlay but keeps its space in the layout, unlike
            // setGone.
            helper.setVisible(R.id.item_splb_product_edit_bg, false);
        }
    }
}
