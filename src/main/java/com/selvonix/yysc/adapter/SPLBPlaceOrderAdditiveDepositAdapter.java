/*
 * Binds a mixed list of additive-charge, deposit and tare rows, choosing a layout by item type;
 * deposit and tare rows share one layout. convert reads each entry's item type, casts it to the
 * matching bean class and calls the overload for that class. Every row kind shows a name, a
 * formatted total, a text field that never opens the system soft keyboard, a selection marker and
 * a unit or type label. Touching a field or tapping a row passes its position to
 * MTouchListener.choice, and while a selected row is bound its EditText is handed to
 * MTouchListener.onTouch, so the host drives input for any row kind through one listener.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBPlaceOrderAdditiveDepositAdapter extends BaseMultiItemQuickAdapter<OrderCarBean.OrderCarBaseMultiItemEntity, BaseViewHolder> {

    /**
     * These values must agree with getItemType of the entity classes, because convert casts by
     * type value.
     */
    public static final int TYPE_ADDITIVE = 1;          //附加费
    public static final int TYPE_DEPOSIT = 2;           //押金
    public static final int TYPE_TARE = 3;           //皮重

    /**
     * While null, the additive pay-type badge is always shown; once set, its showHkkMjcOpen flag
     * controls the badge's visibility.
     */
    private UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData;
    private MTouchListener mTouchListener;

    /**
     * Deposit and tare rows both use the deposit layout, so both overloads below write into the
     * same view ids.
     */
    public SPLBPlaceOrderAdditiveDepositAdapter(List<OrderCarBean.OrderCarBaseMultiItemEntity> data) {
        super(data);
        addItemType(TYPE_ADDITIVE, R.layout.item_splb_order_additive);
        addItemType(TYPE_DEPOSIT, R.layout.item_splb_order_deposit);
        addItemType(TYPE_TARE, R.layout.item_splb_order_deposit);
    }

    public void setUserAppDefaultConfigData(UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData) {
        this.userAppDefaultConfigData = userAppDefaultConfigData;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarBaseMultiItemEntity bean) {
        // Each cast trusts the item type: an entity whose type value does not match its class
        // throws ClassCastException here.
        switch (bean.getItemType()) {
            case TYPE_ADDITIVE:
                convert(helper, (OrderCarBean.OrderCarAdditiveData)bean);
                break;
            case TYPE_DEPOSIT:
                convert(helper, (OrderCarBean.OrderCarDepositData)bean);
                break;
            case TYPE_TARE:
                convert(helper, (OrderCarBean.OrderCarTareData)bean);
                break;
            // Unknown types are left unbound.
            default:
                break;
        }
    }

    /**
     * Same binding as the standalone additive adapter: name, tax-included total, pay-type badge,
     * editable price, selection marker and AdditiveType label.
     */
    private void convert(BaseViewHolder holder, final OrderCarBean.OrderCarAdditiveData bean) {
        holder.setText(R.id.item_splb_order_additive_name, bean.projectName+"：");
        holder.setText(R.id.item_splb_order_additive_total_price, MyJiSuan.doubleTrans(bean.moneyTaxRateTotal));
        if (userAppDefaultConfigData != null){
            holder.setVisible(R.id.item_splb_order_additive_pay_type, userAppDefaultConfigData.showHkkMjcOpen);
        } else {
            holder.setVisible(R.id.item_splb_order_additive_pay_type, true);
        }
        // Only pay types 1 and 2 set a label and background; any other value leaves the badge
        // unchanged by this bind.
        switch (bean.payType) {
            case 1:
                holder.setText(R.id.item_splb_order_additive_pay_type, "买家出");
                holder.setBackgroundResource(R.id.item_splb_order_additive_pay_type, R.drawable.shape_gray1_5);
                break;
            case 2:
                holder.setText(R.id.item_splb_order_additive_pay_type, "包出门");
                holder.setBackgroundResource(R.id.item_splb_order_additive_pay_type, R.drawable.shape_green1_5);
                break;
        }

        final EditText editText = holder.getView(R.id.item_splb_order_additive_sl);
        // Concatenating with an empty string turns the number into text, so setText shows the
        // value itself rather than treating a number as a resource id.
        editText.setText(bean.priceTaxRate + "");
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
                // Returning false leaves the event unconsumed, so the EditText still takes focus
                // and places the cursor.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character whenever the text changes, including
                // the setText done on rebind.
                editText.setSelection(s.toString().length());
            }
        });
        holder.setGone(R.id.item_splb_order_additive_img, !bean.isChoice);
        // Runs on every bind of the selected row, so each rebind hands the host the EditText
        // currently showing that row.
        if (bean.isChoice && mTouchListener != null) {
            mTouchListener.onTouch(editText, getItemPosition(bean));
        }
        holder.getView(R.id.item_splb_order_additive_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
            }
        });

        // additiveType is unboxed with intValue, so a null value on the bean throws here.
        holder.setText(R.id.item_splb_order_additive_type, AdditiveType.fromTypeName(bean.additiveType.intValue()).getMsg());
    }

    /**
     * A deposit row shows depositTotalMoney as its total, depositNum in the field and projectUnit
     * as its unit label.
     */
    private void convert(BaseViewHolder holder, final OrderCarBean.OrderCarDepositData bean) {
        holder.setText(R.id.item_splb_order_deposit_name, bean.projectName+"：");
        holder.setText(R.id.item_splb_order_deposit_total_price, MyJiSuan.doubleTrans(bean.depositTotalMoney));
        final EditText editText = holder.getView(R.id.item_splb_order_deposit_sl);
        editText.setText(bean.depositNum);
        // Input for this field comes through the host's keyboard, not the system one.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
                // Not consuming the touch keeps the EditText's normal focus and cursor handling.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character whenever the text changes.
                editText.setSelection(s.toString().length());
            }
        });
        // The marker image is hidden with setGone when the row is not selected.
        holder.setGone(R.id.item_splb_order_deposit_img, !bean.isChoice);
        // The selected row's EditText goes to the host on every bind, just as for additive rows.
        if (bean.isChoice && mTouchListener != null) {
            mTouchListener.onTouch(editText, getItemPosition(bean));
        }
        holder.getView(R.id.item_splb_order_deposit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
            }
        });

        holder.setText(R.id.item_splb_order_deposit_type, bean.projectUnit);
    }

    /**
     * A tare row reuses the deposit views: tareWeight is shown in the total slot, tarePrice in the
     * field, with editHint as the field's hint.
     */
    private void convert(BaseViewHolder holder, final OrderCarBean.OrderCarTareData bean) {
        holder.setText(R.id.item_splb_order_deposit_name, bean.projectName+"：");
        holder.setText(R.id.item_splb_order_deposit_total_price, MyJiSuan.doubleTrans(bean.tareWeight));
        final EditText editText = holder.getView(R.id.item_splb_order_deposit_sl);
        editText.setText(bean.tarePrice);
        // The hint is shown whenever tarePrice leaves the field empty.
        editText.setHint(bean.editHint);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character whenever the text changes.
                editText.setSelection(s.toString().length());
            }
        });
        holder.setGone(R.id.item_splb_order_deposit_img, !bean.isChoice);
        // The selected row's EditText goes to the host on every bind, just as for the other row
        // kinds.
        if (bean.isChoice && mTouchListener != null) {
            mTouchListener.onTouch(editText, getItemPosition(bean));
        }
        holder.getView(R.id.item_splb_order_deposit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
            }
        });

        // Tare rows fill two unit labels, one for the price and one for the weight; deposit rows
        // set only the first.
        holder.setText(R.id.item_splb_order_deposit_type, bean.tarePriceUnit);
        holder.setText(R.id.item_splb_order_deposit_total_price_unit, bean.tareWeightUnit);
    }

    /**
     * Item ids are the adapter positions, so an item's id changes when it moves within the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setmTouchListener(MTouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    /**
     * onTouch's return value is ignored by this adapter.
     */
    public interface MTouchListener {
        boolean onTouch(View v, int position);

        void choice(int position);
    }
}
