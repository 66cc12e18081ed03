/*
 * Adds or edits one deposit entry for a product through three text inputs. Given null, showDialog
 * picks add mode and creates an empty SPLBProductDepositData; otherwise it picks edit mode. Either
 * way it copies the entry's fields into the inputs. submit checks that each trimmed input is
 * non-empty, writes the values back into that same entry object, and reports it with the isAdd
 * flag to the OnDialogClick listener. Cancel only dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;

public class ProductDepositDialog extends BaseDialog {
    private Context mContext;
    TextView dialog_product_deposit_title;
    EditText dialog_product_deposit_name;
    EditText dialog_product_deposit_amount;
    EditText dialog_product_deposit_unit;
    /**
     * Every showDialog call sets this, so the default matters only before the first call.
     */
    private boolean isAdd = true; //默认添加

    private SPLBProductBean.SPLBProductDepositData productDepositData;

    private OnDialogClick onDialogClick;

    public ProductDepositDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_deposit);
        ButterKnife.bind(this);
        showCenter();
    }

    public void showDialog(SPLBProductBean.SPLBProductDepositData productDepositData) {
        // show() comes first because its first call runs onCreate, which binds the views that the
        // setText calls below use.
        show();
        if (productDepositData == null) {
            //则为新增
            isAdd = true;
            dialog_product_deposit_title.setText("添加押金配置");
            productDepositData = new SPLBProductBean.SPLBProductDepositData();
        } else {
            //则为编辑
            isAdd = false;
            dialog_product_deposit_title.setText("编辑押金配置");
        }
        // In edit mode this is the caller's own object, so submit changes it in place before the
        // listener hears of it.
        this.productDepositData = productDepositData;
        dialog_product_deposit_name.setText(productDepositData.projectName);
        dialog_product_deposit_amount.setText(productDepositData.projectPrice);
        dialog_product_deposit_unit.setText(productDepositData.projectUnit);
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in the order name, amount, unit. The first empty field stops submit with its
        // own toast, leaving the dialog open and the entry unchanged; input of only spaces counts
        // as empty after trim.
        if (TextUtils.isEmpty(dialog_product_deposit_name.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入押金名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dialog_product_deposit_amount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入押金金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dialog_product_deposit_unit.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入押金单位", Toast.LENGTH_SHORT).show();
            return;
        }
        productDepositData.projectName = dialog_product_deposit_name.getText().toString().trim();
        // The price is stored as trimmed text with no numeric parsing, so any non-empty text
        // passes.
        productDepositData.projectPrice = dialog_product_deposit_amount.getText().toString().trim();
        productDepositData.projectUnit = dialog_product_deposit_unit.getText().toString().trim();

        if (onDialogClick != null) {
            onDialogClick.onSubmit(isAdd, productDepositData);
        }

        // Dismisses after a passing submit even with no listener set. The failed checks above
        // return before reaching this.
        dismiss();
    }

    public interface OnDialogClick {
        //提交后的修改、新增
        void onSubmit(boolean isAdd, SPLBProductBean.SPLBProductDepositData productDepositData);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }
}
