/*
 * Binds supplier rows with name, phone, address, remarks and date added. It highlights a chosen
 * row and swaps the action buttons between normal and deleted items.
 */
package com.selvonix.yysc.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SupplierBean;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<SupplierBean.SupplierData, BaseViewHolder> {
    public SupplierAdapter(List<SupplierBean.SupplierData> datas) {
        super(R.layout.item_supplier, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean.SupplierData item) {
        helper.setText(R.id.item_supplier_name, item.name);
        helper.setText(R.id.item_supplier_mobile, "电话：" + item.mobile);
        // A null or empty address or remark shows only the label prefix; concatenating a null
        // directly would display the text null.
        helper.setText(R.id.item_supplier_address, "地址：" + (TextUtils.isEmpty(item.address) ? "" : item.address));
        helper.setText(R.id.item_supplier_remarks, "备注：" + (!TextUtils.isEmpty(item.remarks) ? item.remarks : ""));
        helper.setText(R.id.item_supplier_createtime, "添加时间：" + item.createDate);

        // The highlight targets the item_mjzx_layout id in this row layout. Both branches set a
        // background, so recycled rows lose a stale highlight.
        if (item.isChoice) {
            helper.setBackgroundResource(R.id.item_mjzx_layout, R.drawable.shape_base2);
        } else {
            helper.setBackgroundResource(R.id.item_mjzx_layout, R.drawable.shape_gray5);
        }

        // Deleted items show only the restore button, while the others show edit and delete and
        // hide restore, so each row shows exactly one of the two sets.
        if (item.isDelete) { // true :回收站
            helper.setGone(R.id.item_edit, true);
            helper.setGone(R.id.item_delete, true);
            helper.setGone(R.id.item_restore, false);
        } else {
            helper.setGone(R.id.item_edit, false);
            helper.setGone(R.id.item_delete, false);
            helper.setGone(R.id.item_restore, true);
        }
    }
}
