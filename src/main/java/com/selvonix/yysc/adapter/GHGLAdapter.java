/*
 * Turns each supply record into row text and colours, and wires three buttons per row. The sales
 * detail and return/loss dialogs are built once in the constructor and shared by every row; each
 * click passes that row's record. The return/loss dialog reports an edit back with the position it
 * was opened with, and the constructor's listener turns that into a single-row redraw. Voiding
 * asks for confirmation and then posts to the server. On success it marks the record locally,
 * redraws the whole list, and then asks the owner to reload if a listener is set.
 */
package com.selvonix.yysc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.dialog.SupplyReturnDialog;
import com.selvonix.yysc.dialog.SupplySellDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;

import java.util.List;

/**
 * 供货记录: one supply record per row with its choice tick (item_ghgl_choice, toggled by the
 * caller), quantities, prices, costs and states. The row's own buttons open the sales detail
 * (SupplySellDialog), the return/loss dialog (SupplyReturnDialog) and void the record; after a
 * change the owner is asked to reload through OnRefreshData.
 */
public class GHGLAdapter extends BaseQuickAdapter<SupplierSupplyListBean.SupplierSupplyData, BaseViewHolder> {

    /**
     * Used for the dialogs, the confirmation tip, the void request and its toast.
     */
    private Context mContext;
    private OnRefreshData onRefreshData;
    /**
     * A single instance for the whole list; showDialog is handed the tapped row's record each
     * time.
     */
    private SupplySellDialog supplySellDialog;
    private SupplyReturnDialog supplyReturnDialog;

