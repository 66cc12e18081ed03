/*
 * Binds product rows whose tax-rate field and spinner drive a per-row amount, writing every edit
 * straight back into the SPLBProductData so the list itself holds the entered state. convert fills
 * the labels, replaces a null rate, type or total with a default, and then wires the spinner and
 * the rate EditText. Both callbacks update the item and call jisuan, which picks the base from
 * kdAdditiveType, stores the result in kdMoneyTaxRateTotal and refreshes its label.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class KouDianAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {

    public KouDianAdapter(List<SPLBProductBean.SPLBProductData> list){
        super(R.layout.item_koudian,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SPLBProductBean.SPLBProductData item) {
        viewHolder.setText(R.id.item_fanli_pmgg,item.name+"/"+item.specs);
        viewHolder.setText(R.id.item_fanli_zljs,item.buyWeightZ+item.weightUnit+"/"+item.buyWarehousingNumZ+item.warehousingUnit);
        viewHolder.setText(R.id.item_fanli_hk,""+item.buyPriceGoodsZ);
        // Defaults are written into the item, not only into the view, so jisuan and later binds
        // see non-null values.
        if(item.kdPriceTaxRate==null) {
            item.kdPriceTaxRate = 0d;
        }
        if(item.kdAdditiveType==null) {
            item.kdAdditiveType = 1;
        }
        if(item.kdMoneyTaxRateTotal==null) {
            item.kdMoneyTaxRateTotal = 0d;
        }
        MaterialSpinner materialSpinner = viewHolder.getView(R.id.item_fanli_fangshi);
        // Spinner positions are kdAdditiveType minus one, so type 1 maps to index 0, and the
        // listener below adds the one back.
        materialSpinner.setSelectedIndex(item.kdAdditiveType-1);
        materialSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item2) {
                item.kdAdditiveType = position + 1;
                jisuan(viewHolder, item);
            }
        });

        EditText shuilv = viewHolder.getView(R.id.item_fanli_shuilv);
        // A recycled EditText still carries the watcher of the row it showed before. Removing it
        // first stops the setText below from writing this text into the old item and recomputing
        // it.
        if (shuilv.getTag() instanceof TextWatcher) {
            shuilv.removeTextChangedListener((TextWatcher) shuilv.getTag());
        }
        // A rate of 0 shows as empty, which matches the watcher: it turns empty text back into 0.
        shuilv.setText(item.kdPriceTaxRate==0?"":item.kdPriceTaxRate+"");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString())) {
                    item.kdPriceTaxRate = 0d;
                }else{
                    // Text that does not parse as a number, such as a lone "." or "-", maps to zero.
                    try {
                        item.kdPriceTaxRate = Double.valueOf(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        item.kdPriceTaxRate = 0d;
                    }
                }
                jisuan(viewHolder,item);
            }
        };
        shuilv.addTextChangedListener(textWatcher);
        // The watcher is kept in the tag so the next bind of this view can find it and remove it.
        shuilv.setTag(textWatcher);
        viewHolder.setText(R.id.item_fanli_fdje,""+item.kdMoneyTaxRateTotal);
    }

    private void jisuan(BaseViewHolder viewHolder,SPLBProductBean.SPLBProductData item) {
        // For example, type 2 with rate 0.5 and buyWarehousingNumZ 10 passes 0.5 and 10.0 to
        // MyJiSuan.cheng. A type that reaches default leaves the stored total unchanged, but the
        // label is still redisplayed.
        switch (AdditiveType.fromTypeName(item.kdAdditiveType)) {
            case TYPE1:
                item.kdMoneyTaxRateTotal = MyJiSuan.cheng(item.kdPriceTaxRate, Double.valueOf(item.buyWeightZ), 2,4);
                break;
            case TYPE2:
                item.kdMoneyTaxRateTotal = MyJiSuan.cheng(item.kdPriceTaxRate, Double.valueOf(item.buyWarehousingNumZ), 2,4);
                break;
            case TYPE3:
                item.kdMoneyTaxRateTotal = MyJiSuan.cheng(item.kdPriceTaxRate, Double.valueOf(1), 2,4);
                break;
            case TYPE4:
                item.kdMoneyTaxRateTotal = MyJiSuan.cheng(item.kdPriceTaxRate, Double.valueOf(item.buyPriceGoodsZ), 2,4);
                break;
            default:
                break;
        }
        viewHolder.setText(R.id.item_fanli_fdje,""+item.kdMoneyTaxRateTotal);
    }
}
