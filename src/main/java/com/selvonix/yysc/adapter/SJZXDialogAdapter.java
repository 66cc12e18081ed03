/*
 * Shows one additive per row as a check icon and its name. The icon comes from isChoice, so the
 * row reflects whatever selection state the caller keeps on each item.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.AccountBookListBean;

import java.util.List;

public class SJZXDialogAdapter extends BaseQuickAdapter<AccountBookListBean.AccountBookAdditiveData, BaseViewHolder> {
    public SJZXDialogAdapter(List<AccountBookListBean.AccountBookAdditiveData> data) {
        super(R.layout.item_seller_zdyzd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBookListBean.AccountBookAdditiveData item) {
        // The ternary always sets one of the two icons, so reused rows never show a stale mark.
        helper.setImageResource(R.id.item_seller_zdyzd_img,item.isChoice?R.mipmap.choice_yes:R.mipmap.choice_no);
        helper.setText(R.id.item_seller_zdyzd_title,item.additiveName);
    }
}
