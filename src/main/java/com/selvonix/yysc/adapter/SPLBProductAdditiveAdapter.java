/*
 * Binds editable additive-charge rows. Two text fields write straight back into the bound item as
 * the user types, so the item list holds the edits with no separate save step. Image pairs mark
 * which additive type (1 to 4) and pay type (1 or 2) the item holds. Each field keeps its current
 * watcher in its view tag, so a rebind removes the old watcher before setting the new value.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;

import java.util.List;

public class SPLBProductAdditiveAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductAdditiveData, BaseViewHolder> {

    public SPLBProductAdditiveAdapter(List<SPLBProductBean.SPLBProductAdditiveData> datas) {
        super(R.layout.item_splb_product_additive, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductAdditiveData item) {
        EditText editText1 = helper.getView(R.id.item_splb_product_additive_xmm);
        // Rows are recycled, so this field may still carry the watcher of the item it showed
        // before. Without removing it first, setText below would fire it and overwrite that
        // earlier item's projectName.
        if (editText1.getTag() instanceof TextWatcher) {
            editText1.removeTextChangedListener((TextWatcher) editText1.getTag());
        }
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
                // Writes into the data object itself. The watcher is attached only after setText,
                // so binding a row does not trigger this.
                item.projectName = s.toString();
            }
        };
        editText1.addTextChangedListener(textWatcher1);
        editText1.setTag(textWatcher1);

        EditText editText2 = helper.getView(R.id.item_splb_product_additive_sl);
        // Same remove, set, attach and tag order as the first field, here for priceTaxRate.
        if (editText2.getTag() instanceof TextWatcher) {
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        }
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

        // Exactly one of the four images shows the chosen state when additiveType is 1 to 4; any
        // other value shows all four unchosen. The pay-type pair below follows the same rule for 1
        // and 2.
        helper.setImageResource(R.id.item_splb_product_additive_type1_img, item.additiveType == 1 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type2_img, item.additiveType == 2 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type3_img, item.additiveType == 3 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_type4_img, item.additiveType == 4 ? R.mipmap.choice_yes : R.mipmap.choice_no);

        helper.setImageResource(R.id.item_splb_product_additive_pay_type1_img, item.payType == 1 ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setImageResource(R.id.item_splb_product_additive_pay_type2_img, item.payType == 2 ? R.mipmap.choice_yes : R.mipmap.choice_no);
    }
}
