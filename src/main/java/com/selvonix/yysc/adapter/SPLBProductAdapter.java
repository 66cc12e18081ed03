/*
 * Binds product rows for a list. Each row shows name, specs, batch, seller, an image, and sold
 * against remaining amounts in both weight and stock units. Items in state 1 or 2 also get a
 * status overlay. A flag chosen when the adapter is built hides the edit control on every row, and
 * each item's isShowSort flag toggles its own sort area.
 */
package com.selvonix.yysc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.GlideUtils;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBProductAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {
    /**
     * Defaults to true, so the one-argument constructor keeps the edit control shown; only the
     * two-argument constructor can turn it off.
     */
    private boolean isShowEdit = true;

    public SPLBProductAdapter(List<SPLBProductBean.SPLBProductData> datas) {
        super(R.layout.item_splb_product, datas);
    }

    public SPLBProductAdapter(List<SPLBProductBean.SPLBProductData> datas, boolean isShowEdit) {
        super(R.layout.item_splb_product, datas);
        this.isShowEdit = isShowEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductData item) {
        // setGone takes the hidden state, so the flag is negated: isShowEdit false hides the edit
        // control.
        helper.setGone(R.id.item_splb_product_edit, !isShowEdit);

        helper.setText(R.id.item_splb_product_name, item.name);
        helper.setText(R.id.item_splb_product_batch2, item.specs);
        helper.setText(R.id.item_splb_product_yishou1, "已售:" + item.sellWeight + item.weightUnit);
        helper.setText(R.id.item_splb_product_yishou2, item.sellNum + item.warehousingUnit);
        // Remaining is total minus sold for each unit. Weight 100 with sellWeight 30 passes 70 to
        // MyJiSuan.sswr, and the stock line below does the same with warehousingNum and sellNum.
        helper.setText(R.id.item_splb_product_shengyu1, "剩余:" + MyJiSuan.sswr(item.weight - item.sellWeight) + item.weightUnit);
        helper.setText(R.id.item_splb_product_shengyu2, MyJiSuan.sswr(item.warehousingNum - item.sellNum) + item.warehousingUnit);

        helper.setText(R.id.item_splb_product_name2, item.name);
        helper.setText(R.id.item_splb_product_batch, "批次:" + item.batchNo);
        helper.setText(R.id.item_splb_product_sellername, item.sellerName);
        helper.setText(R.id.item_splb_product_specs, item.specs);
        ImageView mIv = helper.getView(R.id.item_splb_product_img);
        GlideUtils.loadImageViewSaveC(getContext(), item.imgPath, mIv, R.color.touming);

        // The overlay is set in every branch, so a recycled row that showed a busy item never
        // keeps its label; any state other than 1 or 2 hides it.
        if (item.state == 1) {
            helper.setVisible(R.id.item_splb_product_edit_bg, true);
            helper.setText(R.id.item_splb_product_edit_bg_title, "编辑中...");
        } else if (item.state == 2) {
            helper.setVisible(R.id.item_splb_product_edit_bg, true);
            helper.setText(R.id.item_splb_product_edit_bg_title, "开单中...");
        } else {
            helper.setVisible(R.id.item_splb_product_edit_bg, false);
        }

        helper.setVisible(R.id.item_splb_product_sort_layout, item.isShowSort);
    }
}
