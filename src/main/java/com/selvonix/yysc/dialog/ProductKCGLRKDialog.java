/*
 * Captures one incoming stock record for a product and posts it to Api.supplierSupply_save.
 * showDialog shows the dialog, which runs onCreate on first display to bind views and build four
 * text watchers; it then stores the product and resets the form through initViewData. While the
 * user types, the watchers recompute weight, unit price and cost amount from the count, the weight
 * and the product's isWhole and warehousingWeight. submit parses the fields into a
 * SupplierSupplyData, checks them and sends the data as JSON; on success it closes the dialog and
 * hands the saved record to the optional OnDialogListener.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SupplierSupplyBean;
import com.selvonix.yysc.bean.SupplierSupplyListBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class ProductKCGLRKDialog extends BaseDialog {


    private Context mContext;

    /**
     * Picking an item copies its content into the text field that submit sends as supplierName.
     * The other callback arguments are ignored.
     */
    private ListDialog listDialog;

    /**
     * Null until showDialog runs. Every watcher and submit dereferences it, and the watchers are
     * attached only in initViewData, after this has been set.
     */
    private SPLBProductBean.SPLBProductData mProductData;

    public ProductKCGLRKDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder's required-view
        // lookups search this content and fail when it is absent.
        setContentView(R.layout.dialog_product_kcgl_rk);
        ButterKnife.bind(this);

        listDialog = new ListDialog(mContext);
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int position, ListData listData, int type, List<ListData> listDataList) {
                dialog_kcgl_ghs.setText(listData.content);
            }
        });
        // The watchers keep piece count, weight, unit price and cost amount in sync;
        // each one detaches the watcher of the field it writes to avoid feedback loops.
        jsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher re-reads all four fields from scratch. Empty or unparseable text
                // throws inside Double.valueOf and is caught, so that field counts as 0.
                double js = 0;
                try { js = Double.valueOf(dialog_kcgl_js.getText().toString()); } catch (Exception e) { }
                double zl = 0;
                try { zl = Double.valueOf(dialog_kcgl_zl.getText().toString()); } catch (Exception e) { }
                double ghdj = 0;
                try { ghdj = Double.valueOf(dialog_kcgl_ghdj.getText().toString()); } catch (Exception e) { }
                double cbje = 0;
                try { cbje = Double.valueOf(dialog_kcgl_ghdj_cbje.getText().toString()); } catch (Exception e) { }

                // warehousingWeight acts as the weight per piece. For example, a count of 3 with
                // warehousingWeight 2.5 writes 7.5 into the weight field. At 0 or below, the
                // weight field is left untouched.
                if (mProductData.warehousingWeight > 0) {
                    double zljs = MyJiSuan.sswr(js * mProductData.warehousingWeight);
                    dialog_kcgl_zl.removeTextChangedListener(zlTextWatcher);
                    // A result of 0 is shown as an empty field rather than "0", so clearing the
                    // count also clears the weight.
                    dialog_kcgl_zl.setText(zljs == 0 ? "" : MyJiSuan.doubleTrans(zljs));
                    dialog_kcgl_zl.addTextChangedListener(zlTextWatcher);
                }
                // isWhole 2 is the by-count mode, the one submit maps from the dialog_smfs_jss
                // radio, so cost is count times price: 3 × 4 gives 12. In any other mode the cost
                // field is only rewritten with the value it already parsed to.
                if (mProductData.isWhole == 2) {
                    cbje = MyJiSuan.sswr(js * ghdj);
                }
                dialog_kcgl_ghdj_cbje.removeTextChangedListener(cbTextWatcher);
                dialog_kcgl_ghdj_cbje.setText(cbje == 0 ? "" : MyJiSuan.doubleTrans(cbje));
                dialog_kcgl_ghdj_cbje.addTextChangedListener(cbTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        zlTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double js = 0;
                try { js = Double.valueOf(dialog_kcgl_js.getText().toString()); } catch (Exception e) { }
                double zl = 0;
                try { zl = Double.valueOf(dialog_kcgl_zl.getText().toString()); } catch (Exception e) { }
                double ghdj = 0;
                try { ghdj = Double.valueOf(dialog_kcgl_ghdj.getText().toString()); } catch (Exception e) { }
                double cbje = 0;
                try { cbje = Double.valueOf(dialog_kcgl_ghdj_cbje.getText().toString()); } catch (Exception e) { }

                if (mProductData.warehousingWeight > 0) {
                    // This is the inverse of the count watcher: a weight of 7.5 with
                    // warehousingWeight 2.5 gives a count of 3. The surrounding guard keeps the
                    // divisor above 0.
                    double jszl = MyJiSuan.sswr(zl / mProductData.warehousingWeight);
                    dialog_kcgl_js.removeTextChangedListener(jsTextWatcher);
                    dialog_kcgl_js.setText(jszl == 0 ? "" : MyJiSuan.doubleTrans(jszl));
                    dialog_kcgl_js.addTextChangedListener(jsTextWatcher);
                }
                // isWhole 1 is the by-weight mode, so cost follows weight: 7.5 × 4 gives 30.
                if (mProductData.isWhole == 1) {
                    cbje = MyJiSuan.sswr(zl * ghdj);
                }
                dialog_kcgl_ghdj_cbje.removeTextChangedListener(cbTextWatcher);
                dialog_kcgl_ghdj_cbje.setText(cbje == 0 ? "" : MyJiSuan.doubleTrans(cbje));
                dialog_kcgl_ghdj_cbje.addTextChangedListener(cbTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        djTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double js = 0;
                try { js = Double.valueOf(dialog_kcgl_js.getText().toString()); } catch (Exception e) { }
                double zl = 0;
                try { zl = Double.valueOf(dialog_kcgl_zl.getText().toString()); } catch (Exception e) { }
                double ghdj = 0;
                try { ghdj = Double.valueOf(dialog_kcgl_ghdj.getText().toString()); } catch (Exception e) { }
                double cbje = 0;
                try { cbje = Double.valueOf(dialog_kcgl_ghdj_cbje.getText().toString()); } catch (Exception e) { }

                // A price change recomputes cost from whichever quantity the mode uses. If isWhole
                // is neither 1 nor 2, the cost keeps its parsed value.
                if (mProductData.isWhole == 2) {
                    cbje = MyJiSuan.sswr(js * ghdj);
                }
                if (mProductData.isWhole == 1) {
                    cbje = MyJiSuan.sswr(zl * ghdj);
                }
                dialog_kcgl_ghdj_cbje.removeTextChangedListener(cbTextWatcher);
                dialog_kcgl_ghdj_cbje.setText(cbje == 0 ? "" : MyJiSuan.doubleTrans(cbje));
                dialog_kcgl_ghdj_cbje.addTextChangedListener(cbTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        cbTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double js = 0;
                try { js = Double.valueOf(dialog_kcgl_js.getText().toString()); } catch (Exception e) { }
                double zl = 0;
                try { zl = Double.valueOf(dialog_kcgl_zl.getText().toString()); } catch (Exception e) { }
                double ghdj = 0;
                try { ghdj = Double.valueOf(dialog_kcgl_ghdj.getText().toString()); } catch (Exception e) { }
                double cbje = 0;
                try { cbje = Double.valueOf(dialog_kcgl_ghdj_cbje.getText().toString()); } catch (Exception e) { }

                // This back-solves the unit price from the cost, for example 12 / 3 = 4. When the
                // quantity is 0 or empty the price is cleared, which avoids a division that would
                // give Infinity or NaN.
                if (mProductData.isWhole == 2) {
                    if (js > 0) {
                        ghdj = MyJiSuan.sswr(cbje / js);
                    } else { ghdj = 0; }
                }
                if (mProductData.isWhole == 1) {
                    if (zl > 0) {
                        ghdj = MyJiSuan.sswr(cbje / zl);
                    } else { ghdj = 0; }
                }
                // Only the price field is written here. Its watcher is off during the write, so
                // the rounded price is not multiplied back into a cost that differs from what the
                // user typed.
                dialog_kcgl_ghdj.removeTextChangedListener(djTextWatcher);
                dialog_kcgl_ghdj.setText(ghdj == 0 ? "" : MyJiSuan.doubleTrans(ghdj));
                dialog_kcgl_ghdj.addTextChangedListener(djTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        showCenter();
    }

    /**
     * Cancel does not close the dialog; it restores the form to the defaults for the current
     * product.
     */
    public void myClick(View v) {
        switch (v.getId()){
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_kcgl_ghs_import:
                // The listDialog callback above ignores the type argument it passes back.
                listDialog.showDialog(10);
                break;
            case R.id.dialog_cancel:
                initViewData(mProductData);
                break;
            case R.id.dialog_submit:
                submit();
                break;
        }
    }

    public void showDialog(SPLBProductBean.SPLBProductData productData) {
        // show() must come first, because on first display it runs onCreate, which binds the views
        // and creates the watchers that initViewData uses. mProductData is set before initViewData
        // attaches the watchers that read it.
        show();
        mProductData = productData;
        initViewData(productData);
    }

    /**
     * These fields are package-visible rather than private because the generated binder in this
     * package assigns and clears them directly.
     */
    TextView dialog_title;
    EditText dialog_kcgl_ghs;
    EditText dialog_kcgl_js;
    TextView dialog_kcgl_js_unit;
    EditText dialog_kcgl_zl;
    TextView dialog_kcgl_zl_unit;
    EditText dialog_kcgl_ghdj;
    TextView dialog_kcgl_ghdj_unit;
    EditText dialog_kcgl_ghdj_cbje;
    RadioGroup dialog_smfs_radiogroup;
    RadioButton dialog_smfs_jss;
    RadioButton dialog_smfs_zls;
    RadioGroup dialog_sfzf_radiogroup;
    RadioButton dialog_sfzf_yzf;
    RadioButton dialog_sfzf_wzf;
    TextView dialog_kcgl_remarks;
    /**
     * The watchers are created in onCreate and attached or detached in initViewData and inside one
     * another's callbacks.
     */
    private TextWatcher jsTextWatcher;
    private TextWatcher zlTextWatcher;
    private TextWatcher djTextWatcher;
    private TextWatcher cbTextWatcher;

    /**
     * Parse failures leave the boxed Double fields at whatever value the new bean starts with. The
     * null checks below handle the case where that value is null.
     */
    private void submit(){
        SupplierSupplyListBean.SupplierSupplyData supplierSupplyData = new SupplierSupplyListBean.SupplierSupplyData();
        supplierSupplyData.productId = mProductData.id;
        supplierSupplyData.supplierName = dialog_kcgl_ghs.getText().toString();
        try { supplierSupplyData.supplyNum = Double.valueOf(dialog_kcgl_js.getText().toString()); } catch (Exception e) { }
        supplierSupplyData.supplyNumUnit = dialog_kcgl_js_unit.getText().toString();
        try { supplierSupplyData.supplyWeight = Double.valueOf(dialog_kcgl_zl.getText().toString()); } catch (Exception e) { }
        supplierSupplyData.supplyWeightUnit = dialog_kcgl_zl_unit.getText().toString();
        try { supplierSupplyData.supplyPrice = Double.valueOf(dialog_kcgl_ghdj.getText().toString()); } catch (Exception e) { }
        // An unparsed price becomes 0.0 so that the negative check below never unboxes null. An
        // empty price field therefore passes as a price of 0.
        if (supplierSupplyData.supplyPrice == null) supplierSupplyData.supplyPrice = 0.0;
        if (supplierSupplyData.supplyPrice < 0) {
            Toast.makeText(mContext, "供货单价不能小于0", Toast.LENGTH_SHORT).show();
            return;
        }
        try { supplierSupplyData.supplyCostAmount = Double.valueOf(dialog_kcgl_ghdj_cbje.getText().toString()); } catch (Exception e) { }
        if (supplierSupplyData.supplyCostAmount == null) supplierSupplyData.supplyCostAmount = 0.0;
        if (supplierSupplyData.supplyCostAmount < 0) {
            Toast.makeText(mContext, "供货成本不能小于0", Toast.LENGTH_SHORT).show();
            return;
        }
        // If neither sale-mode radio is checked, isWhole stays null, no quantity check runs and
        // the record is still sent.
        supplierSupplyData.isWhole = null;
        switch (dialog_smfs_radiogroup.getCheckedRadioButtonId())
        {
            case R.id.dialog_smfs_jss:
                supplierSupplyData.isWhole = 2;
                // By-count entries need a count above 0, while the weight may be left empty. The
                // by-weight branch below requires the opposite.
                if (supplierSupplyData.supplyNum == null || supplierSupplyData.supplyNum <= 0) {
                    Toast.makeText(mContext, mProductData.name + "为件数售，请输入大于0的供货件数", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.dialog_smfs_zls:
                supplierSupplyData.isWhole = 1;
                if (supplierSupplyData.supplyWeight == null || supplierSupplyData.supplyWeight <= 0) {
                    Toast.makeText(mContext, mProductData.name + "为重量售，请输入大于0的供货重量", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        supplierSupplyData.isPayment = null;
        switch (dialog_sfzf_radiogroup.getCheckedRadioButtonId()) {
            case R.id.dialog_sfzf_wzf:
                supplierSupplyData.isPayment = false;
                break;
            case R.id.dialog_sfzf_yzf:
                supplierSupplyData.isPayment = true;
                break;
        }
        // Payment status is the only radio choice whose absence stops submission.
        if (supplierSupplyData.isPayment == null) {
            Toast.makeText(mContext, "请选择是否付款", Toast.LENGTH_SHORT).show();
            return;
        }
        supplierSupplyData.remarks = dialog_kcgl_remarks.getText().toString();
        String json = MySingleCase.getGson().toJson(supplierSupplyData);
        // On success the server's msg is shown, the dialog is dismissed, and then the returned
        // record is passed to the listener if one is set.
        MyOkGo.post(json, Api.supplierSupply_save, true, mContext, new JsonCallback<SupplierSupplyBean>(mContext, true, SupplierSupplyBean.class) {
            @Override
            public void onJsonSuccess(SupplierSupplyBean supplierSupplyBean, Response<SupplierSupplyBean> response) {
                Toast.makeText(mContext, supplierSupplyBean.msg, Toast.LENGTH_SHORT).show();
                dismiss();
                if (onDialogListener != null) onDialogListener.refreshData(supplierSupplyBean.data);
            }
        });
    }

    /**
     * The watchers are detached while the fields are cleared, so the clearing does not trigger
     * recomputation. Removing a watcher before adding it back also keeps repeated calls (cancel,
     * or a second showDialog) from registering the same watcher twice, which would run each
     * recomputation more than once.
     */
    private void initViewData(SPLBProductBean.SPLBProductData pd) {
        dialog_title.setText("新增入库");
        dialog_kcgl_js.removeTextChangedListener(jsTextWatcher);
        dialog_kcgl_zl.removeTextChangedListener(zlTextWatcher);
        dialog_kcgl_ghdj.removeTextChangedListener(djTextWatcher);
        dialog_kcgl_ghdj_cbje.removeTextChangedListener(cbTextWatcher);
        dialog_kcgl_ghs.setText("");
        dialog_kcgl_zl.setText("");
        dialog_kcgl_zl_unit.setText(pd.weightUnit);
        dialog_kcgl_js.setText("");
        dialog_kcgl_js_unit.setText(pd.warehousingUnit);
        dialog_kcgl_ghdj.setText("");
        dialog_kcgl_ghdj_cbje.setText("");
        dialog_kcgl_js.addTextChangedListener(jsTextWatcher);
        dialog_kcgl_zl.addTextChangedListener(zlTextWatcher);
        dialog_kcgl_ghdj.addTextChangedListener(djTextWatcher);
        dialog_kcgl_ghdj_cbje.addTextChangedListener(cbTextWatcher);

        String unit = "";
        // The mode radio and the price unit follow isWhole: isWhole 1 with weightUnit "kg" gives
        // "元/kg". Any other value leaves the radios as they were and shows "元/" with no unit.
        if (pd.isWhole == 1) {
            dialog_smfs_zls.setChecked(true);
            unit = pd.weightUnit;
        } else if (pd.isWhole == 2) {
            dialog_smfs_jss.setChecked(true);
            unit = pd.warehousingUnit;
        }
        dialog_kcgl_ghdj_unit.setText("元/" + unit);
        // Each reset starts the payment choice on dialog_sfzf_yzf, which submit maps to isPayment
        // true.
        dialog_sfzf_yzf.setChecked(true);
        dialog_kcgl_remarks.setText("");
    }

    private OnDialogListener onDialogListener;

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Called only after a successful save, with the record returned by the server.
     */
    public interface OnDialogListener {
        void refreshData(SupplierSupplyListBean.SupplierSupplyData data);
    }
}
