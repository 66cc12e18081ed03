/*
 * Binds one deposit refund project per row. Each row shows the project name, unit price, the
 * amount and money to be refunded, the money actually refunded, and an input field for the real
 * refund count. Touching that field or tapping the row sends the row's position to the
 * MyTouchListener through choice, and the host decides which item gets isChoice. When a chosen row
 * is bound, it is highlighted and its field is passed to onTouch. A listener must already be set
 * by then, because that call has no null check.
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
import com.selvonix.yysc.bean.DepositRefundBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

/**
 * Row layout item_deposit_refund_project; the positions passed to the listener come from
 * getItemPosition on the bound item.
 */
public class DepositRefundProjectAdapter extends BaseQuickAdapter<DepositRefundBean.DepositRefundProject, BaseViewHolder> {

    public DepositRefundProjectAdapter(List<DepositRefundBean.DepositRefundProject> data) {
        super(R.layout.item_deposit_refund_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositRefundBean.DepositRefundProject item) {
        helper.setText(R.id.item_deposit_refund_project_name, item.projectName + "：");
        // Unit price is the formatted projectPrice followed by "元/" and the unit; treatRefundNum,
        // treatRefundTotalMoney and realRefundTotalMoney below are formatted the same way.
        helper.setText(R.id.item_deposit_refund_project_price, MyJiSuan.doubleTrans(item.projectPrice) + "元/" + item.projectUnit);
        helper.setText(R.id.item_deposit_refund_project_treat_num, MyJiSuan.doubleTrans(item.treatRefundNum) + item.projectUnit);
        helper.setText(R.id.item_deposit_refund_project_treat_money, MyJiSuan.doubleTrans(item.treatRefundTotalMoney) + "元");
        helper.setText(R.id.item_deposit_refund_project_unit, item.projectUnit);
        helper.setText(R.id.item_deposit_refund_project_real_money, MyJiSuan.doubleTrans(item.realRefundTotalMoney) + "元");
        EditText item_deposit_refund_project_real_num = helper.getView(R.id.item_deposit_refund_project_real_num);
        item_deposit_refund_project_real_num.setText(item.realRefundNum);
        // The field can still take focus and show a cursor, but the system soft keyboard does not
        // open when it is focused.
        item_deposit_refund_project_real_num.setShowSoftInputOnFocus(false);
        item_deposit_refund_project_real_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(myTouchListener != null){
                    myTouchListener.choice(getItemPosition(item));
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // and takes focus after the host is notified.
                return false;
            }
        });
        item_deposit_refund_project_real_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Moves the cursor to the end after every change, so text added by any route lands
                // after the existing digits.
                item_deposit_refund_project_real_num.setSelection(edit.toString().length());
            }

        });
        // The selection state comes only from item.isChoice; the host sets it in response to
        // choice and then rebinds the row.
        if(item.isChoice){
            helper.setBackgroundResource(R.id.item_deposit_refund_project_layout, R.drawable.text_edit_background_select);
            // Hands the chosen row's real-count field and position to the host.
            myTouchListener.onTouch(item_deposit_refund_project_real_num, getItemPosition(item));
        }else{
            helper.setBackgroundResource(R.id.item_deposit_refund_project_layout, R.drawable.bk_green1);
        }
        // A tap anywhere on the row layout selects it, the same as touching the field.
        helper.getView(R.id.item_deposit_refund_project_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myTouchListener != null){
                    myTouchListener.choice(getItemPosition(item));
                }
            }
        });
    }

    /**
     * Null until setMyTouchListener is called; the touch and click handlers skip it when null.
     */
    private MyTouchListener myTouchListener;

    /**
     * onTouch receives the real-count field of a chosen row during binding, and its boolean result
     * is ignored here; choice receives the position of a row the user touched or tapped.
     */
    public interface MyTouchListener {
        boolean onTouch(View v, int position);
        void choice(int position);
    }

    public void setMyTouchListener(MyTouchListener myTouchListener) {
        this.myTouchListener = myTouchListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
