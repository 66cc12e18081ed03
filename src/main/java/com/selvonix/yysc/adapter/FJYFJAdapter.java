/*
 * Binds the sorting rows of the buyer orders, one OrderCarData per row. The row's mode is chosen
 * from three inputs: isChoice, the FJState that stateToEnum derives from fjState, and buyIsWhole
 * (1 selects the weight controls, 2 the count controls). Two EditTexts write typed values straight
 * back into the bound item's fjWeight and fjNum. Each field's TextWatcher is kept in the view tag
 * so it can be removed on the next bind. Batch selection mode, set by isShowChoicePl, hides every
 * action button. Touching the weight field notifies OnEditClickListener.
 */
package com.selvonix.yysc.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.enums.FJState;

import java.util.List;

public class FJYFJAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {
    public FJYFJAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_fjy_fj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        helper.setText(R.id.fjy_fj_buyername, item.buyerUsername + "订购：");
        helper.setText(R.id.fjy_fj_notes, "备注：" + item.notesContent);
        // The notes line is hidden when notesContent is null or empty.
        helper.setGone(R.id.fjy_fj_notes, TextUtils.isEmpty(item.notesContent));
        // Every optional view is reset to its default here because row views are recycled; the
        // branches below only reveal views, so a leftover visible view from an earlier item is
        // cleared first.
        helper.setGone(R.id.fjy_fj_caozuo, false);
        helper.setGone(R.id.fjy_fj_sjfj, true);
        helper.setGone(R.id.fjy_fj_zl_layout, true);
        helper.setGone(R.id.fjy_fj_js_layout, true);
        helper.setGone(R.id.fjy_fj_fenjian_weight, true);
        helper.setGone(R.id.fjy_fj_fenjian_num, true);
        helper.setGone(R.id.fjy_fj_chexiao, true);
        // A chosen row gets the yellow background, and its action button depends on the state.
        if(item.isChoice){
            helper.setBackgroundResource(R.id.fjy_fj_layout, R.drawable.shape_yellow2);
            // DFJ_1 and YQH_3 reveal the weight or count sort button; YFJ_2 reveals fjy_fj_chexiao
            // instead.
            switch (FJState.stateToEnum(item.fjState)) {
                case DFJ_1:
                    // If buyIsWhole is neither 1 nor 2, neither sort button is shown.
                    if(item.buyIsWhole == 1){
                        helper.setGone(R.id.fjy_fj_fenjian_weight, false);
                    }else if(item.buyIsWhole == 2){
                        helper.setGone(R.id.fjy_fj_fenjian_num, false);
                    }
                    break;
                case YFJ_2:
                    helper.setGone(R.id.fjy_fj_chexiao, false);
                    break;
                case YQH_3:
                    if(item.buyIsWhole == 1){
                        helper.setGone(R.id.fjy_fj_fenjian_weight, false);
                    }else if(item.buyIsWhole == 2){
                        helper.setGone(R.id.fjy_fj_fenjian_num, false);
                    }
                    break;
                default:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.text_black);
                    break;
            }
            // This runs after the switch, so a chosen row always shows "分拣中" in black, whatever
            // its state.
            helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.text_black);
            helper.setText(R.id.fjy_fj_fjstate, "分拣中");

            // Shows the weight or the count input block to match buyIsWhole.
            if(item.buyIsWhole == 1){
                helper.setGone(R.id.fjy_fj_zl_layout, false);
            }else if(item.buyIsWhole == 2){
                helper.setGone(R.id.fjy_fj_js_layout, false);
            }
        }else {
            // An unchosen row gets a white background, a status color picked per state, and the
            // status text from stateToEnumMsg.
            helper.setBackgroundResource(R.id.fjy_fj_layout, R.drawable.shape_white_10);
            switch (FJState.stateToEnum(item.fjState)) {
                case DFJ_1:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.red_1);
                    break;
                case YFJ_2:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.green_1);
                    // Only YFJ_2 shows fjy_fj_chexiao and the fjy_fj_sjfj line while the row is
                    // not chosen.
                    helper.setGone(R.id.fjy_fj_chexiao, false);
                    helper.setGone(R.id.fjy_fj_sjfj, false);
                    break;
                case YQH_3:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.yellow_1);
                    break;
                default:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.text_black);
                    break;
            }
            helper.setText(R.id.fjy_fj_fjstate, FJState.stateToEnumMsg(item.fjState));
        }
        helper.setText(R.id.fjy_fj_zl_unit, item.buyWeightUnit);
        helper.setText(R.id.fjy_fj_js_unit, item.buyWarehousingUnit);

        // These are cleared first, so a recycled row does not keep the previous item's figures
        // when xdWeight or xdNum is zero or less.
        helper.setText(R.id.fjy_fj_zl, "");
        helper.setText(R.id.fjy_fj_zlunit, "");
        helper.setText(R.id.fjy_fj_js, "");
        helper.setText(R.id.fjy_fj_jsunit, "");
        if(item.xdWeight > 0){
            helper.setText(R.id.fjy_fj_zl, item.xdWeight + "");
            helper.setText(R.id.fjy_fj_zlunit, item.buyWeightUnit);
        }
        if(item.xdNum > 0){
            helper.setText(R.id.fjy_fj_js, item.xdNum + "");
            helper.setText(R.id.fjy_fj_jsunit, item.buyWarehousingUnit);
        }

        // Example: fjWeight 2.5, buyWeightUnit "kg" and a null fjNum give "实际分拣:2.5kg". If both
        // values are positive, the count is appended with no separator, as in "实际分拣:2.5kg3.0box".
        String szMsg = "实际分拣:";
        if(item.fjWeight != null && item.fjWeight > 0){
            szMsg += item.fjWeight + item.buyWeightUnit;
        }
        if(item.fjNum != null && item.fjNum > 0){
            szMsg += item.fjNum + item.buyWarehousingUnit;
        }
        helper.setText(R.id.fjy_fj_sjfj, szMsg);
        // This final alias is the object the watchers below write into.
        final OrderCarBean.OrderCarData data = item;
        final  EditText fjy_fj_zl_et = helper.getView(R.id.fjy_fj_zl_et);
        // The old watcher must come off before setText. Otherwise setText would fire it and write
        // this item's text into the item previously bound to this recycled view.
        if(fjy_fj_zl_et.getTag() instanceof TextWatcher) {
            fjy_fj_zl_et.removeTextChangedListener((TextWatcher )fjy_fj_zl_et.getTag());
        }
        // A null or zero fjWeight shows an empty field.
        fjy_fj_zl_et.setText((data.fjWeight != null && data.fjWeight != 0) ? (data.fjWeight + "") : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text throws NumberFormatException, which is swallowed, so
                // clearing the field leaves the last parsed fjWeight in place.
                try {
                    data.fjWeight = Double.valueOf(s.toString());
                }catch (Exception e){
                }
            }
        };
        // The watcher is attached only after setText, so filling the field during binding is not
        // written back. The tag keeps it for removal at the next bind.
        fjy_fj_zl_et.addTextChangedListener(watcher);
        fjy_fj_zl_et.setTag(watcher);
        fjy_fj_zl_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onEditClickListener != null) {
                    onEditClickListener.onClick(v);
                }
                // Returning false lets the EditText still take focus and show its cursor.
                return false;
            }
        });

        final EditText fjy_fj_js_et = helper.getView(R.id.fjy_fj_js_et);
        if(fjy_fj_js_et.getTag() instanceof TextWatcher) {
            fjy_fj_js_et.removeTextChangedListener((TextWatcher )fjy_fj_js_et.getTag());
        }
        // Same pattern as the weight field: the old watcher is removed before setText, and a null
        // or zero fjNum shows an empty field.
        fjy_fj_js_et.setText((data.fjNum != null && data.fjNum != 0) ? (data.fjNum + "") : "");
        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Unparsable or empty input leaves fjNum unchanged.
                    data.fjNum = Double.valueOf(s.toString());
                }catch (Exception e){
                }
            }
        };
        fjy_fj_js_et.addTextChangedListener(watcher2);
        fjy_fj_js_et.setTag(watcher2);
        //判断是否要俺批量分拣状态显示
        helper.setGone(R.id.item_fjy_fj_plxz, !item.isShowChoicePl);
        // The checkbox image reflects isChoicePl whenever the batch column is visible.
        helper.setImageResource(R.id.item_fjy_fj_plxz, item.isChoicePl ? R.mipmap.choice_yes : R.mipmap.choice_no);
        // This runs last, so in batch mode it overrides any action button revealed above.
        if(item.isShowChoicePl){
            helper.setGone(R.id.fjy_fj_caozuo, true);
            helper.setGone(R.id.fjy_fj_fenjian_weight, true);
            helper.setGone(R.id.fjy_fj_fenjian_num, true);
            helper.setGone(R.id.fjy_fj_chexiao, true);
        }
    }

    public interface OnEditClickListener {
        void onClick(View view);
    }

    /**
     * Null until setOnEditClickListener is called; the touch handler checks it before use.
     */
    private OnEditClickListener onEditClickListener;

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
}
