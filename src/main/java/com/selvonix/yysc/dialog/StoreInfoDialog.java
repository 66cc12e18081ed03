/*
 * Lets the user edit a store's name and address in a dialog and hands the trimmed values to a
 * registered listener. The constructor sets the layout and binds the views at once, so showDialog
 * can fill the two fields from a UserBean.UserData entry right after show(). Cancel dismisses the
 * dialog, and submit checks the name before calling saveOrUpdate.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserBean;

public class StoreInfoDialog extends BaseDialog {

    EditText dialog_store_info_storename;

    EditText dialog_store_info_storeaddress;

    private Context mContext;
    private UserBean.UserData mjzxData = null;
    public StoreInfoDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        // 在构造方法中执行setContentView()
        this.mContext = context;
        setContentView(R.layout.dialog_store_info);
        ButterKnife.bind(this);
        initView();
    }

    public void showDialog(UserBean.UserData data){
        show();
        mjzxData = data;
        dialog_store_info_storename.setText(data.storeName == null ? "":data.storeName );
        dialog_store_info_storeaddress.setText(data.address == null ? "":data.address);
    }

    private void initView(){

    }

    public void myClick(View v){
        switch (v.getId()){
            case R.id.dialog_store_info_cancel:
                dismiss();
                break;
            case R.id.dialog_store_info_submit:
                // Only the name is required: a name that is blank after trimming shows a toast and
                // stops, while an empty address is passed on as an empty string.
                if(TextUtils.isEmpty(dialog_store_info_storename.getText().toString().trim())){
                    Toast.makeText(mContext, "店铺名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(onEventListener != null){
                    // The dialog stays open after submit; nothing in this class dismisses it on
                    // this path.
                    onEventListener.saveOrUpdate(
                            dialog_store_info_storename.getText().toString().trim(),
                            dialog_store_info_storeaddress.getText().toString().trim()
                            );
                }
                break;
        }
    }

    private OnEventListener onEventListener;

    public interface OnEventListener {
        void saveOrUpdate(String storeName,String adddress);
    }

    public void setOnEventListener(OnEventListener l) {
        this.onEventListener = l;
    }
}
