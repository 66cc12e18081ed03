/*
 * Binds each additive row to an OrderCarAdditiveData. Two EditTexts are filled from projectName
 * and priceTaxRate and write edits back to the same item. The type shows as one checked image out
 * of four, and the pay type as one out of two. Watchers are swapped on every bind because recycled
 * rows reuse their EditTexts.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;

import java.util.List;

/**
 * Editable additive rows of an order line (same row layout as SPLBProductAdditiveAdapter); typed
 * text goes straight back into the item, type and pay type are picked by the caller's child clicks.
 */
public class AdditiveAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarAdditiveData, BaseViewHolder> {

    public AdditiveAdapter(List<OrderCarBean.OrderCarAdditiveData> datas) {
        super(R.layout.item_splb_product_additive, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarAdditiveData item) {
        // The watcher of the previous item is kept in the tag and removed before setText.
        EditText editText1 = helper.getView(R.id.item_splb_product_additive_xmm);
        if (editText1.getTag() instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) editText1.getTag());
        }
        // setText runs before the new watcher is added, so filling the field does not write back
        // into the item; a null name leaves the field empty.
        editText1.setText(item.projectName);
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.projectName = s.toString();
            }
        };
        // The watcher captures this item, so edits go to the item bound now; the tag lets the next
        // bind of this view remove it.
        editText1.addTextChangedListener(textWatcher1);
        editText1.setTag(textWatcher1);

        EditText editText2 = helper.getView(R.id.item_splb_product_additive_sl);
        if (editText2.getTag() instanceof TextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }
        // priceTaxRate is handled as text in the same way as the name; edits store the raw string
        // with no number check.
        editText2.setText(item.priceTaxRate);
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.priceTaxRate = s.toString();
            }
        };
        editText2.addTextChangedListener(textWatcher2);
        editText2.setTag(textWatcher2);

        // A null type counts as 0, which matches none of 1 to 4, so all four images show
        // unchecked; additiveType 3, for example, checks only the third.
        int type = item.additiveType == null ? 0 : item.additiveType;
        helper.setImageResource(R.id.item_splb_product_additive_type1_img, type == 1 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type2_img, type == 2 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type3_img, type == 3 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type4_img, type == 4 ? R.mipmap.choice_yes : R.mipmap.choice_no);

        // Same rule for pay type: null, or any value other than 1 and 2, leaves both images
        // unchecked.
        int payType = item.payType == null ? 0 : item.payType;
        helper.setImageResource(R.id.item_splb_product_additive_pay_type1_img, payType == 1 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_pay_type2_img, payType == 2 ? R.mipmap.choice_yes : R.mipmap.choice_no);
    }
}
