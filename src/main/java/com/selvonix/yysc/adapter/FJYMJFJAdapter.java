/*
 * Binds the product sorting rows, one OrderCarData per row. The title is the optional specs plus
 * the product name. Visibility of the status, input and action views is chosen from isChoice, the
 * FJState of fjState, and buyIsWhole (1 for weight, 2 for count). Typed values go straight into
 * the item's fjWeight and fjNum, and each TextWatcher is stored in its EditText's tag so it can be
 * swapped on rebind. Batch selection mode, set by isShowChoicePl, hides every action button.
 * Touching the weight field calls OnEditClickListener.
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

public class FJYMJFJAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    public FJYMJFJAdapter(List<OrderCarBean.OrderCarData> data) {
        super(R.layout.item_fjy_mjfj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        // Example: specs "500g" and productName "Rice" give "500g/Rice"; empty specs give just
        // "Rice".
        helper.setText(R.id.fjy_fj_buyername, (TextUtils.isEmpty(item.specs) ? "" : (item.specs + "/")) + item.productName);
        // Every optional view is reset here because views are recycled; later code only reveals
        // views, so stale visibility from an earlier item is cleared first.
        helper.setGone(R.id.fjy_fj_caozuo, false);
        helper.setGone(R.id.fjy_fj_sjfj, true);
        helper.setGone(R.id.fjy_fj_zl_layout, true);
        helper.setGone(R.id.fjy_fj_js_layout, true);
        helper.setGone(R.id.fjy_fj_fenjian_weight, true);
        helper.setGone(R.id.fjy_fj_fenjian_num, true);
        helper.setGone(R.id.fjy_fj_chexiao, true);
        if(item.isChoice){
            helper.setBackgroundResource(R.id.fjy_fj_layout, R.drawable.shape_yellow2);
            // For a chosen row, DFJ_1 and YQH_3 reveal the weight or count sort button by
            // buyIsWhole, and YFJ_2 reveals fjy_fj_chexiao.
            switch (FJState.stateToEnum(item.fjState)) {
                case DFJ_1:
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
            // Placed after the switch, so a chosen row always reads "分拣中" in black, whatever its
            // state.
            helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.text_black);
            helper.setText(R.id.fjy_fj_fjstate, "分拣中");

            // Only the input block matching buyIsWhole is shown; any other value shows neither.
            if(item.buyIsWhole == 1){
                helper.setGone(R.id.fjy_fj_zl_layout, false);
            }else if(item.buyIsWhole == 2){
                helper.setGone(R.id.fjy_fj_js_layout, false);
            }
        }else {
            helper.setBackgroundResource(R.id.fjy_fj_layout, R.drawable.shape_white_10);
            // An unchosen row colors its status per state; only YFJ_2 also shows fjy_fj_chexiao
            // and the fjy_fj_sjfj line.
            switch (FJState.stateToEnum(item.fjState)) {
                case DFJ_1:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.red_1);
                    break;
                case YFJ_2:
                    helper.setTextColorRes(R.id.fjy_fj_fjstate, R.color.green_1);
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

        // Cleared first, so a zero or negative xdWeight or xdNum does not leave the previous
        // item's figures on a recycled row.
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

        // Example: fjWeight 1.0 with unit "kg" and fjNum 2.0 with unit "box" give "实际分拣:1.0kgbox"?
        // No: they give "实际分拣:1.0kg2.0box"; null or non-positive parts are left out.
        String szMsg = "实际分拣:";
        if(item.fjWeight != null && item.fjWeight > 0){
            szMsg += item.fjWeight + item.buyWeightUnit;
        }
        if(item.fjNum != null && item.fjNum > 0){
            szMsg += item.fjNum + item.buyWarehousingUnit;
        }
        helper.setText(R.id.fjy_fj_sjfj, szMsg);
        final OrderCarBean.OrderCarData data = item;
        final  EditText fjy_fj_zl_et = helper.getView(R.id.fjy_fj_zl_et);
        // The previous watcher is removed before setText, so filling the field does not write into
        // the item that last used this view.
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
                try {
                    // Empty or non-numeric text throws, the exception is swallowed, and the last
                    // parsed fjWeight is kept.
                    data.fjWeight = Double.valueOf(s.toString());
                }catch (Exception e){
                }
            }
        };
        // Attached after setText so binding itself causes no write-back; the tag holds it for
        // removal at the next bind.
        fjy_fj_zl_et.addTextChangedListener(watcher);
        fjy_fj_zl_et.setTag(watcher);
        fjy_fj_zl_et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onEditClickListener != null) {
                    onEditClickListener.onClick(v);
                }
                // Returning false leaves the touch to the EditText, so it still gets focus.
                return false;
            }
        });

        final EditText fjy_fj_js_et = helper.getView(R.id.fjy_fj_js_et);
        if(fjy_fj_js_et.getTag() instanceof TextWatcher) {
            fjy_fj_js_et.removeTextChangedListener((TextWatcher )fjy_fj_js_et.getTag());
        }
        // A null or zero fjNum shows an empty field; the old watcher was removed first.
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
        helper.setImageResource(R.id.item_fjy_fj_plxz, item.isChoicePl ? R.mipmap.choice_yes : R.mipmap.choice_no);
        // This runs last, so batch mode overrides any action button revealed above.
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
