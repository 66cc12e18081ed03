/*
 * Binds one row per additive charge: its name followed by a full-width colon, its total formatted
 * by MyJiSuan.doubleTrans, a pay-type badge, an editable unit price, a selection marker and a type
 * label taken from AdditiveType. The price field never opens the system soft keyboard; touching
 * it, or tapping the row, passes the row's position to MTouchListener.choice. The only selection
 * state read here is the bean's isChoice flag, and while a selected row is bound its EditText is
 * handed to MTouchListener.onTouch so the host can drive input into it.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBPlaceOrderAdditiveAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarAdditiveData, BaseViewHolder> {

    /**
     * While null, the pay-type badge is always shown; once set, its showHkkMjcOpen flag controls
     * the badge's visibility.
     */
    private UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData;
    /**
     * Receives both selection taps and the selected row's EditText; every call site checks it for
     * null first.
     */
    private MTouchListener mTouchListener;

    public SPLBPlaceOrderAdditiveAdapter(List<OrderCarBean.OrderCarAdditiveData> data) {
        super(R.layout.item_splb_order_additive, data);
    }

    public void setUserAppDefaultConfigData(UserAppDefaultConfigBean.UserAppDefaultConfigData userAppDefaultConfigData) {
        this.userAppDefaultConfigData = userAppDefaultConfigData;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderCarBean.OrderCarAdditiveData bean) {
        holder.setText(R.id.item_splb_order_additive_name, bean.projectName+"：");
        holder.setText(R.id.item_splb_order_additive_total_price, MyJiSuan.doubleTrans(bean.moneyTaxRateTotal));
        if (userAppDefaultConfigData != null){
            holder.setVisible(R.id.item_splb_order_additive_pay_type, userAppDefaultConfigData.showHkkMjcOpen);
        } else {
            holder.setVisible(R.id.item_splb_order_additive_pay_type, true);
        }
        // Only pay types 1 and 2 set a label and background; any other value leaves the badge's
        // text and background unchanged by this bind.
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
        // Input arrives through the host's own keyboard rather than the system soft keyboard.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mTouchListener != null) {
                    mTouchListener.choice(getItemPosition(bean));
                }
                // Returning false leaves the event unconsumed, so the EditText still takes focus
                // and places the cursor as usual.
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
                // Keeps the cursor after the last character whenever the text changes, for example
                // after setText on rebind.
                editText.setSelection(s.toString().length());
            }
        });
        // The marker image is hidden with setGone when the row is not selected.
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
