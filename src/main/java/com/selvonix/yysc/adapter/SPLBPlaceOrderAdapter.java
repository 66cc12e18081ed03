/*
 * Binds the order-entry form rows, choosing one of three custom input widgets by row type; the
 * weight, quantity and price rows share one layout and one widget. Touching any input clears
 * isChoice on every row, marks the touched row and rebinds the whole list, so at most one row is
 * drawn as selected. Rows of the first widget kind use the shared Keyboard and report result
 * changes through OnNeedJSListener. The buyer and additive rows instead write their typed text and
 * result straight into the row bean's editStr and returnResult fields.
 */
package com.selvonix.yysc.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBPlaceOrderData;
import com.selvonix.yysc.view.Keyboard;
import com.selvonix.yysc.view.MEditText1;
import com.selvonix.yysc.view.MEditText2;
import com.selvonix.yysc.view.MEditText3;

import java.util.List;

public class SPLBPlaceOrderAdapter extends BaseMultiItemQuickAdapter<SPLBPlaceOrderData, BaseViewHolder> {

    /**
     * These values must match what SPLBPlaceOrderData.getItemType returns, since they select both
     * the layout registered in the constructor and the branch taken in convert.
     */
    public static final int TYPE_EDIT_WEIGHT = 1;                   //重量
    public static final int TYPE_EDIT_NUM = 2;                      //数量
    public static final int TYPE_EDIT_PRICE = 3;                    //单价
    public static final int TYPE_EDIT_BUYER = 4;                    //买家
    public static final int TYPE_EDIT_ADDITIVE = 5;                 //附加

    /**
     * Optional; while it is null, result changes from the weight, quantity and price rows are not
     * forwarded anywhere.
     */
    private OnNeedJSListener onNeedJSListener;
    /**
     * Shared by every row of the first widget kind, so all numeric rows type through the same
     * keyboard instance.
     */
    private Keyboard keyboard;

    /**
     * Each item type must be registered with a layout here before a row of that type is bound;
     * weight, quantity and price map to the same layout.
     */
    public SPLBPlaceOrderAdapter(List<SPLBPlaceOrderData> data, Keyboard keyboard) {
        super(data);
        this.keyboard = keyboard;
        addItemType(TYPE_EDIT_WEIGHT, R.layout.item_place_order_edittext1);
        addItemType(TYPE_EDIT_NUM, R.layout.item_place_order_edittext1);
        addItemType(TYPE_EDIT_PRICE, R.layout.item_place_order_edittext1);
        addItemType(TYPE_EDIT_BUYER, R.layout.item_place_order_edittext2);
        addItemType(TYPE_EDIT_ADDITIVE, R.layout.item_place_order_edittext3);
    }


    @Override
    protected void convert(BaseViewHolder helper, SPLBPlaceOrderData bean) {
        switch (bean.getItemType()) {
            case TYPE_EDIT_WEIGHT:
            case TYPE_EDIT_NUM:
            case TYPE_EDIT_PRICE:
                setMEditText1(helper, bean);
                break;
            case TYPE_EDIT_BUYER:
                setMEditText2(helper, bean);
                break;
            case TYPE_EDIT_ADDITIVE:
                setMEditText3(helper, bean);
                break;
            // Rows with any other type get no widget setup and no listener.
            default:
                break;
        }
    }

    private void setMEditText1(final BaseViewHolder helper, final SPLBPlaceOrderData bean) {
        MEditText1 mEditText1 = helper.getView(R.id.m_edittext1);
        // Gives the widget both the bean and the keyboard, so the widget itself can read and write
        // the row's values while typing.
        mEditText1.setData(bean, keyboard);
        mEditText1.setOnListener(new MEditText1.OnListener() {

            @Override
            public void onInputTouch(View v, MotionEvent event) {
                // Clearing every row before marking this one keeps a single selected row; without
                // the loop earlier selections would stay lit.
                for (SPLBPlaceOrderData data : getData()) {
                    data.isChoice = false;
                }
                bean.isChoice = true;
                // A full rebind is used because the previously selected row may be anywhere in the
                // list and must be redrawn as unselected.
                notifyDataSetChanged();
            }

            @Override
            public void onResultStrChange(String str) {
                // Only a notification is sent; the listener gets no row or value and must read the
                // data list itself.
                if (onNeedJSListener != null) {
                    onNeedJSListener.onNeedJS();
                }
            }
        });
    }

    private void setMEditText2(final BaseViewHolder helper, final SPLBPlaceOrderData bean) {
        MEditText2 mEditText2 = helper.getView(R.id.m_edittext2);
        mEditText2.setData(bean);
        mEditText2.setOnListener(new MEditText2.OnListener() {

            @Override
            public void onInputTouch(View v, MotionEvent event) {
                for (SPLBPlaceOrderData data : getData()) {
                    data.isChoice = false;
                }
                bean.isChoice = true;
                notifyDataSetChanged();
            }

            @Override
            public void onInputStr(String str) {
                // Stored on the bean rather than in the view, so the text survives when the row's
                // view is recycled for another row.
                bean.editStr = str;
            }

            @Override
            public void onResultStr(String str) {
                bean.returnResult = str;
            }
        });
    }

    private void setMEditText3(final BaseViewHolder helper, final SPLBPlaceOrderData bean) {
        MEditText3 mEditText3 = helper.getView(R.id.m_edittext3);
        mEditText3.setData(bean);
        mEditText3.setOnListener(new MEditText3.OnListener() {

            @Override
            public void onInputTouch(View v, MotionEvent event) {
                for (SPLBPlaceOrderData data : getData()) {
                    data.isChoice = false;
                }
                bean.isChoice = true;
                notifyDataSetChanged();
            }

            @Override
            public void onInputStr(String str) {
                bean.editStr = str;
            }

            @Override
            public void onResultStr(String str) {
                bean.returnResult = str;
            }
        });
    }


    /**
     * Item ids are the adapter positions, so an item's id changes when it moves within the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnNeedJSListener(OnNeedJSListener onNeedJSListener) {
        this.onNeedJSListener = onNeedJSListener;
    }

    public interface OnNeedJSListener {
        void onNeedJS();
    }
}
