/*
 * Binds a rebate row for one product, with a spinner for the basis type and an EditText for the
 * rate. Both inputs write into the item and call jisuan, which recomputes flMoneyTaxRateTotal and
 * refreshes the total view. Null rebate fields get defaults on bind, so later code can unbox them.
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

/**
 * Rebate rows of a batch: a rate and a spinner-selected basis yield the rebate total, written back
 * into the item (fl* fields; KouDianAdapter does the same with kd*).
 */
public class FanLiAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductData, BaseViewHolder> {

    public FanLiAdapter(List<SPLBProductBean.SPLBProductData> list) {
        super(R.layout.item_fanli, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SPLBProductBean.SPLBProductData item) {
        viewHolder.setText(R.id.item_fanli_pmgg, item.name + "/" + item.specs);
        viewHolder.setText(R.id.item_fanli_zljs, item.buyWeightZ + item.weightUnit + "/" + item.buyWarehousingNumZ + item.warehousingUnit);
        viewHolder.setText(R.id.item_fanli_hk, "" + item.buyPriceGoodsZ);
        // These defaults are written into the item itself, so a row once shown carries rate 0,
        // type 1 and total 0 instead of null.
        if (item.flPriceTaxRate == null) {
            item.flPriceTaxRate = 0d;
        }
        if (item.flAdditiveType == null) {
            item.flAdditiveType = 1;
        }
        if (item.flMoneyTaxRateTotal == null) {
            item.flMoneyTaxRateTotal = 0d;
        }
        MaterialSpinner materialSpinner = viewHolder.getView(R.id.item_fanli_fangshi);
        // Spinner index = flAdditiveType - 1; the layout lists the types in AdditiveType order.
        materialSpinner.setSelectedIndex(item.flAdditiveType - 1);
        // The listener is replaced on each bind and captures this item, so a recycled spinner
        // updates only the item shown now; for example, position 2 stores type 3.
        materialSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item2) {
                item.flAdditiveType = position + 1;
                jisuan(viewHolder, item);
            }
        });

        EditText shuilv = viewHolder.getView(R.id.item_fanli_shuilv);
        // The watcher from an earlier bind is removed before setText, so filling the field neither
        // writes into nor recalculates the previous item.
        if (shuilv.getTag() instanceof TextWatcher) {
            shuilv.removeTextChangedListener((TextWatcher) shuilv.getTag());
        }
        // A zero rate shows an empty field instead of "0.0"; any other rate shows its double text,
        // such as "1.5".
        shuilv.setText(item.flPriceTaxRate == 0 ? "" : item.flPriceTaxRate + "");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field counts as rate 0, and the total is then recomputed with that
                // zero rate.
                if (TextUtils.isEmpty(editable.toString())) {
                    item.flPriceTaxRate = 0d;
                } else {
                    try {
                        // trim allows surrounding spaces, so " 2 " parses as 2.0.
                        item.flPriceTaxRate = Double.valueOf(editable.toString().trim());
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the previous rate.
                        return;
                    }
                }
                jisuan(viewHolder, item);
            }
        };
        shuilv.addTextChangedListener(textWatcher);
        shuilv.setTag(textWatcher);
        // The total shown is the stored one; it changes only when a rate or type edit calls
        // jisuan, not at bind time.
        viewHolder.setText(R.id.item_fanli_fdje, "" + item.flMoneyTaxRateTotal);
    }

    /**
     * Total is rate times the basis chosen by flAdditiveType, rounded to 2 places.
     */
    private void jisuan(BaseViewHolder viewHolder, SPLBProductBean.SPLBProductData item) {
        // Each case picks a basis: the weight total, the piece total, a fixed 1 (the rate alone)
        // or the goods amount. The default keeps the old total but still refreshes the view.
        switch (AdditiveType.fromTypeName(item.flAdditiveType)) {
            case TYPE1:
                item.flMoneyTaxRateTotal = MyJiSuan.cheng(item.flPriceTaxRate, Double.valueOf(item.buyWeightZ), 2, 4);
                break;
            case TYPE2:
                item.flMoneyTaxRateTotal = MyJiSuan.cheng(item.flPriceTaxRate, Double.valueOf(item.buyWarehousingNumZ), 2, 4);
                break;
            case TYPE3:
                item.flMoneyTaxRateTotal = MyJiSuan.cheng(item.flPriceTaxRate, Double.valueOf(1), 2, 4);
                break;
            case TYPE4:
                item.flMoneyTaxRateTotal = MyJiSuan.cheng(item.flPriceTaxRate, Double.valueOf(item.buyPriceGoodsZ), 2, 4);
                break;
            default:
                break;
        }
        viewHolder.setText(R.id.item_fanli_fdje, "" + item.flMoneyTaxRateTotal);
    }
}