    public GHGLAdapter(List<SupplierSupplyListBean.SupplierSupplyData> list, Context context) {
        super(R.layout.item_ghgl, list);
        this.mContext = context;
        supplySellDialog = new SupplySellDialog(context);
        supplyReturnDialog = new SupplyReturnDialog(context);
        // The dialog edits the record in place; only that row is redrawn.
        supplyReturnDialog.setOnDataChangeListener(new SupplyReturnDialog.OnDataChangeListener() {
            @Override
            public void synData(SupplierSupplyListBean.SupplierSupplyData supplierSupply, int position) {
                // The position handed back is the record's index in the data list, but
                // RecyclerView positions count header views first. For example, with one header,
                // the record at data index 2 is redrawn at adapter position 3.
                notifyItemChanged(position + getHeaderLayoutCount());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierSupplyListBean.SupplierSupplyData item) {
        helper.setImageResource(R.id.item_ghgl_choice, item.isChoice ? R.mipmap.choice_yes : R.mipmap.choice_no);
        helper.setText(R.id.item_ghgl_ghs, item.supplierName);
        // The specs part is added in parentheses only when specs is non-null.
        helper.setText(R.id.item_ghgl_sp, item.sellerUsername + " 第" + item.productBatchNo + "批次 " + item.productName
                + (item.productSpecs == null ? "" : "(" + item.productSpecs + ")"));
        helper.setText(R.id.item_ghgl_rksj, item.createDate);

        helper.setText(R.id.item_ghgl_ghsl, "供货：" + MyJiSuan.doubleTrans(item.supplyNum) + item.supplyNumUnit
                + "/" + MyJiSuan.doubleTrans(item.supplyWeight) + item.supplyWeightUnit);
        helper.setText(R.id.item_ghgl_yssl, "已售：" + MyJiSuan.doubleTrans(item.sellNum) + item.supplyNumUnit
                + "/" + MyJiSuan.doubleTrans(item.sellWeight) + item.supplyWeightUnit);
        // Returned and lost figures are combined through MyJiSuan.jqJia into one value per unit
        // before formatting, so this line shows a single piece figure and a single weight figure.
        helper.setText(R.id.item_ghgl_thsl, "退货/报损：" + MyJiSuan.doubleTrans(MyJiSuan.jqJia(item.returnNum, item.frmlossNum)) + item.supplyNumUnit
                + "/" + MyJiSuan.doubleTrans(MyJiSuan.jqJia(item.returnWeight, item.frmlossWeight)) + item.supplyWeightUnit);
        helper.setText(R.id.item_ghgl_sysl, "剩余：" + MyJiSuan.doubleTrans(item.residueNum) + item.supplyNumUnit
                + "/" + MyJiSuan.doubleTrans(item.residueWeight) + item.supplyWeightUnit);

        // isWhole 1 prices per weight unit and 2 per piece unit.
        String unit = "";
        // The null checks keep the Integer from unboxing. Any other value, such as null or 0,
        // leaves unit empty, so the price reads "…元/" with nothing after it.
        if (item.isWhole != null && item.isWhole == 1) {
            unit = item.supplyWeightUnit;
        } else if (item.isWhole != null && item.isWhole == 2) {
            unit = item.supplyNumUnit;
        }
        helper.setText(R.id.item_ghgl_ghdj, "供货单价：" + MyJiSuan.doubleTrans(item.supplyPrice) + "元/" + unit);
        helper.setText(R.id.item_ghgl_ghcb, "供货成本：" + MyJiSuan.doubleTrans(item.supplyCostAmount) + "元");
        helper.setText(R.id.item_ghgl_schk, "售出货款：" + MyJiSuan.doubleTrans(item.sellAmountSeller) + "元");
        helper.setText(R.id.item_ghgl_yk, "盈亏：" + MyJiSuan.doubleTrans(item.profitLossAmount) + "元");
        // Only a negative result turns red; zero and positive use the base colour.
        helper.setTextColorRes(R.id.item_ghgl_yk, item.profitLossAmount < 0 ? R.color.red_1 : R.color.base_color);

        // Both flags are nullable Booleans, and null counts as false: the record shows as unpaid
        // and not voided.
        boolean isPayment = item.isPayment != null && item.isPayment;
        boolean isCancel = item.isCancel != null && item.isCancel;
        helper.setText(R.id.item_ghgl_sffk, isPayment ? "已付款" : "未付款");
        helper.setTextColorRes(R.id.item_ghgl_sffk, isPayment ? R.color.base_color : R.color.red_1);
        // Voided wins over sold out, so a sold-out record that was voided shows 已作废. A null
        // isSellOut shows 在售.
        helper.setText(R.id.item_ghgl_zt, isCancel ? "已作废" : (item.isSellOut != null && item.isSellOut ? "已售完" : "在售"));
        helper.setTextColorRes(R.id.item_ghgl_zt, isCancel ? R.color.red_1 : R.color.text_black);
        helper.setText(R.id.item_ghgl_czy, "操作员：" + item.createUsername);
        helper.setText(R.id.item_ghgl_bz, "备注：" + (item.remarks == null ? "" : item.remarks));
        // A voided record can still be looked at, but not voided again.
        helper.setGone(R.id.item_ghgl_zf, isCancel);

        // Listeners are set again on every bind because holders are recycled, so each click
        // captures the record currently shown in that row.
        helper.getView(R.id.item_ghgl_xsmx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplySellDialog.showDialog(item);
            }
        });
        helper.getView(R.id.item_ghgl_thbs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemPosition gives the data-list index, which the dialog later returns
                // through synData.
                supplyReturnDialog.showDialog(item, getItemPosition(item));
            }
        });
        helper.getView(R.id.item_ghgl_zf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The void request is sent only when the user confirms the tip.
                UIUtils.showTip(mContext, "提示", "确认作废该供货记录吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        setIsCancel(item);
                    }
                });
            }
        });
    }

    /**
     * 作废供货记录
     */
    private void setIsCancel(SupplierSupplyListBean.SupplierSupplyData item) {
        // The request carries just the record id and isCancel=true.
        HttpParams params = new HttpParams();
        params.put("id", item.id);
        params.put("isCancel", true);
        MyOkGo.post(params, Api.supplierSupply_setIsCancel, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                // Setting the flag before the redraw makes the row show 已作废 and hide its void
                // button at once, without waiting for the owner's reload.
                item.isCancel = true;
                notifyDataSetChanged();
                // The listener is optional; without it only the local redraw happens.
                if (onRefreshData != null) {
                    onRefreshData.refresh();
                }
            }
        });
    }

    public void setOnRefreshData(OnRefreshData onRefreshData) {
        this.onRefreshData = onRefreshData;
    }

    public interface OnRefreshData {
        void refresh();
    }
}
