/*
 * Shows a dialog for adding a new supplier or editing an existing one, and posts the result to the
 * server. showDialog shows the window before touching the fields, because show runs onCreate,
 * which binds them. It then fills the title and the four inputs from the given record, or from a
 * fresh empty record when passed null. Submit copies the inputs back into that same object,
 * serializes it with Gson and posts it to the save or update endpoint depending on its id. On
 * success the dialog closes and the listener set through setOnEventListener receives the object.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.SupplierBean;

public class SupplierEditDialog extends BaseDialog {

    TextView dialog_supplier_edit_title;
    EditText dialog_supplier_edit_name;
    EditText dialog_supplier_edit_mobile;

    EditText dialog_supplier_edit_address;
    EditText dialog_supplier_edit_remarks;


    private Context mContext;
    /**
     * Holds the record being edited, and submit writes into it, so a record passed in by the
     * caller is changed in place.
     */
    private SupplierBean.SupplierData supplierData = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supplier_edit);
        ButterKnife.bind(this);
        initView();
        showCenter();
    }

    public SupplierEditDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }


    /**
     * Use this rather than a plain show, since submit reads supplierData and that field is only
     * set here.
     */
    public void showDialog(SupplierBean.SupplierData supplierData) {
        show();
        if (supplierData == null) {
            dialog_supplier_edit_title.setText("新增供货商");
            // A new record starts with a null id, which later selects the save endpoint instead of
            // update.
            supplierData = new SupplierBean.SupplierData();
        } else {
            dialog_supplier_edit_title.setText("编辑供货商");
        }
        this.supplierData = supplierData;
        dialog_supplier_edit_name.setText(supplierData.name == null ? "" : supplierData.name);
        dialog_supplier_edit_mobile.setText(supplierData.mobile == null ? "" : supplierData.mobile);
        dialog_supplier_edit_address.setText(supplierData.address == null ? "" : supplierData.address);
        dialog_supplier_edit_remarks.setText(supplierData.remarks == null ? "" : supplierData.remarks);

    }

    // Bound to dialog_submit and dialog_cancel by SupplierEditDialog$$ViewBinder
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_submit:
                submit();
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    private void submit() {
        // Only the name is required, so mobile, address and remarks may be sent as empty strings.
        if (TextUtils.isEmpty(dialog_supplier_edit_name.getText().toString())) {
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The inputs are written into the record before the request, so the edits stay in the
        // object even if the post fails.
        supplierData.name = dialog_supplier_edit_name.getText().toString();
        supplierData.mobile = dialog_supplier_edit_mobile.getText().toString();
        supplierData.address = dialog_supplier_edit_address.getText().toString();
        supplierData.remarks = dialog_supplier_edit_remarks.getText().toString();

        // For example, a record created by showDialog(null) has id null and goes to
        // Api.supplier_save, while a loaded record with an id goes to Api.supplier_update.
        String url = (supplierData.id == null) ? Api.supplier_save : Api.supplier_update;

        String data = MySingleCase.getGson().toJson(supplierData);
        MyOkGo.post(data, url, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(SupplierEditDialog.this.mContext, bean.msg, Toast.LENGTH_SHORT).show();
                SupplierEditDialog.this.dismiss();
                // The listener is optional and receives the same object that was serialized and
                // sent.
                if (onSubmitListener != null) onSubmitListener.submitSuccess(supplierData);
            }
        });

    }


    private void initView() {

    }

    /**
     * Only one listener is kept, and each call to setOnEventListener replaces the earlier one.
     */
    private OnSubmitListener onSubmitListener;

    public void setOnEventListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public interface OnSubmitListener {
        void submitSuccess(SupplierBean.SupplierData data);
    }

}
